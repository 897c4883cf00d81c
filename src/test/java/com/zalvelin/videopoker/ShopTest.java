/*
 * Tests the shop end to end: the plus button on the main screen starts the purchase screen for a
 * result, the test touches its product tiles or buttons, and then it hands the shop's result back
 * to the main screen. The billing class's static switch decides whether a pack purchase pays, and
 * the switch is reset after every test. Checks cover the balance on screen and in preferences, the
 * purchase flag, tile selection, and the result code and extras the shop finishes with.
 */
package com.zalvelin.videopoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.example.billing.Billing;
import com.zalvelin.videopoker.iap.ProductConstants;
import com.zalvelin.videopoker.iap.PurchaseActivity;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ShopTest extends AppTestBase {

    private ShadowActivity.IntentForResult started;
    private PurchaseActivity shop;

    private void openShop() {
        startApp();
        click(main, R.id.plusButton);
        // The shop is started for a result, so the main screen only hears back through
        // returnToGame; the request code check shows the result is routed to the purchase handler.
        started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PurchaseActivity.PURCHASE_REQUEST_CODE, started.requestCode);
        shop = open(PurchaseActivity.class, started.intent);
    }

    /**
     * Touches the tile as a finger would; the shop acts once the tile's press animation is halfway.
     */
    private void touchPack(int index) {
        ViewGroup products = (ViewGroup) shop.findViewById(R.id.products);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at 10,10 lands inside the tile, and no UP event is needed for the
        // tile to react.
        products.getChildAt(index).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(200);
    }

    private void returnToGame() {
        // Robolectric does not route a finished activity's result by itself, so this passes the
        // shop's result code and intent to the main screen as if the shop had returned.
        shadowOf(main).receiveResult(started.intent, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
    }

    @After
    public void backToUnpaid() {
        // The pay switch is static and outlives a test, so it goes back to unpaid to keep later
        // tests from buying for free.
        Billing.setPaysForTests(false);
    }

    @Test
    public void aPaidPackPutsItsChipsOnTheBalance() {
        Billing.setPaysForTests(true);
        openShop();
        long balance = PreferenceUtil.get().getBalance();
        ViewGroup products = (ViewGroup) shop.findViewById(R.id.products);
        // There are five packs, and index 2 is the third tile, which the credit below matches to
        // PACK_3_ID.
        assertEquals(5, products.getChildCount());
        touchPack(2);
        assertTrue(shop.isFinishing());
        returnToGame();
        // The expected balance is the balance read before the purchase plus that pack's award.
        long credited = balance + ProductConstants.getAwardForProduct(ProductConstants.PACK_3_ID);
        assertEquals(String.valueOf(credited), text(main, R.id.coinsText));
        assertEquals(credited, PreferenceUtil.get().getMaxChips());
        assertTrue(PreferenceUtil.get().userHasPurchase());
    }

    @Test
    public void anUnpaidPackLeavesTheBalanceAndSaysItFailed() {
        openShop();
        long balance = PreferenceUtil.get().getBalance();
        touchPack(0);
        assertEquals("Purchase failed", lastToast());
        assertFalse(shop.isFinishing());
        assertEquals(balance, PreferenceUtil.get().getBalance());
        assertFalse(PreferenceUtil.get().userHasPurchase());

        // Touching a second tile moves the selection, so tile 0 is cleared and tile 4 is selected.
        touchPack(4);
        ViewGroup products = (ViewGroup) shop.findViewById(R.id.products);
        assertFalse(products.getChildAt(0).isSelected());
        assertTrue(products.getChildAt(4).isSelected());
        // Closing with the x button gives RESULT_CANCELED, so no chips go back to the game.
        click(shop, R.id.x_button);
        assertTrue(shop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shop).getResultCode());
    }

    @Test
    public void aWatchedVideoCreditsItsChips() {
        openShop();
        long balance = PreferenceUtil.get().getBalance();
        // Waits one second so the rewarded video has time to load before the button is pressed.
        idle(1000);
        click(shop, R.id.video_button);
        assertTrue(shop.isFinishing());
        // The reward travels back as a boolean extra, and the main screen credits 100 chips when
        // it receives it.
        assertTrue(shadowOf(shop).getResultIntent().getBooleanExtra(PurchaseActivity.VIDEO_EXTRA, false));
        returnToGame();
        assertEquals(balance + 100, PreferenceUtil.get().getBalance());
    }

    @Test
    public void withNoVideoReadyTheButtonSaysSo() {
        openShop();
        click(shop, R.id.video_button);
        assertEquals("No video is available right now", lastToast());
        assertFalse(shop.isFinishing());
    }
}
