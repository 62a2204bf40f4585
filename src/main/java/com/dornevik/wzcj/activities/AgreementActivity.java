/*
 * Shows the user agreement layout with a title bar and a back text that finishes the activity;
 * the agreement text is in the layout, nothing is loaded or requested.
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

/**
 * 用户协议
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title_view_stub)
    RelativeLayout titleViewStub;

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
    }
}
