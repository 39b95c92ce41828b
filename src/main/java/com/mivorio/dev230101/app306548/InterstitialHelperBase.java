/*
 * Base for interstitial ad helpers. A caller hands an action to show(), and that action runs
 * either at once or when the subclass later reports onShown or onFailed, as chosen by getState().
 * Subclasses supply load status, priority, reward and offline flags, and close handling. Static
 * fields hold audio state that AudioServiceReceiver fills in when a Paused playback broadcast
 * arrives while awaitingAudio is set.
 */
package com.mivorio.dev230101.app306548;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase
{
  static AudioItem pendingAudio = null;
  static boolean awaitingAudio = false;
  static Context appContext = null;
  static android.support.v4.content.LocalBroadcastManager broadcastManager = null;
  static AudioServiceReceiver audioReceiver = null;
  /**
   * True by default; isReady reads it, and isAvailable needs it.
   */
  boolean ready = true;
  private Runnable pendingAction;

  /**
   * Clears the action after running it, so a second call within the same show() does nothing.
   */
  private void runPendingAction()
  {
    if (this.pendingAction != null)
    {
      this.pendingAction.run();
      this.pendingAction = null;
    }
  }

  public String getDefaultTag()
  {
    return "developer_forgot_about_this_one";
  }

  protected abstract boolean canShow(Activity activity);

  /**
   * Stores the action and runs it at once in the BEFORE_SHOW state, or when no ad is available, or
   * in the AFTER_REQUEST state; otherwise it waits for onShown or onFailed. For example, in the
   * default ON_SHOWN_OR_FAILED state with isLoaded false, the action runs immediately and show
   * returns false.
   */
  public final boolean show(Runnable action)
  {
    this.pendingAction = action;
    if (getState() == AdState.BEFORE_SHOW)
    {
      runPendingAction();
      AdManager.onInterstitialUpdate();
    }
    boolean available = isAvailable();
    if ((!available) || (getState() == AdState.AFTER_REQUEST))
    {
      runPendingAction();
      AdManager.onInterstitialUpdate();
    }
    return available;
  }

  protected abstract boolean isLoaded();

  protected abstract int getPriority();

  protected abstract boolean isRewardBased();

  protected abstract boolean isOffline();

  protected abstract void onClosed();

  public String getProviderName() { return getDefaultTag(); }

  /** By default a gated action waits until the ad has shown or failed. */
  protected int getState() { return AdState.ON_SHOWN_OR_FAILED; }

  protected boolean isAvailable() { return isReady() && isLoaded(); }

  protected boolean isReady() { return this.ready; }

  protected boolean isShowing() { return false; }

  /** No ad network is reached here, so a request loads nothing. */
  protected void loadAd() { }

  /**
   * The action runs here only in ON_SHOWN_OR_FAILED; in ON_SHOWN a failure leaves it pending.
   */
  protected final void onFailed()
  {
    if (getState() == AdState.ON_SHOWN_OR_FAILED)
      runPendingAction();
    AdManager.onInterstitialUpdate();
  }

  protected final void onShown()
  {
    if ((getState() == AdState.ON_SHOWN) || (getState() == AdState.ON_SHOWN_OR_FAILED))
      runPendingAction();
    AdManager.onInterstitialUpdate();
  }

  public static class AudioServiceReceiver extends BroadcastReceiver
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      if (intent != null)
      {
        if ("".equals(intent.getAction()))
        {
          // valueOf throws if the extra does not name a PlaybackState constant.
          switch (AudioPlayer.PlaybackState.valueOf(intent.getStringExtra("")))
          {
          case Paused:
            if (InterstitialHelperBase.awaitingAudio)
            {
              InterstitialHelperBase.pendingAudio = intent.getParcelableExtra("");
              InterstitialHelperBase.awaitingAudio = false;
            }
            break;
          default:
            break;
          }
        }
      }
    }
  }
}
