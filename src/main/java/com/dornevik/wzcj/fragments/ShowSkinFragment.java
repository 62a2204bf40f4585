/*
 * Shows a horizontal game menu and a vertical list of skin cards fetched from the server, and lets
 * the user earn a currency reward by watching video ads. Picking a menu item stores
 * Const.selectedGameId, posts a signed cmd-401 request and rebuilds the card list. A card's reward
 * tap opens a popup whose confirm button runs handleRewardAction, which picks an ad path from
 * Const.curVideo: a TT reward video, a RewardVideoAD ad that falls back to the TT one, or a TT
 * full-screen video. When an ad closes, skippedVideo or a 15-second timer decides whether
 * requestWzbReward posts cmd 201 and shows a dialog whose confirm button starts another round.
 * Static fields in Const (token, play counts, channel labels, selected game) carry state between
 * these paths.
 */
package com.dornevik.wzcj.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.dornevik.wzcj.adpters.SkinAdapter;
import com.dornevik.wzcj.adpters.SkinCardAdapter;
import com.dornevik.wzcj.adpters.SkinMenuAdapter;
import com.dornevik.wzcj.base.BaseFragment;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.ShowSkinBean;
import com.dornevik.wzcj.models.SkinBean;
import com.dornevik.wzcj.models.SkinMenuBean;
import com.dornevik.wzcj.models.WZBBean;
import com.dornevik.wzcj.utils.CheckNetwork;
import com.dornevik.wzcj.utils.HMACSHA1;
import com.dornevik.wzcj.utils.LogsUtil;
import com.dornevik.wzcj.utils.OtherUtil;
import com.dornevik.wzcj.utils.SharedConfig;
import com.dornevik.wzcj.utils.pop.SkinChangePopupWindow;
import com.dornevik.wzcj.view.ToastDialog2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment is its own RewardVideoAD listener, so onVideoCached through onError below are the
 * callbacks for gdtRewardVideoAd created in onCreateView.
 */
public class ShowSkinFragment extends BaseFragment implements RewardVideoADListener {

    private static final String TAG = "ShowSkinFragment";

    View rootView;

    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;

    @BindView(R.id.cardRecycler)
    RecyclerView cardRecycler;
    Unbinder unbinder;
    SkinMenuAdapter skinMenuAdapter;
    SkinCardAdapter skinCardAdapter;

    SkinAdapter skinAdapter;
    SkinBean skinBean;
    List<SkinMenuBean.DataBean> menuData;
    ShowSkinBean showSkinBean;
    SkinChangePopupWindow popupWindow;

    @BindView(R.id.skinMenuRecycle)
    RecyclerView skinMenuRecycle;
    /**
     * Shared by both reward paths: the TT listener sets it on a skip or a failed verify, and
     * onADShow sets it until onReward clears it. Each close handler reads it to decide whether to
     * request the reward.
     */
    private boolean skippedVideo;
    /**
     * Set when the 800 ms wait in showCsjRewardVideo ends before the TT ad has loaded;
     * onRewardVideoCached then shows the ad, and a load error clears it.
     */
    private boolean showPending;

    RewardVideoAD gdtRewardVideoAd;
    /**
     * Set by onADLoad; while false, showYlhRewardVideo falls back to the TT path.
     */
    private boolean gdtAdLoaded;

    private boolean videoCached;

    private CSJBanner banner;

    private TTNativeExpressAd nativeExpressAd;
    private TTAdNative adNative;
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Last type id sent by loadGoodsList; menu clicks reuse it. It starts at 18, the same value
     * initSkinMenu requests first.
     */
    int typeId = 18;

    /**
     * Holds the loaded TT reward ad until it is shown; both show sites null it afterwards so one
     * loaded ad plays once.
     */
    private TTRewardVideoAd rewardVideoAd;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = createView(inflater, R.layout.fragment_skin, container, false);
        // Binding must happen first because the banner and the menu setup below use
        // bannerContainer and skinMenuRecycle.
        unbinder = ButterKnife.bind(this, rootView);
        banner = new CSJBanner(bannerContainer, getActivity());
        setStatusBarDark(true);

