/*
 * Shows the details of the card held in Const.currentCard, which CardAdapter sets just before
 * starting this screen: a picture loaded with Glide, the name, and an indented description, with
 * the nickname and second info line hidden. A native express ad is loaded into infoContainer once
 * in onCreate and destroyed in onDestroy, while the banner is reloaded on every onResume. Setting
 * Const.skipRefresh tells CardsFragment to keep its grid when the user comes back, and
 * CardsFragment clears the flag after skipping one rebuild.
 */
package com.dornevik.wzcj.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dornevik.lock.config.CSJBanner;
import com.dornevik.lock.config.CSJNativeExpressAd;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.base.BaseActivity;
import com.dornevik.wzcj.constants.Const;

/**
 * 简介
 */
public class CardInfoActivity extends BaseActivity {
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;
    @BindView(R.id.card_back)
    ImageView cardBack;
    @BindView(R.id.cardImg)
    ImageView cardImg;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.cardNickName)
    TextView cardNickName;
    @BindView(R.id.cardInfo1)
    TextView cardInfo1;
    @BindView(R.id.cardInfo2)
    TextView cardInfo2;
    @BindView(R.id.info_container)
    FrameLayout infoContainer;
    private static String TAG = "CardInfoActivity";

    private CSJBanner banner;
    CSJNativeExpressAd nativeAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardinfo);
        // bind must follow setContentView so the views exist, and must come before the ad
        // constructors, which are handed bannerContainer and infoContainer; called earlier, they
        // would receive null.
        ButterKnife.bind(this);
        initStatusBar(false);
        banner = new CSJBanner(bannerContainer, this);
        nativeAd = new CSJNativeExpressAd(infoContainer, this);
        nativeAd.loadExpressAd("YOUR_NATIVE_AD_ID");
        // Const.cardGroupSize was last written by CardAdapter.bindHolder with the size of the
        // group it bound. For a card from a 108-card group, the path segment becomes "c108".
        String url = "https://cdn.assets.example/mnwz/hero/c" + Const.cardGroupSize + "/pic/" + Const.currentCard.getId() + ".png";
        Glide.with(context).load(url).placeholder(R.drawable.skin_loading).into(cardImg);
        cardName.setText(Const.currentCard.getName());
        cardNickName.setVisibility(View.GONE);
        // The leading spaces indent the first line of the description text.
        cardInfo1.setText("        " + Const.currentCard.getDesc());
        cardInfo2.setVisibility(View.GONE);
        //返回列表时跳过刷新
        Const.skipRefresh = true;
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @OnClick(R.id.card_back)
    public void onViewClicked() {
        if (isClickAllowed()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again each time the activity returns to
        // the foreground.
        banner.loadBanner("YOUR_BANNER_AD_ID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nativeAd is only null if onCreate failed before creating it; the check keeps onDestroy
        // from throwing in that case.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
