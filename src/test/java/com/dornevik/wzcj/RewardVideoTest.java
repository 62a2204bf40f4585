/*
 * Drives the main screen's reward video entries (the Collect box, a skin row's reward button with
 * its confirm popup, and Mine's video row) and checks the dialog text and the balance after each.
 * Private fragments, popups and ad objects are reached by name through field. Const.curPlayCount
 * is a shared static that carries from play to play, so tests set it before a click to choose
 * which ad platform plays. Each paid video adds 10, so two paid plays read 20.
 */
package com.dornevik.wzcj;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.dornevik.wzcj.constants.Const;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: 王者币 for a reward video from the Collect box, a skin row and Mine's video row (cmd 201). */
public class RewardVideoTest extends AppTestBase {
    /**
     * Dialog texts the tests wait for: the reward message, the daily-limit tip, and the message
     * after a skipped or early-closed video.
     */
    static final String PAID = "获得10王者币";
    static final String USED_UP = "今日奖励已全部发放完毕，请明日再来";
    static final String UNWATCHED = "未观看完整视频无法获得奖励";

    /**
     * Waits for at least one skin row, taps the first row's reward button, then presses
     * confirmButton on showSkinFragment's popup; callers then skip, close or idle to end the
     * video.
     */
    private static void skinReward(MainActivity main) {
        RecyclerView skins = main.findViewById(R.id.cardRecycler);
        await("the skins", () -> skins.getChildCount() > 0);
        click(skins.getChildAt(0).findViewById(R.id.get_skin_reward));
        click(field(field(field(main, "showSkinFragment"), "popupWindow"), "confirmButton"));
    }

    @Test
    public void aSkippedVideoOrOneClosedBeforeItsRewardPaysNothing() {
        MainActivity main = launchToMain();
        tab(main, 0);
        RewardVideoADListener collect = field(main, "collectFragment");
        click(main.findViewById(R.id.collect_box));
        skipVideo(field(collect, "rewardVideoAd"));
        awaitDialog(UNWATCHED);
        answerDialog(false);
        Const.curPlayCount = 1; // an odd play: the second platform (GDT)
        debounce();
        click(main.findViewById(R.id.collect_box));
        // Calling the listener's onADClose directly closes the ad before any reward callback has
        // arrived.
        collect.onADClose();
        awaitDialog(UNWATCHED);
        answerDialog(false);
        tab(main, 1);
        Const.curPlayCount = 2;
        RewardVideoADListener skins = field(main, "showSkinFragment");
        skinReward(main);
        skipVideo(field(skins, "rewardVideoAd"));
        awaitDialog(UNWATCHED);
        answerDialog(false);
        Const.curPlayCount = 3;
        skinReward(main);
        skins.onADClose();
        awaitDialog(UNWATCHED);
        assertEquals(0, balance());
    }

    @Test
    public void aVideoThatLoadsAfterTheWaitStillPays() {
        MainActivity main = launchToMain();
        slowAds(field(main, "showSkinFragment"), "adNative");
        skinReward(main);
        idle(AD_MS + 1000);
        awaitDialog(PAID);
        answerDialog(false);
        tab(main, 0);
        slowAds(field(main, "collectFragment"), "adNative");
        Const.curPlayCount = 2;
        click(main.findViewById(R.id.collect_box));
        idle(AD_MS + 1000);
        awaitDialog(PAID);
        assertEquals(20, balance());
    }

