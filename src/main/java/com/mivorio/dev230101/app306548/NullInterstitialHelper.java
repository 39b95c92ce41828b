/*
 * An InterstitialHelperBase that keeps the base provider name and answers every query with no: it
 * cannot show, is not loaded, has AdPriority.NONE, is neither reward-based nor offline, and does
 * nothing on close.
 */
package com.mivorio.dev230101.app306548;

import android.app.Activity;

public final class NullInterstitialHelper extends InterstitialHelperBase {
    @Override
    protected final boolean canShow(Activity activity) {
        return false;
    }

    @Override
    protected final boolean isLoaded() {
        return false;
    }

    @Override
    protected final int getPriority() {
        return AdPriority.NONE;
    }

    @Override
    protected final boolean isRewardBased() {
        return false;
    }

    @Override
    protected final boolean isOffline() {
        return false;
    }

    @Override
    protected final void onClosed() {
    }
}
