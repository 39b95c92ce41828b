/*
 * Stand-in for the ad network: there is none here, so no banner or interstitial ever loads.
 */
package com.mivorio.dev230101.app306548;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public final class AdManager {
    /** The interstitial that gates screen starts (see ActivityNavigator). */
    static InterstitialHelperBase interstitial = new NullInterstitialHelper();

    /** With no ad network no banner loads, so the slot is left empty and takes no space. */
    public static void loadBannerAd(Activity activity, LinearLayout slot, AdPlacements placement) {
        // A null slot is ignored. Otherwise any earlier banner views are removed so none stays on
        // screen.
        if (slot != null) {
            slot.removeAllViews();
            slot.setVisibility(View.GONE);
        }
    }

    /** After each change of the interstitial, a used or failed ad is replaced by a new request. */
    public static void onInterstitialUpdate() {
        // An ad that is still available is kept, so repeated updates don't stack new requests.
        if (!interstitial.isAvailable()) {
            interstitial.loadAd();
        }
    }
}
