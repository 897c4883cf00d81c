/*
 * Inflates five chips with values 10, 25, 100, 1000 and 10000, reports taps on them with their
 * screen position through a callback, and re-checks which chips are affordable when told the bet
 * changed.
 */
package com.zalvelin.videopoker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvelin.videopoker.R;

public class ChipContainer extends LinearLayout implements View.OnClickListener{
    private ChipView chip10,chip25,chip100,chip1000,chip10000;
    private ChipContainerCallback callback;

    public void setCallback(ChipContainerCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the tapped chip's value, drawable and its on-screen top-left coordinates.
     */
    public interface ChipContainerCallback{
        void onChipClicked(int chipValue, int chipRes,int[] pos);
    }

    public ChipContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.chips_cointainer,this);
        chip10 = findViewById(R.id.chip10);
        chip25 = findViewById(R.id.chip25);
        chip100 = findViewById(R.id.chip100);
        chip1000 = findViewById(R.id.chip1000);
        chip10000 = findViewById(R.id.chip10000);
        chip10.setUp(10, R.drawable.chip_white);
        // Only stores the colour; it takes effect when checkEnabled un-darkens the chip, which the
        // onBetChanged call at the end of the constructor triggers.
        chip10.blackText();
        chip25.setUp(25, R.drawable.chip_red);
        chip100.setUp(100, R.drawable.chip_green);
        chip1000.setUp(1000, R.drawable.chip_blue);
        chip10000.setUp(10000,R.drawable.chip_black);
        // Attaches this listener to every direct child; onClick ignores children that are not
        // chips.
        for (int i=0;i < getChildCount();i++) getChildAt(i).setOnClickListener(this);
        onBetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof ChipView){
            ChipView chipView = (ChipView)v;
            int[] pos = new int[2];
            chipView.getLocationOnScreen(pos);
            // The callback must be set before the first tap.
            callback.onChipClicked(chipView.getChipValue(),chipView.getChipRes(),pos);
        }
    }

    /**
     * Must be called after each bet or balance change so affordability and darkening stay current.
     */
    public void onBetChanged(){
        for (int i=0;i < getChildCount();i++) {
            View v = getChildAt(i);
            if (v instanceof ChipView) ((ChipView)v).checkEnabled();
        }
    }
}
