package com.mivorio.dev230101.app306548;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens: sets the content and the action bar, applies the detail style to
 * detail screens, loads ads again some time after the start and navigates up to the parent screen.
 */
public abstract class MivorioActivity extends FragmentActivity {
    /** Delay after which onDelayedAdLoad asks for ads again. */
    static final long DELAYED_AD_LOAD_MILLIS = 5000L;

    /**
     * Bound to the looper of the thread that constructs the screen.
     */
    private final Handler handler = new Handler();
    private final Runnable delayedAdLoad = new Runnable() {
        @Override
        public void run() {
            onDelayedAdLoad();
        }
    };

    protected abstract String getActivityTypeForAnalytics();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract boolean isDetailActivity();

    protected abstract boolean isToolbarEnabled();

    protected abstract boolean getHandleCustomWindowColor();

    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isParentReachable();

    protected abstract void setContentView();

    protected int getDetailOverridesResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the views the screen inflates already see the detail
        // style. true overrides attributes the theme has set.
        if (isDetailActivity()) {
            getTheme().applyStyle(getDetailOverridesResId(), true);
        }
        super.onCreate(savedInstanceState);
        setContentView();
        ActionBar actionBar = getActionBar();
        if (isToolbarEnabled() && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
        }
        // Removed in onDestroy, so it never runs for a destroyed screen.
        handler.postDelayed(delayedAdLoad, DELAYED_AD_LOAD_MILLIS);
    }

    public void onDelayedAdLoad() {
    }

    protected void setToolbarTitle(int titleResId) {
        setTitle(titleResId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item looks for a parent.
        Class<?> parent = item.getItemId() == android.R.id.home ? ParentChecker.findParent(this) : null;
        if (parent != null) {
            Intent intent = new Intent(this, parent);
            // Brings back an existing parent and closes the screens above it, instead of stacking
            // a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(delayedAdLoad);
        super.onDestroy();
    }

    /** Tells whether a screen shows the up arrow in a given UI style. */
    public static class ParentChecker {
        /** The "material" style shows the up arrow on a screen whose parent screen exists. */
        public boolean isReachable(Context context, String uiStyle) {
            // The instanceof check guards the cast. Other contexts are never reachable.
            return "material".equals(uiStyle) && context instanceof MivorioActivity
                    && findParent((MivorioActivity) context) != null;
        }

        /** The first class of getParentClassNamesArray() that loads and is not the screen itself. */
        static Class<?> findParent(MivorioActivity activity) {
            // Order matters: the first usable name wins. Names that fail to load are skipped.
            for (String name : activity.getParentClassNamesArray()) {
                try {
                    Class<?> parent = Class.forName(name);
                    // Skipping the screen's own class keeps up from restarting the same screen.
                    // Classes that aren't activities cannot be started.
                    if (parent != activity.getClass() && Activity.class.isAssignableFrom(parent)) {
                        return parent;
                    }
                } catch (ClassNotFoundException ignored) {
                }
            }
            // Null sends the menu item to the default handling.
            return null;
        }
    }
}
