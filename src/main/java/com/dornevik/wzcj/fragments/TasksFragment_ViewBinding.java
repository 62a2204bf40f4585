/*
 * Links a TasksFragment to its layout: the constructor looks up each view by id in the source
 * view, stores it in the fragment's matching field, and makes three image views forward their
 * clicks to the fragment's onViewClicked. Those three views are kept here so that unbind, run once
 * after construction, can null the fragment fields and detach the listeners.
 */
package com.dornevik.wzcj.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class TasksFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TasksFragment fragment;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View cdkRuleView;
  private View cdkVideoView;
  private View cdkRecordView;

  @UiThread
  public TasksFragment_ViewBinding(final TasksFragment fragment, View source) {
    this.fragment = fragment;

    // The required lookups throw if the id is absent from source or the view has another type, so
    // a layout change shows up here at bind time.
    fragment.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cdk_rule, "field 'cdkRule' and method 'onViewClicked'");
    fragment.cdkRule = Utils.castView(view, R.id.cdk_rule, "field 'cdkRule'", ImageView.class);
    cdkRuleView = view;
    // All three listeners call the same onViewClicked, which has to tell the views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.cdkMygold = Utils.findRequiredViewAsType(source, R.id.cdk_mygold, "field 'cdkMygold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cdk_video, "field 'cdkVideo' and method 'onViewClicked'");
    fragment.cdkVideo = Utils.castView(view, R.id.cdk_video, "field 'cdkVideo'", ImageView.class);
    cdkVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdk_record, "field 'cdkRecord' and method 'onViewClicked'");
    fragment.cdkRecord = Utils.castView(view, R.id.cdk_record, "field 'cdkRecord'", ImageView.class);
    cdkRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LinearLayout.class);
    fragment.cdkKeylist = Utils.findRequiredViewAsType(source, R.id.cdk_keylist, "field 'cdkKeylist'", RecyclerView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    TasksFragment fragment = this.fragment;
    // Reading and clearing the field before touching any view makes a second unbind fail at once
    // instead of clearing twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.bannerContainer = null;
    fragment.cdkRule = null;
    fragment.cdkMygold = null;
    fragment.cdkVideo = null;
    fragment.cdkRecord = null;
    fragment.center = null;
    fragment.cdkKeylist = null;

    // Removing the listeners stops the views from holding references back to the fragment after
    // unbinding.
    cdkRuleView.setOnClickListener(null);
    cdkRuleView = null;
    cdkVideoView.setOnClickListener(null);
    cdkVideoView = null;
    cdkRecordView.setOnClickListener(null);
    cdkRecordView = null;
  }
}
