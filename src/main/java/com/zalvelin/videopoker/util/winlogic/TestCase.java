package com.zalvelin.videopoker.util.winlogic;

import android.util.Log;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.DeckHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TestCase{




    public static void test() {





    }


    /**
     * 3 jokers means that he only needs 2 cards and the rest will be ignored
     * Here he will choose the 2 cards from a shuffled list and log how the winning hands turn out
     */
    public static void testJoker3Hands(int timesTested) {

        // Collections.shuffle reorders the returned list itself.
        List<CardModel> shuffledDeck = DeckHolder.getInstance().getDealCards();
        for (int i = 0; i < timesTested; i++) {

            // Every round reshuffles and takes the first two cards as the hand left with three
            // jokers.
            Collections.shuffle(shuffledDeck);
            CardModel card1 = shuffledDeck.get(0);
            CardModel card2 = shuffledDeck.get(1);

            int[] numbers = typeArray(card1.getNumberValue(), card2.getNumberValue());
            int[] colors = typeArray(card1.getColorValue(), card2.getColorValue());

            // Joker3WinLogic.rankHand expects ascending input, sorted the same way RankHandUtil
            // does.
            Arrays.sort(numbers);
            Arrays.sort(colors);
            // Logged at error level under tag "test" so the results stand out.
            Log.e("test", numbers[0] + " " + numbers[1] + "|||" + colors[0] + " " + colors[1]
                    + " === " + Joker3WinLogic.rankHand(numbers, colors));

        }
    }


    /**
     * 2 jokers means that he only needs 3 cards and the rest will be ignored
     * Here he will choose the 3 cards from a shuffled list and log how the winning hands turn out
     */
    public static void testJoker2Hands(int timesTested) {

        List<CardModel> shuffledDeck = DeckHolder.getInstance().getDealCards();
        for (int i = 0; i < timesTested; i++) {

            // Same as testJoker3Hands, but with three cards for the two-joker case.
            Collections.shuffle(shuffledDeck);
            CardModel card1 = shuffledDeck.get(0);
            CardModel card2 = shuffledDeck.get(1);
            CardModel card3 = shuffledDeck.get(2);

            int[] numbers = typeArray(card1.getNumberValue(), card2.getNumberValue(), card3.getNumberValue());
            int[] colors = typeArray(card1.getColorValue(), card2.getColorValue(), card3.getColorValue());

            Arrays.sort(numbers);
            Arrays.sort(colors);
            Log.e("test", numbers[0] + " " + numbers[1] + " " + numbers[2] + "|||" + colors[0] + " " + colors[1] + " " + colors[2]
                    + " === " + Joker2WinLogic.rankHand(numbers, colors));

        }
    }

    /**
     * Three equal colors, so passing this as colors makes Joker2WinLogic.isFlush return true.
     */
    private static final int[] sameColorArray = new int[3];
    static {
        sameColorArray[0] = 1;
        sameColorArray[1] = 1;
        sameColorArray[2] = 1;
    }


    /**
     * Varargs gives a new array on each call, so sorting the result changes no other array.
     */
    public static int[] typeArray(int... ints) {
        return ints;
    }


}
