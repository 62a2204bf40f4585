/*
 * Binds the two TextViews of an InvitationRecordAdapter.ViewHolder with ButterKnife. The
 * constructor looks each view up by id in the source view and casts it, and unbind clears them.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.dornevik.wzcj.adpters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class InvitationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitationRecordAdapter.ViewHolder target;

  @UiThread
  public InvitationRecordAdapter$ViewHolder_ViewBinding(InvitationRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view is of another type.
    target.invitationRecordUid = Utils.findRequiredViewAsType(source, R.id.invitation_record_uid, "field 'invitationRecordUid'", TextView.class);
    target.invitationRecordActivite = Utils.findRequiredViewAsType(source, R.id.invitation_record_activite, "field 'invitationRecordActivite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw.
    this.target = null;

    target.invitationRecordUid = null;
    target.invitationRecordActivite = null;
  }
}
