/*
 * Finds InvitationRecordActivity's back image, hint text, record list, scroll view and banner
 * container, and stores them in the activity's fields. The back image is the only clickable view;
 * its debouncing listener calls the target's no-argument onClick. Unbind nulls the five fields,
 * then removes the listener through the view saved in this binding. A second unbind throws,
 * because the target reference is cleared first.
 */
package com.dornevik.wzcj.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class InvitationRecordActivity_ViewBinding implements Unbinder {
  private InvitationRecordActivity target;

  private View livenessSweepBackView;

  @UiThread
  public InvitationRecordActivity_ViewBinding(InvitationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationRecordActivity_ViewBinding(final InvitationRecordActivity target, View source) {
    this.target = target;

    View view;
    // Found first as a plain View so the listener can be attached, then cast to ImageView for the
    // field; either step throws if the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.liveness_sweep_back, "field 'livenessSweepBack' and method 'onClick'");
    target.livenessSweepBack = Utils.castView(view, R.id.liveness_sweep_back, "field 'livenessSweepBack'", ImageView.class);
    livenessSweepBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onClick takes no argument, so the clicked view v is dropped here.
        target.onClick();
      }
    });
    target.warmRemind = Utils.findRequiredViewAsType(source, R.id.warm_remind, "field 'warmRemind'", TextView.class);
    target.invitedRe = Utils.findRequiredViewAsType(source, R.id.invited_re, "field 'invitedRe'", RecyclerView.class);
    target.invitationScrll = Utils.findRequiredViewAsType(source, R.id.invitation_scrll, "field 'invitationScrll'", ScrollView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livenessSweepBack = null;
    target.warmRemind = null;
    target.invitedRe = null;
    target.invitationScrll = null;
    target.bannerContainer = null;

    // The target's livenessSweepBack field is already null, so the saved view is used to detach
    // the listener that captures the activity.
    livenessSweepBackView.setOnClickListener(null);
    livenessSweepBackView = null;
  }
}
