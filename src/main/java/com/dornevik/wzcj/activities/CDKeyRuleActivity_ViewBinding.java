/*
 * Finds the four views of a CDKeyRuleActivity's layout and stores them in its fields, then sets
 * those fields back to null on unbind. The one-argument constructor searches from the window's
 * decor view. Each lookup throws if the id is missing or the view has a different type, and the
 * thrown message names the field. The binding keeps its target only so that unbind can clear the
 * target's fields once.
 */
package com.dornevik.wzcj.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class CDKeyRuleActivity_ViewBinding implements Unbinder {
  private CDKeyRuleActivity target;

  @UiThread
  public CDKeyRuleActivity_ViewBinding(CDKeyRuleActivity target) {
    // The decor view is the window's root, so everything added by setContentView is reachable from
    // it; building the binding before setContentView would find none of the required views and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CDKeyRuleActivity_ViewBinding(CDKeyRuleActivity target, View source) {
    this.target = target;

    target.titleViewStub = Utils.findRequiredViewAsType(source, R.id.title_view_stub, "field 'titleViewStub'", RelativeLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.ruleImg = Utils.findRequiredViewAsType(source, R.id.rule_img, "field 'ruleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CDKeyRuleActivity target = this.target;
    // Nulling this.target before the fields makes unbind one-shot: a second call sees null and
    // throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewStub = null;
    target.bannerContainer = null;
    target.back = null;
    target.ruleImg = null;
  }
}
