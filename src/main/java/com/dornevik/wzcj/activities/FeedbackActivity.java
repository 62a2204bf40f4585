/*
 * Feedback screen. The submit click requires both a non-empty message and a contact entry, with a
 * separate prompt for each one that is missing, and then hands both to submitFeedback, which
 * confirms with a toast and clears the two boxes. A banner ad is loaded into bannerContainer when
 * the screen is created.
 */
package com.dornevik.wzcj.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornevik.lock.config.CSJBanner;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.base.BaseActivity;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity{
    private static final String logTag = "FeedbackActivity";
    private int counter;
    public static final int STATUS_OK = 100;
    public static final int STATUS_FAILED = 101;
    public static final int STATUS_NONE = -1;
    @BindView(R.id.feedback)
    EditText feedback_et;
    @BindView(R.id.feedback_sure)
    Button feedbackSure;
    @BindView(R.id.feedback_contact_you)
    EditText feedback_contact_you;
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;
    private CSJBanner bannerAd;
    /**
     * Shows the completion toast and empties both boxes so the form is ready for another message.
     */
    private void submitFeedback(String content, String contact){
        showToast("上传完毕");
        feedback_et.setText("");
        feedback_contact_you.setText("");

    }


    /**
     * Back closes the screen on every tap with no fast-click guard; submit is guarded by
     * isClickAllowed.
     */
    @OnClick({R.id.back,R.id.feedback_sure})
    public void onClick(View view ) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.feedback_sure:
                if(isClickAllowed()){
                    String content=feedback_et.getText().toString();
                    // The message is checked first, so when both boxes are empty only the content
                    // prompt appears. Whitespace-only text passes both checks because nothing is
                    // trimmed.
                    if(content.length()>0){
                        String contact=feedback_contact_you.getText().toString();
                        if(!TextUtils.isEmpty(contact)){
                            submitFeedback(content,contact);
                        }else {
                            showToast("请输入联系方式");
                        }

                    }else {
                        showToast("请输入内容");
                    }
                }

                break;

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        feedback_contact_you.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the contact box after every edit.
                feedback_contact_you.setSelection(feedback_contact_you.getText().length());
            }
        });
        // The banner is bound to the container view and this activity, then asked to load the ad
        // slot with the given code id.
        bannerAd=new CSJBanner(bannerContainer,this);
        bannerAd.loadBanner("YOUR_BANNER_CODE_ID");
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }


}
