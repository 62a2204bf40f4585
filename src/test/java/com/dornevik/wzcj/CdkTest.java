/*
 * Drives the two CD-key screens inside a bare FragmentActivity, after a real registration, and
 * checks coins, key exchange, records, rules and the welcome popup against the server reached
 * through AppTestBase. Every test calls open() first, which sets the shared host field that the
 * records and rules tests read back for the activity a screen starts. Coins are read from each
 * screen's own label, so a check passes only once the screen has redrawn after the server
 * answered; watch(), earnWithoutAds() and the await calls poll for that. Popups are reached by
 * private field name through field(), so renaming such a field breaks these tests even though the
 * app still builds.
 */
package com.dornevik.wzcj;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dornevik.wzcj.activities.CDKRecordActivity;
import com.dornevik.wzcj.activities.CDKeyRuleActivity;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.fragments.CDKeyFragment;
import com.dornevik.wzcj.fragments.TasksFragment;
import com.dornevik.wzcj.utils.pop.GetGoldPopWindow;
import com.dornevik.wzcj.utils.pop.NoGoldPopWindow;
import com.dornevik.wzcj.utils.pop.WXChangePopWindow;
import com.dornevik.wzcj.view.ToastDialog2;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J19-J22: coins for videos and CD-keys on the two CD-key screens (TasksFragment and its near
 * twin CDKeyFragment), which the host opens, against the backend stand-in's catalogue
 * (1001 price 20, 1002 price 100, 1003 price 300 with no stock; 10 coins a video).
 */
public class CdkTest extends AppTestBase {
    /**
     * Redeem addresses the key popup must show for the first and second catalogue items; a key
     * from item 1001 is expected with URL_1001, whichever row or button opens the popup.
     */
    private static final String URL_1001 = "https://gift.placeholder.example/redeem/1001";
    private static final String URL_1002 = "https://gift.placeholder.example/redeem/1002";

    /**
     * Set by open() and kept for the whole test, so activities a screen starts can be read from
     * this host's shadow.
     */
    private FragmentActivity host;

