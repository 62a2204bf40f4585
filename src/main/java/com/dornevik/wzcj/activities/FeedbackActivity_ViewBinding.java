/*
 * Finds FeedbackActivity's two EditTexts, its submit button and its banner container, and stores
 * them in the activity's fields. Clicks on feedback_sure and back both go to target.onClick(View),
 * so that method must tell them apart by the view it receives. The field feedback_et is bound from
 * the id feedback, not from an id matching its name. Unbind nulls the fields first and then
 * removes both listeners through the views saved in this binding.
 */
package com.dornevik.wzcj.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View feedbackSureView;

  private View backView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedback_et = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback_et'", EditText.class);
    target.feedback_contact_you = Utils.findRequiredViewAsType(source, R.id.feedback_contact_you, "field 'feedback_contact_you'", EditText.class);
    // The description names both the field and the click method, so a missing view fails with a
    // message that points at both uses.
    view = Utils.findRequiredView(source, R.id.feedback_sure, "field 'feedbackSure' and method 'onClick'");
    target.feedbackSure = Utils.castView(view, R.id.feedback_sure, "field 'feedbackSure'", Button.class);
    feedbackSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    // Back is found only for its click listener; FeedbackActivity has no field for it in this
    // binding.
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback_et = null;
    target.feedback_contact_you = null;
    target.feedbackSure = null;
    target.bannerContainer = null;

    // The target's fields are already null at this point, so the listeners are removed through the
    // views this binding saved itself.
    feedbackSureView.setOnClickListener(null);
    feedbackSureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
