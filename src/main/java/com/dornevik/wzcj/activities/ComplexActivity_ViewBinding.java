/*
 * Finds ComplexActivity's skin image, its name text, four EditTexts, a LinearLayout and two
 * clickable views, add_user_info and back, and stores them in the activity's fields. Clicks on
 * both clickable views go to the same target.onClick(View), so that method must tell them apart by
 * the view it receives. Both click listeners are debouncing listeners, which drop rapid repeat
 * taps. The clickable views are also kept in fields of this binding, so that unbind can remove
 * their listeners after the activity's own fields are cleared.
 */
package com.dornevik.wzcj.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class ComplexActivity_ViewBinding implements Unbinder {
  private ComplexActivity target;

  /**
   * Kept apart from target.addUserInfo because unbind nulls that field before it removes this
   * view's listener.
   */
  private View addUserInfoView;

  private View backView;

  @UiThread
  public ComplexActivity_ViewBinding(ComplexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplexActivity_ViewBinding(final ComplexActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View so a listener can be
    // attached, then cast when a target field also needs it.
    View view;
    target.complexSkin = Utils.findRequiredViewAsType(source, R.id.complex_skin, "field 'complexSkin'", ImageView.class);
    target.skinName = Utils.findRequiredViewAsType(source, R.id.skin_name, "field 'skinName'", TextView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    target.gameQq = Utils.findRequiredViewAsType(source, R.id.game_qq, "field 'gameQq'", EditText.class);
    target.gameWechat = Utils.findRequiredViewAsType(source, R.id.game_wechat, "field 'gameWechat'", EditText.class);
    target.complexLl = Utils.findRequiredViewAsType(source, R.id.complex_ll, "field 'complexLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_user_info, "field 'addUserInfo' and method 'onClick'");
    // castView checks that the view found is a TextView and throws with the given description if
    // it is not.
    target.addUserInfo = Utils.castView(view, R.id.add_user_info, "field 'addUserInfo'", TextView.class);
    addUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gamePhone = Utils.findRequiredViewAsType(source, R.id.game_phone, "field 'gamePhone'", EditText.class);
    // The back view is only wired for clicks; the activity has no field for it, so backView is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.complexSkin = null;
    target.skinName = null;
    target.gameName = null;
    target.gameQq = null;
    target.gameWechat = null;
    target.complexLl = null;
    target.addUserInfo = null;
    target.gamePhone = null;

    // Each listener captures the final target, so removing it stops a retained view from calling
    // onClick on the activity after unbind.
    addUserInfoView.setOnClickListener(null);
    addUserInfoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