        SharedConfig.getInstance(context).putBoolean("is_first",true);

        // Builds the menu and fires the first goods request, so cardRecycler fills asynchronously
        // after the view is returned.
        initSkinMenu();

        adNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());

        // Passing this registers the fragment's own callbacks; the ad itself is loaded in onResume
        // through loadYlhAd.
        gdtRewardVideoAd = new RewardVideoAD(getActivity(), Const.gdtRewardPosId, this);

        popupWindow = new SkinChangePopupWindow(getActivity());

        return rootView;
    }

    /**
     * Posts a signed cmd-401 request for one type and game pair and rebuilds the card list from
     * the answer. The sign is an HMAC-SHA1 over OtherUtil.buildSignString of the map with the key
     * suffix appended, so every field, ts included, must be in the map before sign is put.
     */
    private void loadGoodsList(int typeId,int gameId){
        Log.e(TAG, "typeid:"+typeId);
        Log.e(TAG, "gameid:"+gameId);

        this.typeId = typeId;
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", 401);
        map.put("sid", Const.currentToken);
        map.put("typeid", typeId);
        map.put("gameid", gameId);

        map.put("ts", String.valueOf(System.currentTimeMillis()));
        map.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(map) + "key=YOUR_SIGN_KEY"));

        final Gson gson = new Gson();

        String json = gson.toJson(map);
        Log.e(TAG, "json:" + json);
        // Tagging with this lets onDestroyView cancel the request through cancelTag.
        OkGo.<String>post("https://server.example/api/")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogsUtil.log(TAG, response.code() + " 获取物品列表失败:" + response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        final String responseStr = response.body();
                        LogsUtil.log(TAG, "获取物品列表:" + responseStr);
                        // A status-0 answer is detected by string prefix without parsing;
                        // showCardList(null) then swaps in a new adapter built on null, so the old
                        // cards are replaced.
                        if (responseStr.startsWith("{\"status\":0")) {
                            ShowSkinFragment.this.showToast("暂无信息");
                            showCardList(null);
                        } else {
                            showSkinBean = gson.fromJson(responseStr, ShowSkinBean.class);
                            // Otherwise cards are shown only when err is 0 and the list is
                            // present; any other result leaves the previous cards in place.
                            if (showSkinBean.getErr() == 0) {
                                List<ShowSkinBean.ListBean> items = showSkinBean.getList();
                                if (items != null) {
                                    showCardList(items);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the popup and replaces the confirm listener on each call, so repeated taps do not
     * stack handlers; confirm starts the ad flow and then closes the popup.
     */
    private void bindPopupClick(){
        popupWindow.show();
        popupWindow.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRewardAction();
                popupWindow.close();
            }
        });

    }
    /**
     * A new layout manager and adapter are built for every response, so the scroll position resets
     * and the reward listener is attached again to each new adapter.
     */
    private void showCardList(List<ShowSkinBean.ListBean> items) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        cardRecycler.setLayoutManager(layoutManager);
        skinCardAdapter = new SkinCardAdapter(getActivity(), items);
        cardRecycler.setAdapter(skinCardAdapter);

        skinCardAdapter.setListener(new SkinCardAdapter.ComplexListerner() {
            @Override
            public void onRewardClick() {
                bindPopupClick();
            }
        });
    }

    /**
     * Highlights the index whose id matches Const.selectedGameId (the last match wins, and 0 when
     * none matches), then requests goods with type 18. A stored id of 0 becomes 101 only after the
     * highlight is chosen, so the first item is highlighted while 101 is the id requested.
     */
    private void initSkinMenu(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        skinMenuRecycle.setLayoutManager(layoutManager);

        skinMenuAdapter = new SkinMenuAdapter(context, Const.gameList);
        skinMenuRecycle.setAdapter(skinMenuAdapter);
        int selected = 0;
        for (int i = 0; i < Const.gameList.size(); i++) {
            if (Const.gameList.get(i).getId() == Const.selectedGameId) {
                selected = i;
            }
        }
        skinMenuAdapter.selectedStates.set(selected, true);
        if (Const.selectedGameId == 0){
            Const.selectedGameId = 101;
        }
        skinMenuAdapter.setOnItemClickLitener(new SkinMenuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                LogsUtil.log(TAG,"position:"+position);
                Const.selectedGameId = Const.gameList.get(position).getId();
                LogsUtil.log(TAG,"Const.selectedGameId:"+Const.selectedGameId);
                // Reuses the last typeId rather than the initial 18.
                loadGoodsList(typeId,Const.selectedGameId);

                int len = Const.gameList.size();

                // Keep the selected menu item centred, except near both ends of the list
                if (len > 2) {
                    // With len 6, positions 2 and 3 are centred, 0 and 1 scroll to the start, and
                    // 4 and 5 scroll to the end; lists of two or fewer items never scroll.
                    if(position>1 && position<len-2){
                        centerMenuItem(view);
                    } else if(position>=0 && position<2){
                        skinMenuRecycle.smoothScrollToPosition(0);
                    } else {
                        skinMenuRecycle.smoothScrollToPosition(len-1);
                    }
                }
            }
        });
        loadGoodsList(18,Const.selectedGameId);
    }

    /**
     * Requests a TT reward video for codeId. The ad object arrives in onRewardVideoAdLoad and
     * playable media in onRewardVideoCached, and either may come before or after the 800 ms check
     * in showCsjRewardVideo.
     */
    private void loadRewardVideoAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.userId + "")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load code:" + code);
                // A failed load ends the wait, so a pending show is dropped.
                showPending = false;
                Log.e(TAG, "load error:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "rewardVideoAd loaded");
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "rewardVideoAd close curAction:");
                        OtherUtil.fetchVideoControl(1,"CSJ",2);

                        // The reward is requested when skippedVideo is false, as set by
                        // onRewardVerify or onSkippedVideo during this play; otherwise a no-reward
                        // dialog appears.
                        if (!skippedVideo) {
                            requestWzbReward();
                        } else {
                            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "rewardVideoAd complete");
                        // Both the total and the current counter grow, and the daily counts are
                        // saved at once. On this path curPlayCount grows only when the video
                        // completes.
                        Const.playCount = Const.playCount + 1;
                        Const.curPlayCount = Const.curPlayCount + 1;
                        OtherUtil.saveDailyCounts(getEditor());
                        Log.e(TAG, "rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        Log.e(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " code:" + errorCode + " msg:" + errorMsg);
                        // A failed verify counts as a skip, so onAdClose withholds the reward.
                        skippedVideo = !rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "rewardVideoAd has onSkippedVideo");
                        skippedVideo = true;
                    }
                });
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloading) {
                            downloading = true;
                            Log.e(TAG, "下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(TAG, "下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e(TAG, "下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(TAG, "安装完成，点击下载区域打开");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "rewardVideoAd video cached");
                // A tap whose 800 ms wait ended before the load shows the ad now.
                if (showPending && rewardVideoAd != null) {
                    showPending = false;
                    rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // Nulling keeps a later tap from replaying the same ad object.
                    rewardVideoAd = null;
                }

            }
        });
    }

    /**
     * Toggled by the TT download listener only so the active-download message is logged once per
     * run; onIdle resets it.
     */
    private boolean downloading = false;

    /**
     * Scrolls the menu so the item's centre lands on the screen's horizontal centre. Example: on a
     * 1080 px screen, an item at x=700 that is 200 px wide gives 700 - 540 + 100 = 260, so the
     * list scrolls 260 px and the item's centre moves from 800 to 540.
     */
    private void centerMenuItem(View itemView){
        int[] location=new int[2];
        itemView.getLocationOnScreen(location);

        int itemWidth = itemView.getWidth();
        int halfScreenWidth;

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        halfScreenWidth = outMetrics.widthPixels / 2;

        int x = location[0] - halfScreenWidth + itemWidth / 2;

        skinMenuRecycle.smoothScrollBy(x, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.log(TAG, "onActivityResult");
    }

    /**
     * Maps a channel label to a player; any label other than the two exact strings plays nothing,
     * and a null label throws.
     */
    private void showAdByPlatform(String platform) {
        if (platform.equals("YLH")) {
            showYlhRewardVideo();
        } else if (platform.equals("CSJ")) {
            showCsjRewardVideo();
        }
    }

    /**
     * Posts a signed cmd-201 request, stores cur_wzb into Const.curWzb and shows the added amount
     * in a dialog whose confirm button offers another round.
     */
    private void requestWzbReward() {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", 201);
        map.put("sid", Const.currentToken);
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        map.put("sign", HMACSHA1.sign(OtherUtil.buildSignString(map) + "key=YOUR_SIGN_KEY"));

        final Gson gson = new Gson();

        String json = gson.toJson(map);
        Log.e(TAG, "json:" + json);
        OkGo.<String>post("https://server.example/api/")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Only a failed request shows this toast; a success with an unexpected
                        // body goes straight to parsing.
                        Toast.makeText(ShowSkinFragment.this.getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogsUtil.log(TAG, response.code() + "getCard:" + response.body());
                        final WZBBean wzbBean = gson.fromJson(response.body(), WZBBean.class);
                        Const.curWzb = wzbBean.getCur_wzb();
                        // The message is HTML font and big markup, with the added amount enlarged
                        // in a highlight colour between two black text parts.
                        String message = "<font color=\"#000000\">" + "获得" + "</font>" + "<big><big>" + "<font color=\"#FEC303\">" + wzbBean.getAdd_wzb() + "</font>" + "</big></big>" + "<font color=\"#000000\">" + "王者币" + "</font>";

                        showRewardDialog(context, getActivity(), message, 2);

                    }
                });
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.e(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        skippedVideo = true;// cleared by onReward
        Log.e(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.e(TAG, "onADExpose");
    }

    @Override
    public void onReward() {
        skippedVideo = false;
        Log.e(TAG, "onReward");
    }

    @Override
    public void onADClick() {
        Log.e(TAG, "onADClick");

    }

    @Override
    public void onVideoComplete() {
        Log.e(TAG, "onVideoComplete");
    }

    /**
     * On this path curPlayCount grows on every close, whether or not the reward was earned.
     */
    @Override
    public void onADClose() {
        OtherUtil.fetchVideoControl(1,"YLH",1);
        Const.curPlayCount = Const.curPlayCount + 1;

        if (!skippedVideo) {
            requestWzbReward();
        } else {
            OtherUtil.showToastDialog(context, getActivity(), "未观看完整视频无法获得奖励");
        }
    }

    /**
     * Called from onResume, so a fresh ad starts loading each time the fragment resumes; onADLoad
     * marks it ready.
     */
    public void loadYlhAd() {
        gdtRewardVideoAd.loadAD();

    }

    @Override
    public void onADLoad() {
        gdtAdLoaded = true;
        Log.e(TAG, "load ad success ! " + "expireTime = " + new Date(gdtRewardVideoAd.getExpireTimestamp()));

    }

    @Override
    public void onError(AdError adError) {
        final String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
        // Only this exact no-network message produces a toast; other errors are only logged.
        if (adError.getErrorMsg().equals("网络不可用")) {
            this.showToast("无网络可用，请检查网络是否连接");
        }
        Log.e(TAG,message);
    }

    // Alternates between the two configured ad platforms on each play
    private void showAdAlternating() {
        // Example: curPlayCount 4 plays Const.topChan, and 5 plays Const.secondChan.
        if (Const.curPlayCount % 2 == 0) {
            showAdByPlatform(Const.topChan);
        } else {
            showAdByPlatform(Const.secondChan);
        }
    }

    /**
     * Runs from onFullScreenVideoCached. The ad is nulled after showing so it plays once; with no
     * ad, only a loading toast appears.
     */
    private void showFullScreenAd() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            fullScreenVideoAd = null;
        } else {
            Toast.makeText(context,"正在加载广告...",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Loads a TT full-screen video that shows itself once cached. The reward on close depends on
     * the time since adStartTime, which handleRewardAction sets before calling this.
     */
    private void loadFullScreenVideo(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "FullVideoAd onError code:" + code + " message:" + message);
            }

            @Override
            public void onFullScreenVideoCached() {
                showFullScreenAd();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullScreenVideoAd = ad;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    // adStartTime is taken before the load starts, so load time counts: with a 3 s
                    // load, closing after 12 s of playback already passes the 15000 ms check.
                    @Override
                    public void onAdClose() {
                        // 观看超过15秒才发放奖励
                        if (System.currentTimeMillis() - adStartTime > 15000) {
                            OtherUtil.fetchVideoControl(1, "CSJ", 2);
                            requestWzbReward();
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

    /**
     * Boxed start time set only in the curVideo 3 branch of handleRewardAction.
     */
    Long adStartTime;

    /**
     * Starts a fresh load, then after 800 ms shows the ad if it has loaded; otherwise it sets
     * showPending so onRewardVideoCached shows the ad once ready. The isAdded check stops the
     * delayed task from touching a detached fragment.
     */
    private void showCsjRewardVideo() {
        loadRewardVideoAd(Const.csjRewardCodeId, TTAdConstant.VERTICAL);
        new Handler().postDelayed(new Runnable() {
            public void run() {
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

    /**
     * Plays the RewardVideoAD ad only when it is loaded, not yet shown and not about to expire;
     * every other case falls back to showCsjRewardVideo.
     */
    private void showYlhRewardVideo() {
        Log.e(TAG, "showVideo_gdt adLoaded:" + gdtAdLoaded);
        if (gdtAdLoaded) {
            if (!gdtRewardVideoAd.hasShown()) {
                // The ad needs at least 1 s left before expiry: with an expiry of 50000 and
                // elapsedRealtime at 49500, the check fails and the TT path is used.
                long delta = 1000;
                if (SystemClock.elapsedRealtime() < (gdtRewardVideoAd.getExpireTimestamp() - delta)) {
                    gdtRewardVideoAd.showAD();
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
     * Calls OtherUtil.resetDailyCounts before the counters are read, then dispatches on
     * Const.curVideo: 0 shows a finished-for-today dialog, 1 the TT reward video, 2 the
     * RewardVideoAD ad and 3 a full-screen video. Any other value does nothing.
     */
    private void handleRewardAction() {

        OtherUtil.resetDailyCounts(getPreferences());

        Log.e("Const.playCount", Const.playCount+"");
        Log.e("Const.curPlayCount", Const.curPlayCount+"");

        if (Const.curVideo == 0) {
            OtherUtil.showToastDialog(context, getActivity(), "今日奖励已全部发放完毕，请明日再来");
        } else if (Const.curVideo == 1) {
            showCsjRewardVideo();

        } else if (Const.curVideo == 2) {
            showYlhRewardVideo();
        } else if (Const.curVideo == 3) {

            adStartTime = System.currentTimeMillis();
            loadFullScreenVideo("YOUR_FULL_SCREEN_CODE_ID", TTAdConstant.VERTICAL);
        }
    }
    /**
     * Builds a non-cancelable dialog, and action 2 relabels the confirm button; confirm always
     * reruns handleRewardAction, so each reward can chain into another ad.
     */
    public void showRewardDialog(Context context, Activity activity, String dialogContent, int dialogAction) {
        final ToastDialog2 dialog = new ToastDialog2(context, activity);
        dialog.setCancelable(false);
        dialog.setMessage(dialogContent);
        if (dialogAction == 2) {
            dialog.setConfirmText("继续领取王者币");
        }
        dialog.setOnListener(new ToastDialog2.OnListener() {

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();

                handleRewardAction();

            }

        });

        dialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner and the RewardVideoAD ad are reloaded on every resume.
        banner.loadBanner("YOUR_BANNER_CODE_ID");
        loadYlhAd();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tagged requests before unbinding keeps their callbacks from reaching
        // cardRecycler after it is nulled.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

}
