/*
 * Launches the app through startApp and checks that the game screen shows the Deal button and the
 * starting bet of 10.
 */
package com.zalvelin.videopoker;

import static org.junit.Assert.assertEquals;

import com.zalvelin.videopoker.ui.activity.MainGameActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashLeadsToTheGameScreen() {
        MainGameActivity game = startApp();
        assertEquals("Deal", text(game, R.id.dealButton));
        assertEquals("10", text(game, R.id.betText));
    }
}
