/*
 * Shows one card on the double-up screen and flips it from back to face through a
 * DoubleUpCardFlipAnimation. The layout is inflated and its views bound in init, which the base
 * constructor calls, and the animation is created there with this view as its callback. The
 * animation's start and end are passed on to the DoubleUpCardViewCallback given to setCallback,
 * and the end is reported together with the current card model.
 */
package com.zalvelin.videopoker.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.animation.DoubleUpCardFlipAnimation;
import com.zalvelin.videopoker.util.FontUtil;

/**
 * View used in double up screen
 */
public class DoubleUpCardView extends BaseCardView implements DoubleUpCardFlipAnimation.Callback {

    private DoubleUpCardFlipAnimation animation;

    @BindView(R.id.signIndicator) ImageView signIndicator;
    @BindView(R.id.cardName) TextView cardName;
    @BindView(R.id.cardFront) View cardFront;
    @BindView(R.id.cardBack) View cardBack;


    /**
     * Must be set before animateToValue, since both callback methods below call it without a null
     * check.
     */
    public void setCallback(DoubleUpCardViewCallback callback) {
        this.callback = callback;
    }

    private DoubleUpCardViewCallback callback;

    public DoubleUpCardView(Context context) {
        super(context);
    }

    public void animateToValue() {
        animation.animateToValue();
    }

    public interface DoubleUpCardViewCallback {
        void onValueDisplayed(final CardModel cm);
        void onAnimationStarted();
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.view_double_up_card, this);
        ButterKnife.bind(this);
        // Created after binding, because it needs the bound front and back views.
        animation = new DoubleUpCardFlipAnimation(getContext(), this, cardFront, cardBack);
        cardName.setTypeface(FontUtil.getArialBold());
    }

    @Override
    public void setCardModel(CardModel cardModel) {
        super.setCardModel(cardModel);
        // Fills in the name, its color and the suit image from the model, so the model must not be
        // null.
        cardName.setTextColor(cardModel.getCardColor());
        cardName.setText(cardModel.getCardName());
        signIndicator.setImageResource(cardModel.getSignResId());
    }

    @Override
    public void onAnimationStarted() {
        callback.onAnimationStarted();
    }

    @Override
    public void onAnimationEnded() {
        // Reports whichever model is set at the moment the flip ends.
        callback.onValueDisplayed(cardModel);
    }
}
