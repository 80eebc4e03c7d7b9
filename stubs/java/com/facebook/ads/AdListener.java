// Stand-in for the ad service's banner listener: onError hears a load that served no ad; the
// others hear a loaded, clicked and counted ad.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
