// Stand-in for the ad service's banner AdView. There is no ad network here: a load is logged under
// the tag "ads" and its listener hears the error callback.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        // It never holds an ad, so it takes no room.
        setVisibility(GONE);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The error comes at once, on the caller's thread and before loadAd returns, not later
        // after a network load.
        Log.i("ads", "banner " + placementId + " requested, no ad served");
        listener.onError(this, new AdError());
    }
}
