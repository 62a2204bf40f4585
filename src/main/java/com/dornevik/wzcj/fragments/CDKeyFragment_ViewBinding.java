/*
 * Connects a CDKeyFragment to views in its inflated layout: the constructor looks up seven views
 * by id, stores them in the fragment's fields, and wires three image views to the fragment's
 * onViewClicked(View). It also keeps its own references to those three clickable views so that
 * unbind() can detach their listeners after the fragment's fields are cleared. unbind() may be
 * called once; a second call throws.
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

public class CDKeyFragment_ViewBinding implements Unbinder {
  private CDKeyFragment target;

  private View viewCdkRule;

  private View viewCdkVideo;

  private View viewCdkRecord;

  @UiThread
  public CDKeyFragment_ViewBinding(final CDKeyFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the quoted field when the id is missing
    // from source, so a layout lacking one of these views fails at bind time rather than with a
    // later NullPointerException.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cdk_rule, "field 'cdkRule' and method 'onViewClicked'");
    target.cdkRule = Utils.castView(view, R.id.cdk_rule, "field 'cdkRule'", ImageView.class);
    viewCdkRule = view;
    // All three clickable views share one handler that receives the clicked view, so the handler
    // must tell them apart by the view's id; the debouncing wrapper filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cdkMygold = Utils.findRequiredViewAsType(source, R.id.cdk_mygold, "field 'cdkMygold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cdk_video, "field 'cdkVideo' and method 'onViewClicked'");
    target.cdkVideo = Utils.castView(view, R.id.cdk_video, "field 'cdkVideo'", ImageView.class);
    viewCdkVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdk_record, "field 'cdkRecord' and method 'onViewClicked'");
    target.cdkRecord = Utils.castView(view, R.id.cdk_record, "field 'cdkRecord'", ImageView.class);
    viewCdkRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LinearLayout.class);
    target.cdkKeylist = Utils.findRequiredViewAsType(source, R.id.cdk_keylist, "field 'cdkKeylist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CDKeyFragment target = this.target;
    // A non-null target is the only marker that the binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContainer = null;
    target.cdkRule = null;
    target.cdkMygold = null;
    target.cdkVideo = null;
    target.cdkRecord = null;
    target.center = null;
    target.cdkKeylist = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the fragment reachable.
    viewCdkRule.setOnClickListener(null);
    viewCdkRule = null;
    viewCdkVideo.setOnClickListener(null);
    viewCdkVideo = null;
    viewCdkRecord.setOnClickListener(null);
    viewCdkRecord = null;
  }
}
