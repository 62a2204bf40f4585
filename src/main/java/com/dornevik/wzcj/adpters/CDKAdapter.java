/*
 * Binds each CDK exchange entry to an item_cdk row, filling in its title, exchanged count, a
 * styled price line built with Html.fromHtml, and a picture loaded by Glide. Tapping a row's
 * button passes that entry's game id, price and exchange URL to the ComplexListerner stored by
 * setListener. The click calls the listener directly, so it must be set before any row is tapped.
 */
package com.dornevik.wzcj.adpters;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.models.CDKGameBean;
import com.dornevik.wzcj.utils.LogsUtil;

import java.util.List;

/**
 * CDK兑换列表的适配器
 *
 */
public class CDKAdapter extends BaseQuickAdapter<CDKGameBean.ListBean> {
    String tag = "CDKAdapter";
    /**
     * Holds the same list reference that the constructor hands to the base adapter.
     */
    List<CDKGameBean.ListBean> data;
    Activity activity;
    private long lastClickTime = 0;


    private ComplexListerner listener;

    public interface ComplexListerner {
        //gameid，price,exurl
        void onExchange(int gid, int price, String exurl);
    }

    public CDKAdapter(Activity activity, List<CDKGameBean.ListBean> data) {
        super(R.layout.item_cdk, data);
        this.data = data;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CDKGameBean.ListBean bean) {
        // A null entry leaves the row as it is, so a recycled row keeps the content of its
        // previous binding.
        if (bean != null) {
            LogsUtil.log(tag, bean.getPic());
            ImageView icon = helper.getView(R.id.item_cdk_img);
            TextView btn = helper.getView(R.id.item_cdk_btn);
            TextView title = helper.getView(R.id.item_cdk_title);
            TextView change = helper.getView(R.id.item_cdk_change);
            TextView need = helper.getView(R.id.item_cdk_need);
            title.setText(bean.getTitle());
            change.setText("已兑换" + bean.getHot() + "份");
            // The price sits between two fixed-colour font spans and is wrapped in big, so only
            // the number stands out.
            need.setText(Html.fromHtml("<font color=\"#000000\">需要</font><font color=\"#fe8a00\"> <big>" + bean.getPrice() + "</big> </font><font color=\"#000000\">个迷你币</font>"));
            //加载图片
            Glide.with(mContext)
                    .load(bean.getPic())
                    .placeholder(R.drawable.skin_loading)
                    .error(R.drawable.skin_no_net)
                    .into(icon);
            // A new click listener is attached on every bind, so a recycled row always reports the
            // entry it currently shows.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExchange(bean.getGameid(), bean.getPrice(), bean.getExurl());
                }
            });
        }
    }

    /**
     * Passes only when more than 1000 ms have gone by since the last passing call, and a rejected
     * call does not move the clock. For example, a call passes at 5000, a call at 5600 fails (600
     * ≤ 1000), and a call at 6001 passes.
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

}
