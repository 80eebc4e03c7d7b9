// Stand-in for the ad service's interstitial listener: the banner listener's callbacks, and two
// for the ad shown and closed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
