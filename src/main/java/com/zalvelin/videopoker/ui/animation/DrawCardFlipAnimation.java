/*
 * Turns a dealt card face up. The back view animates to the midpoint while the value view animates
 * out from it, and both play together as one animator set built in the constructor from the
 * normal-speed animator resources. animateToValue starts that same set each time, and the set's
 * start and end are passed to a Callback, while cancel and repeat do nothing.
 */
package com.zalvelin.videopoker.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import com.zalvelin.videopoker.R;

public class DrawCardFlipAnimation implements Animator.AnimatorListener {

    private AnimatorSet backToFront;

    private View mBack;
    private View mCardValue;

    private Context mContext;
    private Callback mCallback;

    public DrawCardFlipAnimation(Context con, Callback callback, View cardValue, View back) {
        mBack = back;
        mCardValue = cardValue;
        mContext = con;
        mCallback = callback;
        // Both views get hardware layers before the set is built, so the flip is drawn from cached
        // layers.
        mBack.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mCardValue.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        backToFront = createNormalSet(mCardValue, mBack);
    }

    public void animateToValue() {
        backToFront.start();
    }

    private AnimatorSet createNormalSet(View cardValue, View back) {
        Animator toMiddle = AnimatorInflater.loadAnimator(mContext, R.animator.to_middle_normal);
        Animator fromMiddle = AnimatorInflater.loadAnimator(mContext, R.animator.from_middle_normal);
        toMiddle.setTarget(back);
        fromMiddle.setTarget(cardValue);
        AnimatorSet normal = new AnimatorSet();
        // Listening on the set instead of on each animator makes onAnimationEnded fire once, after
        // both halves finish.
        normal.addListener(this);
        normal.playTogether(toMiddle, fromMiddle);
        return normal;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        mCallback.onAnimationStarted();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        mCallback.onAnimationEnded();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    public interface Callback {
        void onAnimationStarted();
        void onAnimationEnded();
    }

}
