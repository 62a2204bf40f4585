/*
 * Shows the user's card collection in a three-column grid with three tabs. card_1, card_2 and
 * card_3 each pair a group index in Const.cardInfo with the matching collected-id list on
 * Const.currentUser. A tab click recolors the labels and calls showCards, which builds a new
 * CardAdapter and records the group in currentType. onResume reloads the banner and rebuilds the
 * grid for currentType, unless CardInfoActivity set Const.skipRefresh; in that case it keeps the
 * grid and clears the flag. The binding made in onCreateView is released in onDestroyView.
 */
package com.dornevik.wzcj.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dornevik.lock.config.CSJBanner;
import com.dornevik.wzcj.R;
import com.dornevik.wzcj.adpters.CardAdapter;
import com.dornevik.wzcj.constants.Const;

import java.util.List;

public class CardsFragment extends com.dornevik.wzcj.base.BaseFragment {
    @BindView(R.id.banner_container)
    FrameLayout bannerContainer;
    @BindView(R.id.card_1)
    TextView card1;
    @BindView(R.id.card_2)
    TextView card2;
    @BindView(R.id.card_3)
    TextView card3;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.cardRecyclerView)
    RecyclerView cardRecyclerView;
    private String TAG = "CardsFragment";
    View rootView;
    Unbinder unbinder;
    /**
     * Starts at 2, the card_1 group that onCreateView shows first.
     */
    int currentType = 2;
    CardAdapter adapter;
    private CSJBanner banner;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This override does not call BaseFragment.onCreateView, so the base lazy-load path and
        // its loadData call are not used here. The three-argument createView never attaches the
        // view, even with true.
        rootView = createView(inflater, R.layout.fragment_cards, container, true);
        unbinder = ButterKnife.bind(this, rootView);
        // Created after bind, because bannerContainer is null until then.
        banner = new CSJBanner(bannerContainer, getActivity());
        showCards(2, Const.currentUser.getC108());
        return rootView;
    }

    @OnClick({R.id.card_1, R.id.card_2, R.id.card_3})
    public void onViewClicked(View view) {
        // Each case colors the clicked label red_b717 and the other two black, then shows its
        // group: card_1 shows group 2 with C108, card_2 shows group 1 with C28, and card_3 shows
        // group 0 with C18.
        switch (view.getId()) {
            case R.id.card_1:
                card1.setTextColor(getResources().getColor(R.color.red_b717));
                card2.setTextColor(getResources().getColor(R.color.black));
                card3.setTextColor(getResources().getColor(R.color.black));
                Log.e(TAG, "108size:" + Const.currentUser.getC108().size());
                showCards(2, Const.currentUser.getC108());
                break;
            case R.id.card_2:
                card1.setTextColor(getResources().getColor(R.color.black));
                card2.setTextColor(getResources().getColor(R.color.red_b717));
                card3.setTextColor(getResources().getColor(R.color.black));
                showCards(1, Const.currentUser.getC28());
                break;
            case R.id.card_3:
                card1.setTextColor(getResources().getColor(R.color.black));
                card2.setTextColor(getResources().getColor(R.color.black));
                card3.setTextColor(getResources().getColor(R.color.red_b717));
                showCards(0, Const.currentUser.getC18());
                break;
        }
    }

    private void showCards(int groupIndex, List<Integer> collectedIds) {
        currentType = groupIndex;
        // A new manager and adapter are made on every call; CardAdapter fixes its item count when
        // constructed, so a new adapter is how changed data reaches the grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        cardRecyclerView.setLayoutManager(manager);
        // groupIndex must agree with collectedIds: 2 goes with C108, 1 with C28 and 0
        // with C18.
        adapter = new CardAdapter(getContext(), Const.cardInfo, groupIndex, collectedIds);
        cardRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // Requested on every resume, including the return from CardInfoActivity.
        banner.loadBanner("YOUR_BANNER_AD_ID");
        // Rebuilding picks up collected ids that may have changed while the fragment was away.
        // When skipRefresh is set, the old grid is kept and the flag is reset, so only this one
        // resume is skipped.
        if (!Const.skipRefresh) {
            // showCards is only called with 0, 1 or 2, so one of these branches always runs.
            if (currentType == 0) {
                showCards(0, Const.currentUser.getC18());
            } else if (currentType == 1) {
                showCards(1, Const.currentUser.getC28());
            } else if (currentType == 2) {
                showCards(2, Const.currentUser.getC108());
            }
        }else{
            Const.skipRefresh=false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and tab listeners bound in onCreateView; a new view is bound again
        // when onCreateView next runs.
        unbinder.unbind();
    }

}
