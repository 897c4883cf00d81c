/*
 * Plays an 800 ms attention effect on a view: it shrinks from 1.4× to normal size while shaking in
 * a wobble that dies away.
 */
package com.zalvelin.videopoker.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class TextAnimationUtils {

    private static final int ANIMATION_DURATION = 800;

    public static void animateDoubleUp(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(ANIMATION_DURATION);
        // Offsets are percentages of the view's size. A 200 px wide view gives oneX = 2, so
        // translationX runs 0, 6, -5, 3.4, -2.5, 2.2, 0, 0 px. Before layout, width and height are
        // 0 and only the scaling shows.
        float oneX = view.getWidth() / 100f;
        float oneY = view.getHeight() / 100f;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.4f, 1.4f, 1.3f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.4f, 1.4f, 1.3f, 1f),
                ObjectAnimator.ofFloat(view, "translationX", 0f * oneX, 3f * oneX, -2.5f * oneX, 1.7f * oneX, -1.25f * oneX, 1.1f * oneX, 0f * oneX, 0f),
                ObjectAnimator.ofFloat(view, "translationY", 0f * oneY, -5f * oneY, 5f * oneY, -3f * oneY, 3f * oneY, 1.4f * oneY, 0f * oneY, 0f)
        );
        animatorSet.start();
    }
}
