/*
 * Connects a CollectFragment to six views in its layout, including a custom
 * VerticalScrolledListview, and attaches one debounced click listener that forwards to the
 * fragment. unbind() clears the fragment's fields and detaches that listener, and it may run only
 * once.
 */
package com.dornevik.wzcj.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;
import com.dornevik.wzcj.utils.VerticalScrolledListview;

/**
 * Binds CollectFragment's views. Only collect_box is clickable, and it calls the no-argument
 * onViewClicked().
 */
public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Same object as target.collectBox, kept here so unbind() can still reach it after the
   * fragment's field has been nulled.
   */
  private View viewCollectBox;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    target.verticalBanner = Utils.findRequiredViewAsType(source, R.id.verticalBanner, "field 'verticalBanner'", VerticalScrolledListview.class);
    // The description names both the field and the method, so a missing collect_box produces an
    // error that lists every binding depending on it.
    view = Utils.findRequiredView(source, R.id.collect_box, "field 'collectBox' and method 'onViewClicked'");
    target.collectBox = Utils.castView(view, R.id.collect_box, "field 'collectBox'", ImageView.class);
    viewCollectBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.collectGetkey = Utils.findRequiredViewAsType(source, R.id.collect_getkey, "field 'collectGetkey'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.myWxb = Utils.findRequiredViewAsType(source, R.id.my_wxb, "field 'myWxb'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // this.target doubles as the bound flag: it is non-null from construction until the first
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalBanner = null;
    target.collectBox = null;
    target.collectGetkey = null;
    target.txt1 = null;
    target.myWxb = null;
    target.bannerContainer = null;
    target.infoContainer = null;

    // The listener is detached after the fragment's fields are cleared, through the binding's own
    // reference, because target.collectBox is already null at this point.
    viewCollectBox.setOnClickListener(null);
    viewCollectBox = null;
  }
}
