/*
 * Lists the invitation records of one InvivationReCordBean in a RecyclerView, with one
 * item_invitation_record row per entry of its list. Each row shows the invited uid and a total ad
 * activity label. The row count and each row's data are read from data.getList() on every call.
 * That list must therefore be non-null, and changes to it show only after the adapter is notified.
 */
package com.dornevik.wzcj.adpters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornevik.wzcj.R;
import com.dornevik.wzcj.models.InvivationReCordBean;

public class InvitationRecordAdapter extends RecyclerView.Adapter<InvitationRecordAdapter.ViewHolder> {
    private Context context;
    private InvivationReCordBean data;

    public InvitationRecordAdapter(Context context, InvivationReCordBean recordBean) {
        this.context = context;
        this.data = recordBean;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the bean's list directly.
        InvivationReCordBean.ListBean listbean = data.getList().get(position);
        // Joining with an empty string turns the uid into text. A bare int passed to setText would
        // be read as a string resource id.
        holder.invitationRecordUid.setText("" + listbean.getUid());
        holder.invitationRecordActivite.setText("广告总活跃度:"+listbean.getAv());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invitation_record, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return data.getList().size();
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the ids in the BindView
     * annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.invitation_record_uid)
        TextView invitationRecordUid;
        @BindView(R.id.invitation_record_activite)
        TextView invitationRecordActivite;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
