/*
 * Stores the ad config in private SharedPreferences and reads single values back. putAll must run
 * first: until then sPref is null and getString gives null for every key.
 */
package com.garsario.adunion.mix;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Properties;

/** The ad config that JoyAdAdapter.loadCfg stored, kept in the app's SharedPreferences. */
public class JoyAdPriorityPref {
	private static final String PREF_NAME = "JoyAdPriorityPref";
	private static SharedPreferences sPref = null;

	public static void putAll(Context context, Properties cfg) {
		sPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sPref.edit();
		for (String key : cfg.stringPropertyNames()) {
			editor.putString(key, cfg.getProperty(key));
		}
		// commit writes synchronously, so getString sees the values once putAll returns. Keys not
		// in cfg keep their old values.
		editor.commit();
	}

	/** Null when no config has been stored, or it has no such key. */
	public static String getString(String key) {
		return sPref == null ? null : sPref.getString(key, null);
	}
}
