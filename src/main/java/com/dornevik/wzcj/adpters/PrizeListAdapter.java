/*
 * Shows a list of PrizeShowBean entries as item_prize rows, each with an account, a prize amount
 * and a time. The list is held by reference, so the caller's changes to it appear once the adapter
 * is notified. Each row's views are found once, when its holder is created.
 */
package com.dornevik.wzcj.adpters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornevik.wzcj.R;
import com.dornevik.wzcj.models.PrizeShowBean;

import java.util.List;

public class PrizeListAdapter extends RecyclerView.Adapter<PrizeListAdapter.ViewHolder> {
    private Context context;
    private List<PrizeShowBean> items;

    public PrizeListAdapter(Context context, List<PrizeShowBean> prizeShowBeans) {
        this.context = context;
        items = prizeShowBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes items directly, so it must stay below items.size().
        PrizeShowBean item = items.get(position);
        holder.accountView.setText(item.getAccount());
        holder.prizeView.setText(item.getAmount());
        holder.timeView.setText(item.getTime());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prize, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes every row its own type. RecyclerView then
        // never reuses one position's row for another position, so each position inflates its own
        // row.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView accountView;
        TextView prizeView;
        TextView timeView;

        public ViewHolder(@NonNull View view) {
            super(view);
            // The views are looked up once per holder; if an id is missing, findViewById leaves
            // that field null.
            accountView = view.findViewById(R.id.user_account);
            prizeView = view.findViewById(R.id.user_prize);
            timeView = view.findViewById(R.id.prize_time);

        }
    }



}
