/*
 * Runs the screen where users trade coins for keys: it loads the list of exchangeable items and
 * the user's coin balance, and lets the user earn coins by watching rewarded videos from two SDKs
 * or a full-screen video. Each server call builds a map with a cmd number, the session token
 * Const.currentToken and a millisecond timestamp, signs it with HMACSHA1 and posts it as JSON; the
 * callbacks update goldCount and the cdkMygold label. Ad loaders and popups are created in
 * onCreate, ads are loaded in onResume, and handleVideoReward picks which one plays from
 * Const.curVideo. When a rewarded ad closes, coins are claimed only if skippedVideo is clear; for
 * the full-screen video, only if enough time has passed.
 */
package com.dornevik.wzcj.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.dornevik.lock.config.CSJBanner;
import com.dornevik.lock.config.TTAdManagerHolder;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.activities.CDKRecordActivity;
import com.dornevik.wzcj.activities.CDKeyRuleActivity;
import com.dornevik.wzcj.adpters.CDKAdapter;
import com.dornevik.wzcj.base.BaseFragment;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.CDKGameBean;
import com.dornevik.wzcj.models.CDKeyBean;
import com.dornevik.wzcj.models.CDKeyConfigBean;
import com.dornevik.wzcj.models.GoldBean;
import com.dornevik.wzcj.utils.CheckNetwork;
import com.dornevik.wzcj.utils.HMACSHA1;
import com.dornevik.wzcj.utils.LogsUtil;
import com.dornevik.wzcj.utils.OtherUtil;
import com.dornevik.wzcj.utils.SharedConfig;
import com.dornevik.wzcj.utils.pop.CDKWelcomePopWindow;
import com.dornevik.wzcj.utils.pop.GetGoldPopWindow;
import com.dornevik.wzcj.utils.pop.NoGoldPopWindow;
import com.dornevik.wzcj.utils.pop.WXChangePopWindow;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements RewardVideoADListener itself, so the RewardVideoAD built in onCreate reports its
 * load, show, reward, close and error events to the on* methods of this fragment.
 */
public class TasksFragment extends BaseFragment implements RewardVideoADListener {

    Unbinder unbinder;
    private static final String TAG = "TasksFragment";
    @BindView(R.id.cdk_video)
    ImageView cdkVideo;
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;
    @BindView(R.id.center)
    LinearLayout center;
    @BindView(R.id.cdk_mygold)
    TextView cdkMygold;
    @BindView(R.id.cdk_record)
    ImageView cdkRecord;
    @BindView(R.id.cdk_rule)
    ImageView cdkRule;
    @BindView(R.id.cdk_keylist)
    RecyclerView cdkKeylist;
    /**
     * Created in onCreateView around bannerContainer and asked to load in every onResume, which
     * relies on the fragment lifecycle running onCreateView first.
     */
    private CSJBanner banner;
    private View view;
    private ImageView[] imageViews;
    private int[] values;
    private CDKAdapter cdkAdapter;
    private GetGoldPopWindow getGoldPopWindow;
    private NoGoldPopWindow noGoldPopWindow;
    private WXChangePopWindow wxChangePopWindow;
    int interval = 60;
    CDKWelcomePopWindow cdkWelcomePopWindow;

    /**
     * Last exchange response; showCdkPopup and its copy button read the key from it, so it has to
     * be set before that popup opens, as exchangeCdk's success path does.
     */
    CDKeyBean cdkBean;

    /**
     * Local copy of the coin balance, seeded from Const.coin one second after the view is created
     * and overwritten by each exchange or reward response; onExchange compares it with an item's
     * price before contacting the server.
     */
    int goldCount = 0;

    private TTNativeExpressAd nativeExpressAd;
    private TTAdNative adNative;


    private TTFullScreenVideoAd fullScreenVideoAd;// 全屏广告
    /**
     * Shared by both rewarded SDKs: set true when a gdt ad shows or a CSJ ad is skipped or fails
     * verification, cleared by onReward or a positive verify, and read on close to decide whether
     * coins are claimed.
     */
    private boolean skippedVideo;
    /**
     * Wall-clock time in ms at which handleVideoReward asked for the full-screen video; that ad's
     * onAdClose subtracts it to check whether more than 15 seconds have passed.
     */
    Long adStartTime;

