// Stand-in for the ad service's banner AdView, under the short names the app calls. There is no ad
// network here: a load is logged under the tag "ads" and its listener hears the error callback.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class g extends View implements a_2 {
    private final String placementId;
    private d listener;

    public g(Context context, String placementId, f size) {
        super(context);
        this.placementId = placementId;
        // It never holds an ad, so it takes no room.
        setVisibility(GONE);
    }

    public void setAdListener(d listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a() {
        Log.i("ads", "banner " + placementId + " requested, no ad served");
        listener.a(this, new c());
    }
}
