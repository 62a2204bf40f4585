/*
 * Hosts the app's three tab fragments and drives a daily sign-in flow in which the user watches a
 * rewarded video from one of two ad SDKs, picked by Const.curVideo, and each completed view is
 * reported to the server before the sign state is fetched again. At startup it loads card data
 * from assets, restores the daily counters from SharedPreferences, and sends HMAC-signed JSON
 * requests for version, play limits, share text and sign state. A version answer can open an
 * update popup that downloads an APK with OkGo and hands it to the system installer. The shared
 * state lives in the static fields of Const, the "myTime" preferences and the rewardSkipped and
 * showPending flags, which both ad paths read. onCreate must run before any callback, because the
 * callbacks use context, sInstance, the popups and the preferences that it sets up.
 */
package com.dornevik.wzcj;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dornevik.lock.config.CSJBanner;
import com.dornevik.lock.config.TTAdManagerHolder;
import com.dornevik.wzcj.adpters.FragmentTabAdapter;
import com.dornevik.wzcj.base.BaseFragment;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.fragments.CollectFragment;
import com.dornevik.wzcj.fragments.MineFragment;
import com.dornevik.wzcj.fragments.ShowSkinFragment;
import com.dornevik.wzcj.models.CardBean;
import com.dornevik.wzcj.models.PhoneSignBean;
import com.dornevik.wzcj.models.PlayControlBean;
import com.dornevik.wzcj.models.ShareDocBean;
import com.dornevik.wzcj.models.UpdateBean;
import com.dornevik.wzcj.utils.CheckNetwork;
import com.dornevik.wzcj.utils.HMACSHA1;
import com.dornevik.wzcj.utils.LogsUtil;
import com.dornevik.wzcj.utils.MobileInfoUtil;
import com.dornevik.wzcj.utils.OtherUtil;
import com.dornevik.wzcj.utils.PackageUtils;
import com.dornevik.wzcj.utils.Utils;
import com.dornevik.wzcj.utils.pop.GetPhoneInvitePopupWindow;
import com.dornevik.wzcj.utils.pop.GetPhonePopupWindow;
import com.dornevik.wzcj.utils.pop.SharePopupWindow;
import com.dornevik.wzcj.utils.pop.UpdatePopupWindow;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Also serves as the RewardVideoADListener for rewardVideoAD, so the onAD*, onReward,
 * onVideoCached and onError(AdError) methods below are that SDK's callbacks.
 */
public class MainActivity extends FragmentActivity implements RewardVideoADListener {
    /**
     * Set in onCreate and used as the Activity for toasts, popups, share actions and showing ads,
     * so it stays null until onCreate has run.
     */
    public static MainActivity sInstance;
    private static final String LOG_TAG = "MainActivity";
    private static String pendingText = "";
    private String pendingKey;
    /**
     * The order of this list fixes the tab indexes 0, 1 and 2 that selectTab and onNewIntent use,
     * and it has to match the order of the radio buttons in tabRadioGroup.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private CollectFragment collectFragment = new CollectFragment();
    private ShowSkinFragment showSkinFragment = new ShowSkinFragment();
    private MineFragment mineFragment = new MineFragment();

    public FragmentTabAdapter tabAdapter;
    public int tabIndex = 0;
    private RadioGroup tabRadioGroup;

    private boolean videoCached;

    private int taskId;
    /**
     * The share fields stay null or 0 until requestShareDocument gets a reply with err == 0, and
     * shareType 0 matches neither branch in shareTo.
     */
    private String shareTitle;
    private String shareDescribe;
    private String shareImageUrl;
    private String shareUrl;
    private int shareType;
    /**
     * Holds the "myTime" preference file with the daily counters that are read in onCreate;
     * prefsEditor is the single editor passed to OtherUtil.saveDailyCounts from every save point.
     */
    private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor prefsEditor;
    private ProgressDialog progressDialog;


    @BindView(R.id.main_tab_group)
    RadioGroup mainTabGroup;

    private static boolean adDebugFlag;
    public static boolean hasFlagIntent;

