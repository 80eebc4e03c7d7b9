// Stand-in for the Siren update checker's schedule: check now.
package com.eggheadgames.siren;

public enum SirenVersionCheckType {
    /**
     * Only IMMEDIATELY exists here; the library also has DAILY and WEEKLY.
     */
    IMMEDIATELY
}
