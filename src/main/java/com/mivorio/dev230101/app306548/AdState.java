package com.mivorio.dev230101.app306548;

/** When an action gated by an interstitial runs (see InterstitialHelperBase.show). */
public final class AdState {
    /** At once, before the ad is shown. */
    public static final int BEFORE_SHOW = 0;
    /** At once, right after the ad is asked to show. */
    public static final int AFTER_REQUEST = 1;
    /** When the ad has been shown. */
    public static final int ON_SHOWN = 2;
    /** When the ad has been shown, or has failed to show. */
    public static final int ON_SHOWN_OR_FAILED = 3;
}
