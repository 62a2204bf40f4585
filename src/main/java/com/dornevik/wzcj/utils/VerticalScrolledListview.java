package com.dornevik.wzcj.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewAnimator;

import com.dornevik.wzcj.adpters.PrizeListAdapter;
import com.dornevik.wzcj.models.PrizeShowBean;

import java.util.List;

/**
 * The winners marquee: one row at a time; every few seconds the row scrolls up out of view as
 * the next one scrolls in, round and round.
 */
public class VerticalScrolledListview extends ViewAnimator {

    private static final int ROW_INTERVAL_MS = 3000;
    private static final int SCROLL_MS = 500;

    private final Handler handler = new Handler();
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, ROW_INTERVAL_MS);
        }
    };

    public VerticalScrolledListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(scroll(1f, 0f));
        setOutAnimation(scroll(0f, -1f));
    }

    private static Animation scroll(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SCROLL_MS);
        return animation;
    }

    /**
     * Replaces the rows with the given winners and starts scrolling.
     */
    public void setData(List<PrizeShowBean> list) {
        handler.removeCallbacks(scrollRunnable);
        removeAllViews();
        // The rows are PrizeListAdapter's, one view per position: its view types never share a row.
        RecyclerView.Adapter adapter = new PrizeListAdapter(getContext(), list);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(this, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            addView(row.itemView);
        }
        if (list.size() > 1) {
            handler.postDelayed(scrollRunnable, ROW_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollRunnable);
    }
}
