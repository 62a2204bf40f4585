/*
 * A BaseQuickAdapter over GameShowSkinBean.ResultBean entries, using the item_get_skin row layout.
 * It adds a once-per-second click gate in canClick and a six-argument ComplexListerner that
 * callers store through setListener.
 */
package com.dornevik.wzcj.adpters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.models.GameShowSkinBean;

import java.util.List;

public class NewsAdapter  extends BaseQuickAdapter<GameShowSkinBean.ResultBean> {
    private long lastClickTime = 0;


    private ComplexListerner listener;

    public interface ComplexListerner {
        void onAction(int width,int height,int gid, int id, String gamemodel,String date);
    }

    public NewsAdapter(List<GameShowSkinBean.ResultBean> data) {
        super(R.layout.item_get_skin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameShowSkinBean.ResultBean bean) {



    }

    /**
     * Passes when more than 1000 ms have gone by since the last passing call, and a rejected call
     * does not reset the clock. For example, a call passes at 2000, one at 2900 fails, and one at
     * 3001 passes.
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
