/*
 * Shows and hides views with a 200 ms fade combined with a horizontal squash. Each call builds an
 * AnimatorSet so the alpha and scale animators start and end together. Hiding sets the view
 * INVISIBLE in an end listener, so the view keeps its layout space but stops drawing. Showing
 * makes the view VISIBLE before it animates, and crossFadeViews runs both halves in one set.
 */
package com.zalvelin.videopoker.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtils {

    /**
     * Duration in milliseconds, used by every set in this class.
     */
    private static final int FADE_DURATION = 200;

    public static void fadeOutView(final View view) {
        // Only SCALE_X shrinks, so the view collapses toward a vertical line about its pivot while
        // it fades.
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f);
        ObjectAnimator alphaDown = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        // Visibility changes only after the set ends; hiding the view earlier would cut the fade
        // off.
        animatorSet.addListener(new AnimatorListenerImpl() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.playTogether(alphaDown, scaleDownX);
        animatorSet.setDuration(FADE_DURATION);
        animatorSet.start();
    }

    public static void fadeInView(final View view) {
        // This must come first, because an INVISIBLE or GONE view would not draw the animation.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f);
        ObjectAnimator alphaUp = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaUp, scaleUpX);
        animatorSet.setDuration(FADE_DURATION);
        animatorSet.start();
    }

    /**
     * visibleView is the view being revealed and invisibleView the one being hidden; sharing one
     * duration, both reach their end values at the same moment.
     */
    public static void crossFadeViews(final View visibleView, final View invisibleView) {
        visibleView.setVisibility(View.VISIBLE);
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(visibleView, View.SCALE_X, 0f, 1f);
        ObjectAnimator alphaUp = ObjectAnimator.ofFloat(visibleView, View.ALPHA, 0f, 1f);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(invisibleView, View.SCALE_X, 1f, 0f);
        ObjectAnimator alphaDown = ObjectAnimator.ofFloat(invisibleView, View.ALPHA, 1f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        // Only the outgoing view is hidden at the end; the incoming one was already made VISIBLE
        // above.
        animatorSet.addListener(new AnimatorListenerImpl() {
            @Override
            public void onAnimationEnd(Animator animation) {
                invisibleView.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.playTogether(alphaUp, alphaDown, scaleUpX, scaleDownX);
        animatorSet.setDuration(FADE_DURATION);
        animatorSet.start();
    }
}
