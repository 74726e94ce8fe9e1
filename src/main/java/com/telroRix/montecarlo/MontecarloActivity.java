package com.telroRix.montecarlo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The start: hosts the game's GL view and the banner, and hands the ads to MyHelper.
 */
public class MontecarloActivity extends Activity {
    private MyGLSurfaceView mGLView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_montecarlo);

        AdView adView = new AdView(this);
        InterstitialAd interstitial = new InterstitialAd(this);
        MyHelper.init(this, adView, interstitial);

        // The game reads its resources from the app's package file.
        mGLView = new MyGLSurfaceView(this, getApplicationInfo().sourceDir);
        RelativeLayout main = findViewById(R.id.main);
        main.addView(mGLView);
        // Added after the game view, so the banner is child 1 and draws over the game. The tests
        // rely on this order.
        main.addView(adView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A GLSurfaceView must be told of pause and resume so it can stop and restart its render
        // thread.
        mGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGLView.onResume();
    }
}
