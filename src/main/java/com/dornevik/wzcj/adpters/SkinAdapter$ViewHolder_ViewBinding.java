/*
 * Binds the four views of a SkinAdapter.ViewHolder with ButterKnife. The constructor finds each
 * view by id in the source view and casts it to the field's type, and unbind clears all four.
 * unbind may run only once; a second call throws IllegalStateException.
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

public class SkinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkinAdapter.ViewHolder target;

  @UiThread
  public SkinAdapter$ViewHolder_ViewBinding(SkinAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemSkinImg = Utils.findRequiredViewAsType(source, R.id.item_skin_img, "field 'itemSkinImg'", ImageView.class);
    target.itemSkinHot = Utils.findRequiredViewAsType(source, R.id.item_skin_hot, "field 'itemSkinHot'", TextView.class);
    // itemSkinChange is bound as an ImageView and itemSkinImg2 as a RelativeLayout, so the layout
    // must use those types or binding fails with a message naming the field.
    target.itemSkinChange = Utils.findRequiredViewAsType(source, R.id.item_skin_change, "field 'itemSkinChange'", ImageView.class);
    target.itemSkinImg2 = Utils.findRequiredViewAsType(source, R.id.item_skin_img2, "field 'itemSkinImg2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.itemSkinImg = null;
    target.itemSkinHot = null;
    target.itemSkinChange = null;
    target.itemSkinImg2 = null;
  }
}
