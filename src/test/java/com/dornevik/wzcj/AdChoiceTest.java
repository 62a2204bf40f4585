package com.dornevik.wzcj;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.UserBean;
import com.dornevik.wzcj.utils.OtherUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 24: the 902 config and the day's counters pick the next ad (OtherUtil.resetDailyCounts). */
public class AdChoiceTest extends AppTestBase {
    private final SharedPreferences prefs = app().getSharedPreferences("myTime", Context.MODE_PRIVATE);

    @Test
    public void countersAndThe902ConfigPickCsjGdtFullScreenOrNone() {
        // the server's 902: CSJ first, YLH second, 24 ads a day, CSJ 12, YLH 8, full-screen allowed
        Const.topChan = "CSJ";
        Const.secondChan = "YLH";
        Const.topMax = 24;
        Const.cMax = 12;
        Const.yMax = 8;
        Const.isFull = 1;
        prefs.edit().putLong("oldTime", System.currentTimeMillis()).commit();
        assertEquals(1, pick(0, 0)); // even play: the first channel, CSJ
        assertEquals(2, pick(1, 1)); // odd play: the second, YLH (GDT)
        assertEquals(2, pick(12, 12)); // CSJ at its cap
        assertEquals(1, pick(1, 9)); // YLH at its cap
        assertEquals(3, pick(12, 20)); // both at their caps: full-screen
        assertEquals(0, pick(12, 24)); // the day's maximum
        Const.isFull = 0;
        assertEquals(0, pick(12, 20));
        Const.currentUser = new Gson().fromJson("{\"nad\":0}", UserBean.class);
        assertEquals(0, pick(0, 0)); // the server: none left today
        assertTrue(Const.videoEnabled);
        Const.topMax = 0; // topMax 0: ads off
        pick(0, 0);
        assertFalse(Const.videoEnabled);
        Const.topChan = null; // no 902 yet
        pick(0, 0);
        assertTrue(Const.videoEnabled);

        // a new day zeroes the counters and keeps them so
        long yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
        prefs.edit().putLong("oldTime", yesterday).commit();
        Const.shareCount = 4;
        Const.isAllOver = true;
        Const.fullCount = 2;
        pick(7, 9);
        assertEquals(0, Const.playCount + Const.curPlayCount + Const.fullCount + Const.shareCount);
        assertFalse(Const.isAllOver);
        assertEquals(0, prefs.getInt("cur_playCount", -1) + prefs.getInt("playCount", -1)
                + prefs.getInt("shareCount", -1));
        assertTrue(prefs.getLong("oldTime", 0) > yesterday);
        pick(7, 9);
        assertEquals(9, Const.curPlayCount);
    }

    @Test
    public void mineFullScreenAdPastBothCapsPaysAfter15sAndAdsOffPayAtOnce() throws Exception {
        MainActivity main = launchToMain();
        tab(main, 2);
        // the server's daily maximum (24) is above the two caps (12 + 8): with both reached the
        // full-screen ad plays
        Const.playCount = 12;
        Const.curPlayCount = 20;
        View video = main.findViewById(R.id.mine_video);
        click(video);
        assertEquals(3, Const.curVideo);
        // the rule reads the wall clock, and the host plays the 30 s ad on its own clock at once
        idle(AD_MS);
        awaitDialog("未观看完整视频无法获得奖励");
        answerDialog(false);
        click(video);
        Thread.sleep(15_100);
        idle(AD_MS);
        awaitDialog(RewardVideoTest.PAID);
        assertEquals(10, balance());
        answerDialog(false);
        // topMax 0: ads are off and the row pays at once
        Const.topMax = 0;
        OtherUtil.resetDailyCounts(prefs);
        click(video);
        awaitDialog(RewardVideoTest.PAID);
        assertEquals(20, balance());
    }

    @Test
    public void collectBoxAndSkinRowsPlayTheFullScreenAdPastBothCaps() throws Exception {
        MainActivity main = launchToMain();
        tab(main, 0);
        Const.playCount = 12;
        Const.curPlayCount = 20;
        View box = main.findViewById(R.id.collect_box);
        click(box);
        assertEquals(3, Const.curVideo);
        idle(AD_MS);
        awaitDialog("未观看完整视频无法获得奖励");
        assertEquals(0, balance());
        answerDialog(false);
        debounce();
        // one 15 s wait for both: the box's ad and a skin row's 去领取
        click(box);
        tab(main, 1);
        RecyclerView skins = main.findViewById(R.id.cardRecycler);
        await("the skins", () -> skins.getChildCount() > 0);
        click(skins.getChildAt(0).findViewById(R.id.get_skin_reward));
        click(field(field(field(main, "showSkinFragment"), "popupWindow"), "confirmButton"));
        Thread.sleep(15_100);
        idle(AD_MS);
        // both answers (cmd 201) on screen, so none arrives after the test
        await("both rewards", () -> ShadowDialog.getShownDialogs().stream().filter(d -> RewardVideoTest.PAID.equals(
                text(d.findViewById(R.id.dialog_toast_message)))).count() == 2);
        assertEquals(20, balance());
    }

    @Test
    public void theBoxPaysAtTheFirstTapWhenThe902AtLaunchTurnsVideosOff() throws Exception {
        useCatalog(catalog -> catalog.getAsJsonObject("adConfig").addProperty("topMax", 0));
        MainActivity main = launchToMain();
        tab(main, 0);
        click(main.findViewById(R.id.collect_box));
        awaitDialog(RewardVideoTest.PAID);
        assertEquals(10, balance());
    }

    private int pick(int csjPlays, int allPlays) {
        Const.playCount = csjPlays;
        Const.curPlayCount = allPlays;
        OtherUtil.resetDailyCounts(prefs);
        return Const.curVideo;
    }
}
