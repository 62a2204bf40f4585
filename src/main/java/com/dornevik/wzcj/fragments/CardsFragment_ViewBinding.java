/*
 * Assigns CardsFragment's six bound view fields from its root view and sends clicks on the three
 * tab labels to onViewClicked with the clicked view, which the fragment tells apart by id. Each
 * lookup throws with the field name in the message if the view is missing or has another type.
 * unbind clears the fields, detaches the three listeners and can run only once.
 */
package com.dornevik.wzcj.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class CardsFragment_ViewBinding implements Unbinder {
  private CardsFragment target;

  /**
   * Each tab view is kept in its own field because unbind nulls the fragment's fields before it
   * removes the listeners.
   */
  private View card1View;

  private View card2View;

  private View card3View;

  @UiThread
  public CardsFragment_ViewBinding(final CardsFragment target, View source) {
    this.target = target;

    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    // One local is reused for all three tab lookups; each result is saved in its own field before
    // being overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.card_1, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, R.id.card_1, "field 'card1'", TextView.class);
    card1View = view;
    // Passing v lets the one onViewClicked method switch on the view's id; repeated quick clicks
    // are ignored by DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_2, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, R.id.card_2, "field 'card2'", TextView.class);
    card2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_3, "field 'card3' and method 'onViewClicked'");
    target.card3 = Utils.castView(view, R.id.card_3, "field 'card3'", TextView.class);
    card3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardRecyclerView, "field 'cardRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsFragment target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContainer = null;
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.ll1 = null;
    target.cardRecyclerView = null;

    // Detaching the listeners drops their references to the fragment.
    card1View.setOnClickListener(null);
    card1View = null;
    card2View.setOnClickListener(null);
    card2View = null;
    card3View.setOnClickListener(null);
    card3View = null;
  }
}
