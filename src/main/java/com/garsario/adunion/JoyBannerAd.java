/*
 * Thin banner wrapper over the Adunion SDK. initBannerAd only records the activity, without
 * keeping the position or point. Show and close forward to the Adunion instance for that activity
 * and do nothing until initBannerAd has run. destroyBannerAd does nothing.
 */
package com.garsario.adunion;

import android.app.Activity;

import com.garsario.adunion.bannerads.JoyBannerAdAdapter;
import com.ltad.core.Adunion;

public class JoyBannerAd extends JoyBannerAdInitilizer {
	private static final String TAG= "JoyBannerAd";

	private String mBannerType = "banner";
	private boolean mFirstAdmob = true;
	private boolean mFirstSprinkle = true;
	private boolean mFirstInmobi = true;
	private JoyBannerAdPosition mPosition = JoyBannerAdPosition.POS_LEFT_TOP; // 当前广告显示位置

	Activity mActivity;
	JoyBannerAdAdapter mBanner = null;
	JoyBannerAdAdapter mSBanner = null;
	JoyBannerAdAdapter mIBanner = null;

	public JoyBannerAd() {
	}

	@Override
	public void destroyBannerAd() {
	}

	public void initBannerAd(Activity act, JoyBannerAdPosition position) {
		// The two-argument form passes the fixed point "admob_id".
		initBannerAd(act, position, "admob_id");
	}

	@Override
	public void initBannerAd(Activity act, JoyBannerAdPosition position,String bannerpoint) {
		mActivity=act;
		
	}

	@Override
	public void showBannerAd() {
		if (mActivity != null) {
			// Always passes index 0, whatever position was given at init.
			Adunion.getInstance(mActivity).showBannerAd(0);
		}
	}

	@Override
	public void closeBannerAd() {
		if (mActivity != null) {
			Adunion.getInstance(mActivity).closeBannerAd();
		}
	}

}
