/*
 * Shows the user's coin balance and a list of games whose keys can be bought with coins, and lets
 * the user earn coins by watching reward videos from either the TT ad SDK or the GDT
 * RewardVideoAD. After the view is bound, a delayed call loads the game list (cmd 502). An
 * exchange tap compares the local `gold` with the price and either offers a video or requests a
 * key (cmd 503), then shows it in a copy popup. Closing a fully watched video reports the reward
 * (cmd 501), which refreshes `gold` and shows the gold popup. Every server call builds a parameter
 * map, adds a timestamp and an HMAC-SHA1 `sign`, and posts it as JSON. The `skippedVideo` flag is
 * set by both ad SDKs' callbacks and decides on close whether the reward is reported.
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
 * Implements RewardVideoADListener so the GDT ad's callbacks (`onADLoad` through `onError` near
 * the end) arrive on the fragment itself. The TT reward callbacks are anonymous listeners created
 * inside `loadRewardVideo`.
 */
public class CDKeyFragment extends BaseFragment implements RewardVideoADListener {
    private static final String TAG = "CDKeyFragment";

    Unbinder unbinder;
    @BindView(R.id.cdk_record)
    ImageView cdkRecord;
    @BindView(R.id.cdk_rule)
    ImageView cdkRule;
    @BindView(R.id.cdk_keylist)
    RecyclerView cdkKeylist;
    @BindView(R.id.cdk_mygold)
    TextView cdkMygold;
    @BindView(R.id.cdk_video)
    ImageView cdkVideo;
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;
    @BindView(R.id.center)
    LinearLayout center;
    /**
     * Created in `onCreateView` around the bound `bannerContainer`, and loaded again on every
     * `onResume`.
     */
    private CSJBanner banner;

    private View rootView;
    private ImageView[] imageViews;
    private int[] counts;
    private CDKAdapter adapter;
    private GetGoldPopWindow getGoldPopWindow;
    private NoGoldPopWindow noGoldPopWindow;
    private WXChangePopWindow wxChangePopWindow;
    /**
     * Created once in `onCreate`; shown at most once, guarded by the "isF" preference.
     */
    CDKWelcomePopWindow welcomePopWindow;
    /**
     * Holds the last key response from `requestCdk`. `showCdkPop` and its copy listener read the
     * key from here, so it must be assigned before `showCdkPop` runs.
     */
    CDKeyBean cdkBean;

    int countdown = 60;
    /**
     * Local copy of the coin balance. It is seeded from `Const.coin` and overwritten by every cmd
     * 501 and cmd 503 response. `onExchange` compares it with a game's price before asking the
     * server.
     */
    int gold = 0;
    boolean rewardClosed = false;
    //下载相关
    private boolean mHasShowDownloadActive = false;

