/*
 * Interstitial ad front end. initAd starts a private looper thread, blocks until that thread's
 * Handler exists, and registers an observer with JoyAdRspHandler. If the device is online it posts
 * config loading and init-state handling onto that thread. The observer records supported adapters
 * and, once mAdType is maxtype, marks init complete and replays a pending show. haveSupportAd and
 * getSwitchTime read a preference once and cache it. destroyAd unregisters the observer and stops
 * the looper.
 */
package com.garsario.adunion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garsario.adunion.ads.JoyAdAdapter;
import com.garsario.adunion.ads.JoyAdAdapter.JoyAdType;
import com.garsario.adunion.mix.JoyAdObserver;
import com.garsario.adunion.mix.JoyAdPriorityPref;
import com.garsario.adunion.mix.JoyAdRspHandler;
import com.garsario.adunion.mix.JoyAdSupportContainter;
import com.ltad.core.Adunion;

public class JoyAd extends JoyAdInitilizer {
	private final String VERSION = "1.0.3";
	private static final String TAG= "JoyAd";
	
	Activity mActivity;
	JoyAdInitObserver mInitObserver = null;
	JoyAdAdapter mAd = null;
	/**
	 * Written on the looper thread and read by the thread in initAd, hence volatile.
	 */
	volatile Handler mHandler = null;
	JoyAdAdapter.JoyAdType mAdType = JoyAdType.none;
	Intent intent= new Intent();

	/**
	 * mHasShowTask with mCurrentAdPoint lets a show asked for before init finishes run when the
	 * observer sees maxtype.
	 */
	boolean mIsInitCompleted = false;
	boolean mHasShowTask = false;
	String mCurrentAdPoint = null;
	String mHaveSupport = null;
	String mSwitchString = null;
	/**
	 * These flags cache a preference read once; a null result still counts as read.
	 */
	boolean mFirstTime = true;
	boolean mFirstGetSwitchTime = true;
	private boolean mShowingTask = false;
	private boolean mHasDestoryTask = false;

    private class JoyAdInitObserver extends JoyAdObserver {
        public JoyAdInitObserver(Activity act, Handler handler) {
            super(act, handler);
        }

        @Override
        public void onAdSupport(JoyAdType type, boolean isSupport) {
            if (isSupport) {
                JoyAdSupportContainter.getInstance().addSupport(type, mAd);

                Log.e(TAG, "init ad ok, type :" + type);
            } else {
                Log.e(TAG, "init ad failed, type :" + type);
            }
            // Before maxtype the state step runs again; at maxtype init is marked complete.
            if(JoyAdType.maxtype != mAdType){
            	adInitStateSwitch();
            }else{
            	//完成广告初始化
				Log.e(TAG, "ad" + mHaveSupport + mCurrentAdPoint);
				mIsInitCompleted = true;
            	if (mHasShowTask) {
            		showAd(mCurrentAdPoint);
            	}
            }
        }

    }

	public JoyAd() {

	}

