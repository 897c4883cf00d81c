/*
 * One card in the hand on the draw screen: it shows the card's face, flips from back to face
 * through a DrawCardFlipAnimation, and can be tapped to toggle its selection. Two flags gate taps.
 * The flip callbacks set isAnimationRunning while the flip runs, and this class's own Animator
 * listener on the current selection set clears isClickable while the pulse runs. A tap also needs
 * the shared DataHolder to report the DRAW1 game state with no animation running. The
 * DrawCardViewCallBack passed to setCallBack hears about one flip start and end, and is then
 * dropped.
 */
package com.zalvelin.videopoker.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.animation.DrawCardFlipAnimation;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.FontUtil;

/**
 * View of a single game card.
 */
public class DrawCardView extends BaseCardView implements DrawCardFlipAnimation.Callback
        , Animator.AnimatorListener{

    /**
     * Holds the most recent selection animation, which deselect ends.
     */
    private AnimatorSet set;
    private boolean isAnimationRunning = false;
    private DrawCardFlipAnimation cardFlipAnimation;
    /**
     * These initializers run after init, so they must not assign fields that init sets. The scale
     * pulse is built here once and reused by every selection.
     */
    private AnimatorSet scaleSet = makeScaleSet();
    private boolean isClickable = true;
    private DrawCardViewCallBack callBack;

    @BindView(R.id.cardFront) View cardLayout;
    @BindView(R.id.cardBack) View mCardBack;
    @BindView(R.id.selectedIndicator) View mSelectedIndicator;
    @BindView(R.id.cardName) TextView cardName;
    @BindView(R.id.signIndicator) ImageView signIndicator;
    @BindView(R.id.wildView) WildView mWildView;

    public DrawCardView(Context context) {
        super(context);
    }

    public DrawCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(DrawCardViewCallBack callBack) {
        this.callBack = callBack;
    }

    public interface DrawCardViewCallBack {
        void onCardAnimationEnded();
        void onCardAnimationStarted();
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.view_drawing_card, this);
        ButterKnife.bind(this);
        mSelectedIndicator.setAlpha(0f);
        cardName.setTypeface(FontUtil.getArialBold());
        set = new AnimatorSet();
        set.addListener(this);
        cardFlipAnimation = new DrawCardFlipAnimation(getContext(), this, cardLayout, mCardBack);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Anim", "Game State = " + DataHolder.getInstance().getGameState());
                if (!isAnimationRunning && isClickable &&
                        DataHolder.getInstance().getGameState() == MainGameActivity.GameState.DRAW1 &&
                        !DataHolder.getInstance().isAnimationRunning()) {
                    // Flips the selected state first, then animates the indicator toward the new
                    // state.
                    setSelected(!isSelected());
                    animateToSelection(isSelected());
                }
            }
        });
    }

    @Override
    public void setCardModel(CardModel cardModel) {
        super.setCardModel(cardModel);
        cardName.setTextColor(cardModel.getCardColor());
        cardName.setText(cardModel.getCardName());
        signIndicator.setImageResource(cardModel.getSignResId());
        // Only cards whose number value is 2 show the wild marker, drawn in the card's color.
        if (cardModel.getNumberValue() == 2){
            mWildView.setVisibility(VISIBLE);
            mWildView.setColor(cardModel.getCardColor());
        } else {
            mWildView.setVisibility(GONE);
        }
    }

    public void animateToValue() {
        // Shows the back, with the face hidden, before the flip begins.
        prepareForDraw();
        // Posting defers the flip to a later pass of the UI thread's message queue.
        post(new Runnable() {
            @Override
            public void run() {
                cardFlipAnimation.animateToValue();
            }
        });
    }

    private AnimatorSet makeScaleSet() {
        AnimatorSet scale = new AnimatorSet();
        // Takes 120 ms in total: each axis goes 1 → 1.15 → 1, so the card grows by 15% and returns
        // to its normal size.
        scale.setDuration(60*2);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.playTogether(
                ObjectAnimator.ofFloat(DrawCardView.this, "scaleX", 1f, 1.15f, 1f),
                ObjectAnimator.ofFloat(DrawCardView.this, "scaleY", 1f, 1.15f, 1f)
        );
        return scale;
    }

    public void prepareForDraw(){
        // A zero-length animation from 0 to 0 sets the back's rotationY to 0, undoing any earlier
        // flip.
        ObjectAnimator flipAnimation = ObjectAnimator.ofFloat(mCardBack, "rotationY", 0f, 0f);
        flipAnimation.setDuration(0);
        flipAnimation.start();
        cardLayout.setAlpha(0f);
        mCardBack.setAlpha(1f);
    }

    private ObjectAnimator selectionAnimator(boolean isOpening){
        float[] values;
        if (isOpening){
            values = new float[]{0f, 1f};
        } else {
            values = new float[]{1f, 0f};
        }
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSelectedIndicator,
                "alpha", values);
        // A 60 ms delay plus a 60 ms fade ends at 120 ms, together with the scale pulse, so the
        // indicator fades during the second half of the grow-and-shrink.
        objectAnimator.setStartDelay(60);
        objectAnimator.setDuration(60);
        return objectAnimator;
    }

    private void animateToSelection(boolean isSelected){
        // The set's listener clears isClickable until the pulse ends, so clicks during the pulse
        // are ignored. A fresh set each time, so earlier fades do not play again.
        set = new AnimatorSet();
        set.addListener(this);
        set.playTogether(scaleSet, selectionAnimator(isSelected));
        set.start();
    }

    @Override
    public void onAnimationStarted() {
        isAnimationRunning = true;
        if (callBack != null) {
            callBack.onCardAnimationStarted();
        }
    }

    @Override
    public void onAnimationEnded() {
        isAnimationRunning = false;
        if (callBack != null) {
            callBack.onCardAnimationEnded();
            // Dropping the callback after it fires gives each setCallBack a single end
            // notification. A later flip reports nothing until a new callback is set.
            callBack = null;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        isClickable = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When deselect ends a set that is still running, the call also arrives here, which makes
        // the card tappable again.
        isClickable = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public void deselect(){
        // Ends any running selection set first, so its fade cannot move the indicator after it is
        // hidden below.
        set.end();
        mSelectedIndicator.setAlpha(0f);
        setSelected(false);
    }
}
