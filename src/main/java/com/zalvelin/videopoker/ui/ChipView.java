/*
 * Chip widget showing an image and its value, which greys itself out and disables clicks when
 * adding its value to the stored bet would exceed the stored balance.
 */
package com.zalvelin.videopoker.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public class ChipView extends FrameLayout {
    private ImageView chipsImage;
    private TextView chipsText;
    /**
     * Colour restored when the chip is un-darkened; blackText changes it but does not repaint
     * until checkEnabled runs.
     */
    private int textColor = Color.WHITE;
    private PreferenceUtil preferenceUtil = PreferenceUtil.get();
    private int chipValue,chipRes;

    public ChipView(Context context) {
        this(context,null);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.chip_view,this);
        chipsText = findViewById(R.id.chipsText);
        chipsImage = findViewById(R.id.chipsImage);
    }

    public void setUp(int chipValue,int res){
        this.chipValue = chipValue;
        this.chipRes = res;
        chipsImage.setImageResource(res);
        chipsText.setText(""+chipValue);
    }

    public void blackText(){
        textColor = Color.BLACK;
    }

    public int getChipValue(){
        return chipValue;
    }

    public int getChipRes(){
        return chipRes;
    }

    public void checkEnabled(){
        // Allowed when bet plus value does not exceed balance: with bet 90 and balance 100, a 10
        // chip stays enabled (100 ≤ 100) while a 25 chip is disabled.
        boolean canClick = preferenceUtil.getBet()+chipValue<=preferenceUtil.getBalance();
        if (canClick) unDarken();
        else darken();
        // A disabled view does not deliver clicks, so the container's listener is not reached for
        // unaffordable chips.
        setEnabled(canClick);

    }

    private void darken(){
        int gray = Color.parseColor("#888888");
        // MULTIPLY with grey dims the image while keeping its shading.
        chipsImage.setColorFilter(gray,PorterDuff.Mode.MULTIPLY);
        chipsText.setTextColor(gray);
    }

    private void unDarken(){
        chipsImage.clearColorFilter();
        chipsText.setTextColor(textColor);
    }
}
