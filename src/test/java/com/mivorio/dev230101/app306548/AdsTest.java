/*
 * Checks under Robolectric when the interstitial gate runs a gated action. A test subclass fixes
 * the gate's state and whether an ad is loaded, and counts ad requests. Each test swaps its helper
 * into the static AdManager.interstitial, and the @After step puts back the original helper and
 * the static audio fields. Further tests cover the provider helpers, a photo tap in the grid
 * screen, and the audio receiver's pending item.
 */
package com.mivorio.dev230101.app306548;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The qualifiers fix a 360 by 640 dp screen at xhdpi, so dp conversions give the same pixels on
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {
    /** An interstitial whose state and loaded ad the test sets; it counts ad requests. */
    static final class Interstitial extends InterstitialHelperBase {
        int state;
        boolean loaded;
        int requests;

        Interstitial(int state, boolean loaded) {
            this.state = state;
            this.loaded = loaded;
        }

        @Override protected int getState() { return state; }
        @Override protected boolean canShow(Activity activity) { return loaded; }
        @Override protected boolean isLoaded() { return loaded; }
        /**
         * One above NONE, so this helper ranks above the provider helpers, which report NONE.
         */
        @Override protected int getPriority() { return AdPriority.NONE + 1; }
        @Override protected boolean isRewardBased() { return false; }
        @Override protected boolean isOffline() { return false; }
        @Override protected void onClosed() { }
        /**
         * Only counts, so a test can tell whether the gate asked for a new ad.
         */
        @Override protected void loadAd() { requests++; }
    }

    /**
     * Read when JUnit builds the test instance, before any test swaps the helper.
     */
    private final InterstitialHelperBase nullHelper = AdManager.interstitial;
    private int runs;
    private final Runnable action = () -> runs++;

    @After
    public void restoreInterstitial() {
        // These fields are static and outlive a test, so resetting them keeps each test
        // independent.
        AdManager.interstitial = nullHelper;
        InterstitialHelperBase.awaitingAudio = false;
        InterstitialHelperBase.pendingAudio = null;
    }

    @Test
    public void withoutAdTheActionRunsAtOnceInEveryStateAndANewAdIsRequested() {
        // With no loaded ad, show returns false in all four states and the action runs once. The
        // later onShown and onFailed calls must not run it again.
        for (int state : new int[] {AdState.BEFORE_SHOW, AdState.AFTER_REQUEST, AdState.ON_SHOWN, AdState.ON_SHOWN_OR_FAILED}) {
            Interstitial helper = new Interstitial(state, false);
            AdManager.interstitial = helper;
            runs = 0;
            assertFalse(helper.show(action));
            helper.onShown();
            helper.onFailed();
            assertEquals(1, runs);
            assertTrue(helper.requests > 0);
        }
    }

    @Test
    public void withAdTheActionRunsOnceAtTheMomentItsStateSays() {
        // For example, the row {ON_SHOWN_OR_FAILED, 0, 1, 1} means nothing runs at once, onFailed
        // runs the action, and the two onShown calls leave the count at 1.
        int[][] cases = { // state, runs at once, runs after failing, runs after showing
            {AdState.BEFORE_SHOW, 1, 1, 1}, {AdState.AFTER_REQUEST, 1, 1, 1},
            {AdState.ON_SHOWN, 0, 0, 1}, {AdState.ON_SHOWN_OR_FAILED, 0, 1, 1}};
        for (int[] c : cases) {
            Interstitial helper = new Interstitial(c[0], true);
            AdManager.interstitial = helper;
            runs = 0;
            assertTrue(helper.show(action));
            assertEquals("state " + c[0], c[1], runs);
            helper.onFailed();
            assertEquals("state " + c[0], c[2], runs);
            helper.onShown();
            helper.onShown();
            assertEquals("state " + c[0], c[3], runs);
            assertEquals("an available ad is not replaced", 0, helper.requests);
        }
    }

    @Test
    public void providerStandInsNeverLoadAndRankLowest() {
        // Both provider helpers report no loaded ad and the lowest rank, yet still run the action
        // at once.
        for (InterstitialHelperBase helper : new InterstitialHelperBase[] {new AppBrainInterstitialHelper(), new NullInterstitialHelper()}) {
            runs = 0;
            assertFalse(helper.isLoaded());
            assertEquals(AdPriority.NONE, helper.getPriority());
            assertFalse(helper.show(action));
            assertEquals(1, runs);
        }
        assertEquals("appbrain", new AppBrainInterstitialHelper().getProviderName());
        assertEquals(new NullInterstitialHelper().getDefaultTag(), new NullInterstitialHelper().getProviderName());
    }

    @Test
    public void openingAPhotoWaitsForTheGateAndHappensOnce() {
        Gallery29648 grid = Robolectric.buildActivity(Gallery29648.class).setup().get();
        assertEquals(View.GONE, grid.findViewById(R.id.contentAdLayout).getVisibility());
        assertEquals(0, ((LinearLayout) grid.findViewById(R.id.contentAdLayout)).getChildCount());
        grid.findViewById(R.id.contentAdLayout).setVisibility(View.VISIBLE);
        // Advancing the main looper by the delay runs the posted delayed ad load, which hides the
        // slot that was made visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MivorioActivity.DELAYED_AD_LOAD_MILLIS));
        assertEquals("loaded again later", View.GONE, grid.findViewById(R.id.contentAdLayout).getVisibility());

        Interstitial helper = new Interstitial(AdState.ON_SHOWN, true);
        AdManager.interstitial = helper;
        // With an ON_SHOWN gate and a loaded ad, tapping the card at adapter position 1 must start
        // nothing until onShown.
        grid.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(grid).getNextStartedActivity());
        helper.onShown();
        assertEquals(1, shadowOf(grid).getNextStartedActivity().getIntExtra("index_position", -1));
        helper.onShown();
        // getNextStartedActivity consumes what it returns, so this null proves that the screen
        // started only once.
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    /** A broadcast of the audio service; its action and extra keys are the empty ones the receiver reads. */
    private static Intent audioBroadcast(String state, AudioItem item) {
        // The getters ignore the key asked for and return the given state and item, so the
        // receiver reads them whatever keys it uses.
        return new Intent("") {
            @Override
            public String getStringExtra(String name) {
                return state;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Parcelable> T getParcelableExtra(String name) {
                return (T) item;
            }
        };
    }

    @Test
    public void audioReceiverKeepsTheItemOfTheFirstPauseWhileAwaited() {
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        AudioItem first = new AudioItem("first");
        // While awaitingAudio is set, the receiver waits for a paused item, and a Playing
        // broadcast leaves pendingAudio null.
        InterstitialHelperBase.awaitingAudio = true;
        receiver.onReceive(null, audioBroadcast("Playing", new AudioItem("playing")));
        assertNull(InterstitialHelperBase.pendingAudio);

        receiver.onReceive(null, audioBroadcast("Paused", first));
        // The second pause finds awaitingAudio already cleared by the first and leaves the first
        // item in place.
        receiver.onReceive(null, audioBroadcast("Paused", new AudioItem("second")));
        assertSame(first, InterstitialHelperBase.pendingAudio);
        assertFalse(InterstitialHelperBase.awaitingAudio);
    }
}
