/*
 * Runs the profile page: it shows the user's id, invite code, trial code and inviter, and pays
 * coins for daily sign-in, a three-minute online timer, watching ads and sharing. Each coin
 * request is a signed JSON POST to one endpoint, told apart by its cmd number, and a successful
 * reply's running total replaces Const.curWzb. Ad payouts take two steps. A click sets
 * pendingSignIn or pendingCardRequest, showRewardByDay picks a TT reward, GDT reward or timed
 * full-screen video from Const.curVideo, and the close callback claims the flagged rewards only if
 * the video was not skipped or ran past 15 seconds. Share payouts go through the sharing flag,
 * which shareTo sets and onResume consumes.
 */
package com.dornevik.wzcj.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dornevik.lock.config.CSJBanner;
import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.lock.config.TTAdManagerHolder;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.activities.AboutUsActivity;
import com.dornevik.wzcj.activities.ComplexActivity;
import com.dornevik.wzcj.activities.InvitationRecordActivity;
import com.dornevik.wzcj.base.BaseFragment;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.DaySignBean;
import com.dornevik.wzcj.models.SendInvitationCodeBean;
import com.dornevik.wzcj.models.ShareDocBean;
import com.dornevik.wzcj.models.SignInfoBean;
import com.dornevik.wzcj.models.WZBBean;
import com.dornevik.wzcj.utils.CheckNetwork;
import com.dornevik.wzcj.utils.HMACSHA1;
import com.dornevik.wzcj.utils.LogsUtil;
import com.dornevik.wzcj.utils.OtherUtil;
import com.dornevik.wzcj.utils.PackageUtils;
import com.dornevik.wzcj.utils.pop.DaySignPopWindow;
import com.dornevik.wzcj.utils.pop.GetCardPopupWindow;
import com.dornevik.wzcj.utils.pop.SharePopupWindow;
import com.dornevik.wzcj.utils.utils2.ToastUtil;
import com.dornevik.wzcj.view.ToastDialog2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment is itself the RewardVideoADListener for gdtRewardAd, so the onAD*, onReward,
 * onVideoCached, onVideoComplete and onError(AdError) methods below are GDT callbacks. The TT
 * SDK's reward and full-screen callbacks are anonymous listeners attached in the two load methods.
 * Both sets write the same videoSkipped flag.
 */
public class MineFragment extends BaseFragment implements RewardVideoADListener {

    private TTNativeExpressAd expressAd;
    private TTAdNative csjAdNative;
    /**
     * Decides on close whether the pending reward is paid. The TT reward listener writes it from
     * onRewardVerify and onSkippedVideo, and the GDT callbacks set it true on show and false on
     * reward. Only these callbacks write it; nothing clears it between videos.
     */
    private boolean videoSkipped;
    /**
     * Set when the 800 ms wait in showCsjRewardVideo finds no loaded ad yet. onRewardVideoCached
     * then shows the ad and clears it, and a load error clears it so nothing shows later.
     */
    private boolean showPending;
    private boolean videoCached;
    private boolean gdtAdLoaded;
    private TTAdNative adNative;
    private TTRewardVideoAd csjRewardAd;
    private TTFullScreenVideoAd fullScreenAd;
    RewardVideoAD gdtRewardAd;
    /**
     * Boxed Long that stays null until case 3 of showRewardByDay sets it. The full-screen close
     * and skip callbacks subtract it from the current time.
     */
    Long adStartTime;
    /**
     * Keeps the download-active log from repeating on every progress callback; onIdle resets it so
     * the next active download logs again.
     */
    private boolean downloading = false;

    @BindView(R.id.mine_about)
    RelativeLayout mineAbout;

    @BindView(R.id.mine_invite_recode)
    RelativeLayout mineInviteRecode;
    @BindView(R.id.mine_editcode)
    RelativeLayout mineEditcode;
    @BindView(R.id.mine_editinfo)
    RelativeLayout mineEditinfo;

    /**
     * The three popups are built once in onCreate and reused each time they are shown, so
     * listeners set on their buttons replace the earlier ones.
     */
    GetCardPopupWindow getCardPopup;
    DaySignPopWindow signPopup;
    SharePopupWindow sharePopup;

    Unbinder unbinder;
    /**
     * The share fields are filled by getShareDocument only when the reply has err 0. Until then
     * they keep Java defaults (null strings, zero ints), and shareTo uses whatever they hold.
     */
    private String shareUrl;
    private int shareTaskId;
    private String shareTitle;
    private String shareDescribe;
    private String shareImage;
    CSJNativeExpressAd csjNativeExpressAd;

    private CSJBanner csjBanner;

