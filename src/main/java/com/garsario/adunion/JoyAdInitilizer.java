/*
 * Declares an ad lifecycle: initAd and resumeAd take the activity, showAd a strategy point.
 */
package com.garsario.adunion;

import android.app.Activity;

public abstract class JoyAdInitilizer {
	public abstract void initAd(Activity activity);

	public abstract void showAd(String strategyPoint);

	public abstract void destroyAd();

	public abstract void resumeAd(Activity activity);
}
