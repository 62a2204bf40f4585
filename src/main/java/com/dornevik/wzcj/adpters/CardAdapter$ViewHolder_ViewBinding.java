/*
 * Fills the five view fields of a CardAdapter.ViewHolder from one inflated item row and nulls them
 * again on unbind. Unlike the activity binding, it sets no click listeners, so unbinding only
 * clears fields. Each lookup throws with the field name if the id is absent from the row or the
 * view has another type.
 */
package com.dornevik.wzcj.adpters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.ViewHolder target;

  @UiThread
  public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemCardImg = Utils.findRequiredViewAsType(source, R.id.item_card_img, "field 'itemCardImg'", ImageView.class);
    target.item_ishave = Utils.findRequiredViewAsType(source, R.id.item_ishave, "field 'item_ishave'", ImageView.class);
    target.itemCardName = Utils.findRequiredViewAsType(source, R.id.item_card_name, "field 'itemCardName'", TextView.class);
    target.cardIsget = Utils.findRequiredViewAsType(source, R.id.card_isget, "field 'cardIsget'", TextView.class);
    target.cardIsHave = Utils.findRequiredViewAsType(source, R.id.card_isHave, "field 'cardIsHave'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCardImg = null;
    target.item_ishave = null;
    target.itemCardName = null;
    target.cardIsget = null;
    target.cardIsHave = null;
  }
}
