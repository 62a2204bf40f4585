// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, an outside ad service): not the SDK
// and not a rebuild of it. The plain ads behind the stand-in's interfaces: loads succeed and answer on
// the main looper; a shown video plays show at once, then after AD_VIDEO_MS complete (reward) and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class StandInAds {

    /** Length of a video ad. */
    static final long AD_VIDEO_MS = 30_000;
    /** How long a splash ad stays before it times over. */
    static final long SPLASH_MS = 3_000;
    /** How the stand-in's ads handle a click: a landing page (4 would be a download ad). */
    static final int INTERACTION_TYPE = 3;

    private StandInAds() {
    }

    /** A handler of the main looper; none is kept in a static field. */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** A plain view that stands for the ad's creative: "广告" on a light grey background. */
    static TextView placeholderView(Context context, int height) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    static final class AdNative implements TTAdNative {

        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        /**
         * Every load succeeds without any request, and the code id in adSlot is ignored; the
         * listener's onError is never called, unlike the real SDK, which can fail a load and
         * report it there.
         */
        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            final RewardVideoAd ad = new RewardVideoAd();
            main().post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
            final FullScreenVideoAd ad = new FullScreenVideoAd();
            main().post(new Runnable() {
                @Override
                public void run() {
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                }
            });
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            final SplashAd ad = new SplashAd(context);
            main().post(new Runnable() {
                @Override
                public void run() {
                    listener.onSplashAdLoad(ad);
                }
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            loadExpress(adSlot, listener);
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            loadExpress(adSlot, listener);
        }

        private void loadExpress(AdSlot adSlot, final NativeExpressAdListener listener) {
            final List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new NativeExpressAd(context, adSlot));
            main().post(new Runnable() {
                @Override
                public void run() {
                    listener.onNativeExpressAdLoad(ads);
                }
            });
        }
    }

    static final class RewardVideoAd implements TTRewardVideoAd {

        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            // not a download ad: the listener is never told anything
        }

        /**
         * The ad cannot be skipped or closed early, and after AD_VIDEO_MS the reward is always
         * verified, with amount 1 and an empty name whatever the slot says; the real SDK plays a
         * real video and can report the reward as not verified.
         */
        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            });
            main().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoComplete();
                        listener.onRewardVerify(true, 1, "", 0, "");
                        listener.onAdClose();
                    }
                }
            }, AD_VIDEO_MS);
        }
    }

    static final class FullScreenVideoAd implements TTFullScreenVideoAd {

        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }
            });
            main().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoComplete();
                        listener.onAdClose();
                    }
                }
            }, AD_VIDEO_MS);
        }
    }

    static final class SplashAd implements TTSplashAd {

        private final Context context;
        private View splashView;

        SplashAd(Context context) {
            this.context = context;
        }

        @Override
        public View getSplashView() {
            if (splashView == null) {
                splashView = placeholderView(context, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return splashView;
        }

        /** Shows the ad now: onAdShow at once, onAdTimeOver after SPLASH_MS. */
        @Override
        public void setSplashInteractionListener(final AdInteractionListener listener) {
            if (listener == null) {
                return;
            }
            final View view = getSplashView();
            main().post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShow(view, INTERACTION_TYPE);
                }
            });
            main().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAdTimeOver();
                }
            }, SPLASH_MS);
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_TYPE;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            // not a download ad: the listener is never told anything
        }
    }

    static final class NativeExpressAd implements TTNativeExpressAd {

        private final Context context;
        private final AdSlot adSlot;
        private TextView view;
        private ExpressAdInteractionListener listener;
        private boolean destroyed;

        NativeExpressAd(Context context, AdSlot adSlot) {
            this.context = context;
            this.adSlot = adSlot;
        }

        /** Makes the ad's view; onRenderSuccess follows on the main looper. */
        @Override
        public void render() {
            final View rendered = getExpressAdView();
            main().post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed && listener != null) {
                        listener.onRenderSuccess(rendered, adSlot.getExpressViewAcceptedWidth(),
                                adSlot.getExpressViewAcceptedHeight());
                    }
                }
            });
        }

        /** The plain view; onAdShow when it is attached to a window, onAdClicked when tapped. */
        @Override
        public View getExpressAdView() {
            if (view == null) {
                view = placeholderView(context, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!destroyed && listener != null) {
                            listener.onAdShow(v, INTERACTION_TYPE);
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!destroyed && listener != null) {
                            listener.onAdClicked(v, INTERACTION_TYPE);
                        }
                    }
                });
            }
            return view;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void destroy() {
            destroyed = true;
            listener = null;
        }
    }
}
