/*
 * Checks Mine's daily sign-in popup, Mine's online countdown reward, and the phone sign-in popup
 * the main screen opens by itself, whose progress text reads played/needed ads. The server's ad
 * count is read back with a cmd 304 op 1 post, and cmd 304 op 2 posts record ads directly. Late
 * loading comes from slowAds, skipped and early-closed videos from skipVideo and onADClose, and
 * Const.curVideo chooses the platform.
 */
package com.dornevik.wzcj;

import android.view.View;
import android.widget.PopupWindow;

import com.dornevik.wzcj.activities.SplashActivity;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.PhoneSignBean;
import com.dornevik.wzcj.utils.pop.DaySignPopWindow;
import com.dornevik.wzcj.utils.pop.GetPhonePopupWindow;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 9, 10 and 11: the daily sign-in and the online reward on Mine, the phone sign-in streak popup. */
public class SignInTest extends AppTestBase {
    /**
     * Dialog text shown when the online row is pressed before its countdown ends.
     */
    static final String NOT_YET = "时间未到，无法获得奖励。";

    @Test
    public void dailySignInShowsTheStreakPaysOnceThenSaysSignedToday() {
        MainActivity main = launchToMain();
        tab(main, 2);
        DaySignPopWindow popup = field(field(main, "mineFragment"), "signPopup");
        click(main.findViewById(R.id.mine_sign));
        await("the sign-in popup (cmd 301)", popup::isShowing);
        assertEquals("已连续签到 0 天", text(popup.dayNumText));
        click(popup.signButton);
        idle(AD_MS);
        awaitDialog("获得10王者币");
        assertFalse(popup.isShowing());
        assertEquals(10, balance());
        answerDialog(false);
        click(main.findViewById(R.id.mine_sign));
        await("the sign-in popup again", popup::isShowing);
        assertEquals("已连续签到 1 天", text(popup.dayNumText));
        assertEquals("√", text(popup.dayTexts[0]));
        click(popup.signButton);
        idle(AD_MS);
        awaitDialog("今日已签到");
        assertEquals(10, balance());
    }

    @Test
    public void phoneSignInPopupShowsProgressAndCountsAnAd() {
        MainActivity main = launchToMain();
        GetPhonePopupWindow popup = field(main, "signPopup");
        await("the phone sign-in popup at 0/3", () -> popup.isShowing() && "0/3".equals(progress(popup)));
        click(popup.signText);
        assertFalse(popup.isShowing());
        idle(AD_MS);
        await("the ad recorded (cmd 304 op 2)", () -> post("{\"cmd\":304,\"op\":1}").get("playad").getAsInt() == 1);
        idle(500);
        await("the popup again at 1/3", () -> popup.isShowing() && "1/3".equals(progress(popup)));
    }

    @Test
    public void phoneSignInCountsOnlyAVideoWatchedToItsRewardThoughItLoadsLate() {
        MainActivity main = launchToMain();
        GetPhonePopupWindow popup = field(main, "signPopup");
        await("the phone sign-in popup", popup::isShowing);
        click(popup.signText);
        skipVideo(field(main, "mttRewardVideoAd"));
        idle(500);
        await("the popup again", popup::isShowing);
        assertEquals(0, adsToday());
        slowAds(main, "mTTAdNative");
        click(popup.signText);
        idle(AD_MS + 1000);
        await("the ad recorded (cmd 304 op 2)", () -> adsToday() == 1);
        await("the popup again", popup::isShowing);
        Const.curVideo = 2; // the second platform (GDT), closed before its reward
        click(popup.signText);
        main.onADClose();
        idle(500);
        await("the popup again", popup::isShowing);
        assertEquals(1, adsToday());
    }

    /**
     * Posts cmd 304 op 1 and returns the playad field of the server's answer, which is today's ad
     * count.
     */
    private static int adsToday() {
        return post("{\"cmd\":304,\"op\":1}").get("playad").getAsInt();
    }

    @Test
    public void phoneSignInDoneTodayStaysClosedSaysSignedAndDaySevenClaims() {
        ActivityController<SplashActivity> splash = startSplash();
        click(field(field(splash.get(), "agreementPopup"), "agreeButton"));
        await("registration", () -> Const.currentToken != null);
        for (int i = 0; i < 3; i++) {
            post("{\"cmd\":304,\"op\":2}");
        }
        // The main screen is built from the intent the splash started, as a real launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted(splash.get())).setup().get();
        GetPhonePopupWindow popup = field(main, "signPopup");
        await("the phone sign-in state (cmd 304)", () -> field(main, "phoneSignInfo") != null);
        assertFalse(popup.isShowing());
        main.requestSignInfo(1, 1); // the refresh a sign-in ad's close asks for
        await("the popup at 3/3", () -> popup.isShowing() && "3/3".equals(progress(popup)));
        click(popup.signText);
        assertEquals("今日已签到", dialogText());
        answerDialog(false);
        // The server's streak moves one calendar day at a time, so day 7 is its answer given to the
        // screen's own refresh.
        ReflectionHelpers.setField(main, "phoneSignInfo",
                new Gson().fromJson("{\"sday\":7,\"playad\":3,\"needad\":3}", PhoneSignBean.class));
        // refreshSignUi redraws the popup from the replaced phoneSignInfo; sday 7 turns the button
        // into the claim, and pressing it swaps the popup for invitePopup.
        ReflectionHelpers.callInstanceMethod(main, "refreshSignUi");
        assertEquals("领取", text(popup.signText));
        click(popup.signText);
        assertFalse(popup.isShowing());
        assertTrue(((PopupWindow) field(main, "invitePopup")).isShowing());
    }

    @Test
    public void onlineRewardWaitsForTheCountdownThenPaysAndRestarts() {
        MainActivity main = launchToMain();
        tab(main, 2);
        View online = main.findViewById(R.id.mine_online);
        click(online);
        assertEquals(NOT_YET, dialogText());
        answerDialog(false);
        idle(180_000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.task_get).getVisibility());
        click(online);
        awaitDialog("获得10王者币");
        assertEquals(10, balance());
        answerDialog(false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_timeNum).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.task_get).getVisibility());
        click(online);
        assertEquals(NOT_YET, dialogText());
    }

    /**
     * Text of the popup's progress view, in the played/needed form such as 1/3.
     */
    private static String progress(GetPhonePopupWindow popup) {
        return text(popup.progressText);
    }
}