    /**
     * Time of the last back press that only showed the exit toast; onKeyDown compares it against a
     * 2000 ms window.
     */
    private long lastBackPressTime = 0;
    Context context;
    private UpdatePopupWindow updatePopup;
    /**
     * Copied from the version reply: 0 shows only the update button, and 1 swaps it for the
     * confirm/ignore layout.
     */
    int ignoreVersion = 0;
    String apkUrl;
    @BindView(R.id.phone_btn)
    ImageView phoneBtn;
    private GetPhoneInvitePopupWindow invitePopup;
    private GetPhonePopupWindow signPopup;
    private SharePopupWindow sharePopup;
    /**
     * Stays null until requestSignInfo succeeds, and refreshSignUi reads it without a check, so
     * that method must only run from that success path.
     */
    PhoneSignBean phoneSignInfo;
    private TTAdNative mTTAdNative;
    /**
     * Lets onDownloadActive log once per download; onIdle clears it again.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * 广点通
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Set to true by onADLoad; while it is false, showGdtAd falls back to the other SDK's video.
     */
    private boolean adLoaded;

    /**
     * 穿山甲
     */
    private TTNativeExpressAd mExpressLittleAd;
    private TTAdNative mLittleTTAdNative;
    private TTFullScreenVideoAd ttFullScreenVideoAd;


    private TTNativeExpressAd mExpressAd;
    private CSJBanner bannerAd;

    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * 当前 Activity 渲染的视图View
     */
    @BindView(R.id.tab_content)
    FrameLayout tabContent;

