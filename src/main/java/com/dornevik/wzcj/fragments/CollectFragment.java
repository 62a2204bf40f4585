/*
 * A fragment where a tap on the box earns in-game coins through a reward video, a full-screen
 * video or, at every tenth counted video, a share through UMShareAPI. A tap runs onViewClicked.
 * That either opens the share-or-video chooser or calls handleCurrentVideoReward, which picks the
 * TTAdNative reward video, the RewardVideoAD reward video or the full-screen video by
 * Const.curVideo. Each ad's close callback decides from videoSkipped, or from elapsed time,
 * whether to call requestCoinReward. That method posts a signed JSON request and opens a dialog
 * whose confirm button runs the same choice again. Static counters in Const and the fields
 * videoSkipped, rewardReady, showPending and sharing carry state between these callbacks.
 */
package com.dornevik.wzcj.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.dornevik.wzcj.base.BaseFragment;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.DaySignBean;
import com.dornevik.wzcj.models.PMDBean;
import com.dornevik.wzcj.models.ShareDocBean;
import com.dornevik.wzcj.models.WZBBean;
import com.dornevik.wzcj.utils.CheckNetwork;
import com.dornevik.wzcj.utils.HMACSHA1;
import com.dornevik.wzcj.utils.LogsUtil;
import com.dornevik.wzcj.utils.OtherUtil;
import com.dornevik.wzcj.utils.PackageUtils;
import com.dornevik.wzcj.utils.VerticalScrolledListview;
import com.dornevik.wzcj.utils.pop.ShareOrVideoPopWindow;
import com.dornevik.wzcj.utils.pop.SharePopupWindow;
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
 * The fragment is its own RewardVideoADListener: onCreate passes this to the RewardVideoAD
 * constructor, so the onAD* callbacks near the end of the class drive that ad's reward flow.
 */
public class CollectFragment extends BaseFragment implements RewardVideoADListener {

    @BindView(R.id.my_wxb)
    TextView myWxb;
    @BindView(R.id.collect_getkey)
    TextView collectGetkey;
    @BindView(R.id.collect_box)
    ImageView collectBox;
    private TTAdNative adNative;

    @BindView(R.id.info_container)
    FrameLayout infoContainer;

    @BindView(R.id.txt1)
    TextView txt1;

    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;

    private TTNativeExpressAd expressAd;

    private TTRewardVideoAd rewardVideoAd;
    private TTFullScreenVideoAd fullScreenVideoAd;

    private String shareUrl;
    private String shareImageUrl;
    private int shareType;
    private int taskId;
    private String shareTitle;
    private String shareDescription;
    /**
     * Built in onCreateView on the bound banner container and reloaded on every onResume.
     */
    CSJBanner banner;
    View rootView;

    /**
     * Read by both reward-video close callbacks: true means the user gets no coins. TTAdNative
     * sets it from onRewardVerify or onSkippedVideo. RewardVideoAD sets it true on show and false
     * on reward.
     */
    private boolean videoSkipped;
    /**
     * Set only when the 800 ms check in showCsjRewardVideo finds no loaded ad, so that
     * onRewardVideoCached shows the ad as soon as it is ready and then clears the flag.
     */
    private boolean showPending;/*广告加载完后是否立即展示*/
    private String logTag = "CollectFragment";

    @BindView(R.id.verticalBanner)
    VerticalScrolledListview verticalBanner;
    Unbinder unbinder;

