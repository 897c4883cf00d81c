/*
 * Central table of chip-pack SKUs, each built by appending pack_1 to pack_5 to a shared prefix. A
 * static initializer fills a public SKU list in ascending pack order and two private maps that
 * give each SKU its icon drawable and its chip award. The lookups unbox the map value, so they
 * only work for the five SKUs registered here.
 */
package com.zalvelin.videopoker.iap;

import com.zalvelin.videopoker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductConstants {
    private static final String PRODUCT_BASE_NAME = "com.zalvelin.deuceswild.";
    public static final String PACK_1_ID = PRODUCT_BASE_NAME + "pack_1";
    public static final String PACK_2_ID = PRODUCT_BASE_NAME + "pack_2";
    public static final String PACK_3_ID = PRODUCT_BASE_NAME + "pack_3";
    public static final String PACK_4_ID = PRODUCT_BASE_NAME + "pack_4";
    public static final String PACK_5_ID = PRODUCT_BASE_NAME + "pack_5";

    /**
     * Public and modifiable, filled with PACK_1 to PACK_5 in ascending order.
     */
    public static final List<String> productSkuList = new ArrayList<>();
    private static final Map<String, Integer> productIconMap = new HashMap<>();
    private static final Map<String, Integer> productAwardMap = new HashMap<>();

    static {
        productSkuList.add(PACK_1_ID);
        productSkuList.add(PACK_2_ID);
        productSkuList.add(PACK_3_ID);
        productSkuList.add(PACK_4_ID);
        productSkuList.add(PACK_5_ID);

        productIconMap.put(PACK_1_ID, R.drawable.chip_red);
        productIconMap.put(PACK_2_ID, R.drawable.two_chips);
        productIconMap.put(PACK_3_ID, R.drawable.chip_set_3);
        productIconMap.put(PACK_4_ID, R.drawable.chip_set_4);
        productIconMap.put(PACK_5_ID, R.drawable.chip_set_5);

        // Chips credited per pack; PurchaseActivity returns this amount as the result after a
        // purchase, for example 70000 for pack_3.
        productAwardMap.put(PACK_1_ID, 10000);
        productAwardMap.put(PACK_2_ID, 30000);
        productAwardMap.put(PACK_3_ID, 70000);
        productAwardMap.put(PACK_4_ID, 160000);
        productAwardMap.put(PACK_5_ID, 500000);
    }

    public static int getIconForProduct(MockProduct product) {
        // An SKU with no entry yields null, and unboxing it throws NullPointerException.
        return productIconMap.get(product.getSku());
    }

    public static int getAwardForProduct(String productSku) {
        // Same unboxing rule: an unknown SKU throws NullPointerException rather than returning 0.
        return productAwardMap.get(productSku);
    }
}
