/*
 * Finds MyWebViewActivity's back image, title bar, WebView, progress bar and banner container, and
 * stores them in the activity's fields. A debouncing listener on the back image calls
 * onViewClicked. Unbind nulls all five fields, so code in the activity that runs after unbind must
 * not read them. It then removes the back listener through the view saved in this binding. A
 * second unbind throws.
 */
package com.dornevik.wzcj.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class MyWebViewActivity_ViewBinding implements Unbinder {
  private MyWebViewActivity target;

  private View backView;

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewActivity_ViewBinding(final MyWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing back view fails with a
    // message pointing at both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleViewStub = Utils.findRequiredViewAsType(source, R.id.title_view_stub, "field 'titleViewStub'", RelativeLayout.class);
    // The activity's onDestroy also nulls webView after destroying it, so this field may be
    // cleared by either path.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleViewStub = null;
    target.webView = null;
    target.progressBar = null;
    target.bannerContainer = null;

    // The listener captures the activity, so it is removed through the saved view after the
    // target's back field has been cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
