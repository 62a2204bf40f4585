package com.dornevik.wzcj.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dornevik.wzcj.R;
import com.dornevik.wzcj.utils.Utils;

/**
 * Base activity: colours the status bar from the subclass hooks as soon as the window exists
 * (before any layout is set), and offers a click debounce and a short toast.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;

    // 记录上一次点击事件的时间
    private long lastClickTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initStatusBar(true);
    }

    /**
     * Colour resource of the status bar.
     */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * Whether the status bar takes the screen's colour (getStatusBarColor) instead of the theme's.
     */
    protected boolean isStatusBarImmersive() {
        return true;
    }

    /**
     * Applies the hooks to the window, with dark (true) or light (false) status-bar text and icons.
     */
    protected void initStatusBar(boolean dark) {
        if (isStatusBarImmersive()) {
            Utils.setStatusBarColor(this, getStatusBarColor());
        }
        Utils.setStatusBarMode(this, dark, false);
    }

    /**
     * 防止连续点击的方法
     */
    public boolean isClickAllowed() {
        // Clicks within 1000 ms of the last accepted one are refused; the time is only updated
        // when a click is accepted.
        if (System.currentTimeMillis() - lastClickTime <= 1000L) {
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 打印toast方法
     */
    public void showToast(String toastMsg) {
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
    }
}
