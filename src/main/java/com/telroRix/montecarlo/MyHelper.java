/*
 * Keeps static references to the banner AdView, the interstitial ad and a Handler set up by init,
 * and posts all ad work through that Handler so it runs on the thread that called init. Until init
 * runs the Handler is null and the ad methods do nothing. Hiding the banner also starts loading an
 * interstitial, which the show method displays only once loading has finished.
 */
package com.telroRix.montecarlo;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class MyHelper
{
	private static final String REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
	private static Context mContext=null;
	private static AdView mAdView=null;
	private static InterstitialAd interstitial=null;
	private static Handler mHandler=null;
	private static int mAdIndex=0;

	public static void init(Context pContext, final AdView adView, final InterstitialAd interstitial_){
		mAdView=adView;
		interstitial=interstitial_;
		mContext=pContext;
		mHandler=new Handler();
	}

	public static void showChartboostAd(){

		mAdIndex++;
		if(mAdIndex>1) mAdIndex=0;
		if(mHandler!=null){
			Runnable r=new Runnable(){
				public void run(){
				// isLoaded is checked inside the posted task, so an interstitial that has not
				// finished loading is skipped, not kept for later.
				if (interstitial!=null&&interstitial.isLoaded()) {
					interstitial.show();
				}
				}
			};
			mHandler.post(r);
		}

	}

	public static void setAdViewVisible(int visible){
		// Any positive value shows the banner; zero or a negative value hides it.
		if(visible>0){
			if(mAdView!=null&&mHandler!=null){
				Runnable r=new Runnable(){
					public void run(){
						mAdView.setVisibility(View.VISIBLE);
					}
				};
				mHandler.post(r);
			}
		}
		else{
			if(mAdView!=null&&mHandler!=null){
				Runnable r=new Runnable(){
					public void run(){
						mAdView.setVisibility(View.INVISIBLE);
						// Load the interstitial ad
						if(interstitial!=null){
							// Each hide sends a fresh load request with default settings.
							interstitial.loadAd(new AdRequest.Builder().build());
						}
					}
				};
				mHandler.post(r);
			}
		}
	}

	public static int getCurrLanguage(){
		String lang = Locale.getDefault().getLanguage();
		// Returns 1 when the default locale's language matches Chinese and 2 for anything else,
		// e.g. 2 for English.
		if (lang.equals(Locale.CHINESE.getLanguage())) {
			return 1;
		}else{
			return 2;
		}
    }

}
