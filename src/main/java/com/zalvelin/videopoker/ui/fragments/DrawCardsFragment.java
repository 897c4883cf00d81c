/*
 * Deals and redraws the five-card hand in the main game. drawFirst shuffles the deal deck, puts
 * its first five cards on the five DrawCardViews and flips them one after another. drawSecond
 * gives each card that is not held the next deck card from index 5 on and flips it. The last card
 * to flip gets this fragment as its callback, and when that flip ends in the DRAW2 state the hand
 * is ranked and passed to the activity. The activity's Callback is also told the new game state
 * and when drawing is allowed again.
 */
package com.zalvelin.videopoker.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.DeckHolder;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.view.DrawCardView;
import com.zalvelin.videopoker.util.DataHolder;
import com.zalvelin.videopoker.util.MeasureUtil;
import com.zalvelin.videopoker.util.SoundUtil;
import com.zalvelin.videopoker.util.WinningValues;
import com.zalvelin.videopoker.util.winlogic.RankHandUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrawCardsFragment extends Fragment implements DrawCardView.DrawCardViewCallBack {

    @BindView(R.id.cardView1)
    DrawCardView mCardView1;
    @BindView(R.id.cardView2)
    DrawCardView mCardView2;
    @BindView(R.id.cardView3)
    DrawCardView mCardView3;
    @BindView(R.id.cardView4)
    DrawCardView mCardView4;
    @BindView(R.id.cardView5)
    DrawCardView mCardView5;

    /**
     * Filled in onViewCreated in left-to-right order, and indexed 0 to 4 by drawFirst and
     * drawSecond.
     */
    private List<DrawCardView> cardViews;
    private Callback callback;
    private Unbinder unbinder;

    /**
     * Created with no looper argument, so it posts to the thread that builds the fragment. It
     * carries all the staggered flips, sounds and re-enables.
     */
    private Handler handler = new Handler();

    /**
     * Shuffled by drawFirst. Positions 0 to 4 form the dealt hand and positions 5 on feed the
     * replacements in drawSecond, so one hand uses at most ten cards.
     */
    private List<CardModel> deck = DeckHolder.getInstance().getDealCards();

    private int cardWidth;
    private int cardHeight;
    private DataHolder dataHolder = DataHolder.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draw_cards, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cardViews = new ArrayList<>();

        setCardSize();

        cardViews.add(mCardView1);
        cardViews.add(mCardView2);
        cardViews.add(mCardView3);
        cardViews.add(mCardView4);
        cardViews.add(mCardView5);
    }

    /**
     * Width is a fifth of the screen and height is 1.46 times the width. The bound views' existing
     * params are changed in place without requestLayout, so this relies on running before the
     * first layout, as it does from onViewCreated.
     */
    public void setCardSize() {
        cardWidth = MeasureUtil.getScreenSize(getActivity())[0] / 5;
        cardHeight = Math.round(cardWidth * 1.46f);

        FrameLayout.LayoutParams cardView1Params = (FrameLayout.LayoutParams) mCardView1.getLayoutParams();
        cardView1Params.height = cardHeight;
        cardView1Params.width = cardWidth;

        FrameLayout.LayoutParams cardView2Params = (FrameLayout.LayoutParams) mCardView2.getLayoutParams();
        cardView2Params.height = cardHeight;
        cardView2Params.width = cardWidth;

        FrameLayout.LayoutParams cardView3Params = (FrameLayout.LayoutParams) mCardView3.getLayoutParams();
        cardView3Params.height = cardHeight;
        cardView3Params.width = cardWidth;

        FrameLayout.LayoutParams cardView4Params = (FrameLayout.LayoutParams) mCardView4.getLayoutParams();
        cardView4Params.height = cardHeight;
        cardView4Params.width = cardWidth;

        FrameLayout.LayoutParams cardView5Params = (FrameLayout.LayoutParams) mCardView5.getLayoutParams();
        cardView5Params.height = cardHeight;
        cardView5Params.width = cardWidth;
    }

    public void drawFirst() {
        // Drawing stays blocked until the 750 ms runnable at the end enables it again.
        callback.canDraw(false);
        callback.onStateChanged(MainGameActivity.GameState.DRAW1);
        Collections.shuffle(deck);
        int timeDelay = 0;
        DataHolder.getInstance().setAnimationRunning(true);
        for(int i = 0; i < 5; i++) {
            final DrawCardView cardView = cardViews.get(i);
            cardView.setCardModel(deck.get(i));

            // Card i starts its flip after i*150 ms, so at 0, 150, 300, 450 and 600 ms.
            animateCardToValueWithDelay(timeDelay, cardView);

            // Only the fifth card reports the end of its flip, so onCardAnimationEnded runs once
            // per deal, and in DRAW1 it does nothing.
            if(i == 4){
                cardViews.get(i).setCallBack(this);
            }

            timeDelay = timeDelay + 150;

            // timeDelay has already been advanced, so the sound for card i plays 100 ms after its
            // flip starts: at 100, 250, 400, 550 and 700 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoundUtil.getInstance().playSound(R.raw.card_place);
                }
            }, (timeDelay - 50));
        }

        // 750 ms comes after the last card's 600 ms flip start and its 700 ms sound.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DataHolder.getInstance().setAnimationRunning(false);
                callback.canDraw(true);
            }
        }, 750);
    }

    public void drawSecond() {
        callback.canDraw(false);
        callback.onStateChanged(MainGameActivity.GameState.DRAW2);
        SoundUtil.getInstance().playSound(R.raw.card_place);
        // Replacements start at deck index 5, just past the five dealt cards.
        int deckIndex = 5;
        // Finds the rightmost card that is not held, which is the last one handled and gets the
        // end callback. A value of -1 means every card is held.
        int lastNotSelected = -1;
        for(int i = 0; i < 5; i++) {
            if(!cardViews.get(i).isSelected()) {
                lastNotSelected = i;
            }
        }
        // For example, holding cards 0 and 2 gives cards 1, 3 and 4 the deck cards 5, 6 and 7, and
        // card 4 gets the callback.
        for(int i = 0; i < 5; i++) {
            final DrawCardView cardView = cardViews.get(i);
            if(!cardView.isSelected()) {
                cardView.prepareForDraw();
                cardView.setCardModel(deck.get(deckIndex));
                // All replacements flip together after 150 ms, unlike the staggered first deal.
                animateCardToValueWithDelay(150, cardView);
                if(i == lastNotSelected) {
                    cardView.setCallBack(this);
                }
                deckIndex++;
            } else {
                // A held card keeps its model and only loses its selected state.
                cardView.deselect();
            }
        }
        // With nothing to flip, no animation ends, so the hand is ranked right away.
        if(lastNotSelected == -1) {
            callback.evaluateHand(evaluateHand());
        }
        // Drawing is enabled again after 300 ms, whenever the hand gets ranked.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.canDraw(true);
            }
        }, 300);
    }

    /**
     * Calls prepareForDraw on all five views, whereas drawSecond calls it only on the cards that
     * are not held.
     */
    public void prepareForFirst() {
        for(DrawCardView cardView : cardViews) {
            cardView.prepareForDraw();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Ranks the models the five views hold, in view order, through RankHandUtil.
     */
    public WinningValues evaluateHand() {
        List<CardModel> cardModels = new ArrayList<>();
        for(DrawCardView cardView : cardViews) {
            cardModels.add(cardView.getCardModel());
        }
        return RankHandUtil.rankHand(cardModels);
    }

    /**
     * Posts the flip instead of running it, so even a zero delay runs after the current loop has
     * finished.
     */
    private void animateCardToValueWithDelay(int delay, final DrawCardView drawCardView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                drawCardView.animateToValue();
            }
        }, delay);
    }

    public interface Callback {
        void evaluateHand(WinningValues values);
        void onStateChanged(MainGameActivity.GameState newState);
        void canDraw(boolean value);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checks the host up front, so a host without Callback fails on attach with a clear
        // message.
        if (activity instanceof Callback) {
            callback = (Callback) activity;
        } else {
            throw new ClassCastException("Activity must implement " + Callback.class.getCanonicalName());
        }
    }

    @Override
    public void onCardAnimationStarted() {

    }

    @Override
    public void onCardAnimationEnded() {
        // Only the second draw ends in a ranking. The end of the first deal's last flip is ignored
        // here.
        if(dataHolder.getGameState() == MainGameActivity.GameState.DRAW2) {
            callback.evaluateHand(evaluateHand());
        }
    }
}