    /** Registers through the app, then opens the screens in a host activity. */
    private void open(Fragment... screens) {
        // Goes through the launch up to the main screen first, so the screens are opened by an
        // already registered account.
        launchToMain();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment screen : screens) {
            // commitNow adds each screen synchronously, so getView() is already set when the loops
            // below read the list.
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, screen).commitNow();
        }
        // All screens are added before this idle, so their first requests run together rather than
        // one after the other.
        idle(1200);
        for (Fragment screen : screens) {
            // The adapter is only set once the list reply arrives, so a screen whose list never
            // loads fails here, by name, instead of in a later click.
            await("the CD-key list (cmd 502)", () -> list(screen).getAdapter() != null);
        }
    }

    /**
     * Throws NullPointerException if the screen has no view yet, that is before open() committed
     * it.
     */
    private static View view(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    private static RecyclerView list(Fragment screen) {
        return (RecyclerView) view(screen, R.id.cdk_keylist);
    }

    private static String coins(Fragment screen) {
        return text(view(screen, R.id.cdk_mygold));
    }

    /**
     * Taps the exchange button inside the row at the given adapter position; position 0 is the
     * first catalogue item, priced at 20.
     */
    private static void exchange(Fragment screen, int position) {
        click(row(list(screen), position).findViewById(R.id.item_cdk_btn));
    }

    /** Plays the video the button starts and waits for the coins it pays (cmd 501). */
    private static void watch(Fragment screen, View button, String coinsAfter) {
        // The label is read before the tap so the first check can prove that no coins arrive
        // mid-video.
        String before = coins(screen);
        click(button);
        // After 29 s of idling the label must still show the old total; only the next 2 s lead to
        // the reward, which the await then waits for. Example: starting from "0", "10" must not
        // show yet at 29 s.
        idle(29_000);
        assertEquals("paid before the video ended", before, coins(screen));
        idle(2_000);
        await("coins for the video (cmd 501)", () -> coins(screen).equals(coinsAfter));
    }

    /** With ads off, each tap on the video button pays at once. */
    private static void earnWithoutAds(Fragment screen, int videos) {
        // The flag is static, so videos stay off for the rest of the test once this runs.
        Const.videoEnabled = false;
        for (int i = 1; i <= videos; i++) {
            // The expected total is recomputed from the label on each round: "0" gives "10", then
            // "20", so 30 rounds end at "300".
            String after = String.valueOf(Integer.parseInt(coins(screen)) + 10);
            click(view(screen, R.id.cdk_video));
            // Each round waits for its own payment before the next tap, so one reply is never
            // counted for two taps.
            await("coins without an ad (cmd 501)", () -> coins(screen).equals(after));
        }
    }

    /** Each copy button of the key popup copies its own text. */
    private static void assertCopies(WXChangePopWindow popup, String key, String url) {
        assertTrue(popup.isShowing());
        // The popup prefixes the key with "CDKey:" while the clipboard gets the bare key, so both
        // forms are checked.
        assertEquals("CDKey:" + key, text(popup.cdkeyText));
        assertEquals(url, text(popup.urlText));
        click(popup.copyCdkeyButton);
        assertEquals(key, clipboard());
        assertEquals("复制成功", dialogText());
        // Dismissed before the second copy so the next text check reads a fresh dialog.
        dismissDialog();
        click(popup.copyUrlButton);
        assertEquals(url, clipboard());
        assertEquals("复制成功", dialogText());
        dismissDialog();
    }

    private void videoPaysCoins(Fragment screen) {
        open(screen);
        // A new account starts with nothing, so both screens show "0".
        assertEquals("0", coins(screen));
        watch(screen, view(screen, R.id.cdk_video), "10");
        GetGoldPopWindow gold = field(screen, "getGoldPopWindow");
        assertTrue(gold.isShowing());
        // At a total of 10 the popup asks for 10 more, the cheapest item costing 20; at 20 it
        // switches to the ready message checked last.
        assertEquals("10个迷你币", text(gold.goldNumText));
        assertEquals("再获得10个迷你币即可兑换各种游戏皮肤道具CDKey", text(gold.goldChangeText));
        // The popup's button plays the next video (the other platform) for more.
        watch(screen, gold.submitButton, "20");
        assertTrue(gold.isShowing());
        assertEquals("现在即可兑换各种游戏皮肤道具CDKey", text(gold.goldChangeText));
    }

    @Test
    public void videoOnTasksScreenPaysCoins() {
        videoPaysCoins(new TasksFragment());
    }

    @Test
    public void videoOnCdKeyScreenPaysCoins() {
        videoPaysCoins(new CDKeyFragment());
    }

    @Test
    public void aSkippedVideoOrOneClosedBeforeItsRewardPaysNoCoins() {
        TasksFragment tasks = new TasksFragment();
        CDKeyFragment cdk = new CDKeyFragment();
        // Both screens share one host and one account, so the coin total checked at the end covers
        // all four unpaid plays.
        open(tasks, cdk);
        Object ad = field(tasks, "rewardVideoAd"); // loaded when the screen resumed
        click(view(tasks, R.id.cdk_video));
        // skipVideo drives the loaded ad's skip; the screen must then show the unwatched message
        // and pay nothing.
        skipVideo(ad);
        awaitDialog(RewardVideoTest.UNWATCHED);
        dismissDialog();
        click(view(cdk, R.id.cdk_video));
        // The CD-key screen keeps its ad under a different field name, so it is read separately.
        skipVideo(field(cdk, "mTTRewardVideoAd"));
        awaitDialog(RewardVideoTest.UNWATCHED);
        dismissDialog();
        Const.curPlayCount = 1; // an odd play: the second platform (GDT)
        for (Fragment screen : new Fragment[]{tasks, cdk}) {
            click(view(screen, R.id.cdk_video));
            ((RewardVideoADListener) screen).onADClose();
            awaitDialog(RewardVideoTest.UNWATCHED);
            dismissDialog();
        }
        // Checked on the server's account rather than a label, so a payment the screen failed to
        // display would still be caught.
        assertEquals(0, account().get("coin").getAsInt());
    }

    @Test
    public void withAdsOffCoinsComeAtOnceAndWithNoAdsLeftTodayTheTipShows() {
        Fragment[] screens = {new TasksFragment(), new CDKeyFragment()};
        open(screens);
        Const.videoEnabled = false;
        for (int i = 0; i < screens.length; i++) {
            Fragment screen = screens[i];
            // Coins belong to the account, not the screen: the tap on the first screen gives "10",
            // the tap on the second "20".
            String after = (i + 1) + "0";
            click(view(screen, R.id.cdk_video));
            await("coins without an ad (cmd 501)", () -> coins(screen).equals(after));
            GetGoldPopWindow gold = field(screen, "getGoldPopWindow");
            // Each screen's gold popup reports the 10 just earned, not the running total.
            assertEquals("10个迷你币", text(gold.goldNumText));
        }

        Const.videoEnabled = true;
        // With videos back on and setNad(0), a tap must end, after the ad delay, in the
        // no-rewards-left tip and pay nothing; the total stays at "20" below.
        Const.currentUser.setNad(0);
        for (Fragment screen : screens) {
            click(view(screen, R.id.cdk_video));
            idle(AD_MS);
            assertEquals("今日奖励已全部发放完毕，请明日再来", dialogText());
            dismissDialog();
        }
        assertEquals("20", coins(screens[1]));
    }

    @Test
    public void tooFewCoinsOffersAVideoAndEnoughIssuesACopyableKey() {
        TasksFragment screen = new TasksFragment();
        open(screen);
        RecyclerView list = list(screen);
        // Three catalogue items; row 0 is the cheapest, at 20.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("方块乐园 新手礼包", text(row.findViewById(R.id.item_cdk_title)));
        assertTrue(text(row.findViewById(R.id.item_cdk_need)).contains("20"));

        // With 0 coins the exchange opens the no-gold popup, and the key popup stays shut.
        exchange(screen, 0);
        NoGoldPopWindow noGold = field(screen, "noGoldPopWindow");
        assertTrue(noGold.isShowing());
        WXChangePopWindow key = field(screen, "wxChangePopWindow");
        assertFalse(key.isShowing());
        // The no-gold popup's video link plays a video and closes that popup; the gold popup's
        // button then brings the total to 20, exactly the price of row 0.
        watch(screen, noGold.gotoVideoText, "10");
        assertFalse(noGold.isShowing());
        GetGoldPopWindow gold = field(screen, "getGoldPopWindow");
        watch(screen, gold.submitButton, "20");

        exchange(screen, 0);
        // 20 coins pay for the 20-coin item, leaving 20 − 20 = 0 once the key arrives.
        await("the key (cmd 503)", key::isShowing);
        assertEquals("0", coins(screen));
        String issued = text(key.cdkeyText).substring("CDKey:".length());
        // Only the prefix is fixed, so the rest of the key is read from the popup and reused for
        // the copy checks.
        assertTrue(issued, issued.startsWith("NEW-"));
        assertCopies(key, issued, URL_1001);
    }

    @Test
    public void refusedExchangeShowsTheServersMessage() {
        CDKeyFragment screen = new CDKeyFragment();
        open(screen);
        // 30 videos at 10 coins each give 300, exactly the price of row 2.
        earnWithoutAds(screen, 30);
        assertEquals("300", coins(screen));

        // Row 2 has no stock, so the server refuses it: the refusal arrives as a ToastDialog2
        // carrying the server's message, and neither the coins nor the key popup change.
        exchange(screen, 2);
        await("the refusal (cmd 503)", () -> ShadowDialog.getLatestDialog() instanceof ToastDialog2);
        assertEquals("库存不足，请稍后再来", dialogText());
        dismissDialog();
        assertEquals("300", coins(screen));
        WXChangePopWindow key = field(screen, "wxChangePopWindow");
        assertFalse(key.isShowing());

        // Row 0 then succeeds: 300 − 20 = 280.
        exchange(screen, 0);
        await("the key (cmd 503)", key::isShowing);
        assertEquals("280", coins(screen));
        assertCopies(key, text(key.cdkeyText).substring("CDKey:".length()), URL_1001);
    }

    @Test
    public void recordsListTheKeysEachCopyable() {
        TasksFragment screen = new TasksFragment();
        open(screen);
        // 12 videos give 120: row 1 at 100 leaves 20, which is enough for row 0 at 20.
        earnWithoutAds(screen, 12);
        WXChangePopWindow popup = field(screen, "wxChangePopWindow");
        exchange(screen, 1);
        await("the first key (cmd 503)", popup::isShowing);
        String first = text(popup.cdkeyText).substring("CDKey:".length());
        // Closed between exchanges so the second await waits for a new showing and not the old
        // one.
        popup.close();
        exchange(screen, 0);
        await("the second key (cmd 503)", popup::isShowing);
        String second = text(popup.cdkeyText).substring("CDKey:".length());
        popup.close();

        click(view(screen, R.id.cdk_record));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CDKRecordActivity.class.getName(), next.getComponent().getClassName());
        // The records page is built from the very intent the button started.
        CDKRecordActivity records = Robolectric.buildActivity(CDKRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.cdk_record_list);
        await("the records (cmd 504)", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Records come newest first: row 0 is the second key (item 1001), row 1 the first (item
        // 1002).
        View newest = row(list, 0);
        View older = row(list, 1);
        assertEquals(second, text(newest.findViewById(R.id.cdk_record_number)));
        assertEquals("方块乐园 新手礼包", text(newest.findViewById(R.id.cdk_record_game)));
        assertEquals(first, text(older.findViewById(R.id.cdk_record_number)));
        assertEquals("方块乐园 时装兑换码", text(older.findViewById(R.id.cdk_record_game)));
        assertFalse(text(older.findViewById(R.id.cdk_record_time)).isEmpty());

        click(older.findViewById(R.id.cdk_record_copy));
        assertEquals(first, clipboard());
        assertEquals("复制成功", dialogText());
        dismissDialog();
        click(newest.findViewById(R.id.cdk_record_copy));
        assertEquals(second, clipboard());

        // The adapter holds one key popup for all rows, so it is taken once and reused for both
        // rows.
        WXChangePopWindow shown = field(list.getAdapter(), "popWindow");
        click(older.findViewById(R.id.cdk_record_qq));
        // cdk_record_qq and cdk_record_wx both open that popup; the address follows the record's
        // item, 1002 for the older row and 1001 for the newer.
        assertCopies(shown, first, URL_1002);
        shown.close();
        click(newest.findViewById(R.id.cdk_record_wx));
        assertCopies(shown, second, URL_1001);
    }

    @Test
    public void rulesPageShowsTheRulesFromTheServer() {
        CDKeyFragment screen = new CDKeyFragment();
        open(screen);
        // The rules load in the background into Const.cdKeyConfig, and the button is tapped only
        // after they arrive, since the page shows them.
        await("the rules (cmd 509)", () -> Const.cdKeyConfig != null);
        click(view(screen, R.id.cdk_rule));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CDKeyRuleActivity.class.getName(), next.getComponent().getClassName());
        CDKeyRuleActivity rules = Robolectric.buildActivity(CDKeyRuleActivity.class, next).setup().get();
        String shown = text(rules.findViewById(R.id.rule_text));
        assertTrue(shown, shown.startsWith("1. 观看视频可获得迷你币。"));
        assertTrue(shown, shown.contains("QQ：\n复制CDKey后，打开兑换地址，登录QQ账号"));
        assertTrue(shown, shown.contains("微信：\n复制CDKey后，打开兑换地址，登录微信账号"));
    }

    @Test
    public void welcomePopupShowsOnTheFirstOpenOnly() {
        TasksFragment first = new TasksFragment();
        open(first);
        // TasksFragment and CDKeyFragment keep their welcome popups under different field names.
        PopupWindow welcome = field(first, "cdkWelcomePopWindow");
        assertTrue(welcome.isShowing());
        click(welcome.getContentView());
        assertFalse(welcome.isShowing());

        CDKeyFragment again = new CDKeyFragment();
        // The second screen joins the same host after the first welcome was dismissed; the
        // shown-once state outlives the first screen, so no welcome appears.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        idle(1200);
        assertFalse(((PopupWindow) field(again, "welcomePopWindow")).isShowing());
    }
}
