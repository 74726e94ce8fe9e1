/*
 * Checks how MyHelper drives the banner and the interstitial, and which language code it reports.
 * The interstitial is subclassed to count show calls. Work that MyHelper posts to the main looper
 * runs only when the test idles that looper.
 */
package com.telroRix.montecarlo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyHelperTest {
    /**
     * Counts calls to show on the interstitial below.
     */
    private int mShown = 0;

    @Test
    public void bannerAndInterstitialFollowTheGame() {
        Context context = RuntimeEnvironment.getApplication();
        AdView adView = new AdView(context);
        InterstitialAd interstitial = new InterstitialAd(context) {
            @Override
            public void show() {
                mShown++;
                super.show();
            }
        };
        MyHelper.init(context, adView, interstitial);

        // Asking for the interstitial before anything has loaded must not reach show.
        MyHelper.showChartboostAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mShown);

        // Hiding the banner with 0 is expected to also leave the interstitial loaded.
        MyHelper.setAdViewVisible(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, adView.getVisibility());
        assertTrue(interstitial.isLoaded());

        // After the banner is shown again with 1, the request shows the interstitial exactly once
        // and spends its load.
        MyHelper.setAdViewVisible(1);
        MyHelper.showChartboostAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(1, mShown);
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void languageIsOneForChineseAndTwoForOthers() {
        // The default locale is process-wide, so it is restored in finally for other tests.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertEquals(1, MyHelper.getCurrLanguage());
            Locale.setDefault(Locale.FRENCH);
            assertEquals(2, MyHelper.getCurrLanguage());
        } finally {
            Locale.setDefault(saved);
        }
    }
}
