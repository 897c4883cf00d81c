/*
 * Process-wide holder of two card lists, a deal deck and a double-up deck, built once in init;
 * getInstance returns null until init has run.
 */
package com.zalvelin.videopoker.ui;

import android.content.Context;
import android.util.Log;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.util.CardUtil;

import java.util.List;

public class DeckHolder {
    private static DeckHolder instance;
    private Context context;
    private List<CardModel> dealCards, doubleCards;

    public static void init(Context context){
        instance = new DeckHolder(context);
    }

    private DeckHolder(Context context){
        // Keeps the application context so a passed activity is not held by the static instance.
        this.context = context.getApplicationContext();
        dealCards = CardUtil.generateDeck();
        doubleCards = CardUtil.generateDoubleUpDeck();
    }
    public static DeckHolder getInstance(){
        return instance;
    }

    /**
     * Returns the held list itself, so callers that change it change the shared deck.
     */
    public List<CardModel> getDealCards() {
        return dealCards;
    }

    public List<CardModel> getDoubleCards() {
        return doubleCards;
    }

    public void logCards(){
        for (CardModel cardModel : doubleCards){
            Log.e("kurva"," "+cardModel.getNumberValue()+" "+cardModel.getColorValue());
        }
    }
}
