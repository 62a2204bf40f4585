package com.dornevik.wzcj;

import android.content.Context;

import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.utils.pop.GetPhoneInvitePopupWindow;
import com.dornevik.wzcj.utils.pop.GetPhonePopupWindow;
import com.dornevik.wzcj.utils.pop.ShareOrVideoPopWindow;
import com.dornevik.wzcj.utils.pop.SharePopupWindow;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 6: sharing to QQ, WeChat or Moments from Collect, Mine and the day-7 claim, and the share reward. */
public class ShareTest extends AppTestBase {

    private static void todaysCounts(String key, int value) {
        app().getSharedPreferences("myTime", Context.MODE_PRIVATE).edit()
                .putInt(key, value).putLong("oldTime", System.currentTimeMillis()).commit();
    }

    /** Collect: the 10th video's dialog leads to share-or-video; QQ missing, 取消 closes the sheet, then a QQ share pays cmd 303. */
    @Test
    public void collectSharePaysTheShareReward() {
        todaysCounts("cur_playCount", 9);
        ActivityController<MainActivity> main = launchMain();
        MainActivity activity = main.get();
        tab(activity, 0);
        click(activity.findViewById(R.id.collect_box));
        idle(AD_MS);
        awaitDialog("获得10王者币");
        answerDialog(true);
        Object collect = field(activity, "collectFragment");
        ShareOrVideoPopWindow choice = field(collect, "shareOrVideoPopup");
        assertTrue(choice.isShowing());
        click(choice.shareText);
        SharePopupWindow share = field(collect, "sharePopup");
        assertTrue(share.isShowing());
        click(share.qqButton);
        assertEquals("您还没有安装QQ，不能分享哦", ShadowToast.getTextOfLatestToast());
        click(share.cancelButton);
        assertFalse(share.isShowing());
        debounce();
        click(activity.findViewById(R.id.collect_box));
        click(choice.shareText);
        assertTrue(share.isShowing());
        install("com.tencent.mobileqq");
        click(share.qqButton);
        assertFalse(share.isShowing());
        leaveAndReturn(main);
        awaitDialog("获得20王者币");
        assertEquals("我的王者币：30", text(activity.getWindow().getDecorView(), R.id.my_wxb));
    }

    /** Mine: 取消 closes the sheet; WeChat and Moments refused while WeChat is missing; a Moments share pays on return. */
    @Test
    public void mineSharePaysTheShareReward() {
        ActivityController<MainActivity> main = launchMain();
        tab(main.get(), 2);
        click(main.get().findViewById(R.id.mine_share));
        SharePopupWindow share = field(field(main.get(), "mineFragment"), "sharePopup");
        click(share.cancelButton);
        assertFalse(share.isShowing());
        click(main.get().findViewById(R.id.mine_share));
        click(share.weixinButton);
        assertEquals("您还没有安装微信，不能分享哦", ShadowToast.getTextOfLatestToast());
        click(share.circleButton);
        assertEquals("您还没有安装微信，不能分享朋友圈哦", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mm");
        click(share.circleButton);
        assertFalse(share.isShowing());
        leaveAndReturn(main);
        awaitDialog("获得20王者币");
        assertEquals(20, Const.curWzb);
    }

    /** The client asks for at most 8 share rewards a day: the 8th share pays, the 9th asks nothing. */
    @Test
    public void shareRewardStopsAtTheDailyLimit() throws Exception {
        todaysCounts("shareCount", 7);
        install("com.tencent.mm");
        ActivityController<MainActivity> main = launchMain();
        tab(main.get(), 2);
        SharePopupWindow share = field(field(main.get(), "mineFragment"), "sharePopup");
        click(main.get().findViewById(R.id.mine_share));
        click(share.weixinButton);
        leaveAndReturn(main);
        awaitDialog("获得20王者币");
        dismissDialog();
        click(main.get().findViewById(R.id.mine_share));
        click(share.weixinButton);
        leaveAndReturn(main);
        for (int i = 0; i < 50; i++) {
            idle(0);
            Thread.sleep(20);
        }
        assertNull(dialogText());
        assertEquals(20, Const.curWzb);
    }

    /** Day 7 of the phone sign-in: the last ad completes it, "领取" opens the invite popup, whose share opens the share sheet; 取消 closes it. */
    @Test
    public void daySevenClaimOpensTheShareSheet() {
        ActivityController<MainActivity> main = launchMain();
        MainActivity activity = main.get();
        GetPhonePopupWindow sign = field(activity, "signPopup");
        await("phone sign-in popup", sign::isShowing);
        // The server's record of this account: six days signed, two of today's three ads watched.
        Object user = ((Map<?, ?>) field(server, "bySid")).get(Const.currentToken);
        ReflectionHelpers.setField(user, "phoneStreak", 6);
        ReflectionHelpers.setField(user, "lastPhoneDay", LocalDate.now().minusDays(1));
        ReflectionHelpers.setField(user, "phonePlayad", 2);
        click(sign.signText);
        idle(AD_MS);
        await("the ad recorded (cmd 304 op 2)", () -> (int) ReflectionHelpers.getField(user, "phonePlayad") == 3);
        idle(1000);
        await("day 7 claim", () -> sign.isShowing() && "领取".equals(text(sign.signText)));
        click(sign.signText);
        GetPhoneInvitePopupWindow invite = field(activity, "invitePopup");
        assertTrue(invite.isShowing());
        click(invite.shareText);
        SharePopupWindow share = field(activity, "sharePopup");
        assertTrue(share.isShowing());
        click(share.qqButton);
        assertEquals("您还没有安装QQ，不能分享哦", ShadowToast.getTextOfLatestToast());
        click(share.cancelButton);
        assertFalse(share.isShowing());
        // the claim popup shown again, as on the next start
        sign.show();
        click(sign.signText);
        click(invite.shareText);
        assertTrue(share.isShowing());
        install("com.tencent.mobileqq");
        click(share.qqButton);
        assertFalse(share.isShowing());
    }
}
