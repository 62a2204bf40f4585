/*
 * ButterKnife binding for ShowSkinFragment: the constructor looks up the three required views by
 * id and assigns them to the fragment's fields, and each lookup fails if its view is missing or of
 * the wrong type. unbind later sets those fields back to null.
 */
package com.dornevik.wzcj.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornevik.wzcj.R;

public class ShowSkinFragment_ViewBinding implements Unbinder {
    private ShowSkinFragment target;

    @UiThread
    public ShowSkinFragment_ViewBinding(ShowSkinFragment target, View source) {
        this.target = target;

        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
        target.skinMenuRecycle = Utils.findRequiredViewAsType(source, R.id.skinMenuRecycle, "field 'skinMenuRecycle'", RecyclerView.class);
        target.cardRecycler = Utils.findRequiredViewAsType(source, R.id.cardRecycler, "field 'cardRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowSkinFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerContainer = null;
        target.skinMenuRecycle = null;
        target.cardRecycler = null;
    }
}
