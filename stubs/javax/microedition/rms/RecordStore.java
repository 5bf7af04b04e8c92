/*
 * Stand-in for J2ME's javax.microedition.rms.RecordStore: each record is a file in the app's
 * private storage, in a folder named after the store, so records outlast the activity and the
 * process. Only what the game calls.
 */
package javax.microedition.rms;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.microedition.midlet.MIDlet;

public class RecordStore
{
	private final File dir;

	private RecordStore(File dir)
	{
		this.dir = dir;
	}

	/** The store's folder is made when missing, as with createIfNecessary true, the game's only use. */
	public static RecordStore openRecordStore(String name, boolean createIfNecessary)
	{
		return new RecordStore(MIDlet.context.getDir("rms_" + name, Context.MODE_PRIVATE));
	}

	public int getNumRecords()
	{
		return dir.list().length;
	}

	public byte[] getRecord(int recordId) throws RecordStoreException
	{
		try {
			return Files.readAllBytes(new File(dir, String.valueOf(recordId)).toPath());
		} catch (IOException e) {
			throw new RecordStoreException(e);
		}
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException
	{
		int recordId = getNumRecords() + 1;
		setRecord(recordId, data, offset, numBytes);
		return recordId;
	}

	public void setRecord(int recordId, byte[] data, int offset, int numBytes) throws RecordStoreException
	{
		try {
			// Creates the record when it is missing, whereas MIDP's setRecord throws
			// InvalidRecordIDException for an id that is not in the store.
			Files.write(new File(dir, String.valueOf(recordId)).toPath(), Arrays.copyOfRange(data, offset, offset + numBytes));
		} catch (IOException e) {
			throw new RecordStoreException(e);
		}
	}
}
