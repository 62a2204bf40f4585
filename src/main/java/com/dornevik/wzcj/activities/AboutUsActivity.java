/*
 * About page opened from Mine: a title bar with a back text that finishes the activity, the
 * app's name as the manifest labels it and the version MobileInfoUtil reports.
 */
package com.dornevik.wzcj.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornevik.wzcj.R;
import com.dornevik.wzcj.base.BaseActivity;
import com.dornevik.wzcj.utils.MobileInfoUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title_view_stub)
    RelativeLayout titleViewStub;
    @BindView(R.id.about_app_name)
    TextView appName;
    @BindView(R.id.about_version)
    TextView versionText;

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // The name is the application's label, so this page and the launcher show the same one.
        appName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        versionText.setText("版本号：" + MobileInfoUtil.getVersionCode(this));
    }
}
