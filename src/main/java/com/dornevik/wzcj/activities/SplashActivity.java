/*
 * Launch screen that decides when to open MainActivity. onCreate first refuses emulators with a
 * dialog that closes the screen. On the NORMAL channel it shows the user agreement popup after a
 * one-second delay, until a first run has got past it; otherwise it goes straight to reading
 * device ids. Once MiitHelper reports the OAID, registerUser posts a signed device profile, stores
 * the returned session and game settings in Const and SharedConfig, and then either opens
 * MainActivity directly or shows a splash ad first; if the request fails, a dialog offers to
 * retry it. Every ad outcome, whether load error, timeout, empty ad, skip or countdown end,
 * ends in navigateToMain.
 */
package com.dornevik.wzcj.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dornevik.lock.config.TTAdManagerHolder;
import com.dornevik.wzcj.MainActivity;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.base.BaseActivity;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.UserBean;
import com.dornevik.wzcj.utils.HMACSHA1;
import com.dornevik.wzcj.utils.LogsUtil;
import com.dornevik.wzcj.utils.MiitHelper;
import com.dornevik.wzcj.utils.MobileInfoUtil;
import com.dornevik.wzcj.utils.NoSimulator;
import com.dornevik.wzcj.utils.OtherUtil;
import com.dornevik.wzcj.utils.SharedConfig;
import com.dornevik.wzcj.utils.pop.UserAgreementPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {
    private static String logTag = "SplashActivity";
    private AlertDialog.Builder dialogBuilder;
    /**
     * Passed to loadSplashAd as the ad load timeout; if no ad arrives within 1500 ms, onTimeout
     * sends the user on to MainActivity.
     */
    public static final int SPLASH_TIMEOUT_MS = 1500;
    private TTAdNative adNative;
    private FrameLayout splashContainer;
    private Handler handler = new Handler();
    private UserAgreementPopupWindow agreementPopup;
    private boolean skipToMain;
    private boolean launchChecked;
    private boolean agreementShown;
    public static final int SPLASH_MODE = 1;
    private App app;



    /**
     * Starts MainActivity and finishes this screen, so Back from the main screen does not return
     * to the splash.
     */
    private void navigateToMain(){
        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        Log.e(logTag,"从SplashActivity跳转到MainAvtivity");
        startActivity(mainIntent);
        SplashActivity.this.finish();
    }



    /**
     * Builds the registration request from the stored user id, channel code, app version, SDK
     * level, device model and device identifiers, with the current time in milliseconds as ts. The
     * same map feeds both the signature and the JSON body, so any field added later must be put in
     * before the signature is computed.
     */
    private void registerUser(Context context, final String oaid){
        final Map<String, Object> mapParams = new HashMap<>();
        int cmd=101;
        final String user=Const.userPhone.trim();
        String channel=Const.channelCode;
        String versionCode=MobileInfoUtil.getVersionCode(context);
        int sdkInt=Build.VERSION.SDK_INT;
        String model= MobileInfoUtil.getModel();
        final String imei=MobileInfoUtil.getImei(context);
        final String androidid=MobileInfoUtil.getAndroidId(context);
        final String mac = MobileInfoUtil.getMacAddress();
        final String ts = String.valueOf(System.currentTimeMillis());
        mapParams.put("cmd", cmd);
        mapParams.put("openid", user);
        mapParams.put("cid", channel);
        mapParams.put("vercode", versionCode);
        mapParams.put("sdkint", sdkInt);
        mapParams.put("model", model);
        mapParams.put("imei", imei);
        mapParams.put("androidid", androidid);
        mapParams.put("oaid", oaid);
        mapParams.put("mac", mac);
        mapParams.put("ts", ts);
        // The sign string is built from every entry except sign itself, with the key suffix
        // appended, and is then hashed by HMACSHA1. Sign is put into the map only afterwards,
        // which keeps it out of its own input.
        mapParams.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(mapParams) + "key=YOUR_SIGN_KEY"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(mapParams);
        Log.e(logTag, "date:" + jsonStr);
        OkGo.<String>post("https://server.example/api/").upJson(jsonStr).execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(logTag, response.code() + "registerUser请求失败:" + response.body());
                dialogBuilder.setMessage("网络请求失败，请稍后重试");
                dialogBuilder.setPositiveButton("重试", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        registerUser(context, oaid);
                    }
                });
                dialogBuilder.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(logTag, "registerUser:" + response.body());
                Gson gson = new Gson();
                // The response body is parsed straight into UserBean, and its session id, counts
                // and game config become process-wide values in Const.
                UserBean bean = gson.fromJson(response.body(), UserBean.class);
                Const.currentUser = bean;
                Const.currentToken = bean.getSid();
                Const.curWzb = bean.getCur_wzb();
                Const.coin = bean.getCoin();
                // Takes the id of the first configured game, so the response must list at least
                // one game or get(0) throws.
                Const.selectedGameId = bean.getCfg().getGames().get(0).getId();
                Const.gameList = bean.getCfg().getGames();
                // The session id is also persisted under SID so it outlives this process.
                SharedConfig.getInstance(context).putString("SID",bean.getSid());
                OtherUtil.initPoint(getApplicationContext(),"10003");
                // With autoLoginEnabled set, the splash ad is skipped entirely; otherwise the ad
                // callbacks decide when to leave.
                if (Const.autoLoginEnabled) {
                    navigateToMain();
                } else {
                    loadSplashAd();
                }
            }
        });
    }
    //加载闪屏广告
    private void loadSplashAd() {
        // Requests a splash ad with deep links allowed and a 1080 by 1920 image size.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener(){

            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.e(logTag, "加载开屏广告onError:"+message);
                skipToMain = true;
                navigateToMain();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad, or a view that cannot be attached because the container is missing or
                // the activity is finishing, sends the user straight on instead of leaving an
                // empty screen.
                if (ttSplashAd == null) {
                    navigateToMain();
                    return;
                }
                View splashView = ttSplashAd.getSplashView();
                if (splashView != null && splashContainer != null && !isFinishing()) {
                    splashContainer.removeAllViews();
                    splashContainer.addView(splashView);
                } else {
                    navigateToMain();
                }

                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(logTag, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(logTag, "onAdShow");
                    }

                    // Skipping the ad and the countdown running out both lead to the main screen;
                    // clicks and impressions are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.e(logTag, "onAdSkip");
                        navigateToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.e(logTag, "onAdTimeOver");
                        navigateToMain();
                    }
                });
                // 下载类广告
                if (ttSplashAd.getInteractionType() == 4) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        //下载完成
                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                skipToMain = true;
                Log.e(logTag, "开屏广告加载超时");
                navigateToMain();
            }

        }, SPLASH_TIMEOUT_MS);

    }

    private void showUserAgreement() {
        // The popup is built one second after this call, and only if the activity is not already
        // finishing by then.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!isFinishing()) {
                    Log.e(logTag, "如果是第一次则显示条款，同意了之后才继续");
                    agreementPopup = new UserAgreementPopupWindow(SplashActivity.this);
                    agreementPopup.show();
                    agreementPopup.agreementText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SplashActivity.this, AgreementActivity.class));
                        }
                    });
                    agreementPopup.privacyText.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SplashActivity.this, PrivacyActivity.class));

                        }
                    });
                    // However the popup is dismissed, the window background is set back to full
                    // opacity.
                    agreementPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            agreementPopup.setWindowAlpha(SplashActivity.this, 1.0f);
                        }
                    });
                    // Refusing closes both the popup and this activity, so the app goes no further
                    // without consent.
                    agreementPopup.refuseButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            agreementPopup.dismiss();
                            SplashActivity.this.finish();
                        }
                    });
                    // Agreeing starts the device id lookup. The OAID it yields is saved under OAID
                    // and passed to registerUser, the same path other channels take directly from
                    // onCreate.
                    agreementPopup.agreeButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            agreementPopup.dismiss();
                            MiitHelper miitHelper=new MiitHelper(new MiitHelper.AppIdsUpdater() {

                                @Override
                                public void onIdsAvailable(@NonNull String ids) {
                                    LogsUtil.log(logTag, "++++++ids:" + ids);
                                    SharedConfig.getInstance(getApplicationContext()).putString("OAID", ids);
                                    registerUser(getApplicationContext(), ids);
                                }
                            });
                            miitHelper.getDeviceIds(getApplicationContext());
                        }
                    });
                }
            }
        }, 1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        app=(App) getApplication();
        splashContainer = findViewById(R.id.splash);
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("温馨提示：");
        adNative = TTAdManagerHolder.get().createAdNative(this);
        // Any one of the five emulator checks is enough to block the app. The dialog is not
        // cancelable, and its only button finishes this activity.
        if (NoSimulator.isEmulatorByBuild() || NoSimulator.isEmulatorByFiles() || NoSimulator.isEmulatorByProperties() || NoSimulator.isEmulatorByCpu() || NoSimulator.isEmulatorByContext(this)){
            dialogBuilder.setMessage("无法使用模拟器打开，请用手机打开。");
            dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SplashActivity.this.finish();
                }
            });
            dialogBuilder.show();
        } else {
            // Only the NORMAL channel shows the agreement popup, until is_first records a first
            // run past it; other channels and later runs begin the id lookup at once.
            if (Const.channelCode.equals("NORMAL") && !SharedConfig.getInstance(this).getBoolean("is_first", false)) {
                showUserAgreement();
            } else {
                MiitHelper miitHelper=new MiitHelper(new MiitHelper.AppIdsUpdater() {

                    @Override
                    public void onIdsAvailable(@NonNull String ids) {
                        LogsUtil.log(logTag, "++++++ids:" + ids);
                        SharedConfig.getInstance(getApplicationContext()).putString("OAID", ids);
                        registerUser(getApplicationContext(), ids);
                    }
                });
                miitHelper.getDeviceIds(getApplicationContext());
            }
        }
    }

    @Override
    protected void onResume() {
        Log.e(logTag, "onResume");
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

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
