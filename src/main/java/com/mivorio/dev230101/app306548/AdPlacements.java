package com.mivorio.dev230101.app306548;

/** Where on a screen an ad is placed. */
public enum AdPlacements {
    /**
     * The sole value. A placement added here reaches AdManager.loadBannerAd as its argument.
     */
    CONTENT
}
