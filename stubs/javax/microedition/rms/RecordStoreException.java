/*
 * Stand-in for J2ME's javax.microedition.rms.RecordStoreException.
 */
package javax.microedition.rms;

public class RecordStoreException extends Exception
{
	/**
	 * Takes a cause, unlike MIDP, whose constructors take only a message or nothing.
	 */
	public RecordStoreException(Throwable cause)
	{
		super(cause);
	}
}
