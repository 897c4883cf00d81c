/*
 * Common base for card views: it holds the CardModel being shown, and each constructor calls the
 * abstract init right after the superclass constructor so that subclasses build their layout
 * there.
 */
package com.zalvelin.videopoker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalvelin.videopoker.domain.CardModel;

public abstract class BaseCardView extends FrameLayout {

    protected CardModel cardModel;

    public void setCardModel(CardModel cardModel) {
        this.cardModel = cardModel;
    }

    public CardModel getCardModel() {
        return cardModel;
    }

    /**
     * Runs inside the superclass constructor, before a subclass's field initializers and
     * constructor body, so a subclass field with an initializer is reset after init returns.
     */
    abstract protected void init();

    public BaseCardView(Context context) {
        super(context);
        init();
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
