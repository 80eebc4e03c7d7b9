// Stand-in for the ad service's AdError: the stand-in serves no ad, so every load ends with this
// error.
package com.facebook.ads;

/**
 * It has no error code or message, unlike the library's AdError.
 */
public class AdError {
}
