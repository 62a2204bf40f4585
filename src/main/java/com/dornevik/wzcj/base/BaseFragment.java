/*
 * Base class for fragments. In onCreate it opens the "myTime" shared preferences and an editor.
 * onCreateView records the inflater, container and saved state, and loadData runs at most once per
 * created view: the first time the view exists and the fragment is visible. Visibility arrives
 * through setUserVisibleHint and onHiddenChanged, which both feed onVisible and onInvisible. It
 * also offers a toast helper, a status-bar helper, a tag name and a one-second click guard.
 */
package com.dornevik.wzcj.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dornevik.wzcj.utils.Utils;

public abstract class BaseFragment extends Fragment {

    protected String tag;
    protected Bundle savedState;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    public Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    private boolean needsLoad = true;
    private boolean isViewCreated;
    /**
     * Starts false, so loading waits until one of the two visibility callbacks reports the
     * fragment as visible.
     */
    private boolean isVisibleToUser;
    private static final String TAG = "BaseFragment";

    /**
     * The default returns null, so a subclass that relies on the base onCreateView must override
     * this to supply its view.
     */
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) { return null; }

    /**
     * Inflates the fragment's layout for onCreateView to return. The view is never attached to
     * the container here, whatever the flag says: the fragment manager adds it itself.
     */
    protected View createView(LayoutInflater inflater, int layoutId, ViewGroup container,
                              boolean attachToRoot) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context, preferences and editor are set here, so they are null before onCreate, and
        // getPreferences returns null until then.
        context = getContext();
        preferences = context.getSharedPreferences("myTime", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public void setEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedState = savedInstanceState;
        // Reset so that each new view gets one load, even if an earlier view of this fragment
        // already loaded.
        needsLoad = true;
        View view = createView(inflater, container, savedInstanceState);
        // Marked as created before lazyLoad, so a fragment that is already visible loads at once.
        isViewCreated = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass after super.setUserVisibleHint has stored the
        // argument, so the two agree.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onVisible();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.isVisibleToUser = true;
            onVisible();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }


    /**
     * 用户可见时执行的操作
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 用户不可见执行的操作
     */
    protected void onInvisible() {
    }

    protected void lazyLoad() {
        // All three conditions must hold. For example, if the fragment becomes visible before its
        // view exists, this returns early, and the lazyLoad call in onCreateView does the load
        // later.
        if (!isViewCreated || !isVisibleToUser || !needsLoad) {
            return;
        }

        // Cleared before loadData, so a visibility change during loading cannot start a second
        // load.
        needsLoad = false;
        loadData();
    }

    protected void loadData() {}

    /**
     * 打印toast方法
     */
    public void showToast(String toastMsg) {
        // getContext is null once the fragment is detached, and the toast is then skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), toastMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dark (true) or light (false) status-bar text and icons for the hosting activity.
     */
    protected void setStatusBarDark(boolean dark) {
        Utils.setStatusBarMode(getActivity(), dark, false);
    }

    public String getTagName() {
        // Never returns null; an unset or empty tag gives "".
        return TextUtils.isEmpty(tag) ? "" : tag;
    }

    public void setTagName(String tag) {
        this.tag = tag;
    }

    // 记录上一次点击事件的时间
    private long lastClickTime = 0;

    /**
     * 防止连续点击的方法
     */
    public boolean isClickAllowed() {
        // A click 1000 ms after the last accepted one is refused and one at 1001 ms is accepted.
        // Refused clicks do not move lastClickTime, and the first click is accepted because
        // lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime <= 1000L) {
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }
}