    @Test
    public void leavingWhileAVideoOrTheWinnersListLoadsDoesNotCrash() {
        // The controller is kept so the activity can be paused, stopped and destroyed while its
        // requests are still unanswered.
        ActivityController<MainActivity> controller = launchMain();
        MainActivity main = controller.get();
        skinReward(main);
        synchronized (field(server, "lock")) { // the server answers once the user has left
            click(((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(0));
            click(main.findViewById(R.id.collect_box));
            controller.pause().stop().destroy();
        }
        sleep(500); // the winners list (cmd 402) answers
        // The test passes if nothing throws while the late answers reach the destroyed screen.
        idle(1000);
    }

    @Test
    public void collectBoxPaysAndTheTenthPlayOffersShareOrVideo() {
        MainActivity main = launchToMain();
        tab(main, 0);
        View root = main.getWindow().getDecorView();
        assertEquals("我的王者币：0", text(root, R.id.my_wxb));
        Const.playCount = 9;
        Const.curPlayCount = 9;
        click(main.findViewById(R.id.collect_box));
        idle(AD_MS);
        awaitDialog(PAID);
        assertEquals(10, balance());
        assertEquals("我的王者币：10", text(root, R.id.my_wxb));
        // that was today's tenth play: "continue" offers a share or another video
        answerDialog(true);
        PopupWindow choice = field(field(main, "collectFragment"), "shareOrVideoPopup");
        assertTrue(choice.isShowing());
        click(field(choice, "videoText"));
        idle(AD_MS);
        awaitDialog(PAID);
        assertEquals(20, balance());
        assertEquals("我的王者币：20", text(root, R.id.my_wxb));
    }

    @Test
    public void skinRowRewardPaysAfterItsConfirmAndCollectShowsTheBalance() {
        MainActivity main = launchToMain();
        RecyclerView skins = main.findViewById(R.id.cardRecycler);
        await("the skins", () -> skins.getAdapter() != null && skins.getChildCount() > 0);
        click(skins.getChildAt(0).findViewById(R.id.get_skin_reward));
        PopupWindow confirm = field(field(main, "showSkinFragment"), "popupWindow");
        assertTrue(confirm.isShowing());
        click(field(confirm, "confirmButton"));
        idle(AD_MS);
        awaitDialog(PAID);
        assertEquals(10, balance());
        answerDialog(false);
        tab(main, 0);
        assertEquals("我的王者币：10", text(main.getWindow().getDecorView(), R.id.my_wxb));
    }

    @Test
    public void mineVideoRowPaysAndItsContinuePaysAgain() {
        MainActivity main = launchToMain();
        tab(main, 2);
        click(main.findViewById(R.id.mine_video));
        idle(AD_MS);
        awaitDialog(PAID);
        assertEquals(10, balance());
        // The dialog's confirm asks for the reward of the next ad too
        assertEquals("继续领取王者币", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                R.id.dialog_toast_confirm));
        answerDialog(true);
        idle(AD_MS);
        awaitDialog(PAID);
        assertEquals(20, balance());
    }

    @Test
    public void whenTheServerHasNoAdsLeftTodayEveryEntryShowsTheTipAndPaysNothing() {
        MainActivity main = launchToMain();
        // the day's ads but one reported (cmd 203); the app's own report of the last one gets nad 0
        for (int left = account().get("nad").getAsInt(); left > 1; left--) {
            post("{\"cmd\":203,\"scene\":3,\"chan\":\"CSJ\",\"type\":1}");
        }
        tab(main, 2);
        click(main.findViewById(R.id.mine_video));
        idle(AD_MS);
        awaitDialog(PAID);
        // The following continue must see the limit, so the app's copy of nad has to reach 0
        // before it.
        await("the report of the day's last ad (cmd 203)", () -> Const.currentUser.getNad() == 0);
        answerDialog(true);
        assertEquals(USED_UP, dialogText());
        answerDialog(false);
        tab(main, 0);
        click(main.findViewById(R.id.collect_box));
        assertEquals(USED_UP, dialogText());
        answerDialog(false);
        tab(main, 1);
        RecyclerView skins = main.findViewById(R.id.cardRecycler);
        click(skins.getChildAt(0).findViewById(R.id.get_skin_reward));
        click(field(field(field(main, "showSkinFragment"), "popupWindow"), "confirmButton"));
        assertEquals(USED_UP, dialogText());
        // Idling after the tip gives any stray video time to finish; the balance staying 10 shows
        // none paid.
        idle(AD_MS);
        assertEquals(10, balance());
        assertEquals(0, account().get("nad").getAsInt());
    }
}
