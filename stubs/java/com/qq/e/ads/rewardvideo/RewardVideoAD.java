// Stand-in for the GDT/YLH ad SDK (com.qq.e.ads.rewardvideo.RewardVideoAD, an outside ad service): not
// the SDK and not a rebuild of it, a plain stand-in with only the members this app calls. A load
// succeeds (onADLoad, onVideoCached on the main looper); showing plays onADShow and onADExpose at once,
// then after the video's length (30 s) onVideoComplete, onReward and onADClose.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class RewardVideoAD {

    /** Length of the video. */
    private static final long AD_VIDEO_MS = 30_000;
    /** How long a loaded ad may be shown. */
    private static final long EXPIRE_MS = 30 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_MS;
        shown = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        shown = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onReward();
                listener.onADClose();
            }
        }, AD_VIDEO_MS);
    }

    /** Whether the loaded ad has been shown already (a new loadAD makes it showable again). */
    public boolean hasShown() {
        return shown;
    }

    /** SystemClock.elapsedRealtime() after which the loaded ad may no longer be shown; 0 before a load. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
