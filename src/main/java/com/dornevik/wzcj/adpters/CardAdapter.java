/*
 * Lists one group of cards in a RecyclerView, loading each icon with Glide and marking the cards
 * the user owns as collected. The constructor picks the group from a CardBean by index.
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder. Binding also
 * writes the group size to Const.cardGroupSize, and a tap on a card image stores that card in
 * Const.currentCard and opens CardInfoActivity, which reads both values back.
 */
package com.dornevik.wzcj.adpters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.dornevik.wzcj.activities.CardInfoActivity;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.CardBean;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    String TAG = "CardAdapter";
    Context context;
    List<CardBean.CardsBean> cards;
    /**
     * Ids of the cards the current user owns; bindHolder checks every one of them against the id
     * of the card being bound.
     */
    List<Integer> collectedIds;
    private int itemCount;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because createHolder, the only source of holders here, returns a
        // ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * groupIndex selects the group inside cardBean.getCards(); the item count is fixed here, so changes to
     * that list later are not reflected until a new adapter is made.
     */
    public CardAdapter(Context context, CardBean cardBean, int groupIndex, List<Integer> collectedIds) {
        this.context = context;
        cards = cardBean.getCards().get(groupIndex);
        itemCount = cardBean.getCards().get(groupIndex).size();
        this.collectedIds = collectedIds;
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Every bind writes the same group size into this shared static field, so it holds the
        // last-bound group's size when CardInfoActivity reads it.
        Const.cardGroupSize = cards.size();
        // The group size selects the folder; a 28-card group gives a path ending in "/c28/ico/"
        // followed by the card id and ".jpg".
        String url = "https://cdn.assets.example/mnwz/hero/c" + cards.size() + "/ico/" + cards.get(position).getId() + ".jpg";
        Log.e(TAG, "url:" + url);
        //已拥有状况
        for (int j = 0; j < collectedIds.size(); j++) {
            Log.e(TAG, "collectedIds.get(j):" + collectedIds.get(j));
            Log.e(TAG, "" + collectedIds.get(j).equals(cards.get(position).getId() + ".0"));
            Log.e(TAG, (collectedIds.get(j) == cards.get(position).getId()) + "");
            if (collectedIds.get(j) == cards.get(position).getId()) {
                holder.cardIsget.setText("已收集");
                holder.item_ishave.setVisibility(View.GONE);
                holder.cardIsget.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
        // The icon is requested after the collected check, so the load starts whether or not the
        // card is owned.
        Glide.with(context).load(url).into(holder.itemCardImg);
        holder.itemCardName.setText(cards.get(position).getName());
        holder.itemCardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CardInfoActivity reads this static field in its onCreate, so it must be set
                // before the start call below; position is the final value captured when this row
                // was bound.
                Const.currentCard = cards.get(position);
                //带上参数跳转
                context.startActivities(new Intent[]{new Intent(context, CardInfoActivity.class)});
            }
        });
    }


    @Override
    public int getItemCount() {
        return (itemCount);
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        //每个item的子type
        return position;
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through
     * CardAdapter$ViewHolder_ViewBinding, which assigns them directly, so they cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_card_img)
        ImageView itemCardImg;
        @BindView(R.id.item_ishave)
        ImageView item_ishave;
        @BindView(R.id.item_card_name)
        TextView itemCardName;
        @BindView(R.id.card_isget)
        TextView cardIsget;
        @BindView(R.id.card_isHave)
        RelativeLayout cardIsHave;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
