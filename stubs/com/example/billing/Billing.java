package com.example.billing;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here. It answers every
 * purchase as unpaid; only a test's own call to setPaysForTests makes it pay.
 */
public final class Billing {

    private static boolean pays;

    private Billing() {
    }

    public interface PurchaseListener {
        void onPurchased(String sku);

        void onPurchaseFailed(String sku);
    }

    public static void setPaysForTests(boolean paysForTests) {
        pays = paysForTests;
    }

    public static void purchase(String sku, PurchaseListener listener) {
        if (pays) {
            listener.onPurchased(sku);
        } else {
            listener.onPurchaseFailed(sku);
        }
    }
}