    /**
     * 请列举出所有的危险权限（会弹窗的权限）
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * 快速点击事件屏蔽
     */
    private long lastClickTime = 0;
    /**
     * Set to true when a share starts and back to false only by the cancel button of the share
     * popup.
     */
    boolean isSharing = false;
    /**
     * Shows progressDialog when a share starts and closes it on success, error or cancel, so every
     * outcome releases the dialog.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(progressDialog);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogsUtil.log(LOG_TAG, "onResult=========================");
            SocializeUtils.safeCloseDialog(progressDialog);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(LOG_TAG, "onError=========================");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(LOG_TAG, "onCancel=========================");
        }
    };

    /**
     * Fills the sign popup from phoneSignInfo. With sday 3, playad 1 and needad 2, it highlights
     * the first three day layouts, shows "1/2", sets the progress bar to 50, and the sign button
     * starts an ad. sday must not exceed the length of signDayLayouts.
     */
    private void refreshSignUi() {
        signPopup.show();
        if (phoneSignInfo.getSday() > 0) {
            for (int i = 0; i < phoneSignInfo.getSday(); i++) {
                signPopup.signDayLayouts[i].setBackground(sInstance.getResources().getDrawable(R.drawable.phone_sign_sel));
            }
        }
        // Const.phoneSignDone is only ever set to true here, once the watched ad count reaches the
        // required count.
        if (phoneSignInfo.getPlayad() >= phoneSignInfo.getNeedad()) {
            Const.phoneSignDone = true;
        }
        signPopup.progressText.setText(phoneSignInfo.getPlayad() + "/" + phoneSignInfo.getNeedad());
        // The float cast avoids integer division, so playad 1 with needad 3 gives 33 rather than
        // 0.
        signPopup.progressBar.setProgress((int) ((float) phoneSignInfo.getPlayad() / phoneSignInfo.getNeedad() * 100));
        // This default listener is replaced at the later branch when the week is complete, because
        // setOnClickListener keeps only the last listener.
        signPopup.signText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signPopup.close();
                if (phoneSignInfo.getPlayad() >= phoneSignInfo.getNeedad()) {
                    OtherUtil.showToastDialog(sInstance, sInstance, "今日已签到");
                } else {
                    // This flag is what makes the close callback of the TTRewardVideoAd count the
                    // video as a sign-in.
                    Const.phoneSignClicked = true;
                    showRewardByType();
                }

            }
        });
        // On the seventh signed day with today's ads done, the button changes to a claim action
        // that opens the invite popup, and that popup's share button then opens the share chooser.
        if ((phoneSignInfo.getPlayad() >= phoneSignInfo.getNeedad()) && (phoneSignInfo.getSday() == 7)) {
            signPopup.signText.setText("领取");
            signPopup.signText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signPopup.close();
                    invitePopup.show();
                }
            });
            invitePopup.shareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invitePopup.close();
                    setupShareButtons();

                }
            });
        }
    }

    /**
     * Command 902 fetches the play limits and copies them into the static fields of Const, then
     * calls OtherUtil.resetDailyCounts against the stored preferences.
     */
    private void requestPlayInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", 902);
        params.put("sid", Const.currentToken);
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        // The signature covers the parameters already in the map, so "sign" must be added last;
        // because "ts" is included, each request gets a different signature.
        params.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(params) + "key=YOUR_SIGN_KEY"));
        Gson gson = new Gson();
        String requestJson = gson.toJson(params);
        Log.e(LOG_TAG, "requestJson:" + requestJson);
        Log.e(LOG_TAG, requestJson);
        OkGo.<String>post("https://api.example/game/")
                .tag(this)
                .upJson(requestJson)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        LogsUtil.log(LOG_TAG, response.code() + "getPlayInfo请求失败:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        LogsUtil.log(LOG_TAG, "getPlayInfo:" + json);
                        Gson gson = new Gson();
                        PlayControlBean playControlBean = gson.fromJson(json, PlayControlBean.class);
                        Const.topChan = playControlBean.getTopChan();
                        Const.topMax = playControlBean.getTopMax();
                        Const.firstChan = playControlBean.getFirstChan();
                        Const.cMax = playControlBean.getCMax();
                        Const.yMax = playControlBean.getYMax();
                        Const.isFull = playControlBean.getIsFull();
                        Const.secondChan = playControlBean.getSecondChan();
                        OtherUtil.resetDailyCounts(sharedPrefs);
                    }

                });
    }

    /**
     * Command 105 fetches the text, image and link used by shareTo, together with a task id.
     */
    private void requestShareDocument() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", 105);
        params.put("sid", Const.currentToken);
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(params) + "key=YOUR_SIGN_KEY"));
        Gson gson = new Gson();
        String requestJson = gson.toJson(params);
        Log.e(LOG_TAG, "requestJson:" + requestJson);
        OkGo.<String>post("https://api.example/game/")
                .tag(this)
                .upJson(requestJson)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogsUtil.log(LOG_TAG, response.code() + "getShareDocument failed:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body().toString();
                        LogsUtil.log(LOG_TAG, " getShareDocument:" + json);

                        Gson gson = new Gson();
                        ShareDocBean shareBean = gson.fromJson(json, ShareDocBean.class);
                        // Any other err value leaves the previous share fields untouched.
                        if (shareBean.getErr() == 0) {
                            shareType = shareBean.getData().getType();
                            shareTitle = shareBean.getData().getTitle();
                            shareDescribe = shareBean.getData().getDescribe();
                            shareImageUrl = shareBean.getData().getImg();
                            shareUrl = shareBean.getData().getUrl();
                            taskId = shareBean.getData().getId();
                            LogsUtil.log(LOG_TAG, "TASK_ID:" + taskId);
                        }
                    }
                });
    }

    /**
     * 隐藏标题栏并设置状态栏
     */
    private void setupWindow() {
        // Android requires requestWindowFeature to be called before setContentView, which is why
        // onCreate calls setupWindow first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Utils.setStatusBarColor(this, R.color.white);
        Utils.setTranslucentStatus(
                this,
                true);

    }

    /**
     * Launches the system package installer for a downloaded APK.
     */
    private void installApk(String downloadFilePath) {
        LogsUtil.log("file", "开始执行安装: " + downloadFilePath);
        File file = new File(downloadFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本 >= 24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
            LogsUtil.log("file", "版本大于 N ，开始使用 fileProvider 进行安装");
            // Gives the installer read access to the content Uri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    context
                    , "com.dornevik.wzcj.fileprovider"
                    , file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            LogsUtil.log("file", "正常进行安装");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 加载穿山甲激励广告
     */
    private void loadRewardVideo(String codeId, int orientation) {
        // Loads a TTRewardVideoAd into mttRewardVideoAd. showRewardAd calls this and checks 800 ms
        // later: if the ad is there it is shown, otherwise showPending is set and
        // onRewardVideoCached shows it once the video is cached.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.userId + "")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(LOG_TAG, "load code:" + code);
                // Clearing showPending on a load failure stops a later cached callback from
                // showing an ad the user is no longer waiting for.
                showPending = false;
                LogsUtil.log(LOG_TAG, "load error:" + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                LogsUtil.log(LOG_TAG, "rewardVideoAd video cached");
                // mttRewardVideoAd is set to null after showing, so the same ad object is never
                // shown twice by this path or by the delayed check in showRewardAd.
                if (showPending && null != mttRewardVideoAd) {//点击800ms后才加载完，加载完即展示
                    showPending = false;
                    mttRewardVideoAd.showRewardVideoAd(MainActivity.sInstance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                }
            }


            //视频广告素材加载到内存的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogsUtil.log(LOG_TAG, "rewardVideoAd loaded");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {


                    //视频广告完成回调
                    @Override
                    public void onVideoComplete() {
                        LogsUtil.log(LOG_TAG, "rewardVideoAd complete");
                        // Both counters are saved right away, so a crash before onStop does not
                        // lose the count.
                        Const.playCount++;
                        Const.curPlayCount++;
                        OtherUtil.saveDailyCounts(prefsEditor);
                        LogsUtil.log(LOG_TAG, "rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    //视频广告转化回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(LOG_TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " code:" + errorCode + " msg:" + errorMsg);
                        // rewardSkipped is shared with the other SDK's callbacks and decides in
                        // onAdClose whether a sign record is sent.
                        rewardSkipped = !rewardVerify;
                    }

                    @Override
                    public void onVideoError() {
                        LogsUtil.log(LOG_TAG, "rewardVideoAd error");
                    }

                    //视频广告展示回调
                    @Override
                    public void onAdShow() {
                        LogsUtil.log(LOG_TAG, "rewardVideoAd show");
                    }

                    //视频广告点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        LogsUtil.log(LOG_TAG, "rewardVideoAd bar click");
                    }

                    //视频广告关闭回调
                    @Override
                    public void onAdClose() {
                        LogsUtil.log(LOG_TAG, "rewardVideoAd close curAction:");
                        // Only ads started from the sign button take part in the sign flow.
                        // fetchVideoControl runs even for a skipped video, while sendPhoneRecord
                        // only runs when the reward was verified and the video was not skipped.
                        if (Const.phoneSignClicked) {//点击了签到界面才会弹出来广告
                            Log.e(LOG_TAG,"0签到-穿山甲");
                            if (!rewardSkipped) {//跳过或未通过奖励验证的视频不计入签到
                                OtherUtil.sendPhoneRecord(2);
                            }
                            OtherUtil.fetchVideoControl(5, "CSJ", 1);
                            // The sign-info refresh is posted 500 ms after the record request.
                            // Both requests are asynchronous, so the order in which the server
                            // handles them is not guaranteed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestSignInfo(1, 1);
                                }
                            }, 500);
                        }

                    }

                    //视频广告跳过回调
                    @Override
                    public void onSkippedVideo() {
                        LogsUtil.log(LOG_TAG, "rewardVideoAd has onSkippedVideo");
                        rewardSkipped = true;
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resets the one-time log flag so that the next active download logs
                        // again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            LogsUtil.log(LOG_TAG, "下载中，点击下载区域暂停");
                        }

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogsUtil.log(LOG_TAG, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogsUtil.log(LOG_TAG, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogsUtil.log(LOG_TAG, "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogsUtil.log(LOG_TAG, "安装完成，点击下载区域打开");
                    }
                });
            }
        });
    }

    /**
     * 开始下载安装包
     */
    private void downloadApk() {
        // Below API 28 the APK goes to a folder in the external storage root; from 28 on it goes
        // to the app's own external Downloads directory.
        String path;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            path = Environment.getExternalStorageDirectory().getPath() + "/wzcj";
        } else {
            path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/wzcj";
        }
        OkGo.<File>get(apkUrl)
                .execute(new FileCallback(path, "/王者吃鸡.apk") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        LogsUtil.log("gogogo", "下载成功,开始安装");
                        progressDialog.dismiss();
                        installApk(path + "/王者吃鸡.apk");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogsUtil.log(LOG_TAG, "totalSize:" + progress.totalSize + "  currentSize:" + progress.currentSize);
                        LogsUtil.log(LOG_TAG, "progress.fraction:" + progress.fraction);//下载进度[0-1]
                        // fraction runs from 0 to 1, so a half-finished download shows "进度 50.0%".
                        progressDialog.setMessage("进度 " + (progress.fraction*100) + "%");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogsUtil.log("gogogo", "APP下载出错");
                        progressDialog.dismiss();
                        showToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is created here, before the first progress update, because
                        // downloadProgress and onSuccess use progressDialog without a null check.
                        showProgressDialog();
                        LogsUtil.log(LOG_TAG, "APP正在加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LogsUtil.log("gogogo", "结束");
                    }


                });

    }

    /**
     * shareType 1 shares the remote image and shareType 2 shares a web link with title,
     * description and logo thumbnail. Any other value, including 0 before the share document
     * arrives, shares nothing but still sets isSharing.
     */
    private void shareTo(SHARE_MEDIA share_media) {
        Log.e(LOG_TAG, "share type:" + shareType);
        isSharing = true;
        if (shareType == 1) {
            UMImage image = new UMImage(sInstance, shareImageUrl);//网络图片
            image.setThumb(new UMImage(sInstance, R.drawable.logo));

            Log.e(LOG_TAG, "share type:" + 1);
            new ShareAction(sInstance).withMedia(image)
                    .setPlatform(share_media)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .share();
        } else if (shareType == 2) {
            Log.e(LOG_TAG, "share type:" + 2);

            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(sInstance, R.drawable.logo));  //缩略图
            web.setDescription(shareDescribe);//描述

            new ShareAction(sInstance).withMedia(web)
                    .setPlatform(share_media)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .share();
        }
    }

    /**
     * Each platform button shares only if the matching app is installed; otherwise it shows a
     * toast and leaves the popup open so the user can pick another platform.
     */
    private void setupShareButtons() {
        sharePopup.show();

        sharePopup.qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isQQInstalled(sInstance)) {
                    shareTo(SHARE_MEDIA.QQ);
                    sharePopup.close();
                } else {
                    showToast("您还没有安装QQ，不能分享哦");
                }
            }
        });
        sharePopup.weixinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinInstalled(sInstance)) {
                    shareTo(SHARE_MEDIA.WEIXIN);
                    sharePopup.close();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }
            }
        });

        sharePopup.circleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinInstalled(sInstance)) {
                    shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                    sharePopup.close();
                } else {
                    showToast("您还没有安装微信，不能分享朋友圈哦");
                }
            }
        });
        sharePopup.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.close();
                isSharing = false;
            }
        });
    }

    public void showProgressDialog() {
        // A dialog that is already showing is kept. Otherwise a new one replaces the field, so the
        // share listener and the download callbacks always act on the newest dialog.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置风格为圆形进度条
            progressDialog.show();
        }
    }

    //播放穿山甲广告视频
    private void showRewardAd() {
        loadRewardVideo(Const.csjRewardCodeId, TTAdConstant.VERTICAL);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CheckNetwork.isNetworkConnected(context)) {
                    if (null != mttRewardVideoAd) {
                        mttRewardVideoAd.showRewardVideoAd(MainActivity.sInstance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    } else {
                        showPending = true;
                    }
                } else {
                    Toast.makeText(context, "当前没有网络", Toast.LENGTH_SHORT).show();
                }
            }
        }, 800);
    }
    /**
     * Shows the preloaded RewardVideoAD only if it loaded, was not shown yet and has more than
     * 1000 ms before it expires. Otherwise it falls back to showRewardAd. For example, with expiry
     * at 60000 and elapsedRealtime at 59500, the check 59500 < 59000 fails and the other SDK is
     * used.
     */
    private void showGdtAd() {
        Log.e(LOG_TAG, "showVideo_gdt adLoaded:" + adLoaded);
        if (adLoaded) {//广告成功加载后才进行广告展示
            if (!rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - 1000) {//未展示过且未过期
                rewardVideoAD.showAD();//展示激励视频广告
            } else {
                showRewardAd();
            }
        }else{
            showRewardAd();
        }
    }

    /**
     * Const.curVideo picks the source: 0 means today's rewards are used up, 1 uses
     * TTRewardVideoAd, 2 uses RewardVideoAD, and any other value does nothing.
     */
    private void showRewardByType() {
        LogsUtil.log("Const.playCount", Const.playCount + "");
        LogsUtil.log("Const.curPlayCount", Const.curPlayCount + "");
        if (Const.curVideo==0){
            OtherUtil.showToastDialog(context, sInstance, "今日奖励已全部发放完毕，请明日再来");
        } else if (Const.curVideo==1){
            showRewardAd();
        } else if (Const.curVideo==2){
            showGdtAd();
        }
    }

    /**
     * 请求应用版本信息
     */
    private void requestAppVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", 901);
        params.put("cid", Const.channelCode);
        params.put("vercode", MobileInfoUtil.getVersionCode(context));
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(params) + "key=YOUR_SIGN_KEY"));
        Gson gson = new Gson();
        String requestJson = gson.toJson(params);
        Log.e(LOG_TAG, "requestJson:" + requestJson);
        Log.e(LOG_TAG, requestJson);
        OkGo.<String>post("https://api.example/game/")
                .tag(this)
                .upJson(requestJson)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogsUtil.log(LOG_TAG, response.code() + "getAppVersionInfo请求失败:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(LOG_TAG, "getAppVersionInfo:" + response.body());
                        String json = response.body();
                        Gson gson = new Gson();
                        UpdateBean appVercodeInfo = gson.fromJson(json, UpdateBean.class);
                        apkUrl = appVercodeInfo.getDetail().getApkurl();
                        ignoreVersion = appVercodeInfo.getDetail().getIgnore();
                        if (appVercodeInfo.getDetail().getVercode() == 1) {
                            if (ignoreVersion == 0) {
                                updatePopup.show();
                                // The dismiss listener restores the window alpha that the popup
                                // dims while it is shown.
                                updatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        updatePopup.setWindowAlpha(MainActivity.this, 1f);
                                    }
                                });
                                updatePopup.updateButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty apkUrl from the server leads to an error toast
                                        // instead of a download, and the popup is dismissed either
                                        // way.
                                        if (!TextUtils.isEmpty(apkUrl)) {
                                            downloadApk();
                                        } else {
                                            Toast.makeText(context, "下载地址错误", Toast.LENGTH_SHORT).show();
                                        }
                                        updatePopup.dismiss();
                                    }
                                });
                            } else if (ignoreVersion == 1) {
                                updatePopup.show();
                                updatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        updatePopup.setWindowAlpha(MainActivity.this, 1f);
                                    }
                                });
                                updatePopup.updateButton.setVisibility(View.GONE);
                                updatePopup.choiceLayout.setVisibility(View.VISIBLE);
                                updatePopup.confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(apkUrl)) {
                                            downloadApk();
                                        } else {
                                            Toast.makeText(context, "下载地址错误", Toast.LENGTH_SHORT).show();
                                        }
                                        updatePopup.dismiss();
                                    }
                                });
                                updatePopup.ignoreButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updatePopup.dismiss();
                                    }
                                });
                            }
                        }
                    }

                });
    }

    /**
     * 加载卡片信息
     */
    private void loadCards() {
        // Reads assets/cards.json line by line into one string, which drops the newlines (harmless
        // for JSON), and parses it into Const.cardInfo. On an IOException Const.cardInfo keeps its
        // earlier value.
        AssetManager assetManager = getAssets();
        StringBuilder json = new StringBuilder();
        try {
            InputStream is = assetManager.open("cards.json");
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            //以行为单位，读取字符，缓冲读取字符
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                json.append(line);
            }
            br.close();
            isr.close();
            Log.e(LOG_TAG, json.toString());
            Gson gson = new Gson();
            Const.cardInfo = gson.fromJson(json.toString(), CardBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 permissions are granted at install time. From 23 on, if any of the three is
     * missing, all three are requested with code 123, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Android6.0权限适配
            LogsUtil.log(LOG_TAG, "手机系统大于 23 时,开始动态获取权限");
            int readStorage = ContextCompat.checkSelfPermission(getApplicationContext(),
                    PERMISSIONS[0]);
            int writeStorage = ContextCompat.checkSelfPermission(getApplicationContext(),
                    PERMISSIONS[1]);
            int readPhoneState = ContextCompat.checkSelfPermission(getApplicationContext(),
                    PERMISSIONS[2]);
            if (readStorage != PackageManager.PERMISSION_GRANTED
                    || writeStorage != PackageManager.PERMISSION_GRANTED
                    || readPhoneState != PackageManager.PERMISSION_GRANTED) {
                // 缺少权限时申请，会弹出对话框
                requestPermissions(PERMISSIONS, 123);
            } else {
                LogsUtil.log(LOG_TAG, "获取到手机权限后,initdeviceCode()");
            }

        } else {
            LogsUtil.log(LOG_TAG, "手机系统小于 23 时,initdeviceCode()");
        }
    }

    /**
     * Command 304 fetches the sign state. from 1 always refreshes and shows the popup, used after
     * an ad or a button tap. Any other from, used at launch, shows it only while today's ads are
     * not done.
     */
    public void requestSignInfo(int op, int from) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", 304);
        params.put("sid", Const.currentToken);
        params.put("op", op);
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(params) + "key=YOUR_SIGN_KEY"));
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e(LOG_TAG, "json:" + json);
        OkGo.<String>post("https://api.example/game/")
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(LOG_TAG, response.code() + "getPhoneReco:" + response.body());
                        Gson gson = new Gson();
                        phoneSignInfo = gson.fromJson(response.body(), PhoneSignBean.class);
                        if (from == 1) {
                            refreshSignUi();
                        } else {
                            if ((phoneSignInfo.getPlayad() < phoneSignInfo.getNeedad())) {
                                refreshSignUi();
                            }
                        }
                    }

                });
    }

    /**
     * 判断视频广告按钮点击是否间隔大于1000ms
     */
    public boolean isClickAllowed() {
        // Returns true at most once per 1000 ms, and the timestamp moves only on an allowed click.
        // Clicks at 0, 500 and 1200 ms give true, false and true.
        if ((System.currentTimeMillis() - lastClickTime) > 1000) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public void loadGdtAd() {
        rewardVideoAD.loadAD();
    }

    /**
     * Shows the fragment and checks the radio button at the same index, so the index must be valid
     * for both the list and the group.
     */
    public void selectTab(int index){
        tabAdapter.showTab(index);
        ((RadioButton) tabRadioGroup.getChildAt(index)).setChecked(true);
    }

    public void showToast(String text) {
        Toast.makeText(sInstance,text,Toast.LENGTH_SHORT).show();
    }
    /**
     * The order matters: setupWindow before setContentView, ButterKnife.bind after it, and
     * sInstance, the preferences and the popups before the requests whose callbacks use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        loadCards();
        setupWindow();
        //设置Activity的内容视图
        setContentView(R.layout.fragment_main);
        ButterKnife.bind(this);
        sInstance = this;
        sharedPrefs = getSharedPreferences("myTime", Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());

        /*************广点通************/
        rewardVideoAD = new RewardVideoAD(sInstance, Const.gdtRewardPosId, this);

        checkPermissions();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Utils.setStatusBarMode(this, true, false);
        } else {
            Utils.setStatusBarMode(this, false, false);
        }

        tabRadioGroup = findViewById(R.id.main_tab_group);

        //添加Fragment
        fragmentList.add(collectFragment);
        fragmentList.add(showSkinFragment);
        fragmentList.add(mineFragment);

        tabAdapter = new FragmentTabAdapter(this, fragmentList, R.id.tab_content, tabRadioGroup, 1);

        invitePopup = new GetPhoneInvitePopupWindow(this);
        updatePopup = new UpdatePopupWindow(this);

        sharePopup = new SharePopupWindow(this);
        signPopup = new GetPhonePopupWindow(this);

        requestAppVersion();
        requestPlayInfo();
        // The counters saved by OtherUtil.saveDailyCounts are restored before resetDailyCounts
        // runs, so that call sees the stored values.
        Const.playCount = sharedPrefs.getInt("playCount", 0);
        Const.curPlayCount = sharedPrefs.getInt("cur_playCount", 0);
        Const.fullCount = sharedPrefs.getInt("FullCount", 0);
        Const.isAllOver = sharedPrefs.getBoolean("isAllOver", false);
        Const.shareCount = sharedPrefs.getInt("shareCount", 0);
        OtherUtil.resetDailyCounts(sharedPrefs);
        requestShareDocument();
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Stores the current launch time under "oldTime" with a synchronous commit.
        editor.putLong("oldTime", System.currentTimeMillis());
        editor.commit();
        requestSignInfo(1, 0);
        if (Const.currentUser.getIphonesign() == 1) {
            phoneBtn.setVisibility(View.VISIBLE);
        } else {
            phoneBtn.setVisibility(View.GONE);
        }
        phoneBtn.setVisibility(View.GONE);
    }

    /**
     * A second back press within 2000 ms saves the counters and ends the process. Presses at 0 and
     * 1500 ms exit, while a second press at 2500 ms shows the toast again and restarts the window.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long curTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((curTime - lastBackPressTime) < 2000) {
                OtherUtil.saveDailyCounts(prefsEditor);
                System.exit(-1);
            } else {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogsUtil.log(LOG_TAG, "onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogsUtil.log(LOG_TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsUtil.log(LOG_TAG, "onResume");
        // Runs on every return to the foreground: the daily counts are reset against the
        // preferences and a new RewardVideoAD is loaded, so showGdtAd has a fresh ad.
        OtherUtil.resetDailyCounts(sharedPrefs);
        loadGdtAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsUtil.log(LOG_TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogsUtil.log(LOG_TAG, "onStop");
        // Saves the counters whenever the activity leaves the screen, as well as on back-press
        // exit and in onDestroy.
        OtherUtil.saveDailyCounts(prefsEditor);
    }

    @Override
    protected void onDestroy() {
        MobclickAgent.onProfileSignOff();
        super.onDestroy();
        LogsUtil.log(LOG_TAG, "onDestroy");
        OtherUtil.saveDailyCounts(prefsEditor);
    }

    @Override
    public void onADLoad() {
        // Lets showGdtAd use this SDK; the expiry is still checked at show time.
        adLoaded = true;
        LogsUtil.log(LOG_TAG, "load ad success ! expireTime = " + new Date(rewardVideoAD.getExpireTimestamp()));
    }

    @Override
    public void onADShow() {
        // Every show starts out as skipped, and only onReward clears the flag, so closing before
        // the reward is granted sends no sign record.
        rewardSkipped = true;//onReward后才计入签到
        LogsUtil.log(LOG_TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        LogsUtil.log(LOG_TAG, "onADExpose");
    }

    @Override
    public void onReward() {
        rewardSkipped = false;
        LogsUtil.log(LOG_TAG, "onReward");
    }

    @Override
    public void onADClick() {
        LogsUtil.log(LOG_TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        LogsUtil.log(LOG_TAG, "onVideoComplete");
    }

    /**
     * Unlike the other SDK's close callback, this one does not check Const.phoneSignClicked and
     * raises curPlayCount itself before the delayed refresh of the sign state.
     */
    @Override
    public void onADClose() {
        Log.e(LOG_TAG, "签到-优量汇");
        if (!rewardSkipped) {
            OtherUtil.sendPhoneRecord(2);
        }
        OtherUtil.fetchVideoControl(4, "YLH", 1);
        Const.curPlayCount++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestSignInfo(1, 1);
            }
        }, 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //123:权限设置返回码
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Counts as granted only when there is at least one result and every result is
                // granted; an empty result array counts as a denial.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted = granted && result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    LogsUtil.log(LOG_TAG, "获取权限成功");
                } else {
                    if (permissions != null) {
                        boolean flag = permissions.length > 0 && shouldShowRequestPermissionRationale(permissions[0]);
                        // Both branches finish the activity, so any denial closes the screen; only
                        // the log message differs.
                        if (flag) {
                            finish();
                            LogsUtil.log(LOG_TAG, "提示用户去应用设置界面手动开启权限");
                        } else {
                            finish();
                            //用户选择了'拒绝并且不再提示'
                            LogsUtil.log(LOG_TAG, "直接杀掉");
                        }
                    }
                }
            } else {
                LogsUtil.log(LOG_TAG, "不用动态获取权限");
            }
        }
    }

    @Override
    public void onError(AdError error) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        // The toast appears only when the SDK's message text matches exactly; other errors are
        // only logged.
        if (error.getErrorMsg().equals("网络不可用")) {
            Toast.makeText(context, "当前没有网络", Toast.LENGTH_SHORT).show();
        }
        LogsUtil.log(LOG_TAG, msg);
    }

    /**
     * Shared by both ad SDKs' callbacks; it decides whether a closed ad sends a sign record.
     */
    private boolean rewardSkipped;
    /**
     * Set when the delayed check in showRewardAd finds no ad yet, and cleared by a load error or
     * by the cached callback that shows the ad.
     */
    private boolean showPending;

    @Override
    public void onVideoCached() {
        videoCached = true;
        LogsUtil.log(LOG_TAG, "onVideoCached");
    }

    /**
     * An intent with a non-empty "flag" extra checks the third tab's radio button. The fragment
     * switch is left to whatever listens on tabRadioGroup, which was handed to FragmentTabAdapter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null){
            String flag = intent.getStringExtra("flag");
            if (flag != null && !"".equals(flag)) {
                hasFlagIntent = true;
                RadioButton radioButton = (RadioButton) tabRadioGroup.getChildAt(2);
                radioButton.setChecked(true);
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK can finish its callbacks after
        // returning from another app.
        UMShareAPI.get(sInstance).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The phone button always opens the sign popup with fresh data, whatever today's progress.
     */
    @OnClick({R.id.phone_btn})
    public void onViewClicked() {
        requestSignInfo(1,1);
    }
}
