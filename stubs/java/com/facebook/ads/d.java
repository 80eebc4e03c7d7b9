// Stand-in for the ad service's banner listener, under the short names the app calls: a(ad, error)
// hears a load that served no ad; c, d and e hear a loaded, clicked and counted ad.
package com.facebook.ads;

public interface d {
    void a(a_2 ad, c error);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
