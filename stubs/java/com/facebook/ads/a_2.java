// Stand-in for the ad service's Ad type, under the short name the app calls.
package com.facebook.ads;

public interface a_2 {
}
