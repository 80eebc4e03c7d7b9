// Stand-in for the ad service's AdSize, under the short names the app calls: c the banner, e the
// rectangle.
package com.facebook.ads;

public enum f {
    c, e
}
