/*
 * Collects a name, QQ, WeChat and phone number, saves them as one JSON record in private
 * preferences, and fills the form back from that record on the next visit. Text watchers on all
 * four boxes call updateSubmitButton, which caches the current text in the user fields and sets
 * infoComplete. The submit click reads only those cached values, so the watchers must have run at
 * least once before a save can succeed. Submitting checks completeness first, then the phone
 * pattern, and writes the record under the key mobileInfo.
 */
package com.dornevik.wzcj.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.base.BaseActivity;
import com.dornevik.wzcj.models.MobileInfoBean;

/**
 * 收集账号资料
 */

public class ComplexActivity extends BaseActivity {
    private static final String logTag = "ComplexActivity";
    @BindView(R.id.complex_skin)
    ImageView complexSkin;
    @BindView(R.id.add_user_info)
    TextView addUserInfo;
    @BindView(R.id.skin_name)
    TextView skinName;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.game_qq)
    EditText gameQq;
    @BindView(R.id.game_wechat)
    EditText gameWechat;
    @BindView(R.id.game_phone)
    EditText gamePhone;
    @BindView(R.id.complex_ll)
    LinearLayout complexLl;
    /**
     * When true, a successful save shows no confirmation toast; the record is still written.
     */
    private boolean silentSubmit=false;
    /**
     * Set by updateSubmitButton to whether all four boxes are non-empty, and forced true after a
     * saved record is restored; the submit click refuses to save while it is false.
     */
    private boolean infoComplete;
    private int counter;
    /**
     * Opened on the file mobileinfo in onCreate; the editor is created once there and reused for
     * every save.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    private String userName;
    private String userQq;
    private String userWechat;
    private String userPhone;

    /**
     * Accepts an 11-digit number made of an allowed prefix followed by eight digits. For example,
     * 13812345678 passes through 13[0-9] and then eight digits, while 15412345678 fails because
     * the 15 branch excludes a third digit of 4. Null or empty input returns false before the
     * regex runs.
     */
    private boolean isValidPhone(String phoneStr) {
        if(TextUtils.isEmpty(phoneStr)){
            return  false;
        }
        return phoneStr.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(19[0-9])|(17[0135678]))\\d{8}$");
    }

    /**
     * Copies the text of all four boxes into the user fields that onClick later saves. It marks
     * the form complete only when none is empty and shows the matching submit background.
     */
    private void updateSubmitButton(){
        userName=gameName.getText().toString();
        userQq=gameQq.getText().toString();
        userWechat=gameWechat.getText().toString();
        userPhone=gamePhone.getText().toString();
        if(!TextUtils.isEmpty(userName)&&!TextUtils.isEmpty(userQq)&&!TextUtils.isEmpty(userWechat)&&!TextUtils.isEmpty(userPhone)){
            addUserInfo.setBackgroundResource(R.drawable.complex_submit_ok);
            infoComplete=true;
        }else {
            infoComplete=false;
            addUserInfo.setBackgroundResource(R.drawable.complex_submit_bk);
        }

    }


    @OnClick({R.id.back, R.id.add_user_info})
    public void onClick(View view ) {
        switch (view.getId()){
            case R.id.back:
                if(isClickAllowed()) finish();
                break;
            case R.id.add_user_info:
                // isClickAllowed from the base class guards both buttons against rapid repeated
                // taps.
                if(isClickAllowed()){
                    if(infoComplete){
                        // Completeness is checked before the phone pattern, so an incomplete form
                        // always gets the fill-in prompt rather than the phone prompt.
                        if(isValidPhone(userPhone)){
                            MobileInfoBean mobileInfo=new MobileInfoBean();
                            mobileInfo.setName(userName);
                            mobileInfo.setPhone(userPhone);
                            mobileInfo.setQq(userQq);
                            mobileInfo.setWx(userWechat);
                            Gson gson = new Gson();
                            // The whole bean is stored as a single JSON string, which onCreate
                            // reads back with the same Gson mapping.
                            String mobileInfoJson = gson.toJson(mobileInfo);
                            preferencesEditor.putString("mobileInfo",mobileInfoJson);
                            preferencesEditor.commit();
                            if(!silentSubmit){
                                showToast("提交成功");
                            }
                        }else {
                            showToast("请输入正确的手机号码吧");
                        }
                    }else {
                        showToast("请先补全资料吧");
                    }
                }
                break;
        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complex);
        ButterKnife.bind(this);
        // The file name mobileinfo and the key mobileInfo differ in case and must both stay as
        // written for saved records to load.
        preferences = getSharedPreferences("mobileinfo", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        gameName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every change, including the text set when a
                // saved record is restored.
                gameName.setSelection(gameName.getText().length());
                updateSubmitButton();
            }
        });

        gamePhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                gamePhone.setSelection(gamePhone.getText().length());
                updateSubmitButton();
            }
        });

        gameQq.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                gameQq.setSelection(gameQq.getText().length());
                updateSubmitButton();
            }
        });
        gameWechat.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                gameWechat.setSelection(gameWechat.getText().length());
                updateSubmitButton();
            }
        });

        // Restoration must come after the watcher setup, because each setText fires
        // afterTextChanged, which runs updateSubmitButton and fills the user fields that a later
        // submit reads. An empty string under mobileInfo means nothing was saved, so the form
        // stays blank and infoComplete stays false.
        if(preferences != null){
            if(!preferences.getString("mobileInfo","").equals("")){
                Gson gson = new Gson();
                MobileInfoBean savedInfo = gson.fromJson(preferences.getString("mobileInfo",""),MobileInfoBean.class);
                gameName.setText(savedInfo.getName());
                gameQq.setText(savedInfo.getQq());
                gameWechat.setText(savedInfo.getWx());
                gamePhone.setText(savedInfo.getPhone());
                infoComplete=true;
            }
        }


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
