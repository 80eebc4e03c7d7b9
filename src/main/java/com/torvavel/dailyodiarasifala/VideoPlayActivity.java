/*
 * Forwards a stream address to a library player. onCreate reads the "url" extra, applies the same
 * full-screen flags as the other screens and sets its own layout. It then immediately starts the
 * library's PlayerActivity with that address and a fixed title, staying in the stack underneath.
 * Pressing back here finishes this screen and starts loading an interstitial that shows as soon as
 * it is ready.
 */
package com.torvavel.dailyodiarasifala;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.appunite.appunitevideoplayer.PlayerActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class VideoPlayActivity extends AppCompatActivity {
    private Window window;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The ad is created after finish() has been requested, and show() runs from onAdLoaded
        // whenever loading completes.
        final InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // load the ad
        interstitialAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_video_play);
        // Null if the caller set no "url" extra; the value is passed on as is.
        String url= getIntent().getStringExtra("url");

        Intent intent = PlayerActivity.getVideoIntent(this,url, "Odia Live TV");
        // The player opens on top of this activity. Leaving the player returns here, and back from
        // here triggers the ad request.
        startActivity(intent);

    }
}
