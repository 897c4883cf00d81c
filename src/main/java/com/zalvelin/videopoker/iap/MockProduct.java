/*
 * Fixed catalog of the five chip packs, pairing each SKU with a display price string and an image.
 * getMocks builds a new list in descending pack order, 5 down to 1, and PurchaseActivity adds
 * tiles in that list order, so this order is the on-screen order. The price is only shown as text;
 * purchases go by SKU.
 */
package com.zalvelin.videopoker.iap;

import com.zalvelin.videopoker.R;

import java.util.ArrayList;
import java.util.List;

class MockProduct {
    private final String sku;
    private final String price;
    private final int imageRes;

    /**
     * Returns a fresh, modifiable list on each call, so callers cannot change the catalog other
     * callers see.
     */
    public static List<MockProduct> getMocks() {
        List<MockProduct> mockProducts = new ArrayList<>();
        mockProducts.add(new MockProduct(ProductConstants.PACK_5_ID, "$49.99", R.drawable.chip_set_5));
        mockProducts.add(new MockProduct(ProductConstants.PACK_4_ID, "$19.99", R.drawable.chip_set_4));
        mockProducts.add(new MockProduct(ProductConstants.PACK_3_ID, "$9.99", R.drawable.chip_set_3));
        mockProducts.add(new MockProduct(ProductConstants.PACK_2_ID, "$4.99", R.drawable.two_chips));
        mockProducts.add(new MockProduct(ProductConstants.PACK_1_ID, "$1.99", R.drawable.chip_red));
        return mockProducts;
    }

    public MockProduct(String sku, String price, int imageRes) {
        this.sku = sku;
        this.price = price;
        this.imageRes = imageRes;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public int getImageRes() {
        return imageRes;
    }
}