    private ShareOrVideoPopWindow shareOrVideoPopup;/*分享或视频选择下拉*/
    private SharePopupWindow sharePopup;/*分享下拉*/
    /**
     * Cleared when a completed video brings Const.curPlayCount to a nonzero multiple of ten. While
     * it is false, a tap offers the share chooser; onResume sets it true again after a share.
     */
    private boolean rewardReady = true;/*是否可以分享领取奖励*/
    /**
     * Set by shareToPlatform before the share activity opens and read in onResume, which credits
     * the share once the user returns; the share popup's cancel button clears it.
     */
    boolean sharing = false;
    private ProgressDialog progressDialog;
    /**
     * Set in handleCurrentVideoReward just before the full-screen load and read in that ad's
     * onAdClose, so the time measured includes the load.
     */
    Long startTime;/*开始观看的时间*/
    CSJNativeExpressAd nativeExpressAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound right after inflation because the banner and native ad helpers below
        // take the bound containers and would receive null if created earlier.
        rootView = createView(inflater, R.layout.fragment_collect, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        banner = new CSJBanner(bannerContainer, getActivity());
        shareOrVideoPopup = new ShareOrVideoPopWindow(getActivity());
        sharePopup = new SharePopupWindow(getActivity());
        nativeExpressAd = new CSJNativeExpressAd(infoContainer, getActivity());
        nativeExpressAd.loadExpressAd("YOUR_NATIVE_AD_CODE_ID");
        // Two requests start as soon as the view exists: the share text, kept in fields for later
        // shares, and the marquee list for the vertical banner.
        loadShareDocument();
        loadMarqueeList();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every request in this class is tagged with this, so cancelling the tag before unbind
        // stops callbacks from reaching unbound views.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    //刷新当前王者币显示
    private void refreshCoinText() {
        // Const.curWzb is overwritten by the reward responses, so this shows the server's latest
        // total.
        myWxb.setText("我的王者币：" + Const.curWzb);
    }

    //领取看视频奖励的王者币
    private void requestCoinReward() {
        // All four requests are built the same way: cmd, sid and ts go into the map,
        // OtherUtil.buildSignString output plus the key suffix is signed with HMACSHA1, and only
        // then is "sign" added, so the signature does not cover itself.
        Map<String, Object> keyParam = new HashMap<>();
        keyParam.put("cmd", 201);
        keyParam.put("sid", Const.currentToken);
        String timestamp = String.valueOf(System.currentTimeMillis());
        keyParam.put("ts", timestamp);
        String content = OtherUtil.buildSignString(keyParam) + "key=YOUR_SIGN_KEY";
        String sign = HMACSHA1.sign(content);
        keyParam.put("sign", sign);
        Gson gson = new Gson();
        String data = gson.toJson(keyParam);
        Log.e(logTag, "date:" + data);

        // The JSON string is sent as the request body through upJson, and tag(this) links the call
        // to onDestroyView's cancel.
        OkGo.<String>post("https://api.example/wzcj/").tag(this).upJson(data).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(logTag, response.code() + "getCard:" + response.body());
                String jsonStr = response.body();
                // The response replaces the local total with cur_wzb instead of adding add_wzb.
                // add_wzb is used only in the dialog text.
                WZBBean bean = gson.fromJson(jsonStr, WZBBean.class);
                Const.curWzb = bean.getCur_wzb();
                String message = "<font color=\"#000000\">获得</font><big>" + "<font color=\"#FEC303\">" + bean.getAdd_wzb() + "" +
                        "</font>" + "</big>" + "<font color=\"#000000\">王者币</font>";
                // Type 2 changes the dialog's confirm label, and the confirm handler then offers
                // the next share or video.
                showRewardDialog(context, getActivity(), message, 2);
                refreshCoinText();

            }
        });
    }
    //加载跑马灯列表
    private void loadMarqueeList() {
        Map<String, Object> keyParam = new HashMap<>();
        keyParam.put("cmd", 402);
        keyParam.put("sid", Const.currentToken);
        String timestamp = String.valueOf(System.currentTimeMillis());
        keyParam.put("ts", timestamp);
        String content = OtherUtil.buildSignString(keyParam) + "key=YOUR_SIGN_KEY";
        String sign = HMACSHA1.sign(content);
        keyParam.put("sign", sign);
        Gson gson = new Gson();
        String data = gson.toJson(keyParam);
        Log.e(logTag, "date:" + data);
        Log.e(logTag, data);
        OkGo.<String>post("https://api.example/wzcj/").tag(this).upJson(data).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(logTag, response.code() + "getKey:" + response.body());
                String jsonStr = response.body();
                PMDBean bean = gson.fromJson(jsonStr, PMDBean.class);
                // An empty list hides txt1 and leaves verticalBanner without data.
                if (bean.getList().size() != 0) {
                    verticalBanner.setData(bean.getList());
                } else {
                    txt1.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadShareDocument() {
        Map<String, Object> keyParam = new HashMap<>();
        keyParam.put("cmd", 105);
        keyParam.put("sid", Const.currentToken);
        String timestamp = String.valueOf(System.currentTimeMillis());
        keyParam.put("ts", timestamp);
        String content = OtherUtil.buildSignString(keyParam) + "key=YOUR_SIGN_KEY";
        String sign = HMACSHA1.sign(content);
        keyParam.put("sign", sign);
        Gson gson = new Gson();
        String data = gson.toJson(keyParam);
        Log.e(logTag, "date:" + data);

        OkGo.<String>post("https://api.example/wzcj/").tag(this).upJson(data).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogsUtil.log(logTag, response.code() + "getShareDocument failed:" + response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body().toString();
                LogsUtil.log(logTag, " getShareDocument:" + body);
                ShareDocBean bean = gson.fromJson(body, ShareDocBean.class);
                // The share fields change only when err is 0. Otherwise they keep their earlier
                // values, which start as null or 0.
                if (bean.getErr() == 0) {
                    shareType = bean.getData().getType();
                    shareTitle = bean.getData().getTitle();
                    shareDescription = bean.getData().getDescribe();
                    shareImageUrl = bean.getData().getImg();
                    shareUrl = bean.getData().getUrl();
                    taskId = bean.getData().getId();
                    LogsUtil.log(logTag, "TASK_ID:" + taskId);
                }

            }
        });
    }


    /**
     * 打开分享或看视频的选择弹窗
     */
    private void initShareOrVideoPopup() {
        // The two listeners are attached again on each show. setOnClickListener replaces the old
        // one, so one click runs one action. Each handler dismisses the chooser before going on to
        // the share popup or to the video flow.
        shareOrVideoPopup.show();
        shareOrVideoPopup.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOrVideoPopup.dismiss();
                initSharePopup();
            }
        });

        shareOrVideoPopup.videoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOrVideoPopup.dismiss();
                handleCurrentVideoReward();
            }
        });
    }


    /**
     * Loads a portrait reward ad into rewardVideoAd without showing it. Display happens either in
     * showCsjRewardVideo's delayed check or in onRewardVideoCached when showPending is set.
     */
    private void loadRewardVideoAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.userId + "")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //视频的播放方向
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(logTag, "load code:" + code);
                // A failed load cancels any pending show, so a later cache callback cannot pop up
                // an ad the user has stopped waiting for.
                showPending = false;
                LogsUtil.log(logTag, "load error:" + message);
            }

            @Override
            public void onRewardVideoCached() {
                LogsUtil.log(logTag, "rewardVideoAd video cached");
                // Shows the ad only if the 800 ms check already ran and found nothing. The field
                // is cleared after showing so the same ad object is never shown twice.
                if (showPending && rewardVideoAd != null) {/*点击800ms后才加载完，加载完即展示*/
                    showPending = false;
                    rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogsUtil.log(logTag, "rewardVideoAd loaded");
                rewardVideoAd = ad;
                // These listeners are attached at load time, before any show call, so every event
                // of that ad reaches them.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogsUtil.log(logTag, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogsUtil.log(logTag, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        LogsUtil.log(logTag, "rewardVideoAd close curAction:");
                        // The reward is decided on close from videoSkipped, which onRewardVerify
                        // or onSkippedVideo set during playback. fetchVideoControl runs after
                        // either outcome.
                        if (!videoSkipped) {
                            requestCoinReward();
                        } else {
                            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
                        }
                        OtherUtil.fetchVideoControl(1, "CSJ", 1);
                    }

                    @Override
                    public void onVideoComplete() {
                        LogsUtil.log(logTag, "rewardVideoAd complete");
                        // Counting happens on completion, not on close. For example, a completion
                        // that takes curPlayCount from 19 to 20 gives 20 % 10 == 0, so rewardReady
                        // turns false and the next tap can offer sharing. saveDailyCounts then
                        // persists the counters.
                        Const.playCount++;
                        Const.curPlayCount++;
                        if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0) {/*每看10次视频分享奖励一次*/
                            rewardReady = false;
                        }
                        OtherUtil.saveDailyCounts(getEditor());
                        LogsUtil.log(logTag, "rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        LogsUtil.log(logTag, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(logTag, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " code:" + errorCode + " msg:" + errorMsg);
                        // A verified reward clears the skip flag and a failed one sets it.
                        // Whichever of this and onSkippedVideo runs last before onAdClose decides
                        // the reward.
                        videoSkipped = !rewardVerify;

                    }

                    @Override
                    public void onSkippedVideo() {
                        LogsUtil.log(logTag, "rewardVideoAd has onSkippedVideo");
                        videoSkipped = true;
                    }
                });
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // The downloading flag only makes the "active" log line appear once per
                        // download run, until onIdle resets it.
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloading) {
                            downloading = true;
                            LogsUtil.log(logTag, "下载中，点击下载区域暂停");
                        }

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogsUtil.log(logTag, "下载暂停，点击下载区域继续");

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogsUtil.log(logTag, "下载失败，点击下载区域重新下载");

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogsUtil.log(logTag, "下载完成，点击下载区域重新下载");

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogsUtil.log(logTag, "安装完成，点击下载区域打开");
                    }
                });
            }

        });
    }
    /**
     * Picks the channel by parity: curPlayCount 4 gives Const.topChan, 7 gives Const.secondChan.
     * showAdByType then maps the channel string to an ad method.
     */
    private void showAdAlternating() {
        if (Const.curPlayCount % 2 == 0) {
            showAdByType(Const.topChan);
        } else {
            showAdByType(Const.secondChan);
        }
    }

    private boolean downloading = false;

    /**
     * This listener only opens and closes progressDialog around the share. Coins for a share are
     * requested in onResume, which relies on the sharing flag, not on onResult.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            SocializeUtils.safeShowDialog(progressDialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogsUtil.log(logTag, "onResult=========================");
            SocializeUtils.safeCloseDialog(progressDialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(logTag, "onError=========================");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(logTag, "onCancel=========================");

        }
    };
    private void showAdByType(String adType) {
        // Only "YLH" and "CSJ" are handled; any other string shows no ad.
        switch (adType) {
            case "YLH"://优量汇
                showGdtRewardVideo();
                break;
            case "CSJ"://穿山甲
                showCsjRewardVideo();
                break;
        }

    }

    /**
     * shareType from loadShareDocument picks the media. Type 1 shares the image at shareImageUrl
     * and type 2 shares a web link with title and description, both with the logo as thumbnail.
     * Any other value builds no ShareAction.
     */
    private void shareToPlatform(SHARE_MEDIA share_media) {
        Log.e(logTag, "share type:" + shareType);
        // The flag is set before the share starts so that onResume, which runs when the user comes
        // back from the sharing app, can credit the share.
        sharing = true;
        if (shareType == 1) {
            UMImage image = new UMImage(getActivity(), shareImageUrl);
            /*缩略图*/
            UMImage thumb = new UMImage(getActivity(), R.drawable.logo);
            image.setThumb(thumb);
            Log.e(logTag, "share type:1");

            new ShareAction(getActivity())
                    .withMedia(image)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .share();
        } else if (shareType == 2) {
            Log.e(logTag, "share type:2");
            UMWeb web = new UMWeb(shareUrl);

            web.setTitle(shareTitle); //标题
            UMImage thumb = new UMImage(getActivity(), R.drawable.logo); //缩略图
            web.setThumb(thumb);  //缩略图
            web.setDescription(shareDescription);//描述
            new ShareAction(getActivity())
                    .withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .share();
        }

    }

    //分享完成激励金币
    private void requestShareReward() {
        // Same signed-request pattern as requestCoinReward, but with cmd 303. The reply is read as
        // DaySignBean, which supplies the same add_wzb and cur_wzb values.
        Map<String, Object> keyParam = new HashMap<>();
        keyParam.put("cmd", 303);
        keyParam.put("sid", Const.currentToken);
        String timestamp = String.valueOf(System.currentTimeMillis());
        keyParam.put("ts", timestamp);
        String content = OtherUtil.buildSignString(keyParam) + "key=YOUR_SIGN_KEY";
        String sign = HMACSHA1.sign(content);
        keyParam.put("sign", sign);

        String data = new Gson().toJson(keyParam);
        Log.e(logTag, "date:" + data);

        OkGo.<String>post("https://api.example/wzcj/").tag(this).upJson(data).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(logTag, response.code()+"shareReward:" + response.body());
                String body = response.body();
                DaySignBean bean = new Gson().fromJson(body, DaySignBean.class);
                String message = "<font color=\"#000000\">获得</font>" + "<big>" + "<big><font color=\"#FEC303\">" + bean.getAdd_wzb() + "</font></big>" + "</big>" + "<font color=\"#000000\">王者币</font>";
                showRewardDialog(context, getActivity(), message, 2);
                // Unlike requestCoinReward, the dialog here is shown before the total is updated;
                // the label is refreshed right after.
                Const.curWzb = bean.getCur_wzb();
                refreshCoinText();
            }
        });
    }

