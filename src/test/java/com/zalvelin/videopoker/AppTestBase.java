/*
 * Shared base for the app tests. startApp runs SplashActivity, so every helper is initialised, and
 * then builds MainGameActivity from the intent the splash started, keeping it in main. The other
 * helpers click views, read texts and toasts, and advance the main looper's clock so animations
 * and posted work finish. dealThenStackDraw fixes which cards the next draw brings.
 */
package com.zalvelin.videopoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.ui.DeckHolder;
import com.zalvelin.videopoker.ui.activity.MainGameActivity;
import com.zalvelin.videopoker.ui.activity.SplashActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * Starts the app the way the launcher does, and drives its screens as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set by startApp; dealThenStackDraw acts on it, so startApp must run first.
     */
    protected MainGameActivity main;

    protected MainGameActivity startApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        main = Robolectric.buildActivity(MainGameActivity.class, next).setup().get();
        // idle(0) runs only the tasks that are already due.
        idle(0);
        return main;
    }

    protected static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle(0);
        return activity;
    }

    protected static void idle(long millis) {
        // Moves the looper's clock forward by millis and runs every task that falls due in that
        // time; the tests use it to let animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks as a touch would: it fails on a view that is hidden or disabled.
     */
    protected static void click(Activity activity, int id) {
        shadowOf((View) activity.findViewById(id)).checkedPerformClick();
        idle(0);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        // This throws if no toast has been shown yet.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /**
     * Deals, then moves the given cards to where the draw takes its replacements from.
     */
    protected void dealThenStackDraw(CardModel... draw) {
        click(main, R.id.dealButton);
        // Waits out the deal animation before the deck is changed.
        idle(1000);
        // The swaps go into the list DeckHolder returns, so they take effect only because the draw
        // reads that same list.
        List<CardModel> deck = DeckHolder.getInstance().getDealCards();
        for (int i = 0; i < draw.length; i++) {
            for (int j = 0; j < deck.size(); j++) {
                if (deck.get(j).getNumberValue() == draw[i].getNumberValue()
                        && deck.get(j).getColorValue() == draw[i].getColorValue()) {
                    // Example: with cards 1 and 3 held, the three replaced cards 2, 4 and 5 take
                    // draw[0], draw[1] and draw[2]. That is, the cards at indices 5, 6 and 7. A
                    // card that is not found is not swapped.
                    Collections.swap(deck, 5 + i, j);
                    break;
                }
            }
        }
    }

    protected static CardModel card(int suit, int number) {
        // The suit comes first, as in CardModel's constructor.
        return new CardModel(suit, number);
    }
}
