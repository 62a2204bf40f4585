package com.dornevik.wzcj.adpters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornevik.wzcj.R;
import com.dornevik.wzcj.models.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The skins tab's game menu: one item per game showing its title. selectedStates holds one flag
 * per game, all false at first; a tap selects that item alone, redraws the menu and calls the
 * listener. The selected item's title is red, the others black.
 */
public class SkinMenuAdapter extends RecyclerView.Adapter<SkinMenuAdapter.ViewHolder> {
    private Context context;
    private List<UserBean.CfgBean.GamesBean> games;
    public List<Boolean> selectedStates;
    private OnItemClickLitener onItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public SkinMenuAdapter(Context context, List<UserBean.CfgBean.GamesBean> games) {
        this.context = context;
        this.games = games;
        selectedStates = new ArrayList<>();
        for (int i = 0; i < games.size(); i++) {
            selectedStates.add(false);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_skin_menu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.titleView.setText(games.get(position).getTitle());
        holder.titleView.setTextColor(context.getResources().getColor(
                selectedStates.get(position) ? R.color.red : R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < selectedStates.size(); i++) {
                    selectedStates.set(i, i == position);
                }
                // Every item is rebound, so the old selection loses its colour too.
                notifyDataSetChanged();
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.skin_menu_title);
        }
    }
}
