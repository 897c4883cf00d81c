/*
 * Binds the four view fields of a DoubleUpCardView to the child views with matching IDs, and
 * clears them again on unbind.
 */
package com.zalvelin.videopoker.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class DoubleUpCardView_ViewBinding implements Unbinder {
  private DoubleUpCardView target;

  public DoubleUpCardView_ViewBinding(DoubleUpCardView target) {
    // With one argument, the target view itself is searched for its child views.
    this(target, target);
  }

  public DoubleUpCardView_ViewBinding(DoubleUpCardView target, View source) {
    this.target = target;

    // The required lookups throw if the ID is missing or the view has the wrong type, and the
    // message names the field.
    target.signIndicator = Utils.findRequiredViewAsType(source, R.id.signIndicator, "field 'signIndicator'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardFront = Utils.findRequiredView(source, R.id.cardFront, "field 'cardFront'");
    target.cardBack = Utils.findRequiredView(source, R.id.cardBack, "field 'cardBack'");
  }

  @Override
  public void unbind() {
    DoubleUpCardView target = this.target;
    // Because the target is cleared first, a second call to unbind fails with this exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signIndicator = null;
    target.cardName = null;
    target.cardFront = null;
    target.cardBack = null;
  }
}
