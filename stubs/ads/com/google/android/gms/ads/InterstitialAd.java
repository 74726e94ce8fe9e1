// Stand-in for the ad service's full-screen ad, which can't be had here: loadAd makes it loaded at
// once, and show spends it without showing anything.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
    }
}
