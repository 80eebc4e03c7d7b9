// Stand-in for the ad service's InterstitialAd. There is no ad network here: a load is logged under
// the tag "ads" and its listener hears the error callback, so there is never an ad to show.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("ads", "interstitial " + placementId + " requested, no ad served");
        // onError runs inside loadAd before it returns, not later after a network load.
        listener.onError(this, new AdError());
    }

    /** Shows the loaded ad; none is ever loaded. */
    public void show() {
    }
}
