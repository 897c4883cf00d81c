/*
 * Tappable tile for one chip pack that shows its icon, chip award and price. A touch-down plays a
 * shrink-and-return bounce, then halfway through it pops in a check mark, marks the tile selected
 * and notifies the listener. The overridden setSelected keeps the check mark's visibility equal to
 * the selected state, so code elsewhere only has to toggle selection. setListener must be called
 * before the first touch, because the delayed step calls the listener without a null check.
 */
package com.zalvelin.videopoker.iap;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvelin.videopoker.R;

public class ProductView extends FrameLayout {
    /**
     * Milliseconds for both the press bounce and the check pop; half of it, 125 ms, is the delay
     * before selection.
     */
    public static final int DURATION = 250;
    private ImageView chipsImage;
    private TextView chipsText;
    private TextView priceText;
    private View checkIndicator;
    private ProductListener listener;

    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this FrameLayout, so the findViewById lookups below find its
        // children.
        inflate(context, R.layout.view_product, this);
        checkIndicator = findViewById(R.id.check_indicator);
        // The check mark stays hidden until the tile is selected.
        checkIndicator.setVisibility(INVISIBLE);
        chipsImage = findViewById(R.id.chips);
        chipsText = findViewById(R.id.chipsText);
        priceText = findViewById(R.id.priceText);
    }

    public void removeImagePadding() {
        chipsImage.setPadding(0, 0, 0, 0);
    }

    public void setUpMock(MockProduct mockProduct) {
        //Setup image, text and icon of the product
        chipsImage.setImageResource(ProductConstants.getIconForProduct(mockProduct));
        priceText.setText(mockProduct.getPrice());
        // The award is shown as a plain number, for example 10000 for pack_1.
        chipsText.setText("" + ProductConstants.getAwardForProduct(mockProduct.getSku()));

        // Only the two largest packs drop the image padding.
        if (mockProduct.getSku().equals(ProductConstants.PACK_4_ID) || mockProduct.getSku().equals(ProductConstants.PACK_5_ID)) {
            removeImagePadding();
        }
    }


    public void unSelect() {
        setSelected(false);
        checkIndicator.setVisibility(INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN starts the animation; returning true consumes it, so the rest of the
        // gesture keeps coming to this view.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        scale();
        return true;
    }

    private void scale() {
        // Scales the whole tile 1 to 0.9 and back to 1 over 250 ms.
        playAnimators(DURATION,
                ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0.9f, 1f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0.9f, 1f));
        // Runs at 125 ms, the midpoint of the bounce, when the tile is at its smallest.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check mark grows from half size to full while setSelected makes it visible.
                ObjectAnimator xStart = ObjectAnimator.ofFloat(checkIndicator, View.SCALE_X, 0.5f, 1f);
                ObjectAnimator yStart = ObjectAnimator.ofFloat(checkIndicator, View.SCALE_Y, 0.5f, 1f);
                playAnimators(DURATION, xStart, yStart);
                setSelected(true);
                // Fires on every touch-down, even if the tile is already selected.
                listener.onProductSelected(ProductView.this);
            }
        }, DURATION/2);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Ties the check mark's visibility to selection for every caller, including unSelect.
        checkIndicator.setVisibility(selected?VISIBLE:INVISIBLE);
    }

    /**
     * Starts all given animators at the same moment, applying one duration to all of them.
     */
    private void playAnimators(int duration, Animator... animators) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    public interface ProductListener {
        void onProductSelected(ProductView self);
    }
}
