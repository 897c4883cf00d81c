/*
 * Card value object holding a suit (colorValue), a rank (numberValue), a table position and a
 * marked flag, plus helpers that turn the card into display text, a suit drawable and a text
 * color. Static helpers flatten a hand into parallel rank and suit arrays of five. A joker stores
 * JOKER_VALUE in both fields, and isJoker also answers true for rank 2, so deuces count as jokers
 * wherever that check is used.
 */
package com.zalvelin.videopoker.domain;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.zalvelin.videopoker.R;

import java.util.List;

public class CardModel {

    private int position;
    private int colorValue;
    private int numberValue;
    private boolean marked;


    /**
     * Suit codes 0 to 3 stored in colorValue; getSignResId and getCardColor switch on them.
     */
    public static final int SPADES = 0;
    public static final int HEARTS = 1;
    public static final int DIAMONDS = 2;
    public static final int CLUBS = 3;

    public static final int CARD_RED = Color.parseColor("#ec1c24");

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isMarked() {
        return marked;
    }

    public CardModel() {
        //default constructor
    }

    /**
     * The result always has length 5: a shorter list leaves trailing zeros, and a list of more
     * than five throws ArrayIndexOutOfBoundsException.
     */
    public static int[] getNumberValues(List<CardModel> cardModels) {
        int[] numbers = new int[5];
        for (int i = 0; i < cardModels.size(); i++) {
            numbers[i] = cardModels.get(i).getNumberValue();
        }
        return numbers;
    }

    /**
     * Same five-slot layout as getNumberValues, so index i of both arrays describes the same card.
     */
    public static int[] getColorValues(List<CardModel> cardModels) {
        int[] colors = new int[5];
        for (int i = 0; i < cardModels.size(); i++) {
            colors[i] = cardModels.get(i).getColorValue();
        }
        return colors;
    }

    /**
     * Used as both suit and rank of a joker, outside the suit range 0 to 3 and the rank range 1 to
     * 13, so the display methods can branch on it.
     */
    public static final int JOKER_VALUE = 69;

    public static CardModel generateJoker() {
        return new CardModel(JOKER_VALUE, JOKER_VALUE);
    }

    public boolean isJoker() {
        // True for the real joker and for any rank-2 card, whatever its suit.
        return numberValue == JOKER_VALUE || numberValue == 2;
    }

    public CardModel(int color, int number) {
        this.colorValue = color;
        this.numberValue = number;
    }

    public int getColorValue() {
        return colorValue;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    public int getNumberValue() {
        return numberValue;
    }

    public void setNumberValue(int numberValue) {
        this.numberValue = numberValue;
    }

    /**
     * Builds a new two-element array on each call: suit first, then rank.
     */
    public int[] getValues() {
        return new int[]{colorValue, numberValue};
    }

    /**
     * Ranks map to 1 as "A", up to 10 as digits, 11 to 13 as J, Q and K, and JOKER_VALUE as the
     * two-color span; for example 12 gives "Q" and 14 throws.
     */
    public CharSequence getCardName() {
        if (numberValue == 1) return "A";
        else if (numberValue < 11) return numberValue + "";
        else if (numberValue == 11) return "J";
        else if (numberValue == 12) return "Q";
        else if (numberValue == 13) return "K";
        else if (numberValue == JOKER_VALUE) return getJokerSpan();
        else throw new IllegalArgumentException("Wrong numbervalue with value "+numberValue);
    }

    /**
     * Cached per card instance, built at most once by getJokerSpan.
     */
    private Spannable jokerSpan;

    //joker span is created lazily on first request
    private Spannable getJokerSpan() {
        if (jokerSpan == null) {
            jokerSpan = new SpannableString("JR");
            // Colors the first character black and the second red, so the span ranges are [0,1)
            // and [1,2).
            jokerSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            jokerSpan.setSpan(new ForegroundColorSpan(CARD_RED), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return jokerSpan;
    }

    /**
     * The joker's suit value JOKER_VALUE selects the joker face; any suit outside the five known
     * codes throws.
     */
    public int getSignResId() {
        switch (colorValue) {
            case CLUBS:
                return R.drawable.ic_club;
            case HEARTS:
                return R.drawable.ic_hearts;
            case DIAMONDS:
                return R.drawable.ic_diamond;
            case SPADES:
                return R.drawable.ic_spades;
            case JOKER_VALUE:
                return R.drawable.joker_face;
            default:
                throw new IllegalArgumentException("Wrong color value " + colorValue);
        }

    }

    /**
     * Clubs, spades and the joker draw black; every other value, including unknown ones, falls
     * through to red without throwing.
     */
    public int getCardColor() {
        if (colorValue == CLUBS || colorValue == SPADES || colorValue == JOKER_VALUE) {
            return Color.BLACK;
        }
        return CARD_RED;
    }
}
