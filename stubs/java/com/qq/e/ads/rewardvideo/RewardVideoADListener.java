// Stand-in for the GDT/YLH ad SDK (com.qq.e.ads.rewardvideo.RewardVideoADListener, an outside ad
// service): not the SDK, a plain stand-in: what a reward video tells the app.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {

    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