    /**
     * Creates the ad loaders and all popups once per fragment instance, before any view exists.
     * Later callbacks can therefore use them without null checks.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());
        // Passing `this` as the listener routes the GDT load, show, reward and close events to the
        // override methods at the end of the class.
        gdtRewardVideoAd = new RewardVideoAD(getActivity(), Const.gdtRewardPosId, this);
        getGoldPopWindow = new GetGoldPopWindow(getActivity());
        noGoldPopWindow = new NoGoldPopWindow(getActivity());
        wxChangePopWindow = new WXChangePopWindow(getActivity());
        welcomePopWindow = new CDKWelcomePopWindow(getActivity());
        OtherUtil.initPoint(context, "10003");
        // Runs 800 ms later on the main thread. The welcome popup shows only while the "isF"
        // preference is false, and the flag is written right after, so later creations skip it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean welcomeShown = SharedConfig.getInstance(context).getBoolean("isF", false);
                if (!welcomeShown) {
                    welcomePopWindow.show();
                    SharedConfig.getInstance(context).putBoolean("isF", true);
                }
            }
        }, 800);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `createView` comes from BaseFragment and inflates the task layout into a root view.
        View view = createView(inflater, R.layout.fragment_task, container, true);
        // ButterKnife fills the @BindView fields here. It must come before anything touches
        // `bannerContainer`, `cdkMygold` or `cdkKeylist`, or those would still be null.
        unbinder = ButterKnife.bind(this, view);
        banner = new CSJBanner(bannerContainer, getActivity());
        // Shows the cached global balance until a server response supplies a fresher value.
        gold = Const.coin;
        cdkMygold.setText(gold + "");
        // The list is requested 1200 ms later. Until its response arrives, `cdkKeylist` has no
        // adapter and `adapter` stays null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadGameList();
            }
        }, 1200);
        return view;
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
     * 请求cdkey
     */
    private void requestCdk(int gameid, String exchangeUrl) {
        Map<String, Object> body = new HashMap<>();
        body.put("cmd", 503);
        body.put("sid", Const.currentToken);
        body.put("gameid", gameid);
        // The timestamp is sent as a string of epoch milliseconds, and it is part of the signed
        // fields.
        body.put("ts", String.valueOf(System.currentTimeMillis()));
        // The signature is computed from the map before "sign" itself is put. It therefore covers
        // cmd, sid, gameid and ts, followed by the appended key suffix.
        body.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(body) + "key=YOUR_SIGN_KEY"));
        Gson gson = new Gson();
        String json = gson.toJson(body);
        Log.e(TAG, "json:" + json);
        // Tagging the request with the fragment groups it under one OkGo tag, so it can be
        // cancelled by that tag.
        OkGo.<String>post("https://api.example/app/")
                .tag(this).upJson(json).execute(new StringCallback() {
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
                // The balance is taken from the response before the result is checked. A refused
                // exchange still refreshes the displayed coins.
                gold = cdkBean.getCoin();
                cdkMygold.setText(gold + "");
                if (cdkBean.getResult() == 0) {
                    showCdkPop(exchangeUrl);
                } else if (cdkBean.getResult() == -1) {
                    OtherUtil.showToastDialog(context, getActivity(), cdkBean.getErrmsg());
                }
            }
        });
    }

    /**
     * 请求cdk配置
     */
    private void loadCdkConfig() {
        Map<String, Object> body = new HashMap<>();
        body.put("cmd", 509);
        body.put("sid", Const.currentToken);
        body.put("ts", String.valueOf(System.currentTimeMillis()));
        body.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(body) + "key=YOUR_SIGN_KEY"));
        Gson gson = new Gson();
        String json = gson.toJson(body);
        Log.e(TAG, "json:" + json);
        OkGo.<String>post("https://api.example/app/")
                .tag(this).upJson(json).execute(new StringCallback() {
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
     * 获取金币
     */
    private void reportVideoGold(int reason) {
        Map<String, Object> body = new HashMap<>();
        body.put("cmd", 501);
        body.put("sid", Const.currentToken);
        body.put("reason", reason);
        body.put("ts", String.valueOf(System.currentTimeMillis()));
        body.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(body) + "key=YOUR_SIGN_KEY"));
        Gson gson = new Gson();
        String json = gson.toJson(body);
        Log.e(TAG, "json:" + json);
        OkGo.<String>post("https://api.example/app/")
                .tag(this).upJson(json).execute(new StringCallback() {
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
                GoldBean bean = gson.fromJson(responseJson, GoldBean.class);
                gold = bean.getCoin();
                // The popup is shown before the balance text is updated, and both use the same
                // parsed bean.
                showGoldPop(bean.getAdd(), bean.getExch());
                cdkMygold.setText(bean.getCoin() + "");
            }
        });
    }

    /**
     * 加载游戏列表
     */
    private void loadGameList() {
        Map<String, Object> body = new HashMap<>();
        body.put("cmd", 502);
        body.put("sid", Const.currentToken);
        body.put("ts", String.valueOf(System.currentTimeMillis()));
        body.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(body) + "key=YOUR_SIGN_KEY"));
        Gson gson = new Gson();
        String json = gson.toJson(body);
        Log.e(TAG, "json:" + json);
        OkGo.<String>post("https://api.example/app/")
                .tag(this).upJson(json).execute(new StringCallback() {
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
                CDKGameBean bean = gson.fromJson(responseJson, CDKGameBean.class);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                //设置线性滑动，纵向排列
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                cdkKeylist.setLayoutManager(layoutManager);
                adapter = new CDKAdapter(getActivity(), bean.getList());
                cdkKeylist.setAdapter(adapter);
                adapter.setListener(new CDKAdapter.ComplexListerner() {
                    @Override
                    public void onExchange(int gameid, int price, String exchangeUrl) {
                        // The price check uses only the local balance. With gold 30 and price 50,
                        // the no-coin popup opens and its video text offers a way to earn more.
                        // With gold 50 and price 50, `requestCdk` runs and the server decides the
                        // outcome.
                        if (gold < price) {
                            noGoldPopWindow.show();
                            // The click listener is replaced on each shortfall, so one tap
                            // triggers only one video or report.
                            noGoldPopWindow.gotoVideoText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    noGoldPopWindow.close();
                                    // When videos are disabled, reason 1 is reported straight away
                                    // and no ad is played.
                                    if (Const.videoEnabled) {
                                        playRewardVideo();
                                    } else {
                                        reportVideoGold(1);
                                    }
                                }
                            });
                        } else {
                            requestCdk(gameid, exchangeUrl);
                        }
                    }
                });
            }
        });
    }


    /**
     * 穿山甲激励视频
     */
    private TTAdNative mTTAdNative;
    /**
     * Set to true when the user asks to play before the TT ad has loaded. `onRewardVideoCached`
     * then shows the ad as soon as it is cached.
     */
    private TTNativeExpressAd ad;
    private TTFullScreenVideoAd ttFullVideoAd;
    /**
     * Shared by both SDKs' callbacks. True means the reward must not be granted when the video
     * closes.
     */
    private boolean skippedVideo;
    private boolean showPending;
    private boolean videoCached;
    /**
     * GDT激励视频
     */
    RewardVideoAD gdtRewardVideoAd;
    /**
     * reward相关
     */
    private TTRewardVideoAd mTTRewardVideoAd;

    /**
     * Requests a TT reward video for `codeId` in the given orientation. On load, it stores the ad
     * and attaches the interaction and download listeners. Showing happens elsewhere: either in
     * `showCsjVideo`'s delayed check, or in `onRewardVideoCached` when `showPending` is set.
     */
    private void loadRewardVideo(String codeId, int orientation) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)//这个参数设置即可，不影响模板宽高
                .setUserID(Const.userId + "")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(TAG, "load code:" + code);
                // A failed load clears the pending request, so nothing pops up later.
                showPending = false;
                LogsUtil.log(TAG, "load error:" + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                LogsUtil.log(TAG, "rewardVideoAd video cached");
                //点击800ms后才加载完，加载完即展示
                if (showPending && mTTRewardVideoAd != null) {
                    showPending = false;
                    mTTRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mTTRewardVideoAd = null;
                }
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogsUtil.log(TAG, "rewardVideoAd loaded");
                mTTRewardVideoAd = ad;
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogsUtil.log(TAG, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogsUtil.log(TAG, "rewardVideoAd bar click");
                    }

                    // The close decides the payout. A skipped or unverified video only shows the
                    // warning dialog. When `Const.phoneSignClicked` is set, the close counts
                    // toward the sign-in flow (phone record 2, control type 5). Otherwise the coin
                    // reward is reported and control type 4 is sent.
                    @Override
                    public void onAdClose() {
                        LogsUtil.log(TAG, "rewardVideoAd close curAction:");
                        if (skippedVideo) {
                            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
                        }
                        if (Const.phoneSignClicked) {
                            Log.e(TAG, "1签到-穿山甲");
                            if (!skippedVideo) {
                                OtherUtil.sendPhoneRecord(2);
                            }
                            OtherUtil.fetchVideoControl(5, "CSJ", 1);
                        } else {
                            if (!skippedVideo) {
                                reportVideoGold(1);
                            }
                            rewardClosed = true;
                            OtherUtil.fetchVideoControl(4, "CSJ", 1);
                        }


                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        // Both play counters go up and are saved through the preferences editor.
                        // `playRewardVideo` later resets them from those preferences.
                        LogsUtil.log(TAG, "rewardVideoAd complete");
                        Const.playCount++;
                        Const.curPlayCount++;
                        OtherUtil.saveDailyCounts(getEditor());
                        LogsUtil.log(TAG, "rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        LogsUtil.log(TAG, "rewardVideoAd error");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " code:" + errorCode + " msg:" + errorMsg);
                        // The verification result decides the reward: an unverified play counts as
                        // skipped, just like `onSkippedVideo`.
                        skippedVideo = !rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogsUtil.log(TAG, "rewardVideoAd has onSkippedVideo");
                        skippedVideo = true;
                    }
                });
                // The download callbacks only log progress and do not affect rewards or balances.
                mTTRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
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
     * Resets the daily counters from preferences, then lets `Const.curVideo` pick the source. 0
     * means today's rewards are used up, 1 plays the TT ad and 2 tries the GDT ad. Any other value
     * does nothing.
     */
    private void playRewardVideo() {
        OtherUtil.resetDailyCounts(getPreferences());
        LogsUtil.log("Const.playCount", Const.playCount + "");
        LogsUtil.log("Const.curPlayCount", Const.curPlayCount + "");
        int curVideo = Const.curVideo;
        if (curVideo == 0) {
            OtherUtil.showToastDialog(context, getActivity(), "今日奖励已全部发放完毕，请明日再来");
        } else if (curVideo == 1) {
            showCsjVideo();
        } else if (curVideo == 2) {
            showGdtVideo();
        }
    }

    /**
     * Set by `onADLoad` and read by `showGdtVideo`. Once set, it is never cleared in this class.
     */
    private boolean gdtAdLoaded;

    /**
     * Shows the issued key and exchange URL, and binds the two copy buttons. The key button reads
     * `cdkBean` when tapped, so it copies the key held at that moment.
     */
    private void showCdkPop(String exchangeUrl) {
        wxChangePopWindow.show();
        wxChangePopWindow.cdkeyText.setText("CDKey:" + cdkBean.getCdkey());
        wxChangePopWindow.urlText.setText(exchangeUrl);
        wxChangePopWindow.copyUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(exchangeUrl);
            }
        });
        wxChangePopWindow.copyCdkeyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(cdkBean.getCdkey());
            }
        });
    }

    /**
     * The record and rule icons open their activities. The video icon follows the same rule as the
     * other entry points: play an ad when videos are enabled, otherwise report reason 1 directly.
     */
    @OnClick({R.id.cdk_record, R.id.cdk_rule, R.id.cdk_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdk_record:
                startActivity(new Intent(getActivity(), CDKRecordActivity.class));
                break;
            case R.id.cdk_rule:
                startActivity(new Intent(getActivity(), CDKeyRuleActivity.class));
                break;
            case R.id.cdk_video:
                if (Const.videoEnabled) {
                    playRewardVideo();
                } else {
                    reportVideoGold(1);
                }
                break;
        }
    }

    /**
     * Shows the coins just earned and what they allow. For example, needGold 0 says a key can be
     * exchanged now, while needGold 20 says 20 more coins are needed. The submit button starts
     * another video, or reports reason 1 directly when videos are disabled.
     */
    private void showGoldPop(int addGold, int needGold) {
        getGoldPopWindow.show();
        getGoldPopWindow.goldNumText.setText(addGold + "个迷你币");
        if (needGold == 0) {
            getGoldPopWindow.goldChangeText.setText("现在即可兑换各种游戏皮肤道具CDKey");
        } else {
            getGoldPopWindow.goldChangeText.setText("再获得" + needGold + "个迷你币即可兑换各种游戏皮肤道具CDKey");
        }
        getGoldPopWindow.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Const.videoEnabled) {
                    getGoldPopWindow.dismiss();
                    playRewardVideo();
                } else {
                    reportVideoGold(1);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Starts a fresh TT load, then checks 800 ms later. If the ad is already stored, it is shown
     * and cleared. Otherwise `showPending` is set and a loading toast appears, so the cache
     * callback shows the ad when it is ready.
     */
    private void showCsjVideo() {
        loadRewardVideo(Const.csjRewardCodeId, TTAdConstant.VERTICAL);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed check may run after the fragment was detached, and then
                // `getActivity` and `getContext` would be null.
                if (!isAdded()) {
                    return;
                }
                if (CheckNetwork.isNetworkConnected(getContext())) {
                    if (mTTRewardVideoAd != null) {
                        //在获取到广告后展示
                        //该方法直接展示广告
                        mTTRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mTTRewardVideoAd = null;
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
     * The GDT ad is used only if it has loaded, has not been shown, and expires more than 1000 ms
     * from now. For example, with an expire timestamp of T and a current time of T-500, it falls
     * back to `showCsjVideo`, as it does in every other failing case.
     */
    private void showGdtVideo() {
        Log.e(TAG, "showVideo_gdt adLoaded:" + gdtAdLoaded);
        if (gdtAdLoaded) {
            if (!gdtRewardVideoAd.hasShown() && SystemClock.elapsedRealtime() < gdtRewardVideoAd.getExpireTimestamp() - 1000) {//给广告过期时间加1000ms的buffer
                gdtRewardVideoAd.showAD();
            } else {
                showCsjVideo();
            }
        } else {
            showCsjVideo();
        }
    }

    /**
     * Every resume refreshes the config, the banner and the GDT ad. An ad used up while the
     * fragment was away is replaced when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCdkConfig();
        banner.loadBanner("YOUR_CSJ_BANNER_ID");
        loadGdtAd();
    }

    public void loadGdtAd() {
        gdtRewardVideoAd.loadAD();
    }

    @Override
    public void onADLoad() {
        gdtAdLoaded = true;
        // The expire timestamp logged here is the value `showGdtVideo` later compares with
        // `SystemClock.elapsedRealtime()`.
        LogsUtil.log(TAG, "load ad success ! expireTime = " + new Date(gdtRewardVideoAd.getExpireTimestamp()));
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        LogsUtil.log(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        // Marks the play as unrewarded until `onReward` clears the flag. Closing the ad early
        // therefore leaves `skippedVideo` true.
        skippedVideo = true;//onReward后才发放奖励
        LogsUtil.log(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        LogsUtil.log(TAG, "onADExpose");
    }

    @Override
    public void onReward() {
        skippedVideo = false;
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
     * Grants the coin reward only if `onReward` cleared `skippedVideo`, and otherwise shows the
     * warning. Control type 4 is sent with "YLH" in both cases, and only `Const.curPlayCount` is
     * incremented here.
     */
    @Override
    public void onADClose() {
        if (!skippedVideo) {
            reportVideoGold(1);
        } else {
            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
        }
        OtherUtil.fetchVideoControl(4, "YLH", 1);
        Const.curPlayCount++;
    }

    @Override
    public void onError(AdError error) {
        String format = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        // Only this exact SDK message gets a user toast. Every other error is only logged.
        if (error.getErrorMsg().equals("网络不可用")) {
            showToast("无网络可用，请检查网络是否连接");
        }
        LogsUtil.log(TAG, format);
    }

    /**
     * Puts `content` on the system clipboard as a plain-text clip under a fixed label, then
     * confirms the copy with a dialog.
     */
    public void copyToClipboard(String content) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
        OtherUtil.showToastDialog(context, getActivity(), "复制成功");
    }
}
