/*
 * An InterstitialHelperBase named "appbrain" that answers every query with no: it cannot show, has
 * nothing loaded, has priority AdPriority.NONE, is neither reward-based nor offline, and does
 * nothing when closed.
 */
package com.mivorio.dev230101.app306548;

import android.app.Activity;

public final class AppBrainInterstitialHelper extends InterstitialHelperBase {
    @Override
    public final String getProviderName() {
        return "appbrain";
    }

    @Override
    protected final boolean canShow(Activity activity) {
        // The activity is never read, so the answer is false even for a null argument.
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