    private String TAG = "MineFragment";
    /**
     * Passed to every ShareAction in shareTo. onStart shows progressDialog and each of the three
     * end callbacks closes it. None of them requests the share reward; onResume does that when the
     * user comes back.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(progressDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogsUtil.log(TAG, "onResult=========================");
            SocializeUtils.safeCloseDialog(progressDialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(TAG, "onError=========================");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(TAG, "onCancel=========================");
        }
    };

    /**
     * Mark which reward the next closed ad should claim. pendingCardRequest is set by the
     * mine_video row and by confirming a coin dialog, and pendingSignIn by the sign button. If
     * both are true, one close calls signInDay and then requestCard. requestCard's success clears
     * both, while signInDay and shareReward clear only pendingSignIn.
     */
    boolean pendingCardRequest = false;
    boolean pendingSignIn = false;
    private ProgressDialog progressDialog;

    @BindView(R.id.task_get)
    TextView taskGet;
    /**
     * 1 shares shareImage as a picture and 2 shares shareUrl as a web card. shareTo builds nothing
     * for any other value.
     */
    private int shareType;

    /**
     * Used as countdownMinutes * 3 * 1000 ms: 60 * 3 * 1000 = 180,000 ms, a three-minute
     * countdown.
     */
    int countdownMinutes = 60;
    /**
     * Set by the countdown's end listener and cleared by the mine_online claim, so each finished
     * countdown yields one requestCard.
     */
    boolean rewardClaimable = false;
    /**
     * Set by shareTo and read in onResume, which treats the next return to this fragment as the
     * end of a share.
     */
    boolean sharing = false;


    /**
     * Replaced on each loadTaskInfo success and read by updateSignView straight after.
     */
    SignInfoBean signInfo;

    @BindView(R.id.mine_id)
    TextView mineId;
    @BindView(R.id.mine_invite_code)
    TextView mineInviteCode;
    @BindView(R.id.mine_try_code)
    TextView mineTryCode;
    @BindView(R.id.mine_fromUid)
    TextView mineFromUid;

    @BindView(R.id.mine_timeNum)
    CountdownView mineTimeNum;

    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;

    @BindView(R.id.info_container)
    FrameLayout infoContainer;

    /**
     * Builds the ad loader, the GDT reward ad and the popups once per fragment instance. The
     * banner and native express ad are made in onCreateView, because they take bound view
     * containers.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the reward and the full-screen video loaders below use it.
        adNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());
        // Passing this registers the fragment as the GDT listener. The ad itself is loaded by
        // loadGdtAd on every onResume.
        gdtRewardAd = new RewardVideoAD(getActivity(), Const.gdtRewardPosId, this);

        sharePopup = new SharePopupWindow(getActivity());
        getCardPopup = new GetCardPopupWindow(getActivity());
        signPopup = new DaySignPopWindow(getActivity());
    }


    /**
     * Binds the views, starts the native express ad load and the share document fetch, fills the
     * user labels from Const.currentUser and starts the online countdown. The banner is only
     * constructed here; onResume loads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = createView(inflater, R.layout.fragment_mine, container, false);
        // Must run before bannerContainer and infoContainer are handed to CSJBanner and
        // CSJNativeExpressAd below, since those fields are null until ButterKnife binds them.
        ButterKnife.bind(this, rootView);
        csjAdNative = TTAdManagerHolder.get().createAdNative(getActivity().getApplicationContext());
        csjBanner = new CSJBanner(bannerContainer, getActivity());
        csjNativeExpressAd = new CSJNativeExpressAd(infoContainer, getActivity());
        csjNativeExpressAd.loadExpressAd("YOUR_NATIVE_EXPRESS_CODE_ID");
        getShareDocument();
        mineId.setText(Const.currentUser.getUid() + "");
        mineInviteCode.setText(Const.currentUser.getIcode() + "");
        mineTryCode.setText(Const.currentUser.getTcode() + "");
        // A fromuid of 0 means no inviter, and the label then keeps its layout text. The same test
        // gates the invitation-code dialog in onViewClicked.
        if (Const.currentUser.getFromuid() != 0)
            mineFromUid.setText(Const.currentUser.getFromuid() + "");
        // Each new view starts the countdown again from the full 180,000 ms.
        mineTimeNum.start(countdownMinutes * 3 * 1000);

        // When the countdown ends, the timer is hidden, the task_get label is shown, and
        // rewardClaimable lets the next mine_online tap claim.
        mineTimeNum.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onEnd(CountdownView cv) {
                Log.e(TAG, cv.toString());
                mineTimeNum.setVisibility(View.GONE);
                taskGet.setVisibility(View.VISIBLE);

                rewardClaimable = true;
            }
        });
        return rootView;
    }

    /**
     * Maps a channel code from Const to a network. "YLH" plays the GDT video, which can itself
     * fall back to TT, and "CSJ" plays the TT reward video; any other string plays nothing.
     */
    private void playAdByChannel(String platform) {
        if (platform.equals("YLH")) {
            showGdtRewardVideo();
        } else if (platform.equals("CSJ")) {
            showCsjRewardVideo();
        }
    }


