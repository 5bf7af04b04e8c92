/*
 * One shared instance maps each ad type to a single adapter. addSupport replaces any adapter
 * already stored for that type.
 */
package com.garsario.adunion.mix;

import com.garsario.adunion.ads.JoyAdAdapter;
import com.garsario.adunion.ads.JoyAdAdapter.JoyAdType;

import java.util.EnumMap;
import java.util.Map;

/** The adapter of each supported ad type. */
public class JoyAdSupportContainter {
	private static final JoyAdSupportContainter sInstance = new JoyAdSupportContainter();
	/**
	 * EnumMap keeps keys in JoyAdType order and throws on a null type.
	 */
	private final Map<JoyAdType, JoyAdAdapter> mSupports = new EnumMap<JoyAdType, JoyAdAdapter>(JoyAdType.class);

	public static JoyAdSupportContainter getInstance() {
		return sInstance;
	}

	public void addSupport(JoyAdType type, JoyAdAdapter adapter) {
		mSupports.put(type, adapter);
	}
}
