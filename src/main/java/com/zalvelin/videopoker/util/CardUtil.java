/*
 * Builds unshuffled card lists in rank-major order: for each rank from 1 to 13 it adds one card
 * per suit 0 to 3, then one joker at the end.
 */
package com.zalvelin.videopoker.util;

import com.zalvelin.videopoker.domain.CardModel;

import java.util.ArrayList;
import java.util.List;

public class CardUtil {

    public static List<CardModel> generateDeck() {
        List<CardModel> cards = new ArrayList<>();
        // 13 ranks × 4 suits gives 52 cards; the joker makes 53.
        for (int rank = 1; rank < 14; rank++) {
            for (int suit = 0; suit < 4; suit++) {
                cards.add(new CardModel(suit, rank));
            }
        }
        cards.add(CardModel.generateJoker());
        return cards;
    }

    public static List<CardModel> generateDoubleUpDeck() {
        List<CardModel> cards = new ArrayList<>();
        for (int rank = 1; rank < 14; rank++) {
            // Ranks 2 and 7 are left out: 11 ranks × 4 suits gives 44 cards, and the joker makes
            // 45.
            if (rank == 7 || rank == 2) {
                continue;
            }
            for (int suit = 0; suit < 4; suit++) {
                cards.add(new CardModel(suit, rank));
            }
        }
        cards.add(CardModel.generateJoker());
        return cards;
    }
}
