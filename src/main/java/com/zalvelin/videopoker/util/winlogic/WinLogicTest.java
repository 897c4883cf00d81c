/*
 * Builds sample five-card hands, ranks each one through RankHandUtil and logs the rank name next
 * to the label of the case, for reading in the log. The timestamps logged at the start and the end
 * give the elapsed time of the whole run. Each case needs a new list, because
 * RankHandUtil.rankHand removes the joker cards from the list it is given.
 */
package com.zalvelin.videopoker.util.winlogic;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.util.Alog;

import java.util.ArrayList;
import java.util.List;

public class WinLogicTest {

    public static void TEST() {

        Alog.d("Current time " + System.currentTimeMillis());
        //Test loser
        List<CardModel> cards = new ArrayList<>();
        cards.add(new CardModel(1, 1));
        cards.add(new CardModel(2, 2));
        cards.add(new CardModel(3, 3));
        cards.add(new CardModel(0, 11));
        cards.add(new CardModel(0, 12));
        // The logged name is the only output; nothing compares it with the rank that the case
        // comment names.
        Alog.d("Testing lose " + RankHandUtil.rankHand(cards).name());

        //Test high pair
        cards = new ArrayList<>();
        cards.add(new CardModel(1, 1));
        cards.add(new CardModel(2, 2));
        cards.add(new CardModel(3, 3));
        cards.add(new CardModel(0, 11));
        cards.add(new CardModel(0, 11));
        Alog.d("Testing highPair " + RankHandUtil.rankHand(cards).name());

        //Test two pair
        cards = new ArrayList<>();
        cards.add(new CardModel(1, 1));
        cards.add(new CardModel(2, 3));
        cards.add(new CardModel(3, 3));
        cards.add(new CardModel(0, 11));
        cards.add(new CardModel(0, 11));
        Alog.d("Testing twoPair " + RankHandUtil.rankHand(cards).name());


        //Test  natural royal
        cards = new ArrayList<>();
        cards.add(new CardModel(1, 1));
        cards.add(new CardModel(1, 10));
        cards.add(new CardModel(1, 11));
        cards.add(new CardModel(1, 12));
        cards.add(new CardModel(1, 13));
        Alog.d("Testing natural royal " + RankHandUtil.rankHand(cards).name());


        //Test  joker royal
        cards = new ArrayList<>();
        cards.add(new CardModel(1, 1));
        cards.add(new CardModel(1, 10));
        cards.add(new CardModel(1, 11));
        cards.add(new CardModel(1, 12));
        // The first four cards are the same as in the natural royal case and only this fifth card
        // differs, so the two logged ranks can be compared directly.
        cards.add(new CardModel(69, 69));
        Alog.d("Testing joker royal " + RankHandUtil.rankHand(cards).name());


        //Test natural straight flush
        cards = new ArrayList<>();
        // The cards are added out of order on purpose; rankHand sorts the numbers itself, so
        // insertion order does not change the result.
        cards.add(new CardModel(1, 6));
        cards.add(new CardModel(1, 8));
        cards.add(new CardModel(1, 10));
        cards.add(new CardModel(1, 7));
        cards.add(new CardModel(1, 9));
        Alog.d("Testing strf  " + RankHandUtil.rankHand(cards).name());

        //Test joker flush
        cards = new ArrayList<>();
        cards.add(new CardModel(1, 6));
        cards.add(new CardModel(1, 8));
        cards.add(new CardModel(1, 11));
        cards.add(new CardModel(1, 7));
        cards.add(new CardModel(69, 69));
        Alog.d("Testing asd  " + RankHandUtil.rankHand(cards).name());

        // Subtracting the first timestamp from this one gives the run time of all the cases.
        Alog.d("Current time " + System.currentTimeMillis());

    }
}
