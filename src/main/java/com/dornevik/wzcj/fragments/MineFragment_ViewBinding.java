/*
 * Connects a MineFragment to its layout: text fields, a CountdownView, two FrameLayout containers,
 * and ten clickable views whose debounced listeners all pass the clicked view to
 * onViewClicked(View). Four of the clickable views are RelativeLayouts that are also stored in
 * fragment fields; the other six are looked up only to attach a listener, and only this binding
 * holds them. unbind() nulls the twelve fragment fields, then detaches all ten listeners through
 * the binding's own references, and it throws if called twice.
 */
package com.dornevik.wzcj.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dornevik.wzcj.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() checks it to reject a second
   * call.
   */
  private MineFragment target;

  private View viewMineEditcode;

  private View viewMineInviteRecode;

  private View viewMineEditinfo;

  private View viewMineAbout;

  private View viewMineShare;

  private View viewMineSign;

  private View viewMineOnline;

  private View viewMineVideo;

  /**
   * This view and viewMineInviteCodeLl use different ids from the TextViews bound to
   * target.mineTryCode and target.mineInviteCode; only the _ll views get listeners.
   */
  private View viewMineTryCodeLl;

  private View viewMineInviteCodeLl;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mineId = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mineId'", TextView.class);
    target.mineInviteCode = Utils.findRequiredViewAsType(source, R.id.mine_invite_code, "field 'mineInviteCode'", TextView.class);
    // findRequiredViewAsType casts the found view to CountdownView and throws if the view with
    // this id is of another type.
    target.mineTimeNum = Utils.findRequiredViewAsType(source, R.id.mine_timeNum, "field 'mineTimeNum'", CountdownView.class);
    target.taskGet = Utils.findRequiredViewAsType(source, R.id.task_get, "field 'taskGet'", TextView.class);
    target.mineTryCode = Utils.findRequiredViewAsType(source, R.id.mine_try_code, "field 'mineTryCode'", TextView.class);
    // For views that are both a field and a click target, findRequiredView first fetches the plain
    // View so the listener can be attached to it, and castView then checks its type before it is
    // stored in the field.
    view = Utils.findRequiredView(source, R.id.mine_editcode, "field 'mineEditcode' and method 'onViewClicked'");
    target.mineEditcode = Utils.castView(view, R.id.mine_editcode, "field 'mineEditcode'", RelativeLayout.class);
    viewMineEditcode = view;
    // Every listener calls the same onViewClicked(View), so the handler must distinguish the ten
    // sources by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite_recode, "field 'mineInviteRecode' and method 'onViewClicked'");
    target.mineInviteRecode = Utils.castView(view, R.id.mine_invite_recode, "field 'mineInviteRecode'", RelativeLayout.class);
    viewMineInviteRecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_editinfo, "field 'mineEditinfo' and method 'onViewClicked'");
    target.mineEditinfo = Utils.castView(view, R.id.mine_editinfo, "field 'mineEditinfo'", RelativeLayout.class);
    viewMineEditinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "field 'mineAbout' and method 'onViewClicked'");
    target.mineAbout = Utils.castView(view, R.id.mine_about, "field 'mineAbout'", RelativeLayout.class);
    viewMineAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineFromUid = Utils.findRequiredViewAsType(source, R.id.mine_fromUid, "field 'mineFromUid'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'infoContainer'", FrameLayout.class);
    // From here on the views are click targets only: the description omits a field and no target
    // field is assigned, so unbind() has only a listener to remove for each of them.
    view = Utils.findRequiredView(source, R.id.mine_share, "method 'onViewClicked'");
    viewMineShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign, "method 'onViewClicked'");
    viewMineSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_online, "method 'onViewClicked'");
    viewMineOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_video, "method 'onViewClicked'");
    viewMineVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_try_code_ll, "method 'onViewClicked'");
    viewMineTryCodeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite_code_ll, "method 'onViewClicked'");
    viewMineInviteCodeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Rejects a second call, which would otherwise hit a NullPointerException on the
    // already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineId = null;
    target.mineInviteCode = null;
    target.mineTimeNum = null;
    target.taskGet = null;
    target.mineTryCode = null;
    target.mineEditcode = null;
    target.mineInviteRecode = null;
    target.mineEditinfo = null;
    target.mineAbout = null;
    target.mineFromUid = null;
    target.bannerContainer = null;
    target.infoContainer = null;

    // Listeners are removed last, through references held here; the six click-only views are
    // reachable by no other path, and each listener captures target, so leaving one attached would
    // keep the fragment reachable from that view.
    viewMineEditcode.setOnClickListener(null);
    viewMineEditcode = null;
    viewMineInviteRecode.setOnClickListener(null);
    viewMineInviteRecode = null;
    viewMineEditinfo.setOnClickListener(null);
    viewMineEditinfo = null;
    viewMineAbout.setOnClickListener(null);
    viewMineAbout = null;
    viewMineShare.setOnClickListener(null);
    viewMineShare = null;
    viewMineSign.setOnClickListener(null);
    viewMineSign = null;
    viewMineOnline.setOnClickListener(null);
    viewMineOnline = null;
    viewMineVideo.setOnClickListener(null);
    viewMineVideo = null;
    viewMineTryCodeLl.setOnClickListener(null);
    viewMineTryCodeLl = null;
    viewMineInviteCodeLl.setOnClickListener(null);
    viewMineInviteCodeLl = null;
  }
}
