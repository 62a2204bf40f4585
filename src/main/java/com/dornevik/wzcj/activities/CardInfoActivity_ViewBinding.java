/*
 * Connects CardInfoActivity's @BindView fields to the views in its layout and routes clicks on
 * card_back to onViewClicked; unbind reverses both. Every lookup throws, naming the field in the
 * message, if a required view is missing or has the wrong type.
 */
package com.dornevik.wzcj.activities;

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

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's cardBack field has
   * been nulled.
   */
  private View cardBackView;

  @UiThread
  public CardInfoActivity_ViewBinding(CardInfoActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView has installed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
    this.target = target;

    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.card_back, "field 'cardBack' and method 'onViewClicked'");
    target.cardBack = Utils.castView(view, R.id.card_back, "field 'cardBack'", ImageView.class);
    cardBackView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession; onViewClicked adds
    // its own isClickAllowed time check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.cardImg, "field 'cardImg'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardNickName = Utils.findRequiredViewAsType(source, R.id.cardNickName, "field 'cardNickName'", TextView.class);
    target.cardInfo1 = Utils.findRequiredViewAsType(source, R.id.cardInfo1, "field 'cardInfo1'", TextView.class);
    target.cardInfo2 = Utils.findRequiredViewAsType(source, R.id.cardInfo2, "field 'cardInfo2'", TextView.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContainer = null;
    target.cardBack = null;
    target.cardImg = null;
    target.cardName = null;
    target.cardNickName = null;
    target.cardInfo1 = null;
    target.cardInfo2 = null;
    target.infoContainer = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    cardBackView.setOnClickListener(null);
    cardBackView = null;
  }
}
