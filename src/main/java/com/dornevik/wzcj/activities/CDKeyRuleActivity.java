/*
 * CD-key rules page. Shows the rule text and the QQ and WeChat guides that cmd 509 stored in
 * Const.cdKeyConfig (fields the response left out are skipped), with a banner ad in its own
 * container. The back text finishes the activity.
 */
package com.dornevik.wzcj.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornevik.lock.config.CSJBanner;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.base.BaseActivity;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.CDKeyConfigBean;

/**
 * CDK兑换规则
 */
public class CDKeyRuleActivity extends BaseActivity {
    private CSJBanner csjBanner;
    @BindView(R.id.title_view_stub)
    RelativeLayout titleViewStub;
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.rule_img)
    ImageView ruleImg;
    /**
     * Not in the binding, so it is looked up by hand.
     */
    TextView ruleText;

    /**
     * 显示规则与QQ、微信兑换指引
     */
    private void showRules(CDKeyConfigBean config) {
        StringBuilder text = new StringBuilder();
        if (config.getRule() != null) {
            text.append(config.getRule());
        }
        if (config.getQqguide() != null) {
            text.append("\n\nQQ：\n").append(config.getQqguide());
        }
        if (config.getWxguide() != null) {
            text.append("\n\n微信：\n").append(config.getWxguide());
        }
        ruleText.setText(text.toString().trim());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdk_rule);
        ButterKnife.bind(this);
        ruleText = findViewById(R.id.rule_text);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Const.cdKeyConfig is set by the cmd 509 response of the CD-key screen; until it has
        // arrived there is nothing to show.
        if (Const.cdKeyConfig != null) {
            showRules(Const.cdKeyConfig);
        }

        csjBanner = new CSJBanner(bannerContainer, this);
        csjBanner.loadBanner("YOUR_BANNER_AD_ID");
    }
}
