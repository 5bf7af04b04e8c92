/*
 * Wraps one interstitial ad object (JoyAd) and one banner (JoyBannerAd) in a lazily built
 * singleton tied to the Activity given on first use. The constructor creates JoyAd, starts its
 * initialization with that activity and creates the banner. ShowBannerAd queues banner setup and
 * display on the UI thread, redoing setup when the requested position changes. DestroyAd tears
 * both down and clears the static instance, so the next GetInstance builds a fresh one bound to a
 * new activity.
 */
package com.cl.gun.lt;

import android.app.Activity;

import com.garsario.adunion.JoyAd;
import com.garsario.adunion.JoyBannerAd;
import com.garsario.adunion.JoyBannerAdPosition;

public class AdunionIns
{
	/**
	 * Shared instance; null before the first GetInstance and again after DestroyAd, which the
	 * show, close and resume guards check.
	 */
	private static AdunionIns mInstanceAdunion = null;//AdSdk对象
	private JoyAd mAd = null;//实例
	private Activity mAdAct = null;
	private boolean mIsBannerInited = false;
	private JoyBannerAd mBanner = null; 
	private boolean mIsAdInit = false;
	/**
	 * Last position asked for; mInitBanner is raised when a call brings a different one, forcing
	 * the banner to be set up again.
	 */
	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	private boolean mInitBanner = false;

	private AdunionIns(Activity act)
	{
	     if ( ! mIsAdInit)
	     {
	         mIsAdInit = true;
	         
	         if (this.mAd == null)
	         {
	             this.mAd = new JoyAd();
	         }

	         this.mAdAct = act;

	         this.mAd.initAd(this.mAdAct);
	         
	         if (mBanner == null)
	         {
	             mBanner = new JoyBannerAd();
	         }
	     }
	}

	/**
	 * Only the activity passed when the instance is created is kept; activities from later calls
	 * are ignored until DestroyAd clears the instance.
	 */
	public static AdunionIns GetInstance(Activity act)
	{
	     if (mInstanceAdunion == null)
	    	 mInstanceAdunion = new AdunionIns(act);
	     return mInstanceAdunion;
	}
	 
	public void InitAds()
	{
	}

	public void ShowBannerAd(final JoyBannerAdPosition pos) {
		// Example: with POS_LEFT_TOP stored, a call with another position sets mInitBanner, so the
		// queued task calls initBannerAd again; repeating the same position only sets up on the
		// first show.
		if (  ! mShowPosition.equals(pos) ) {
        	mInitBanner = true;
        }

		mShowPosition = pos;
	    mAdAct.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {	
	            if (mBanner == null) {
	                return; // DestroyAd ran after this show was queued
	            }
	            if ( (! mIsBannerInited) || mInitBanner ) {
	                mBanner.initBannerAd(mAdAct, mShowPosition);
	                mIsBannerInited = true;
	                mInitBanner = false;
	            }

	            if (mBanner != null && mInstanceAdunion != null) {
	                mBanner.showBannerAd();
	            }
		    }
	    });
	}

	public void CloseBannerAd() {
	     if (mBanner != null && mInstanceAdunion != null) {
	         mBanner.closeBannerAd();
	     }
	}
	 
	public void ShowAds(String adpoint)
	{
		if (mInstanceAdunion != null && mAd != null)
		     mAd.showAd(adpoint);
	}

	public void ResumeAd() {
	     if (mInstanceAdunion != null && mAd != null) {
	         mAd.resumeAd(mAdAct);
	     }
	}

	/**
	 * SDK objects are destroyed while the references are still set; the fields are reset
	 * afterwards.
	 */
	public void DestroyAd() {
	     if (mInstanceAdunion != null && mAd != null) {
	         mAd.destroyAd();
	     }

		if (mInstanceAdunion != null && mBanner != null) {
		    mBanner.destroyBannerAd();
		}

		mInstanceAdunion = null;
		mAdAct = null;
		mIsBannerInited = false;
	    mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		mBanner = null;
		mAd = null;
		mIsAdInit = false;
	}

	    //判断广告是否支持
	public boolean haveSupportAd() {
		// Recreates JoyAd if DestroyAd cleared it, without calling initAd, so the answer comes
		// only from JoyAd's own network and preference checks.
		if (this.mAd == null)
		{
		    this.mAd = new JoyAd();
		}
		return this.mAd.haveSupportAd();
	}

	    //得到广告轮播时间
	public int getSwitchTime() {
	    if (this.mAd == null) {
	        this.mAd = new JoyAd();
	    }
	    return this.mAd.getSwitchTime();
	}
}
