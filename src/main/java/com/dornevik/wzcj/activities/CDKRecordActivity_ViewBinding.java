/*
 * Finds CDKRecordActivity's back text, title bar and record list and stores them in the
 * activity's fields. A debouncing listener on the back text calls the activity's no-argument
 * onClick. Unbind nulls the fields and removes that listener through the view saved in this
 * binding; a second unbind throws.
 */
package com.dornevik.wzcj.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class CDKRecordActivity_ViewBinding implements Unbinder {
  private CDKRecordActivity target;

  private View backView;

  @UiThread
  public CDKRecordActivity_ViewBinding(CDKRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CDKRecordActivity_ViewBinding(final CDKRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titleViewStub = Utils.findRequiredViewAsType(source, R.id.title_view_stub, "field 'titleViewStub'", RelativeLayout.class);
    target.recordList = Utils.findRequiredViewAsType(source, R.id.cdk_record_list, "field 'recordList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CDKRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleViewStub = null;
    target.recordList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
