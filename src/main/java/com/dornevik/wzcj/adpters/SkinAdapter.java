/*
 * Shows a SkinBean's list as item_skin rows, each with its hot count and a picture loaded by Glide
 * with a loading placeholder. Every row's change button shows the same fixed toast. The item count
 * and each row's data are read from data.getList() on every call, so the list must be non-null.
 */
package com.dornevik.wzcj.adpters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.models.SkinBean;
import com.dornevik.wzcj.utils.utils2.ToastUtil;

public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.ViewHolder> {
    private Context context;
    SkinBean data;

    public SkinAdapter(Context context, SkinBean skinBean) {
        this.context = context;
        this.data = skinBean;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the bean's list directly.
        SkinBean.ListBean listBean = data.getList().get(position);
        if (position % 2 == 0 && listBean.getGid() == 1) {
            // The hot count is joined to an empty string so setText gets text rather than an int,
            // which it would treat as a resource id.
            holder.itemSkinHot.setText("" + listBean.getHot());
            String pic = listBean.getPic();
            Glide.with(context)
                    .load(pic)
                    .placeholder(R.drawable.skin_loading)
                    .into(holder.itemSkinImg);
        } else {
            holder.itemSkinHot.setText("" + listBean.getHot());
            String pic = listBean.getPic();
            Glide.with(context)
                    .load(pic)
                    .placeholder(R.drawable.skin_loading)
                    .into(holder.itemSkinImg);
        }
        //点击兑换
        holder.itemSkinChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(context, "暂未集齐对应卡片，无法兑换该皮肤。");
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_skin,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.getList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a row is never reused for a different position.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_skin_img)
        ImageView itemSkinImg;
        @BindView(R.id.item_skin_hot)
        TextView itemSkinHot;
        @BindView(R.id.item_skin_change)
        ImageView itemSkinChange;
        @BindView(R.id.item_skin_img2)
        RelativeLayout itemSkinImg2;

        /**
         * ButterKnife fills the annotated fields from this row view.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
