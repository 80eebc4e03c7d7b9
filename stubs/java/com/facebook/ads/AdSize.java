// Stand-in for the ad service's AdSize: the banner and the rectangle.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50, RECTANGLE_HEIGHT_250
}
