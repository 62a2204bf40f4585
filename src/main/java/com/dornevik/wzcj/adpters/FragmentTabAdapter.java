/*
 * Links a RadioGroup to a list of BaseFragments, so the child button at index i shows
 * fragments.get(i) in one container. Each fragment is added on its first selection, and show and
 * hide toggle the rest. The constructor adds and commits the starting fragment and only then
 * registers itself as the check listener. On a check, the adapter pauses the current fragment,
 * resumes or adds the target, calls showTab, and runs the optional extra listener. The group's
 * button order must match the fragment list order.
 */
package com.dornevik.wzcj.adpters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dornevik.wzcj.base.BaseFragment;

import java.util.List;

//使用fragment， 通过点击底部的radiobutton来改变内容区显示的fragment.
//初始化时候，判断显示的是哪个 fragment 以及哪个radiobutton需要被check.
//设置radiogroup的check事件，根据被check的radiobutton来设置fragment的show or hide.
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private List<BaseFragment> fragments; // 一个tab页面对应一个Fragment
    private RadioGroup radioGroup; // 用于切换tab
    private FragmentActivity activity; // Fragment所属的Activity
    private int fragmentContentId; // Activity中所要被替换的区域的id
    private int currentIndex; // 当前Tab页面索引
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener; // 用于让调用者在切换tab时候增加新的功能
    /**
     * Time of the last check that was handled normally; a new check is measured against it for the
     * 100 ms rule.
     */
    private long lastCheckTime = 0;

    /**
     * Each call opens a separate transaction, so showTab commits one transaction per attached
     * fragment.
     */
    private FragmentTransaction getTransaction() {
        return activity.getSupportFragmentManager().beginTransaction();
    }

    /**
     * Depends on currentIndex, which both showTab and setCurrentIndex change.
     */
    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public OnRgsExtraCheckedChangedListener getOnRgsExtraCheckedChangedListener() {
        return onRgsExtraCheckedChangedListener;
    }

    // 切换Fragment
    public void showTab(int idx) {
        // Only fragments that are already attached are shown or hidden. A fragment added in a
        // transaction that has not yet committed is skipped here, and it becomes visible when that
        // transaction commits.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {//判断一个Fragment是否已添加
                FragmentTransaction ft = getTransaction();
                // 判断点击的是哪个radiobutton
                if (idx == i) {
                    ft.show(fragment);// 显示
                } else {
                    ft.hide(fragment);// 不显示
                }
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state, but then the change may be lost on restore.
                ft.commitAllowingStateLoss();// 提交保存数据
            }
        }
        currentIndex = idx; // 更新目标tab为当前tab
    }

    // 切换tab
    public void setCurrentIndex(int idx) {
        // Only records the index and shows or hides nothing, so the caller must keep the visible
        // fragment in step with it.
        currentIndex = idx;
    }

    // 处理每个tab页面对应的Fragment的切换
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 两次切换间隔小于0.1s时回到第一个tab
        long nowCheckTime = System.currentTimeMillis();
        // setChecked re-enters with the first button's id, which then takes the switch below.
        if (nowCheckTime - lastCheckTime < 100 && checkedId != radioGroup.getChildAt(0).getId()) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
            // On the redirect path the first fragment's onResume is called by hand if it is
            // attached, and lastCheckTime is left unchanged.
            if (fragments.get(0).isAdded()) {
                fragments.get(0).onResume();
            }
            return;
        } else {
            // Only checks handled normally update the timestamp. For example, if a check is
            // handled at 10000 ms, a check of the third button at 10050 ms is sent back to the
            // first.
            lastCheckTime = System.currentTimeMillis();
        }

        // The matching button's index is also used as the fragment index. If no child has
        // checkedId, nothing changes.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // 判断点击的是哪个radiobutton
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                Fragment fragment = fragments.get(i);
                // 获取事务
                FragmentTransaction ft = getTransaction();
                // Lifecycle callbacks are called directly: the outgoing fragment gets onPause, and
                // a target that is already attached gets onResume. Hiding and showing a fragment
                // does not trigger these callbacks.
                getCurrentFragment().onPause(); // 暂停当前tab
                if (fragment.isAdded()) {//判断一个Fragment是否已添加
                    fragment.onResume(); // 启动目标tab的onResume()
                } else {
                    // 使用add方式加入Fragment
                    ft.add(fragmentContentId, fragment);
                }
                // showTab commits its own transactions before this one does, so the add queued in
                // ft takes effect only on the next line.
                showTab(i); // 显示目标tab
                ft.commitAllowingStateLoss();// 提交保存数据

                // 如果设置了切换tab额外功能功能接口
                if (null != onRgsExtraCheckedChangedListener) {
                    onRgsExtraCheckedChangedListener.onTabChecked(group, checkedId, i);
                }
                break;
            }
        }
    }

    // 对RadioGroup的Check事件作额外的功能
    public class OnRgsExtraCheckedChangedListener {

        public void onTabChecked(RadioGroup group, int checkedId, int index) {

        }
    }

    // 设置切换tab额外功能功能接口
    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    // 构造函数
    public FragmentTabAdapter() {

    }

    /**
     * 构造函数
     *
     * @param activity            Fragment所属的Activity
     * @param fragments           要切换的Fragment集合
     * @param fragmentContentId   用于切换Fragment在activity中占据的位置
     * @param radioGroup          单选按钮的组
     * @param currentTab          默认选中的项
     */
    public FragmentTabAdapter(FragmentActivity activity, List<BaseFragment> fragments, int fragmentContentId,
                              RadioGroup radioGroup, int currentTab) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.fragmentContentId = fragmentContentId;
        this.currentIndex = currentTab;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // 一来就加入到容器，
        transaction.add(fragmentContentId, this.fragments.get(currentTab));
        radioGroup.check(currentTab); // 默认选项
        transaction.commit();
        ((RadioButton) radioGroup.getChildAt(currentTab)).setChecked(true);// 设置选中
        // The listener is registered last, so the checks made above do not run onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this); // 设置RadioGroup事件监听
    }
}
