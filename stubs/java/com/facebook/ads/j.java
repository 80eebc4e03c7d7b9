// Stand-in for the ad service's InterstitialAd, under the short names the app calls. There is no
// ad network here: a load is logged under the tag "ads" and its listener hears the error callback,
// so there is never an ad to show.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class j implements a_2 {
    private final String placementId;
    private m listener;

    public j(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(m listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a() {
        Log.i("ads", "interstitial " + placementId + " requested, no ad served");
        listener.a(this, new c());
    }

    /** Shows the loaded ad; none is ever loaded. */
    public void b() {
    }
}
