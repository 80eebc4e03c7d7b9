// Stand-in for the ad service's Ad type.
package com.facebook.ads;

public interface Ad {
}
