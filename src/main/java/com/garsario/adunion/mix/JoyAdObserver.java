/*
 * Base for listeners that JoyAdRspHandler notifies with each ad type's support result; subclasses
 * keep the constructor's activity and handler.
 */
package com.garsario.adunion.mix;

import android.app.Activity;
import android.os.Handler;

import com.garsario.adunion.ads.JoyAdAdapter.JoyAdType;

public abstract class JoyAdObserver {
	protected Activity mActivity;
	protected Handler mHandler;

	public JoyAdObserver(Activity act, Handler handler) {
		mActivity = act;
		mHandler = handler;
	}

	public abstract void onAdSupport(JoyAdType type, boolean isSupport);
}