	@Override
	public void initAd(final Activity  activity) {
		try {
			mActivity = activity;

            // Handshake with LooperThread: both sides lock this object, and the loop rechecks
            // mHandler, so a notify before the wait or a spurious wakeup is handled. An exception
            // during the wait is swallowed and the code goes on with whatever mHandler holds.
            if (mHandler == null) {
                new LooperThread().start();// 起线程进行初始化

                try {
                	//这里等待给handle赋值，使handle不会为null，这样在执行下面adInitStateSwitch时就可以进行初始化
                    synchronized (this) {
                        while (mHandler == null) wait();
                    }
                } catch (Exception ex) {
                }
            }

            mInitObserver = new JoyAdInitObserver(activity, mHandler);

			JoyAdRspHandler.regObserver(mInitObserver);

			if (IsNetworkAvaliable()) {
				if (mHandler != null) {
					// Config loading and the state step run on the looper thread, so the
					// one-second sleep there does not block the caller.
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							Log.e(TAG, "7");
							JoyAdAdapter.loadCfg(mActivity);
							// 进行初始化操作
							adInitStateSwitch();
							
						}
					});
				}
			} else {
				Log.e(TAG, "Network not avaliable!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void adInitStateSwitch() {
		try {
			// Only the none type does work: it waits a second, clears the adapter and marks init
			// complete. Any exception moves mAdType to maxtype and reports the type as
			// unsupported.
			switch (mAdType) {
		case none:
			Thread.sleep(1000);
			mAd = null;
			mIsInitCompleted = true;
			break;
		default:
			break;
		}
		} catch (Exception e) {
			e.printStackTrace();
			mAdType = JoyAdType.maxtype;
			JoyAdRspHandler.checkAdSupport(mAdType, false);
		}

	}

	// 判断网络是否连接
	private boolean IsNetworkAvaliable() {
		boolean retResult = false;

		try {
			ConnectivityManager networkManager = (ConnectivityManager) mActivity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (networkManager != null) {
				NetworkInfo netInfo = networkManager.getActiveNetworkInfo();

				if (netInfo != null && netInfo.isConnected()) {
					// Online only if the network is both connected and in state CONNECTED.
					if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
						retResult = true;
					}
				}
			}
		} catch (Exception exception) {
			// A failure, such as missing network-state permission, leaves the result false.
			exception.printStackTrace();
			Log.e(TAG, "Get network state exception! \r\n"
							+ "Did you forgot to add \r\n"
							+ "android.permission.ACCESS_NETWORK_STATE in AndroidManifest.xml？\r\n");
		}
		
		return retResult;
	}

	// 判断广告是否支持
	public boolean haveSupportAd() {
		if (IsNetworkAvaliable()) {
			if (this.mFirstTime) {
				this.mHaveSupport = JoyAdPriorityPref.getString(JoyAdType.joymeng.toString());
				this.mFirstTime = false;
			}

			// Example: a stored "true" gives true; "false" or any other non-blank text gives
			// false; null or blank gives true. When offline the result is false and the preference
			// is not read.
			if ((mHaveSupport != null) && (!mHaveSupport.trim().equals(""))) {
				if (mHaveSupport.trim().equals("true")) {
					Log.e(TAG, "return true");
					return true;
				}
				Log.e(TAG, "return false");
				return false;
			}
			return true;
		}

		return false;
	}

	// 广告切换时间开关
	public int getSwitchTime() {
		if (IsNetworkAvaliable()) {
			if (this.mFirstGetSwitchTime) {
				this.mSwitchString = JoyAdPriorityPref.getString("switchtime");
				this.mFirstGetSwitchTime = false;
			}
			// Example: "5000" gives 5000; null or blank gives -1; offline gives 10000. Non-numeric
			// text makes parseInt throw NumberFormatException.
			if ((this.mSwitchString != null)&& (!this.mSwitchString.trim().equals(""))) {
				return Integer.parseInt(this.mSwitchString);
			}
			return -1;
		}
		return 10000;
	}

	@Override
	public void showAd(String strategyPoint) {
		Log.e("joyad", "showad");
		if (mActivity != null)
		{
		    // The strategyPoint argument and the init state are not used; the fixed "1" is always
		    // passed.
		    Adunion.getInstance(mActivity).showInterstitial("1");
		}
	}

	    public void gameExit(Activity activity)
		{
			activity.finish();
			// finish alone would leave the process alive; System.exit(0) ends it at once.
			System.exit(0);
		}

	    public String getAdUnionVersion() {
	        return VERSION;
	    }

	@Override
	public void destroyAd() {
		// Releases what initAd started: the observer, which holds the activity, and the looper thread.
		JoyAdRspHandler.unregObserver(mInitObserver);
		if (mHandler != null) {
			// Ends Looper.loop in LooperThread so the thread can finish; runnables still queued
			// are dropped.
			mHandler.getLooper().quit();
		}
	}

	@Override
	public void resumeAd(Activity activity) {
	}

		class LooperThread extends Thread {

			public void run() {
				// prepare must come before new Handler(), which binds to this thread's looper;
				// loop then blocks until quit.
				Looper.prepare();
				synchronized (JoyAd.this) {
					mHandler = new Handler();
					JoyAd.this.notifyAll();
				}
				Looper.loop();
			}
		}
}
