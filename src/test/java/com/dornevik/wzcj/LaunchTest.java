/*
 * Runs SplashActivity under Robolectric through each launch path: refusal on an emulator, the
 * agreement popup's refuse and agree buttons, a failed and then retried registration, and the
 * splash ad that hands over to MainActivity. Emulator signs are set through ShadowBuild,
 * ShadowSystemProperties and the telephony shadow, and each NoSimulator check is also called on
 * its own. Registration is observed through the static Const fields it fills, so the null checks
 * on Const.currentToken only mean something when that field starts empty.
 */
package com.dornevik.wzcj;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dornevik.wzcj.activities.SplashActivity;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.fragments.CollectFragment;
import com.dornevik.wzcj.fragments.MineFragment;
import com.dornevik.wzcj.fragments.ShowSkinFragment;
import com.dornevik.wzcj.utils.NoSimulator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launch, from the emulator refusal through the agreement, cmd 101 and the splash ad to the Skins tab. */
public class LaunchTest extends AppTestBase {

    @Test
    public void emulatorIsRefusedAndItsButtonCloses() {
        // An emulator-like fingerprint alone brings up the refusal dialog instead of the agreement
        // popup.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:user/release-keys");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("无法使用模拟器打开，请用手机打开。",
                text(dialog.findViewById(android.R.id.message)));
        assertNull("no agreement on an emulator", field(splash.get(), "agreementPopup"));
        // The positive button finishes the splash activity.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void emulatorChecksEachCatchTheirOwnSign() {
        Context context = app();
        // Under Robolectric's default values no check fires; each later block then sets one sign
        // at a time.
        assertFalse(NoSimulator.isEmulatorByBuild() || NoSimulator.isEmulatorByFiles()
                || NoSimulator.isEmulatorByProperties() || NoSimulator.isEmulatorByCpu()
                || NoSimulator.isEmulatorByContext(context));

        // presentPhone() follows each Build sign, so the next assertion sees only its own sign.
        ShadowBuild.setProduct("sdk_gphone_x86");
        assertTrue("product", NoSimulator.isEmulatorByBuild());
        presentPhone();
        ShadowBuild.setManufacturer("Genymotion");
        assertTrue("manufacturer", NoSimulator.isEmulatorByBuild());
        presentPhone();

        ShadowSystemProperties.override("ro.kernel.qemu", "1");
        assertTrue("qemu property", NoSimulator.isEmulatorByProperties());
        // qemu is set back to "0" first, so only the hardware property can make the next check
        // true; "kirin980" then shows that a phone value passes.
        ShadowSystemProperties.override("ro.kernel.qemu", "0");
        ShadowSystemProperties.override("ro.hardware", "ranchu");
        assertTrue("hardware property", NoSimulator.isEmulatorByProperties());
        ShadowSystemProperties.override("ro.hardware", "kirin980");
        assertFalse(NoSimulator.isEmulatorByProperties());

        // Build.HARDWARE is read by the CPU check; the Build check must stay false on it.
        ShadowBuild.setHardware("goldfish");
        assertTrue("hardware", NoSimulator.isEmulatorByCpu());
        assertFalse("the Build check does not read the hardware", NoSimulator.isEmulatorByBuild());
        presentPhone();

        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator name "Android" marks an emulator, while a carrier's name does not.
        shadowOf(telephony).setNetworkOperatorName("Android");
        assertTrue("operator", NoSimulator.isEmulatorByContext(context));
        shadowOf(telephony).setNetworkOperatorName("CHINA MOBILE");
        assertFalse(NoSimulator.isEmulatorByContext(context));
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        ActivityController<SplashActivity> splash = startSplash();
        PopupWindow agreement = field(splash.get(), "agreementPopup");
        assertTrue(agreement.isShowing());
        click(field(agreement, "refuseButton"));
        assertFalse(agreement.isShowing());
        assertTrue(splash.get().isFinishing());
        // Even after 5 s of idling, nothing has registered and no activity was started.
        idle(5000);
        assertNull("nothing registered", Const.currentToken);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void aFailedRegistrationOffersARetry() {
        // okgo.host redirects the app's requests; port 1 on the loopback address refuses
        // connections, so registration fails at once.
        System.setProperty("okgo.host", "http://127.0.0.1:1"); // a closed port
        ActivityController<SplashActivity> splash = startSplash();
        click(field(field(splash.get(), "agreementPopup"), "agreeButton"));
        await("the failure dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("网络请求失败，请稍后重试", text(dialog.findViewById(android.R.id.message)));
        // The server address is restored before the retry button is tapped, so the retry reaches
        // the server and registration completes.
        System.setProperty("okgo.host", server.baseUrl());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        await("registration", () -> Const.currentToken != null);
        assertEquals(MainActivity.class.getName(), awaitStarted(splash.get()).getComponent().getClassName());
    }

    @Test
    public void agreeingRegistersAndOpensTheSkinsTabAfterTheSplashAd() {
        ActivityController<SplashActivity> splash = startSplash();
        PopupWindow agreement = field(splash.get(), "agreementPopup");
        assertTrue(agreement.isShowing());
        click(field(agreement, "agreeButton"));
        await("registration", () -> Const.currentToken != null);
        assertTrue(Const.currentUser.getUid() > 0);
        // Registration also selects the first game of the returned list.
        assertEquals(Const.gameList.get(0).getId(), Const.selectedGameId);

        // 100 ms in, the ad box holds one child and nothing has started; after 3 s more the main
        // screen has started and the splash is finishing.
        idle(100);
        FrameLayout adBox = splash.get().findViewById(R.id.splash);
        assertEquals("the splash ad shows", 1, adBox.getChildCount());
        assertNull("still on the splash ad", shadowOf(splash.get()).getNextStartedActivity());
        idle(3000);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the splash ad ended", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Const.topChan is filled by a main-screen request, so its arrival shows that the main
        // screen reached the server.
        await("main screen requests", () -> Const.topChan != null);
        RadioGroup tabs = main.findViewById(R.id.main_tab_group);
        // Tab 1 is Skins; the Collect and Mine fragments don't exist until their tab is picked, so
        // find() returns null for them.
        assertTrue(((RadioButton) tabs.getChildAt(1)).isChecked());
        assertTrue(find(main, ShowSkinFragment.class).isVisible());
        assertNull(find(main, CollectFragment.class));
        assertNull(find(main, MineFragment.class));
        assertFalse("no update: the catalogue's newest is this version",
                ((PopupWindow) field(main, "updatePopup")).isShowing());
    }
}
