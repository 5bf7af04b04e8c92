/*
 * Holds the ad type enum and loadCfg, which reads adunion.properties from the app's assets and
 * copies every key into JoyAdPriorityPref.
 */
package com.garsario.adunion.ads;

import android.app.Activity;

import com.garsario.adunion.mix.JoyAdPriorityPref;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public abstract class JoyAdAdapter {
	private static final String CFG_FILE = "adunion.properties";

	public enum JoyAdType {
		none, joymeng, maxtype
	}

	/** Reads the ad config shipped in the assets into JoyAdPriorityPref. */
	public static void loadCfg(Activity activity) {
		Properties cfg = new Properties();
		try (InputStream in = activity.getAssets().open(CFG_FILE)) {
			cfg.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// This runs even when loading failed. An empty config still opens the preferences, and
		// keys stored earlier stay.
		JoyAdPriorityPref.putAll(activity, cfg);
	}
}
