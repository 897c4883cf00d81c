/*
 * Shows one ProductView per chip pack from MockProduct, plus a close button and a rewarded-video
 * button, and returns the chips won to the caller. Selecting a tile deselects the others and
 * starts a Billing purchase for the SKU stored in the tile's tag; on success the award for that
 * SKU is returned. A local broadcast from AdsManager ends the screen with the video reward
 * instead. Both paths go through setResultAndFinish, which sets CHIPS_EXTRA, and marks video
 * results with VIDEO_EXTRA. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.zalvelin.videopoker.iap;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.billing.Billing;
import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.advertisment.AdsManager;
import com.zalvelin.videopoker.ui.activity.BaseActivity;
import com.zalvelin.videopoker.util.NotificationUtil;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends BaseActivity implements ProductView.ProductListener {

    /**
     * Callers match this code in onActivityResult after startForResult.
     */
    public static final int PURCHASE_REQUEST_CODE = 5000;
    public static final String CHIPS_EXTRA = "chips_extra";
    public static final String VIDEO_EXTRA = "video_extra";
    private ProgressBar progress;
    private BroadcastReceiver receiver;
    /**
     * Shared singleton that owns the rewarded video and sends the chips-awarded broadcast.
     */
    private AdsManager adsManager = AdsManager.getInstance();
    /**
     * Keeps every tile so onProductSelected can clear selection on all but the tapped one.
     */
    private final List<ProductView> productViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        LinearLayout products = findViewById(R.id.products);
        for (MockProduct mockProduct : MockProduct.getMocks()) {
            ProductView productView = new ProductView(this);
            productView.setUpMock(mockProduct);
            // The tag carries the SKU that onProductSelected reads back as a String.
            productView.setTag(mockProduct.getSku());
            productView.setListener(this);
            products.addView(productView);
            productViews.add(productView);
        }

        // Finishing without setResult leaves the caller with the default canceled result and no
        // extras.
        findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.video_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoButtonClicked();
            }
        });

        // A missing extra counts as one video reward. The SKU is passed as null, so the result is
        // flagged as a video reward.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int chips = intent.getIntExtra(CHIPS_EXTRA, AdsManager.VIDEO_REWARD_CHIPS);
                setResultAndFinish(chips, null);
            }
        };
        // AdsManager sends ACTION_CHIPS_AWARDED through LocalBroadcastManager after a rewarded
        // video, which the receiver above handles.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(AdsManager.ACTION_CHIPS_AWARDED));
    }



    private void onVideoButtonClicked() {
        // With no video loaded the user only gets a toast and the screen stays open.
        if (!adsManager.isRewardedVideoReady()) {
            NotificationUtil.showToast(R.string.video_not_available);
        } else {
            adsManager.showRewardedVideo();
        }
    }



    /**
     * Only one tile stays selected, and selecting it buys its pack.
     */
    @Override
    public void onProductSelected(ProductView self) {
        for (ProductView productView : productViews) {
            if (productView != self) productView.unSelect();
        }
        // Buys the SKU from the tapped tile's tag, so each ProductView must have a String tag set.
        Billing.purchase((String) self.getTag(), new Billing.PurchaseListener() {
            @Override
            public void onPurchased(String sku) {
                // Records the purchase before the result is built and the activity closes.
                PreferenceUtil.get().onPurchaseSuccess();
                // The award comes from the SKU Billing reports, for example pack_2 gives 30000
                // chips.
                setResultAndFinish(ProductConstants.getAwardForProduct(sku), sku);
            }

            @Override
            public void onPurchaseFailed(String sku) {
                // Failure only shows a toast; the screen stays open and the tapped tile stays
                // selected.
                onPurchaseError();
            }
        });
    }

    private void onPurchaseError() {
        NotificationUtil.showToast(R.string.purchase_failed);
    }

    private void setResultAndFinish(int chips, String sku) {
        Intent result = new Intent();
        // A non-empty SKU marks an in-app purchase and sends a Success event; a null or empty SKU
        // marks the result as a video reward instead.
        if (!TextUtils.isEmpty(sku))
            new IapEvent().setAction("Success").setLabel(sku).send();
        else {
            result.putExtra(VIDEO_EXTRA, true);
        }
        // Chips are set on both paths, so callers can always read CHIPS_EXTRA.
        result.putExtra(CHIPS_EXTRA, chips);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The whence label becomes the label of the Started event before the screen opens.
     */
    public static void startForResult(Activity activity, String whence) {
        Intent i = new Intent(activity, PurchaseActivity.class);
        new IapEvent().setAction("Started").setLabel(whence).send();
        activity.startActivityForResult(i, PURCHASE_REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
