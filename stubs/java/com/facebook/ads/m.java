// Stand-in for the ad service's interstitial listener, under the short names the app calls: the
// banner listener's callbacks, and a(ad) and b(ad) for the ad shown and closed.
package com.facebook.ads;

public interface m extends d {
    void a(a_2 ad);

    void b(a_2 ad);
}
