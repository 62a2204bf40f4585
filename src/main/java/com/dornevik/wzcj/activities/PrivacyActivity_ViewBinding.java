package com.dornevik.wzcj.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

/**
 * Finds PrivacyActivity's back image and title bar and stores them in the activity's fields. A
 * debouncing listener on the back image calls the activity's no-argument onClick. Unbind nulls
 * both fields and removes that listener through the view saved in this binding. Clearing the
 * target first makes a second unbind throw.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View backView;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View to attach the listener, then cast to ImageView for the field; a wrong
    // type throws.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titleViewStub = Utils.findRequiredViewAsType(source, R.id.title_view_stub, "field 'titleViewStub'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleViewStub = null;

    // The target's back field is already null, so the saved view is needed to detach the listener
    // that references the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