    /**
     * Requests the card coin reward (cmd 201) and shows the amount in a style-2 dialog, whose
     * confirm starts the next round. It is reached after a qualifying ad close, directly when
     * videos are off, from the mine_online claim, or from that dialog.
     */
    private void requestCard() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", 201);
        map.put("sid", Const.currentToken);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        // The signature is built from the string OtherUtil makes of cmd, sid and ts, with the key
        // suffix appended, then signed with HMACSHA1. "sign" goes into the map only afterwards, so
        // it is not part of its own input. Every request method below follows the same order.
        String sign = OtherUtil.buildSignString(map);
        sign += "key=YOUR_SIGN_KEY";
        sign = HMACSHA1.sign(sign);

        map.put("sign", sign);

        //  创建Gson对象
        Gson gson = new Gson();
        //  将Android对象转换为json字符
        String json = gson.toJson(map);
        // tag(this) keys the request to this fragment for OkGo's cancel-by-tag.
        OkGo.<String>post("https://api.example/app/")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both pending flags stay set on failure, so a later qualifying ad close
                        // asks again.
                        Toast.makeText(MineFragment.this.getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        LogsUtil.log(TAG, response.code() + "getCard:" + response.body());
                        // Both flags clear on any success reply, before the body is parsed, so a
                        // reply carrying no reward still ends the pending state.
                        pendingSignIn = false;
                        pendingCardRequest = false;
                        WZBBean bean = gson.fromJson(response.body(), WZBBean.class);

                        String message = "<font color=\"#000000\">获得</font>" +
                                "<big><big><font color=\"#FEC303\">" + bean.getAdd_wzb() + "</font></big></big>" +
                                "<font color=\"#000000\">王者币</font>";
                        // Style 2 changes the confirm label to ask for more coins, and confirming
                        // starts another reward round; see showToastDialog.
                        showToastDialog(context, getActivity(), message, 2);
                        // The server's running total replaces the local count; add_wzb is only
                        // displayed.
                        Const.curWzb = bean.getCur_wzb();
                    }
                });
    }

    /**
     * Fetches the share content (cmd 105) once per view creation. A failure is only logged, so the
     * share fields keep their earlier values.
     */
    private void getShareDocument() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", 105);
        map.put("sid", Const.currentToken);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        String sign = OtherUtil.buildSignString(map);
        sign += "key=YOUR_SIGN_KEY";
        sign = HMACSHA1.sign(sign);

        map.put("sign", sign);

        String json = new Gson().toJson(map);
        OkGo.<String>post("https://api.example/app/")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogsUtil.log(TAG, response.code() + "getShareDocument failed:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a reply with err 0 copies data into the six share fields.
                        String body = response.body().toString();
                        LogsUtil.log(TAG, " getShareDocument:" + body);
                        ShareDocBean shareDocBean = new Gson().fromJson(body, ShareDocBean.class);
                        if (shareDocBean.getErr() == 0) {
                            shareType = shareDocBean.getData().getType();
                            shareTitle = shareDocBean.getData().getTitle();
                            shareDescribe = shareDocBean.getData().getDescribe();
                            shareImage = shareDocBean.getData().getImg();
                            shareUrl = shareDocBean.getData().getUrl();
                            // shareTaskId is stored and logged, but the shareReward request does
                            // not include it.
                            shareTaskId = shareDocBean.getData().getId();
                            LogsUtil.log(TAG, "TASK_ID:" + shareTaskId);
                        }
                    }
                });
    }

    /**
     * Fetches sign-in progress (cmd 301) when the mine_sign row is tapped. The popup opens only
     * from this success path, so a failed request shows a toast and no popup.
     */
    private void loadTaskInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", 301);
        map.put("sid", Const.currentToken);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        String sign = OtherUtil.buildSignString(map);
        sign += "key=YOUR_SIGN_KEY";
        sign = HMACSHA1.sign(sign);

        map.put("sign", sign);

        //  创建Gson对象
        Gson gson = new Gson();
        //  将Android对象转换为json字符
        String json = gson.toJson(map);
        OkGo.<String>post("https://api.example/app/")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(MineFragment.this.getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(TAG, response.code() + "initTaskInfo:" + response.body());
                        signInfo = gson.fromJson(response.body(), SignInfoBean.class);
                        // Runs on each success, showing the popup again with the freshly parsed
                        // signInfo.
                        updateSignView();

                    }
                });
    }


    /**
     * 加载激励视频广告
     */
    private void loadRewardVideo(String codeID, int orientation) {

        // Asks for a 1080x1920 express view and image, tags the request with Const.userId and uses
        // the caller's orientation. showCsjRewardVideo passes VERTICAL.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.userId + "")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)//期望视频的播放方向
                .build();
        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(TAG, "load code:" + code);
                LogsUtil.log(TAG, "load error:" + message);
                // Clears the pending tap so no ad is shown for this failed load.
                showPending = false;

            }

            @Override
            public void onRewardVideoCached() {
                LogsUtil.log(TAG, "rewardVideoAd video cached");
                // A tap whose 800 ms wait ended before the load shows the ad now.
                if (showPending && csjRewardAd != null) {
                    showPending = false;
                    csjRewardAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // Nulling the reference means each loaded ad is shown at most once, whichever
                    // of the two show sites reaches it first.
                    csjRewardAd = null;
                }

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogsUtil.log(TAG, "rewardVideoAd loaded");

                // Keeps the loaded ad so showCsjRewardVideo can show it, once, after its fixed
                // delay, or onRewardVideoCached when the load took longer.
                csjRewardAd = ad;
                // Listeners are attached on each load because every load delivers a new ad object.
                csjRewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogsUtil.log(TAG, "rewardVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogsUtil.log(TAG, "rewardVideoAd bar click");

                    }

                    @Override
                    public void onAdClose() {
                        LogsUtil.log(TAG, "rewardVideoAd close curAction:");

                        // The reward is granted only when the video was not skipped and its
                        // reward was verified.
                        OtherUtil.fetchVideoControl(3, "CSJ", 1);

                        // The value here is the last one written by onRewardVerify, onSkippedVideo
                        // or the GDT callbacks.
                        if (videoSkipped) {
                            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
                            return;
                        }
                        // With both flags set, one close claims both rewards, sign-in first.
                        if (pendingSignIn) {
                            // Dismissing closes the popup whose sign button started this round
                            // before the result dialog appears.
                            if (signPopup != null)
                                signPopup.dismiss();
                            signInDay();
                        }
                        if (pendingCardRequest) {
                            requestCard();
                        }

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        LogsUtil.log(TAG, "rewardVideoAd complete");
                        // Both daily counters go up and are saved at once. curPlayCount's parity
                        // picks the platform in playAdAlternating.
                        Const.playCount++;
                        Const.curPlayCount++;
                        OtherUtil.saveDailyCounts(getEditor());
                        LogsUtil.log(TAG, "rewardVideoAd complete  " + "Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        LogsUtil.log(TAG, "rewardVideoAd error");

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " code:" + errorCode + " msg:" + errorMsg);
                        // A verify result of false counts as skipped, the same as onSkippedVideo.
                        videoSkipped = !rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogsUtil.log(TAG, "rewardVideoAd has onSkippedVideo");
                        videoSkipped = true;
                    }
                });
                csjRewardAd.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloading) {
                            downloading = true;
                            LogsUtil.log(TAG, "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogsUtil.log(TAG, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogsUtil.log(TAG, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogsUtil.log(TAG, "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogsUtil.log(TAG, "安装完成，点击下载区域打开");
                    }
                });
            }
        });
    }

    /**
     * 加载全屏视频广告
     */
    private void loadFullScreenVideo(String codeID, int orientation) {
        LogsUtil.log(TAG, "loadFullScreenVideo");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(orientation)//期望视频的播放方向
                .build();
        //请求广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(TAG, "FullVideoAd onError  " + "code:" + code + ":::" + "message:" + message);
            }

            // The full-screen ad is shown as soon as it is cached, without the tap-time wait that
            // showCsjRewardVideo uses.
            @Override
            public void onFullScreenVideoCached() {
                showFullScreenAd();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                // Kept for showFullScreenAd, which shows it and then drops the reference.
                fullScreenAd = ad;
                fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        LogsUtil.log(TAG, "FullVideoAd close  " + ":");
                        Long adEndTime = System.currentTimeMillis();
                        // adTime covers everything since showRewardByDay set adStartTime, load
                        // time included. For example, 16,200 ms passes the check below and pays,
                        // while exactly 15,000 ms does not, because the test is strict.
                        int adTime = (int) (adEndTime - adStartTime);
                        // 观看超过15秒才发放奖励
                        if (adTime > 15000) {
                            OtherUtil.fetchVideoControl(3, "CSJ", 2);

                            if (pendingSignIn) {
                                if (signPopup != null)
                                    signPopup.dismiss();
                                signInDay();
                            }
                            if (pendingCardRequest) {
                                requestCard();
                            }
                        } else {
                            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
                        }


                    }

                    @Override
                    public void onVideoComplete() {
                        LogsUtil.log(TAG, "全屏广告完成");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Long adEndTime = System.currentTimeMillis();
                        int adTime = (int) (adEndTime - adStartTime);
                        LogsUtil.log(TAG, "跳过全屏广告");
                    }
                });
            }
        });
    }


    /**
     * Chooses a channel by curPlayCount parity: a count of 4 plays Const.topChan and a count of 5
     * plays Const.secondChan.
     */
    private void playAdAlternating() {
        // Even counts use the primary platform and odd counts use the fallback. Both ad close
        // paths increment curPlayCount, so the choice alternates as ads finish.
        if (Const.curPlayCount % 2 == 0) {
            playAdByChannel(Const.topChan);
        } else {
            playAdByChannel(Const.secondChan);
        }
    }

    /**
     * Submits an inviter's code (cmd 102). A success value of 0 shows an error dialog, and 1
     * stores the returned fromuid on Const.currentUser and shows it; any other value changes
     * nothing.
     */
    private void sendInvitationCode(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", 102);
        map.put("sid", Const.currentToken);
        map.put("code", code);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        // code is put into the map before signing, so the signature covers it.
        String sign = OtherUtil.buildSignString(map);
        sign += "key=YOUR_SIGN_KEY";
        sign = HMACSHA1.sign(sign);

        map.put("sign", sign);

        //  创建Gson对象
        Gson gson = new Gson();
        //  将Android对象转换为json字符
        String json = gson.toJson(map);
        OkGo.<String>post("https://api.example/app/")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(MineFragment.this.getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        LogsUtil.log(TAG, response.code() + "sendInvitationCode:" + response.body());
                        SendInvitationCodeBean bean = gson.fromJson(response.body(), SendInvitationCodeBean.class);
                        if (bean.getSuccess() == 0) {
                            OtherUtil.showToastDialog(context, getActivity(), "邀请码错误");
                        } else if (bean.getSuccess() == 1) {
                            ToastUtil.showToast(context,"邀请码填写成功");
                            // Once fromuid is non-zero, later mine_editcode taps show the
                            // already-invited dialog instead of the input.
                            Const.currentUser.setFromuid(bean.getFromuid());
                            mineFromUid.setText(bean.getFromuid() + "");
                        }
                    }
                });
    }

    /**
     * The LengthFilter caps input at 30 characters. Confirming an empty entry closes the dialog
     * without sending a request.
     */
    private void showInvitationCodeDialog() {
        final EditText codeInput = new EditText(getContext());
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        codeInput.setFilters(filters);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("请输入邀请码").setView(codeInput).setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                String code = codeInput.getText().toString();
                if (code != null && !code.isEmpty()) {
                    sendInvitationCode(codeInput.getText().toString());
                }
            }
        });
        builder.show();
    }

    private void shareTo(SHARE_MEDIA type) {
        Log.e(TAG, "share type:" + shareType);
        // Set before the type branch, so onResume treats the next resume as a finished share for
        // any shareType.
        sharing = true;
        if (shareType == 1) {
            // Type 1 shares the server's image as a picture, with the app logo as its thumbnail.
            UMImage image = new UMImage(getActivity(), shareImage);
            image.setThumb(new UMImage(getActivity(), R.drawable.logo));
            Log.e(TAG, "share type:" + 1);
            ShareAction action = new ShareAction(getActivity())
                    .withMedia(image)
                    .setPlatform(type).setCallback(shareListener);
            action.share();
        } else if (shareType == 2) {
            Log.e(TAG, "share type:" + 2);
            // Type 2 shares a link card built from the document's url, title and description,
            // again with the logo thumbnail.
            UMWeb umWeb = new UMWeb(shareUrl);
            umWeb.setTitle(shareTitle);
            umWeb.setThumb(new UMImage(getActivity(), R.drawable.logo));
            umWeb.setDescription(shareDescribe);
            ShareAction action = new ShareAction(getActivity())
                    .withMedia(umWeb)
                    .setPlatform(type).setCallback(shareListener);
            action.share();
        }
    }

    /**
     * Requests the share reward (cmd 303) when onResume sees a return from sharing. The reply is
     * parsed as a DaySignBean, and its amount is shown in a style-2 dialog.
     */
    private void shareReward() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", 303);
        map.put("sid", Const.currentToken);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        String sign = OtherUtil.buildSignString(map);
        sign += "key=YOUR_SIGN_KEY";
        sign = HMACSHA1.sign(sign);

        map.put("sign", sign);

        //  创建Gson对象
        Gson gson = new Gson();
        //  将Android对象转换为json字符
        String json = gson.toJson(map);
        OkGo.<String>post("https://api.example/app/")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(MineFragment.this.getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Clears pendingSignIn as signInDay does, but leaves pendingCardRequest
                        // untouched.
                        pendingSignIn = false;
                        LogsUtil.log(TAG, response.code() + "shareReward:" + response.body());
                        DaySignBean bean = new Gson().fromJson(response.body(), DaySignBean.class);

                        String message = "<font color=\"#000000\">获得</font>" +
                                "<big><big><font color=\"#FEC303\">" + bean.getAdd_wzb() + "</font></big></big>" +
                                "<font color=\"#000000\">王者币</font>";
                        showToastDialog(context, getActivity(), message, 2);
                        Const.curWzb = bean.getCur_wzb();
                    }
                });
    }

    /**
     * showGdtRewardVideo checks gdtAdLoaded. It stays true after the ad is shown, so hasShown and
     * the expiry test then decide whether to reuse the ad.
     */
    @Override
    public void onADLoad() {
        gdtAdLoaded = true;
        String message = "load ad success ! expireTime = " + new Date(gdtRewardAd.getExpireTimestamp());
        LogsUtil.log(TAG, message);

    }

    /**
     * Only the network-unavailable message gets a user toast; other errors are only logged, and
     * gdtAdLoaded keeps its last value.
     */
    @Override
    public void onError(AdError adError) {
        String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        if (adError.getErrorMsg().equals("网络不可用")) {
            showToast("无网络可用，请检查网络是否连接");
        }
        LogsUtil.log(TAG, message);
    }

    @Override
    public void onADShow() {
        // Set until onReward, so a video closed before its reward grants nothing.
        videoSkipped = true;
        LogsUtil.log(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        LogsUtil.log(TAG, "onADExpose");
    }

    @Override
    public void onReward() {
        videoSkipped = false;
        LogsUtil.log(TAG, "onReward");
    }

    @Override
    public void onADClick() {
        LogsUtil.log(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        LogsUtil.log(TAG, "onVideoComplete");

    }

    @Override
    public void onADClose() {

        // This network grants the pending reward on close only after onReward.
        if (videoSkipped) {
            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
        } else {
            if (pendingSignIn) {
                if (signPopup != null)
                    signPopup.dismiss();
                signInDay();
            }
            if (pendingCardRequest) {
                requestCard();
            }
        }

        // These run whether or not the reward was paid, so even a skipped GDT video advances
        // curPlayCount and flips the parity used by playAdAlternating.
        OtherUtil.fetchVideoControl(3, "YLH", 1);
        Const.curPlayCount++;


    }

    @Override
    public void onVideoCached() {

        videoCached = true;
        LogsUtil.log(TAG, "onVideoCached");

    }

    /**
     * Shows the stored full-screen ad once and drops it. With no ad stored it only shows a loading
     * toast.
     */
    private void showFullScreenAd() {
        if (fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd(getActivity());
            fullScreenAd = null;
        } else {
            Toast.makeText(context, "正在加载广告...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the share popup and reattaches all four button listeners on every open. Each share
     * button checks that the target app is installed before sharing. If it is missing, a toast
     * appears and the popup stays open.
     */
    private void setupShareButtons() {
        sharePopup.show();
        sharePopup.qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isQQInstalled(MineFragment.this.getContext())) {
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
                if (PackageUtils.isWeixinInstalled(MineFragment.this.getContext())) {
                    shareTo(SHARE_MEDIA.WEIXIN);
                    sharePopup.close();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }


            }
        });
        // Sharing to WeChat Moments uses the same install check as WeChat.
        sharePopup.circleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinInstalled(MineFragment.this.getContext())) {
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
                // Clearing sharing keeps onResume from requesting a share reward.
                sharePopup.close();
                sharing = false;
            }
        });

    }

    /**
     * The share SDK needs the activity result forwarded to it to deliver its outcome to
     * shareListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reached from showRewardByDay case 1, playAdByChannel, playNextAd and each GDT fallback.
     * Every call starts a new load, even while an earlier loaded ad is still stored.
     */
    private void showCsjRewardVideo() {
        loadRewardVideo(Const.csjRewardCodeId, TTAdConstant.VERTICAL);
        // Loading and showing are split by a fixed 800 ms wait. If the load has not returned by
        // then, the user sees a loading toast, and the ad shows once it is loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the fragment is detached, and then getActivity
                // and getContext would be null.
                if (!isAdded()) {
                    return;
                }
                // Without a network only the show is skipped. showPending is not set, so a later
                // cached callback does not show this ad.
                if (CheckNetwork.isNetworkConnected(getContext())) {
                    if (csjRewardAd != null) {
                        csjRewardAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        csjRewardAd = null;
                    } else {
                        showPending = true;
                        Toast.makeText(getContext(), "正在加载广告...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "当前没有网络", Toast.LENGTH_SHORT).show();
                }
            }
        }, 800);
    }

    /**
     * Plays the GDT video when one is loaded, unshown and not about to expire, and otherwise falls
     * back to the TT reward video.
     */
    private void showGdtRewardVideo() {
        Log.e(TAG, "showVideo_gdt adLoaded:" + gdtAdLoaded);

        if (gdtAdLoaded) {
            // 未展示过且未过期时才展示
            if (!gdtRewardAd.hasShown() && SystemClock.elapsedRealtime() < (gdtRewardAd.getExpireTimestamp() - 1000)) {
                gdtRewardAd.showAD();
            } else {
                showCsjRewardVideo();
            }
        } else {
            showCsjRewardVideo();
        }
    }

    /**
     * Entry point for a reward ad once pendingSignIn or pendingCardRequest is set.
     * OtherUtil.resetDailyCounts runs on the preferences before the switch reads Const.curVideo.
     */
    private void showRewardByDay() {

        OtherUtil.resetDailyCounts(getPreferences());
        LogsUtil.log("Const.playCount", Const.playCount + "");
        LogsUtil.log("Const.curPlayCount", Const.curPlayCount + "");

        // curVideo picks the ad path. 0 means no rewards remain today, 3 is a timed full-screen
        // ad, and any other value does nothing.
        switch (Const.curVideo) {
            case 0:
                OtherUtil.showToastDialog(context, getActivity(), "今日奖励已全部发放完毕，请明日再来");
                break;
            case 1:
                showCsjRewardVideo();
                break;
            case 2:
                showGdtRewardVideo();
                break;
            case 3:
                // The start time is taken before the load begins, so the 15-second test in
                // onAdClose counts load and cache time as well as playback.
                adStartTime = System.currentTimeMillis();
                loadFullScreenVideo("YOUR_FULL_SCREEN_CODE_ID", TTAdConstant.VERTICAL);
                break;
        }


    }

    /**
     * Claims today's sign-in reward (cmd 302). err 0 shows the amount in a style-2 dialog and
     * stores the new total, and any other err shows the already-signed dialog.
     */
    private void signInDay() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", 302);
        map.put("sid", Const.currentToken);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        String sign = OtherUtil.buildSignString(map);
        sign += "key=YOUR_SIGN_KEY";
        sign = HMACSHA1.sign(sign);

        map.put("sign", sign);

        //  创建Gson对象
        Gson gson = new Gson();
        //  将Android对象转换为json字符
        String json = gson.toJson(map);
        OkGo.<String>post("https://api.example/app/")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(MineFragment.this.getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // pendingSignIn clears on any success reply, including the already-signed
                        // case, so a later ad close will not send it again.
                        pendingSignIn = false;
                        LogsUtil.log(TAG, response.code() + "signInDay:" + response.body());
                        DaySignBean bean = new Gson().fromJson(response.body(), DaySignBean.class);
                        if (bean.getErr() == 0) {
                            String message = "<font color=\"#000000\">获得</font>" +
                                    "<big><big><font color=\"#FEC303\">" + bean.getAdd_wzb() + "</font></big></big>" +
                                    "<font color=\"#000000\">王者币</font>";
                            showToastDialog(context, getActivity(), message, 2);
                            Const.curWzb = bean.getCur_wzb();
                        } else {
                            OtherUtil.showToastDialog(context, getActivity(), "今日已签到");

                        }


                    }
                });
    }


    private void onSignClick() {
        // Set before any ad starts, because the close callbacks read it to decide whether to call
        // signInDay.
        pendingSignIn = true;
        // With videoEnabled off, the reward is granted directly with no ad.
        if (Const.videoEnabled) {
            showRewardByDay();
        } else {
            signInDay();
        }
    }

    /**
     * Runs on every return to the fragment, including the return from a share target app, which is
     * how a finished share is detected.
     */
    @Override
    public void onResume() {
        super.onResume();
        csjBanner.loadBanner("YOUR_BANNER_CODE_ID");
        if (sharing) {
            Const.shareCount++;
            // At most 8 share rewards are requested; shareCount is counted even past that. Any
            // return after starting a share counts, completed or not.
            if (Const.shareCount < 9) {
                // For example, shareCount 7 becomes 8 and a reward is requested; 8 becomes 9 and
                // none is.
                shareReward();
            }
            sharing = false;
        }
        // A fresh GDT load on each resume; onADLoad or onError reports the result.
        loadGdtAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (csjNativeExpressAd != null) {
            csjNativeExpressAd.pause();
        }
    }

    /**
     * Rotates three ad types by fullCount, which is incremented first. A count of 1 plays the TT
     * reward video, 2 loads the full-screen video, 3 plays the GDT video, and then the cycle
     * repeats.
     */
    private void playNextAd() {
        Const.fullCount++;
        if (Const.fullCount % 3 == 0) {
            showGdtRewardVideo();
        } else if (Const.fullCount % 3 == 1) {
            showCsjRewardVideo();
        } else if (Const.fullCount % 3 == 2) {
            loadFullScreenVideo("YOUR_FULL_SCREEN_CODE_ID", TTAdConstant.VERTICAL);
        }
    }

    /**
     * Shows the sign popup and marks the first sday day cells with their checked background, a
     * check mark and white text. sday must not exceed the length of dayTexts or dayBackgrounds;
     * with sday 3, indexes 0 to 2 are marked. The sign button listener is set again on each call.
     */
    public void updateSignView() {
        signPopup.show();

        if (signInfo.getSday() > 0) {
            for (int i = 0; i < signInfo.getSday(); i++) {
                signPopup.dayTexts[i].setBackground(context.getResources().getDrawable(signPopup.dayBackgrounds[i]));
                signPopup.dayTexts[i].setText("√");
                signPopup.dayTexts[i].setTextColor(Color.WHITE);
            }
        }

        String message = "<font color=\"#FFFFFF\">已连续签到</font>" +
                "<font color=\"#fe8a00\"> " + signInfo.getSday() + " </font>" +
                "<font color=\"#FFFFFF\">天</font>";
        signPopup.dayNumText.setText(Html.fromHtml(message));
        signPopup.signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignClick();
            }
        });

    }

    /**
     * A single handler serves every listed row, and only these ids reach it.
     */
    @OnClick({R.id.mine_editcode, R.id.mine_editinfo, R.id.mine_video, R.id.mine_online, R.id.mine_invite_recode,
            R.id.mine_sign, R.id.mine_about, R.id.mine_share, R.id.mine_invite_code_ll, R.id.mine_try_code_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_video:
                // Set before the path is chosen, so either the ad close or the direct requestCard
                // claims the card reward.
                pendingCardRequest = true;
                if (Const.videoEnabled) {
                    showRewardByDay();
                } else {
                    requestCard();
                }
                break;
            case R.id.mine_online:
                // A claim resets the three-minute countdown and swaps task_get back for the timer.
                // Before the countdown ends, a tap only shows a not-yet dialog.
                if (rewardClaimable) {
                    rewardClaimable = false;
                    requestCard();
                    mineTimeNum.start(countdownMinutes * 3 * 1000);
                    mineTimeNum.setVisibility(View.VISIBLE);
                    taskGet.setVisibility(View.GONE);
                } else {
                    OtherUtil.showToastDialog(context, getActivity(), "时间未到，无法获得奖励。");

                }
                break;
            case R.id.mine_editcode:
                // Only users without an inviter (fromuid 0) can enter a code.
                if (Const.currentUser.getFromuid() == 0)
                    showInvitationCodeDialog();
                else
                    OtherUtil.showToastDialog(context, getActivity(), "已邀请好友。");
                break;
            case R.id.mine_editinfo:
                startActivity(new Intent(getContext(), ComplexActivity.class));
                break;
            case R.id.mine_sign:
                // The sign popup opens from loadTaskInfo's success path, not here.
                loadTaskInfo();


                break;

            case R.id.mine_about:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
            case R.id.mine_invite_recode:
                startActivity(new Intent(getContext(), InvitationRecordActivity.class));
                break;
            case R.id.mine_share:
                setupShareButtons();
                break;
            case R.id.mine_invite_code_ll:
                copyToClipboard(Const.currentUser.getIcode() + "");
                break;
            case R.id.mine_try_code_ll:
                copyToClipboard(Const.currentUser.getTcode() + "");
                break;
        }
    }

    /**
     * Puts the text on the system clipboard as plain text and confirms with a dialog. getActivity
     * must be non-null here.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager)
                getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        OtherUtil.showToastDialog(context, getActivity(), "复制成功");
    }

    /**
     * Starts a GDT load, whose result arrives through onADLoad or onError on this fragment.
     */
    public void loadGdtAd() {
        gdtRewardAd.loadAD();
    }

    /**
     * Style 2 relabels the confirm button, and confirming from any style asks for the next card
     * reward, as the mine_video row does. The dialog cannot be dismissed by tapping outside.
     */
    public void showToastDialog(Context context, final Activity activity, String message, int style) {
        final ToastDialog2 dialog = new ToastDialog2(context, activity);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        if (style == 2) {
            dialog.setConfirmText("继续领取王者币");

        }
        dialog.setOnListener(new ToastDialog2.OnListener() {
            @Override
            public void onCancel() {
                // Cancel only closes the dialog and leaves both pending flags as they are.
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Setting the flag before the ad starts is what makes its close call requestCard.
                // With videos off, the request is sent at once.
                pendingCardRequest = true;
                if (Const.videoEnabled) {
                    showRewardByDay();
                } else {
                    requestCard();
                }
            }
        });
        dialog.show();
    }

}
