/*
 * Binds each skin entry to an item_get_skin row. Glide loads the picture with loading and
 * no-network drawables, two labels show the coin price and the exchanged count, and the reward
 * button gets a fixed background. Taps on the reward button go through canClick, so at most one
 * per second reaches the listener's onRewardClick. The listener must be set through setListener
 * before any tap.
 */
package com.dornevik.wzcj.adpters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.models.ShowSkinBean;
import com.dornevik.wzcj.utils.LogsUtil;

import java.util.List;

/**
 * 皮肤兑换列表的适配器
 *
 */
public class SkinCardAdapter extends BaseQuickAdapter<ShowSkinBean.ListBean> {
    String tag = "SkinCardAdapter";
    List<ShowSkinBean.ListBean> data;
    Activity activity;
    private long lastClickTime = 0;


    private ComplexListerner listener;

    public interface ComplexListerner {
        //领取奖励
        void onRewardClick();
    }

    public SkinCardAdapter(Activity activity, List<ShowSkinBean.ListBean> data) {
        super(R.layout.item_get_skin, data);
        this.data = data;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowSkinBean.ListBean bean) {
        if (bean != null) {
            LogsUtil.log(tag, bean.getPic());
            ImageView get_skin_iv = helper.getView(R.id.get_skin_iv);
            //加载图片
            Glide.with(mContext)
                    .load(bean.getPic())
                    .placeholder(R.drawable.skin_loading)
                    .error(R.drawable.skin_no_net)
                    .into(get_skin_iv);
            TextView get_skin_reward = helper.getView(R.id.get_skin_reward);
            TextView item_skin_price = helper.getView(R.id.item_skin_price);
            TextView item_skin_amount = helper.getView(R.id.item_skin_amount);
            item_skin_price.setText("需王者币：" + bean.getPrice());
            item_skin_amount.setText("已兑换：" + bean.getHot());
            // The background is set on every bind, so a recycled row always has it.
            get_skin_reward.setBackgroundResource(R.drawable.answer_open_box);
            get_skin_reward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lastClickTime is one field for the whole adapter, so the one-second gate is
                    // shared by every row: a tap on one row blocks taps on all rows for that
                    // second.
                    if(canClick()){
                        listener.onRewardClick();
                    }
                }
            });
        }
    }

    /**
     * Passes when more than 1000 ms have gone by since the last passing call. For example, a call
     * passes at 4000, one at 4500 fails, and one at 5001 passes.
     */
    public boolean canClick() {
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }


    public void setListener(ComplexListerner listener) {
        this.listener = listener;
    }

    /**
     * Only reassigns this class's data field.
     */
    public void setData(List<ShowSkinBean.ListBean> beans) {
        this.data=beans;
    }

}
