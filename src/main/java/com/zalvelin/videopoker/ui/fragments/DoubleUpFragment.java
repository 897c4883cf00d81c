/*
 * Runs the double-up round. On creation it shuffles the double-up cards from DeckHolder and shows
 * the first one as a face-down DoubleUpCardView. doubleUp records the player's high or low guess
 * and flips the latest card, and onValueDisplayed judges the revealed card and reports the result
 * to the hosting activity. Two flags gate the flow: canAnimateToValue blocks a second flip while
 * one is running, and canAddCard is cleared when a card slides in and set again only once a value
 * is shown. Cards are stacked in a FrameLayout, each shifted right by a fixed margin times its
 * position.
 */
package com.zalvelin.videopoker.ui.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.DeckHolder;
import com.zalvelin.videopoker.ui.view.DoubleUpCardView;
import com.zalvelin.videopoker.util.MeasureUtil;

import java.util.Collections;
import java.util.List;

public class DoubleUpFragment extends Fragment implements DoubleUpCardView.DoubleUpCardViewCallback {

    @BindView(R.id.cardsParent)
    FrameLayout mCardsParent;

    private int width;

    private Unbinder unbinder;

    private boolean canAddCard = true;
    private boolean canAnimateToValue = true;

    /**
     * Shuffled in onCreateView, then read in that order by cardPosition, one card for each addCard
     * call.
     */
    private List<CardModel> cardModels = DeckHolder.getInstance().getDoubleCards();
    /**
     * Index of the next card to take, and also the child index and margin multiplier for that
     * card's view.
     */
    private int cardPosition = 0;

    private DoubleUpCardView lastCardView;

    private boolean isHigh;

    DoubleUpFragmentCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        calculateScreenWidth();

        Collections.shuffle(cardModels);

        return inflater.inflate(R.layout.fragment_double_up, container, false);
    }

    /**
     * Ignored while a flip is running. The guess is stored before the flip starts so that
     * onValueDisplayed can read it when the value appears.
     */
    public void doubleUp(boolean isHigh) {
        if(!canAnimateToValue) {
            return;
        }
        this.isHigh = isHigh;
        lastCardView.animateToValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Shows the first card at once, with no slide-in.
        addCard(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void addCard(boolean animate) {

        if(!canAddCard) {
            return;
        }

        DoubleUpCardView cardView = new DoubleUpCardView(getActivity());
        cardView.setCardModel(cardModels.get(cardPosition));
        cardView.setCallback(this);
        // A card is a fifth of the screen width and 1.46 times as tall as it is wide, so on a 1080
        // px wide screen it is 216 by 315 px.
        int cardWidth = MeasureUtil.getScreenSize(getActivity())[0] / 5;
        int cardHeight = Math.round(cardWidth * 1.46f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cardWidth, cardHeight,
                Gravity.CENTER_VERTICAL);
        // Each card sits one margin further right than the card before it, so the third card
        // (position 2) is offset by twice the margin.
        layoutParams.leftMargin = (int) (cardPosition * getActivity().getResources().getDimension(R.dimen.double_up_cards_margin));

        mCardsParent.addView(cardView, cardPosition, layoutParams);
        cardPosition++;

        lastCardView = cardView;

        if(animate) {
            animateCardToPosition(cardView);
        }
    }

    @Override
    public void onValueDisplayed(CardModel model) {
        // Rank 7 loses whichever way is guessed. The joker always wins.
        callback.onCardGuessed(
                (model.getNumberValue() > 7 && isHigh) ||
                (model.getNumberValue() < 7 && !isHigh) ||
                model.getNumberValue() == CardModel.JOKER_VALUE
        );
        // Both gates reopen only after a value is shown, so the next flip or card can follow.
        canAnimateToValue = true;
        canAddCard = true;
    }

    /**
     * Slides the card in from off screen over 150 ms. With a 1080 px screen and an x of 0,
     * translationX runs -1080, then 50, then 0. addCard is blocked until a value is displayed.
     */
    private void animateCardToPosition(final DoubleUpCardView view) {
        canAddCard = false;
        float currentX = view.getX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -width + (int) currentX, currentX + 50, currentX);
        animator.setDuration(150);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Stores the full display width in pixels, which sets how far off screen the slide-in starts.
     */
    private void calculateScreenWidth() {
        WindowManager w = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);
        width = size.x;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement DoubleUpFragmentCallback, or this cast throws
        // ClassCastException on attach.
        callback = (DoubleUpFragmentCallback) activity;
    }

    @Override
    public void onAnimationStarted() {
        // Set when a flip starts and cleared only in onValueDisplayed, so any doubleUp call made
        // in between is dropped.
        this.canAnimateToValue = false;
    }

    public interface DoubleUpFragmentCallback {
        void onCardGuessed(boolean win);
    }
}
