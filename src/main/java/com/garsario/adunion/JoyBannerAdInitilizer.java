/*
 * Declares a banner lifecycle: init with activity, corner and point name, then show, close,
 * destroy.
 */
package com.garsario.adunion;

import android.app.Activity;

public abstract class JoyBannerAdInitilizer {
	public abstract void initBannerAd(Activity act, JoyBannerAdPosition position, String bannerpoint);

	public abstract void showBannerAd();

	public abstract void closeBannerAd();

	public abstract void destroyBannerAd();
}
