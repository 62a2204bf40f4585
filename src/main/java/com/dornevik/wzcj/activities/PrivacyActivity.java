/*
 * Shows the privacy layout with a title bar and a back image that finishes the activity; nothing
 * else is loaded or requested.
 */
package com.dornevik.wzcj.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornevik.wzcj.R;
import com.dornevik.wzcj.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_view_stub)
    RelativeLayout titleViewStub;

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Binding must follow setContentView so the back image and title bar exist when they are
        // looked up.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }
}
