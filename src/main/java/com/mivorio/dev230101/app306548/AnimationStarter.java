/*
 * Starts a stored Animation on a View that it holds only through a weak reference, so a queued run
 * does not keep the view alive. It does nothing if the view has been collected, the animation is
 * null or the view is GONE.
 */
package com.mivorio.dev230101.app306548;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = viewRef.get();
        Animation animation;
        if(view == null || (animation = this.animation) == null)
            return;
        // Only GONE skips the start; an INVISIBLE view still gets the animation.
        if(view.getVisibility() == View.GONE)
            return;
        view.startAnimation(animation);
    }
}
