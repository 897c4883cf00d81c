/*
 * Flips one card face up in the double-up round. The back view animates toward the midpoint while
 * the value view animates out from it, and both play together as one animator set. The set is
 * built once in the constructor and restarted by each animateToValue call. Its start and end are
 * reported to a Callback, and cancel and repeat are ignored.
 */
package com.zalvelin.videopoker.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import com.zalvelin.videopoker.R;

public class DoubleUpCardFlipAnimation implements Animator.AnimatorListener {

    private AnimatorSet backToFront;

    private View mBack;
    private View mCardValue;

    private Context mContext;
    private Callback mCallback;

    public DoubleUpCardFlipAnimation(Context con, Callback callback, View cardValue, View back) {
        mBack = back;
        mCardValue = cardValue;
        // Hardware layers let the flip redraw from cached layers instead of redrawing each view's
        // content on every frame.
        mBack.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mCardValue.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mContext = con;
        mCallback = callback;
        backToFront = createNormalSet(mCardValue, mBack);
    }

    public void animateToValue() {
        backToFront.start();
    }

    private AnimatorSet createNormalSet(View cardValue, View back) {
        Animator toMiddle = AnimatorInflater.loadAnimator(mContext, R.animator.to_middle_fast);
        Animator fromMiddle = AnimatorInflater.loadAnimator(mContext, R.animator.from_middle_fast);
        toMiddle.setTarget(back);
        fromMiddle.setTarget(cardValue);
        AnimatorSet normal = new AnimatorSet();
        // The listener sits on the whole set, so the Callback fires once per flip rather than once
        // for each half.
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
        public void onAnimationStarted();
        public void onAnimationEnded();
    }

}
