/*
 * Shared full-screen popup that each popup class in this package extends: the constructor inflates
 * the subclass's layout and passes it to initViews, and show dims the host activity and displays
 * that view. initViews runs inside this constructor, before any subclass field initializer. So a
 * subclass field set in initViews must have no initializer, or it is reset once super returns.
 */
package com.dornevik.wzcj.utils.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {
    public View contentView;
    public abstract int getLayoutId();
    public abstract void initViews(Activity activity);
    public Activity activity;

    public BasePopupWindow(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The null parent drops the layout root's own layout params; showAtCenter sets the
        // match-parent size instead.
        contentView = inflater.inflate(getLayoutId(), null);

        this.activity=context;
        initViews(context);
    }


    private void showAtCenter() {
        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        this.setFocusable(true);
        this.setOutsideTouchable(false);
        //设置背景色
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));

        // The host window drops to 0.2 opacity; each subclass's dismiss listener sets it back to
        // 1.0.
        setWindowAlpha(activity,0.2f);

        //设置好参数之后再show
        this.showAtLocation(contentView, Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * Dims the host activity's window behind the popup.
     *
     * @param context
     * @param alpha   0.0-1.0
     */
    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    public void close(){
        this.dismiss();
    }

    public void show(){
        if(!this.isShowing()){
            this.showAtCenter();
        }
    }
}
