/*
 * Stand-in for the ad service com.ltad.core.Adunion, which is outside code: it logs each request
 * with its argument and shows no ad.
 */
package com.ltad.core;

import android.app.Activity;
import android.util.Log;

public class Adunion
{
	private static final String TAG = "Adunion";

	public static Adunion getInstance(Activity activity)
	{
		return new Adunion();
	}

	public void showInterstitial(String point)
	{
		Log.i(TAG, "showInterstitial " + point);
	}

	public void showBannerAd(int position)
	{
		Log.i(TAG, "showBannerAd " + position);
	}

	public void closeBannerAd()
	{
		Log.i(TAG, "closeBannerAd");
	}
}
