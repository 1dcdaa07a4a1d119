// Stand-in for the ad and consent service: the places where the app would ask for an ad; no ad
// is shown at any of them.
package com.dorlavia.android.util.gps;

public enum AdPlacement {
    APP_BACK, PREFERENCE_BACK
}