    /**
     * Maps a channel code to an SDK: "YLH" shows the gdt video, "CSJ" the TT rewarded video, and
     * any other code does nothing. A null platform throws, since equals is called on it.
     */
    private void showVideoByPlatform(String platform) {
        if (platform.equals("YLH")) {
            showGdtVideo();
        } else if (platform.equals("CSJ")) {
            showRewardVideo();
        }
    }

    /**
     * Asks the server (cmd 503) to spend coins on the item gameId. The response always refreshes
     * the shown balance; result 0 opens the key popup with exchangeUrl, -1 shows the server's
     * errmsg, and any other result changes only the balance.
     */
    private void exchangeCdk(int gameId, String exchangeUrl) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("cmd", 503);
        queryMap.put("sid", Const.currentToken);
        queryMap.put("gameid", gameId);
        queryMap.put("ts", String.valueOf(System.currentTimeMillis()));
        // The signature is built from OtherUtil.buildSignString of the map as it stands here, so
        // every field meant to be signed has to be put before this line.
        queryMap.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(queryMap) + "key=SIGN_KEY_PLACEHOLDER"));
        String json = new Gson().toJson(queryMap);
        Log.e(TAG, "json:" + json);
        OkGo.<String>post("https://api.example/service/")//
                .tag(this)//
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(TAG, response.code() + "getCDK:" + response.body());
                        String responseJson = response.body();
                        Gson gson = new Gson();
                        cdkBean = gson.fromJson(responseJson, CDKeyBean.class);
                        // The balance shown is taken from the response rather than computed
                        // locally from the price.
                        goldCount = cdkBean.getCoin();
                        cdkMygold.setText(goldCount + "");
                        if (cdkBean.getResult() == 0) {
                            showCdkPopup(exchangeUrl);

                        } else if (cdkBean.getResult() == -1) {
                            OtherUtil.showToastDialog(context, getActivity(), cdkBean.getErrmsg());
                        }
                    }
                });
    }

    /**
     * Fetches the exchange configuration (cmd 509) and stores it in the static Const.cdKeyConfig;
     * this fragment only writes it. Called from every onResume, so it is refreshed each time the
     * screen comes back.
     */
    private void fetchCdkConfig() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("cmd", 509);
        queryMap.put("sid", Const.currentToken);
        queryMap.put("ts", String.valueOf(System.currentTimeMillis()));
        queryMap.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(queryMap) + "key=SIGN_KEY_PLACEHOLDER"));
        String json = new Gson().toJson(queryMap);
        Log.e(TAG, "json:" + json);
        OkGo.<String>post("https://api.example/service/")//
                .tag(this)//
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(TAG, response.code() + "getCDKConfig:" + response.body());
                        String responseJson = response.body();
                        Gson gson = new Gson();
                        Const.cdKeyConfig = gson.fromJson(responseJson, CDKeyConfigBean.class);


                    }
                });
    }


    /**
     * Claims the coin reward for a watched video (cmd 501); reason is sent unchanged, and every
     * caller here passes 1. On success it stores the new balance and opens the gold popup with the
     * amount added (getAdd) and the amount still needed (getExch).
     */
    private void requestVideoGold(int reason) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("cmd", 501);
        queryMap.put("sid", Const.currentToken);
        queryMap.put("reason", reason);
        queryMap.put("ts", String.valueOf(System.currentTimeMillis()));
        queryMap.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(queryMap) + "key=SIGN_KEY_PLACEHOLDER"));
        String json = new Gson().toJson(queryMap);
        Log.e(TAG, "json:" + json);
        OkGo.<String>post("https://api.example/service/")//
                .tag(this)//
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(TAG, response.code() + "getVideoGold:" + response.body());
                        String responseJson = response.body();
                        Gson gson = new Gson();
                        GoldBean goldBean = gson.fromJson(responseJson, GoldBean.class);
                        goldCount = goldBean.getCoin();
                        // The popup's button is rebound inside showGoldPopup, so one reward can
                        // lead straight into the next video.
                        showGoldPopup(goldBean.getAdd(), goldBean.getExch());
                        cdkMygold.setText(goldBean.getCoin() + "");


                    }
                });
    }

    /**
     * Loads the exchangeable items (cmd 502) and builds a fresh vertical layout and adapter for
     * them. Its onExchange listener compares goldCount with the price: with too few coins it shows
     * the no-gold popup, whose link starts a video; otherwise it calls exchangeCdk.
     */
    private void loadCdkList() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("cmd", 502);
        queryMap.put("sid", Const.currentToken);
        queryMap.put("ts", String.valueOf(System.currentTimeMillis()));
        queryMap.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(queryMap) + "key=SIGN_KEY_PLACEHOLDER"));
        String json = new Gson().toJson(queryMap);
        Log.e(TAG, "json:" + json);
        OkGo.<String>post("https://api.example/service/")//
                .tag(this)//
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(TAG, response.code() + "initCDKDate:" + response.body());
                        String responseJson = response.body();
                        Gson gson = new Gson();
                        CDKGameBean cdkGameBean = gson.fromJson(responseJson, CDKGameBean.class);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        cdkKeylist.setLayoutManager(layoutManager);
                        cdkAdapter = new CDKAdapter(getActivity(), cdkGameBean.getList());
                        cdkKeylist.setAdapter(cdkAdapter);

                        cdkAdapter.setListener(new CDKAdapter.ComplexListerner() {
                            @Override
                            public void onExchange(int gameId, int price, String exchangeUrl) {
                                // Example: with goldCount 30 and price 50, 30 < 50, so the no-gold
                                // popup opens; with price 30 the test fails and exchangeCdk runs.
                                if (goldCount < price) {
                                    noGoldPopWindow.show();
                                    // The click listener is replaced on each shortage, so only the
                                    // latest one is active; the popup is closed before the video
                                    // starts.
                                    noGoldPopWindow.gotoVideoText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            noGoldPopWindow.close();
                                            // When videos are disabled, the reward is claimed at
                                            // once without playing anything; the same rule is used
                                            // by the gold popup and the video button.
                                            if (Const.videoEnabled) {
                                                handleVideoReward();
                                            } else {
                                                requestVideoGold(1);
                                            }
                                        }
                                    });

                                } else {
                                    exchangeCdk(gameId, exchangeUrl);
                                }
                            }
                        });
                    }
                });

    }


    private boolean videoCached;//视频是否加载完成

    /**
     * 加载广点通激励视频
     */

    RewardVideoAD gdtRewardVideoAd;

    /**
     * Starts loading the gdt rewarded video built in onCreate; the result arrives in onADLoad or
     * onError. Called from every onResume.
     */
    public void loadGdtAd() {
        gdtRewardVideoAd.loadAD();

    }

    /**
     * Set true by onADLoad and not reset here, which is why showGdtVideo also checks hasShown and
     * the expiry before playing.
     */
    private boolean gdtAdLoaded;
    /**
     * The loaded TT rewarded ad; set to null after one show, so each ad object plays at most once
     * and the next one has to come from loadRewardVideoAd.
     */
    private TTRewardVideoAd rewardVideoAd;

    /**
     * Requests a TT rewarded video for codeId and, once it loads, attaches the listeners that
     * carry the reward logic: onRewardVerify and onSkippedVideo set skippedVideo, onVideoComplete
     * raises and saves the play counters, and onAdClose claims coins when the flag is clear.
     */
    private void loadRewardVideoAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080f, 1920f)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.userId + "")//用户id,必传参数
                .setMediaExtra("media_extra")//附加参数，可选
                .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告，对请求回来的广告做处理
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(TAG, "load code:" + code);
                LogsUtil.log(TAG, "load error:" + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                LogsUtil.log(TAG, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogsUtil.log(TAG, "rewardVideoAd loaded");

                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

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
                        // Reported on every close, whether or not a reward follows.
                        OtherUtil.fetchVideoControl(3, "CSJ", 1);

                        // Depends on onRewardVerify or onSkippedVideo having run before the close;
                        // if neither ran, the flag keeps whatever value the previous ad left.
                        if (!skippedVideo) {
                            requestVideoGold(1);
                        } else {
                            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
                        }
                    }


                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        LogsUtil.log(TAG, "rewardVideoAd complete");
                        // Both counters rise only when a TT video completes; curPlayCount drives
                        // the channel choice in showAlternatingAd, and saveDailyCounts writes them
                        // through the preferences editor.
                        Const.playCount++;
                        Const.curPlayCount++;
                        OtherUtil.saveDailyCounts(getEditor());
                        LogsUtil.log(TAG, "rewardVideoAd complete" + "  Const.playCount:" + Const.playCount);

                    }

                    @Override
                    public void onVideoError() {
                        LogsUtil.log(TAG, "rewardVideoAd error");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int code, String msg) {
                        // A failed verification counts as a skip, so onAdClose withholds the
                        // reward.
                        skippedVideo = !rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogsUtil.log(TAG, "rewardVideoAd has onSkippedVideo");
                        skippedVideo = true;
                    }
                });
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {
                        // Tracks whether a download started from the ad is running, so
                        // onDownloadActive logs only on the first progress report after idle.
                        downloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloadActive) {
                            downloadActive = true;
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

    //记录当前页面广告位的下载状态
    private boolean downloadActive = false;

    /**
     * Requests a TT full-screen video and plays it as soon as it is cached, without waiting for a
     * tap. Its listener has no reward callback, so the reward on close is decided by the time
     * elapsed since adStartTime.
     */
    private void loadFullScreenVideoAd(String codeId, int orientation) {
        LogsUtil.log(TAG, "loadFullScreenVideoAd");
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500f)//期望个性化模板广告view的size,单位dp
                .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告，调用加载广告接口回调结果
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogsUtil.log(TAG, "FullVideoAd onError " + " code:" + code + ":::message:" + message);
            }

            @Override
            public void onFullScreenVideoCached() {
                // Playing from the cached callback means the load call itself leads to playback;
                // showFullScreenVideo then clears the field so the same ad is not shown twice.
                showFullScreenVideo();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                fullScreenVideoAd = ad;
                //设置广告互动监听回调

                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        LogsUtil.log(TAG, "FullVideoAd close " + " :");
                        // Example: requested at 10,000 ms and closed at 27,000 ms gives 17,000 >
                        // 15,000, so the reward is claimed; closing at 24,000 gives 14,000 and the
                        // dialog refuses it. The span includes loading time, not just playback.
                        long timeDiff = (int) (System.currentTimeMillis() - adStartTime);
                        if (timeDiff > 15000) {
                            OtherUtil.fetchVideoControl(3, "CSJ", 2);
                            requestVideoGold(1);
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
                        long SRC_TIME = System.currentTimeMillis() - adStartTime;
                        LogsUtil.log(TAG, "跳过全屏广告");
                    }
                });
            }
        });
    }

    /**
     * Picks the channel from the play count: an even curPlayCount uses Const.topChan and an odd
     * one uses Const.secondChan, so counts 0 and 2 take the top channel and 1 and 3 the second.
     */
    private void showAlternatingAd() {
        if (Const.curPlayCount % 2 == 0) {
            showVideoByPlatform(Const.topChan);
        } else {
            showVideoByPlatform(Const.secondChan);
        }
    }

    /**
     * Plays the stored full-screen ad once and drops the reference; when none is stored it only
     * shows a loading toast.
     */
    private void showFullScreenVideo() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            fullScreenVideoAd = null;
        } else {
            Toast.makeText(context, "正在加载广告...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the coins just gained and how many more are needed, where needGold 0 means an exchange
     * is possible now. Example: addGold 10 and needGold 40 show 10 coins and ask for 40 more.
     */
    private void showGoldPopup(int addGold, int needGold) {
        getGoldPopWindow.show();
        getGoldPopWindow.goldNumText.setText(addGold + "个迷你币");
        if (needGold == 0) {
            getGoldPopWindow.goldChangeText.setText("现在即可兑换各种游戏皮肤道具CDKey");
        } else {
            getGoldPopWindow.goldChangeText.setText("再获得" + needGold + "个迷你币即可兑换各种游戏皮肤道具CDKey");
        }

        // Replaces any earlier listener. With videos enabled it dismisses the popup before
        // playing; otherwise it claims the reward directly without dismissing the popup.
        getGoldPopWindow.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Const.videoEnabled) {
                    getGoldPopWindow.dismiss();
                    handleVideoReward();
                } else {
                    requestVideoGold(1);
                }


            }
        });

    }

    /**
     * 展示穿山甲激励广告
     */
    private void showRewardVideo() {
        // Checks connectivity first, then plays the loaded TT ad once and clears it; if none has
        // loaded yet, the user sees only a loading toast and has to tap again.
        if (CheckNetwork.isNetworkConnected(getContext())) {
            if (rewardVideoAd != null) {
                rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                rewardVideoAd = null;
            } else {
                Toast.makeText(getContext(), "正在加载广告...", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getContext(), "当前没有网络", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * 展示广点通激励广告
     */
    private void showGdtVideo() {
        Log.e(TAG, "showVideo_gdt" + " adLoaded:" + gdtAdLoaded);
        // Plays only a loaded, unshown ad that is at least one second from its expiry, compared
        // against elapsedRealtime; otherwise nothing happens and no message appears. Example: an
        // expiry of 500,000 allows showing up to 499,000.
        if (gdtAdLoaded && !gdtRewardVideoAd.hasShown()) {
            long delta = 1000; //建议给广告过期时间加个安全容错时间，单位：ms
            if (SystemClock.elapsedRealtime() < (gdtRewardVideoAd.getExpireTimestamp() - delta)) {
                gdtRewardVideoAd.showAD();
            }
        }

    }

    /**
     * Starting point of every video request: it calls OtherUtil.resetDailyCounts with the
     * preferences, then picks the ad by Const.curVideo. 0 means the day's rewards are used up, 1
     * plays the TT rewarded video, 2 the gdt video, and 3 a freshly loaded full-screen video; any
     * other value does nothing.
     */
    private void handleVideoReward() {
        OtherUtil.resetDailyCounts(getPreferences());
        LogsUtil.log("Const.playCount", Const.playCount + "");
        LogsUtil.log("Const.curPlayCount", Const.curPlayCount + "");
        int curVideo = Const.curVideo;
        if (curVideo == 0) {
            OtherUtil.showToastDialog(context, getActivity(), "今日奖励已全部发放完毕，请明日再来");

        } else if (curVideo == 1) {
            showRewardVideo();
        } else if (curVideo == 2) {
            showGdtVideo();
        } else if (curVideo == 3) {
            // The start time has to be set before loading, because the full-screen close handler
            // subtracts it.
            adStartTime = System.currentTimeMillis();
            loadFullScreenVideoAd("FULL_SCREEN_AD_CODE_ID", TTAdConstant.VERTICAL);
        }

    }

    /**
     * 激励视频广告加载完毕，点击展示按钮后播放
     */
    @Override
    public void onADLoad() {
        // Only marks the ad as ready; playback waits until showGdtVideo is called.
        gdtAdLoaded = true;

        LogsUtil.log(TAG, "load ad success !" + " expireTime = " + new Date(gdtRewardVideoAd.getExpireTimestamp()));


    }

    @Override
    public void onVideoCached() {
        videoCached = true;//视频素材加载完毕，可以展示激励视频广告了
        LogsUtil.log(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        // Assumes a skip until onReward clears the flag, so closing before the reward point gives
        // nothing.
        skippedVideo = true;//onReward后才发放奖励
        LogsUtil.log(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        LogsUtil.log(TAG, "onADExpose");
    }

    @Override
    public void onReward() {
        skippedVideo = false;//重置跳过标志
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

    /**
     * Claims coins only if onReward ran after onADShow, reports the close, and advances
     * curPlayCount so that showAlternatingAd switches channel next time.
     */
    @Override
    public void onADClose() {
        if (!skippedVideo) {
            requestVideoGold(1);
        } else {
            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
        }
        OtherUtil.fetchVideoControl(3, "YLH", 1);
        Const.curPlayCount++;

    }

    @Override
    public void onError(AdError adError) {
        String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        // Matches the SDK's message text exactly; any other error is only logged.
        if (adError.getErrorMsg().equals("网络不可用")) {
            showToast("无网络可用，请检查网络是否连接");
        }
        LogsUtil.log(TAG, message);
    }


    /**
     * Fills the exchange popup from cdkBean and exchangeUrl; both copy buttons are rebound on each
     * show, so they copy the latest key and URL.
     */
    private void showCdkPopup(String exchangeUrl) {
        wxChangePopWindow.show();
        wxChangePopWindow.cdkeyText.setText("CDKey:" + cdkBean.getCdkey());
        wxChangePopWindow.urlText.setText(exchangeUrl);
        wxChangePopWindow.copyUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyToClipboard(exchangeUrl);


            }
        });
        wxChangePopWindow.copyCdkeyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyToClipboard(cdkBean.getCdkey());

            }
        });


    }

    /**
     * Cycles through three ad paths, incrementing Const.fullCount before testing it: 1 plays the
     * TT rewarded video, 2 loads the full-screen video, 3 plays the gdt video, and the cycle then
     * repeats.
     */
    private void showRotatingAd() {
        Const.fullCount++;
        if (Const.fullCount % 3 == 0) {
            showGdtVideo();
        } else if (Const.fullCount % 3 == 1) {
            showRewardVideo();
        } else if (Const.fullCount % 3 == 2) {
            loadFullScreenVideoAd("FULL_SCREEN_AD_CODE_ID", TTAdConstant.VERTICAL);
        }
    }

    /**
     * Reloads the config, the banner and both rewarded ads on each resume, so an ad whose
     * reference was cleared after playing is replaced.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchCdkConfig();
        banner.loadBanner("BANNER_AD_CODE_ID");
        loadRewardVideoAd(Const.csjRewardCodeId, TTAdConstant.VERTICAL);
        loadGdtAd();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = createView(inflater, R.layout.fragment_task, container, true);
        unbinder = ButterKnife.bind(this, view);

        banner = new CSJBanner(bannerContainer, getActivity());
        // Reads Const.coin one second after the view is created; a balance from a response that
        // arrives sooner is overwritten by this value.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goldCount = Const.coin;
                cdkMygold.setText(goldCount + "");
            }
        }, 1000);

        // The item list loads once per view creation, not on every resume.
        loadCdkList();


        return view;
    }

    /**
     * The video button follows the same rule as the popups: play through handleVideoReward when
     * videos are enabled, otherwise claim the reward at once.
     */
    @OnClick({R.id.cdk_video, R.id.cdk_record, R.id.cdk_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdk_video:
                if (Const.videoEnabled) {
                    handleVideoReward();
                } else {
                    requestVideoGold(1);
                }

                break;
            case R.id.cdk_record:

                startActivity(new Intent(getActivity(), CDKRecordActivity.class));

                break;
            case R.id.cdk_rule:

                startActivity(new Intent(getActivity(), CDKeyRuleActivity.class));

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Puts the text on the clipboard as plain text labelled "Label" and confirms with a dialog;
     * getActivity() has to be non-null, so call this only while the fragment is attached.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        OtherUtil.showToastDialog(context, getActivity(), "复制成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the ad loaders and popups before onCreateView and onResume use them; onResume calls
     * loadGdtAd on gdtRewardVideoAd, and the reward path uses getGoldPopWindow. After 800 ms it
     * shows the welcome popup once and stores the "isF" flag, so later visits skip it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());
        gdtRewardVideoAd = new RewardVideoAD(getActivity(),
                Const.gdtRewardPosId, this);
        getGoldPopWindow = new GetGoldPopWindow(getActivity());
        noGoldPopWindow = new NoGoldPopWindow(getActivity());
        wxChangePopWindow = new WXChangePopWindow(getActivity());
        cdkWelcomePopWindow = new CDKWelcomePopWindow(getActivity());
        OtherUtil.initPoint(context, "10003");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean welcomeShown = SharedConfig.getInstance(context).getBoolean("isF", false);
                if (!welcomeShown) {
                    cdkWelcomePopWindow.show();
                    SharedConfig.getInstance(context).putBoolean("isF", true);
                }
            }
        }, 800);

    }

}
