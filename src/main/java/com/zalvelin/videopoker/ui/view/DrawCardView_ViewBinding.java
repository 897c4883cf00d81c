/*
 * Binds the six view fields of a DrawCardView, including its WildView, to the child views with
 * matching IDs, and sets them back to null on unbind.
 */
package com.zalvelin.videopoker.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class DrawCardView_ViewBinding implements Unbinder {
  private DrawCardView target;

  public DrawCardView_ViewBinding(DrawCardView target) {
    // Passing the target as the source searches the card view's own children.
    this(target, target);
  }

  public DrawCardView_ViewBinding(DrawCardView target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing, and the typed ones also check the view's class; the
    // message names the field.
    target.mSelectedIndicator = Utils.findRequiredView(source, R.id.selectedIndicator, "field 'mSelectedIndicator'");
    target.cardLayout = Utils.findRequiredView(source, R.id.cardFront, "field 'cardLayout'");
    target.mCardBack = Utils.findRequiredView(source, R.id.cardBack, "field 'mCardBack'");
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.signIndicator = Utils.findRequiredViewAsType(source, R.id.signIndicator, "field 'signIndicator'", ImageView.class);
    target.mWildView = Utils.findRequiredViewAsType(source, R.id.wildView, "field 'mWildView'", WildView.class);
  }

  @Override
  public void unbind() {
    DrawCardView target = this.target;
    // A cleared target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedIndicator = null;
    target.cardLayout = null;
    target.mCardBack = null;
    target.cardName = null;
    target.signIndicator = null;
    target.mWildView = null;
  }
}