/*----------------全屏视频-----------------------*/
    private void showFullScreenAd() {
        // Shows the loaded ad once and drops the reference, so a second call without a new load
        // only shows the loading toast.
        if (fullScreenVideoAd != null) {
            //在获取到广告后展示

            fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            fullScreenVideoAd = null;
        } else {
            Toast.makeText(context, "正在加载广告...", Toast.LENGTH_SHORT).show();
        }

    }

    private void loadFullScreenVideo(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        // No user step follows the load: onFullScreenVideoCached calls showFullScreenAd, so the ad
        // plays as soon as its video is cached.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(logTag, "FullVideoAd onError code:" + code + " message:" + message);
            }

            @Override
            public void onFullScreenVideoCached() {
                showFullScreenAd();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The interaction listener is set before the ad is shown, so onAdClose is in place
                // when playback ends.
                fullScreenVideoAd = ad;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // 观看超过15秒才发放奖励
                        if (System.currentTimeMillis() - startTime > 15000) {
                            OtherUtil.fetchVideoControl(1, "CSJ", 2);
                            requestCoinReward();
                        } else {
                            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
        });
    }

/*----------------分享-----------------------*/
    private void initSharePopup() {
        // Each platform button checks that the app is installed. The popup closes only when a
        // share actually starts; otherwise a toast explains why and the popup stays open.
        sharePopup.show();
        sharePopup.qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isQQInstalled(getContext())) {
                    shareToPlatform(SHARE_MEDIA.QQ);
                    sharePopup.close();
                } else {
                    showToast("您还没有安装QQ，不能分享哦");
                }

            }
        });

        sharePopup.weixinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinInstalled(getContext())) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN);
                    sharePopup.close();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }
            }
        });
        sharePopup.circleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isWeixinInstalled(getContext())) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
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
                // Cancelling clears sharing, so onResume will not credit a share that never
                // happened.
                sharing = false;
            }
        });
    }
    /*----------------穿山甲激励视频-----------------------*/
    private void showCsjRewardVideo() {
        // Starts the load, then checks after 800 ms. If the ad is ready it is shown at once; if
        // not, showPending lets onRewardVideoCached show it later.
        loadRewardVideoAd(Const.csjRewardCodeId, TTAdConstant.VERTICAL);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task may run after the fragment is detached, and getContext and
                // getActivity would then be unusable, so it stops there.
                if (!isAdded()) {
                    return;
                }
                if (CheckNetwork.isNetworkConnected(getContext())) {
                    if (rewardVideoAd != null) {
                        rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        rewardVideoAd = null;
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

    /*----------------优量汇激励视频-----------------------*/
    private RewardVideoAD gdtRewardVideoAd;//可复用的激励视频对象
    private boolean gdtAdLoaded;
    private boolean videoCached;

    /**
     * Shows the RewardVideoAD ad only if it loaded, has not been shown and is more than one second
     * from expiry. Otherwise it falls back to showCsjRewardVideo. For example, with expiry 100000
     * and now 99500, 99500 < 99000 is false, so the fallback runs.
     */
    private void showGdtRewardVideo() {
        Log.e(logTag, "showVideo_gdt adLoaded:" + gdtAdLoaded);
        if (gdtAdLoaded) {
            if (!gdtRewardVideoAd.hasShown()) {
                long curTime = SystemClock.elapsedRealtime();
                if (curTime < gdtRewardVideoAd.getExpireTimestamp() - 1000) {//广告过期前一秒内不再展示
                    gdtRewardVideoAd.showAD();//展示广告
                } else {
                    showCsjRewardVideo();
                }
            } else {
                showCsjRewardVideo();
            }
        } else {
            showCsjRewardVideo();
        }
    }



    /**
     * Called from every onResume, so the reusable RewardVideoAD object is loaded again each time
     * the fragment comes back.
     */
    public void loadGdtAd() {
        gdtRewardVideoAd.loadAD();//加载广告
    }

    /**
     * 按当前视频类型领取奖励
     */
    private void handleCurrentVideoReward() {
        // resetDailyCounts runs before Const.curVideo is read. Values 0 to 3 map to the "done for
        // today" dialog, the TTAdNative reward video, the RewardVideoAD video with its fallback,
        // and the full-screen video. Any other value does nothing.
        OtherUtil.resetDailyCounts(getPreferences());
        LogsUtil.log("Const.CURVIDEO", Const.curVideo + "");
        LogsUtil.log("Const.curPlayCount", Const.curPlayCount + "");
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
                startTime=System.currentTimeMillis();
                loadFullScreenVideo("YOUR_FULL_SCREEN_CODE_ID", TTAdConstant.VERTICAL);
                break;
        }
    }
    /**
     * The counter is incremented before the check: fullCount 3 gives remainder 0 and
     * RewardVideoAD, 4 gives 1 and TTAdNative, and 5 gives 2, which shows nothing.
     */
    private void showAdRotation() {
        Const.fullCount++;
        if (Const.fullCount % 3 == 0) {
            showGdtRewardVideo();
        } else if (Const.fullCount % 3 == 1) {
            showCsjRewardVideo();

        }
    }


/*----------------优量汇激励视频回调-----------------------*/

    /**
     * 广告加载成功，可在此回调后进行广告展示
     **/
    @Override
    public void onADLoad() {
        // This flag is the ready check that showGdtRewardVideo uses before it calls showAD.
        gdtAdLoaded = true;
        String msg = "load ad success ! " + "expireTime = " + new Date(gdtRewardVideoAd.getExpireTimestamp());
        LogsUtil.log(logTag, msg);
    }

    /**
     * 视频素材缓存成功，可在此回调后进行广告展示
     */
    @Override
    public void onVideoCached() {
        videoCached = true;
        LogsUtil.log(logTag, "onVideoCached");
    }

    /**
     * 激励视频广告页面展示
     */
    @Override
    public void onADShow() {
        // Assumes a skip until onReward clears the flag, so closing the ad before the reward point
        // gives no coins.
        videoSkipped = true;/*触发激励(onReward)后才发放奖励*/
        LogsUtil.log(logTag, "onADShow");
    }

    /**
     * 激励视频广告曝光
     */
    @Override
    public void onADExpose() {
        LogsUtil.log(logTag, "onADExpose");

    }

    /**
     * 激励视频触发激励
     */
    @Override
    public void onReward() {
        videoSkipped = false;
        LogsUtil.log(logTag, "onReward");
    }

    /**
     * 激励视频广告被点击
     */
    @Override
    public void onADClick() {
        LogsUtil.log(logTag, "onADClick");

    }

    /**
     * 激励视频播放完毕
     */
    @Override
    public void onVideoComplete() {
        LogsUtil.log(logTag, "onVideoComplete");
    }

    /**
     * 激励视频广告被关闭
     */
    @Override
    public void onADClose() {
        // Unlike the TTAdNative path, this counts the play on close whether or not the reward
        // triggered. For example, curPlayCount going from 9 to 10 makes rewardReady false. The
        // native express ad is reloaded afterwards.
        if (!videoSkipped) {
            requestCoinReward();
        } else {
            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
        }
        OtherUtil.fetchVideoControl(1, "YLH", 1);
        Const.curPlayCount++;
        if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0) {/*每看10次视频分享奖励一次*/
            rewardReady = false;

        }
        OtherUtil.saveDailyCounts(getEditor());
        nativeExpressAd.loadExpressAd("YOUR_NATIVE_AD_CODE_ID");
    }

    /**
     * 广告流程出错
     */
    @Override
    public void onError(AdError adError) {
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        // Only this exact error text triggers the user toast; other errors are just logged.
        if(adError.getErrorMsg().equals("网络不可用")){
            showToast("无网络可用，请检查网络是否连接");
        }
        LogsUtil.log(logTag, msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(logTag, "onHiddenChanged:" + hidden);
        // Follows show and hide of the fragment: the native ad is reloaded when the fragment
        // becomes visible and hidden when it is hidden.
        if (!hidden) {
            nativeExpressAd.loadExpressAd("YOUR_NATIVE_AD_CODE_ID");
        } else {
            nativeExpressAd.hideAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(logTag, logTag + ":onResume");
        //刷新广告
        banner.loadBanner("YOUR_BANNER_AD_CODE_ID");
        loadGdtAd();
        refreshCoinText();
        // A set sharing flag means the user is coming back from a share. shareCount is incremented
        // before the test, so with 7 it becomes 8 and gets coins, while with 8 it becomes 9 and
        // gets none. Either way the flags reset and the video path opens again.
        if (sharing) {
            Const.shareCount++;
            if (Const.shareCount < 9) {
                requestShareReward();
            }
            sharing = false;
            rewardReady = true;/*分享返回后，修改领取奖励可分享*/
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ad objects are created in onCreate, before onCreateView, so loadGdtAd and the load
        // methods always find them set.
        adNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());
        gdtRewardVideoAd = new RewardVideoAD(getActivity(), Const.gdtRewardPosId, this);/*创建优量汇激励视频*/
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share activity's result is forwarded to UMShareAPI so the share callbacks in
        // shareListener can fire.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(logTag, "onStop");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(logTag, "onStart");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(logTag, "onPause");
        // Hides the native ad while the fragment is paused; onHiddenChanged and onPause are the
        // only places that hide it.
        if (nativeExpressAd != null) {
            nativeExpressAd.hideAd();
        }
    }


    @OnClick(R.id.collect_box)
    public void onViewClicked() {
        // With Const.videoEnabled false, coins are requested directly with no ad. Otherwise, a
        // nonzero multiple of ten for curPlayCount, rewardReady false and shareCount under 9
        // together open the chooser. For example, 10, false and 3 open it, while 11 goes straight
        // to a video.
        if (isClickAllowed()) {
            if(Const.videoEnabled){
                Log.e(logTag, Const.curPlayCount % 10 + "");
                Log.e(logTag, Const.curPlayCount+ "");
                Log.e(logTag, rewardReady + "");
                Log.e(logTag, Const.shareCount + "");
                if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0 && !rewardReady && Const.shareCount < 9) {
                    Log.e(logTag, "分享");
                    initShareOrVideoPopup();
                } else {
                    handleCurrentVideoReward();
                }
            }else {
                OtherUtil.fetchVideoControl(1, "CSJ", 1);
                requestCoinReward();
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so one of its buttons must be used.
     * Confirm repeats onViewClicked's choice, so each reward can lead into the next one.
     */
    public void showRewardDialog(Context context, Activity activity, String content, int type) {
        ToastDialog2 dialog = new ToastDialog2(context, activity);
        dialog.setCancelable(false);
        dialog.setMessage(content);
        if (type == 2) dialog.setConfirmText("继续领取王者币");
        dialog.setOnListener(new ToastDialog2.OnListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {

                dialog.dismiss();

                // Same test as onViewClicked, so the chooser appears here under exactly the same
                // counts.
                if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0 && !rewardReady && Const.shareCount < 9) {
                    Log.e(logTag, "分享");
                    initShareOrVideoPopup();
                } else {
                    handleCurrentVideoReward();
                }


            }

        });
        dialog.show();
    }
}
