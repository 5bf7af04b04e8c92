/*
 * Loads the saved record from a record store when the screen is built and writes it back in
 * saveRMS, always as record 1. The first save adds the record to the empty store, which gives it
 * id 1, and later saves overwrite it. Painting only fills the whole screen with one colour.
 */
package com.cl.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The game screen. The game itself is not in these sources: the screen shows a plain placeholder,
 * and the game's saved record is read from its record store and written back to it.
 */
public class CGame extends Canvas
{
	private static final String RMS_NAME = "gun";
	/** The game's saved record. */
	public byte[] record = new byte[16];

	public CGame()
	{
		try {
			RecordStore rs = RecordStore.openRecordStore(RMS_NAME, true);
			// With an empty store the zeroed 16-byte default stays. A stored record replaces it at
			// whatever length it was saved with.
			if (rs.getNumRecords() > 0)
				record = rs.getRecord(1);
		} catch (RecordStoreException e) {
			// A failed open or read is only printed, so the game goes on with the default record.
			e.printStackTrace();
		}
	}

	protected void paint(Graphics g)
	{
		g.setColor(0x204080);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	public void saveRMS()
	{
		try {
			RecordStore rs = RecordStore.openRecordStore(RMS_NAME, true);
			if (rs.getNumRecords() == 0)
				rs.addRecord(record, 0, record.length);
			else
				rs.setRecord(1, record, 0, record.length);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}
}
