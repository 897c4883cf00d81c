/*
 * Animates a tapped chip flying from its tap position to a target point, then fades and removes
 * it, and only then adds the chip's value to the stored bet. The target comes from a supplier that
 * must be set before animateChip is called.
 */
package com.zalvelin.videopoker.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.Alog;
import com.zalvelin.videopoker.util.AnimatorListenerImpl;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.Supplier;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public class ChipAnimationView extends FrameLayout {
    private Supplier <int[]> endPositionSupplier;
    private SoundUtil soundUtil = SoundUtil.getInstance();
    private PreferenceUtil preferenceUtil = PreferenceUtil.get();

    public ChipAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPositionSupplier(Supplier<int[]> endPositionSupplier) {
        this.endPositionSupplier = endPositionSupplier;
    }

    /**
     * position is used as top and left margins under TOP|LEFT gravity, so it must be in the same
     * coordinates as the supplier's end point. The chip is translated by the difference, e.g.
     * start (100,800) and end (300,200) give dX=200, dY=-600.
     */
    public void animateChip(final int chipValue,int chipRes, int[] position){
        Alog.e(""+position[0]+" "+position[1]);
        final ChipView chipView = new ChipView(getContext());
        chipView.setUp(chipValue,chipRes);
        int size = getResources().getDimensionPixelSize(R.dimen.chip_size);
        LayoutParams layoutParams = new LayoutParams(size,size);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.leftMargin = position[0];
        layoutParams.topMargin = position[1];
        addView(chipView,layoutParams);
        // Fetched per call, so the target can move between taps.
        int endPosition [] = endPositionSupplier.supply();
        int dX = endPosition[0]-position[0];
        int dY = endPosition[1]-position[1];
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(chipView,TRANSLATION_X,dX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(chipView,TRANSLATION_Y,dY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(animatorX,animatorY);
        animatorSet.addListener(new AnimatorListenerImpl(){
            @Override
            public void onAnimationEnd(Animator animation) {
                removeChip(chipView);
                soundUtil.playChipSound();
                preferenceUtil.addBet(chipValue);
            }
        });
        animatorSet.start();
    }

    /**
     * Fades the view to transparent over 150 ms and detaches it from this layout only after the
     * fade completes.
     */
    private void removeChip(final View view){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,ALPHA,0f);
        animator.setDuration(150);
        animator.addListener(new AnimatorListenerImpl(){
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }
        });
        animator.start();

    }
}
