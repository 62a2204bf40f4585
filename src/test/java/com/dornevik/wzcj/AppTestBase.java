package com.dornevik.wzcj;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dornevik.wzcj.activities.SplashActivity;
import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.utils.SharedConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in: one server per test JVM, a new device
 * (so a new account) per test, a phone's Build values, and Const and SharedConfig back at their
 * first values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** A reward video: the 800 ms the screens wait after loading, then the 30 s ad. */
    protected static final long AD_MS = 31_000;

    protected static BackendServer server;
    /** A second backend stand-in on an edited catalogue, for this test only. */
    private BackendServer edited;
    private static Map<Field, Object> constDefaults;

    @Before
    public void setUpHost() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("okgo.host", server.baseUrl());
        restoreConst();
        // SharedConfig keeps the first test's preferences object for the whole JVM.
        ReflectionHelpers.setStaticField(SharedConfig.class, "instance", null);
        presentPhone();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID,
                UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void stopEdited() {
        if (edited != null) {
            edited.stop();
        }
    }

    /** Points the app at a backend stand-in on a copy of stubs/backend/catalog.json as edited. */
    protected void useCatalog(Consumer<JsonObject> edit) throws IOException {
        JsonObject catalog = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/backend/catalog.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(catalog);
        File file = File.createTempFile("catalog", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), catalog.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.catalog", file.getPath());
        try {
            edited = BackendServer.start(0);
        } finally {
            System.clearProperty("backend.catalog");
        }
        System.setProperty("okgo.host", edited.baseUrl());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Build values of a real handset. */
    protected static void presentPhone() {
        ShadowBuild.setFingerprint("HUAWEI/ELE-AL00/HWELE:10/HUAWEIELE-AL00/10.1.0.150C00:user/release-keys");
        ShadowBuild.setHardware("kirin980");
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setModel("ELE-AL00");
        ShadowBuild.setDevice("HWELE");
        ShadowBuild.setProduct("ELE-AL00");
        ReflectionHelpers.setStaticField(android.os.Build.class, "BOARD", "ELE");
    }

    private static void restoreConst() throws Exception {
        if (constDefaults == null) {
            constDefaults = new HashMap<>();
            for (Field f : Const.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    constDefaults.put(f, f.get(null));
                }
            }
        }
        for (Map.Entry<Field, Object> e : constDefaults.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
    }

    /** Runs the main looper for the given time of the host's clock. */
    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Lets the main looper run until the condition holds, while requests travel to the server. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T> T field(Object target, String name) {
        return ReflectionHelpers.getField(target, name);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The splash screen up to its agreement popup. */
    protected static ActivityController<SplashActivity> startSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1000);
        return splash;
    }

    /** From the launcher through the agreement, registration (cmd 101) and the splash ad to MainActivity. */
    protected static MainActivity launchToMain() {
        return launchMain().get();
    }

    /** launchToMain(), keeping the controller so the user can leave the app and come back. */
    protected static ActivityController<MainActivity> launchMain() {
        ActivityController<SplashActivity> splash = startSplash();
        PopupWindow agreement = field(splash.get(), "agreementPopup");
        click(field(agreement, "agreeButton"));
        await("registration", () -> Const.currentToken != null);
        Intent next = awaitStarted(splash.get());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        await("main screen requests", () -> Const.topChan != null);
        return main;
    }

    /** Waits (ads play on the host's clock) for the activity to start another one. */
    protected static Intent awaitStarted(Activity from) {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(500);
        }
        throw new AssertionError("no activity started from " + from);
    }

    /** The user goes to another app (a share target) and comes back. */
    protected static void leaveAndReturn(ActivityController<MainActivity> main) {
        main.pause().stop();
        idle(1000);
        main.start().resume();
        idle(100);
    }

    /**
     * Taps bottom tab i (0 Collect, 1 Skins, 2 Mine) as a user does: first 150 ms of wall clock, as
     * FragmentTabAdapter sends two switches within 100 ms to tab 0.
     */
    protected static void tab(MainActivity main, int i) {
        sleep(150);
        RadioGroup tabs = main.findViewById(R.id.main_tab_group);
        click(tabs.getChildAt(i));
        idle(1000);
    }

    /** The main screen's fragment of the given type, or null. */
    protected static Fragment find(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The user skips this loaded reward video (Pangle/CSJ) once it shows, and closes it. */
    protected static void skipVideo(Object ad) {
        TTRewardVideoAd.RewardAdInteractionListener screen = field(ad, "listener");
        ReflectionHelpers.setField(ad, "listener", null); // the video ends here
        idle(1000);
        screen.onSkippedVideo();
        screen.onAdClose();
    }

    /** The screen's ads (its TTAdNative field) load a second late, past the screens' 800 ms wait. */
    protected static void slowAds(Object screen, String adNative) {
        TTAdNative ads = field(screen, adNative);
        ReflectionHelpers.setField(screen, adNative, Proxy.newProxyInstance(TTAdNative.class.getClassLoader(),
                new Class<?>[]{TTAdNative.class}, (proxy, load, args) -> {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> ReflectionHelpers.callInstanceMethod(ads,
                            load.getName(), ReflectionHelpers.ClassParameter.fromComponentLists(load.getParameterTypes(), args)), 1000);
                    return null;
                }));
    }

    /** Waits out the screens' 1 s click debounce (it reads the wall clock). */
    protected static void debounce() {
        sleep(1050);
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The list laid out on a 720 x 4000 screen, and the row at the position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message of the latest dialog (ToastDialog2) if it is showing, else null. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(R.id.dialog_toast_message);
        return message == null ? null : message.getText().toString();
    }

    protected static void awaitDialog(String text) {
        try {
            await("the dialog " + text, () -> text.equals(dialogText()));
        } catch (AssertionError e) {
            assertEquals("the dialog", text, dialogText());
        }
    }

    /** Taps the latest dialog's confirm ("继续领取王者币") or cancel button. */
    protected static void answerDialog(boolean confirm) {
        click(ShadowDialog.getLatestDialog().findViewById(confirm ? R.id.dialog_toast_confirm : R.id.dialog_toast_cancel));
    }

    protected static void dismissDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected static String clipboard() {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    protected static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Posts one cmd straight to the backend stand-in, as this user (its sid) unless it names a sid. */
    protected static JsonObject post(String json) {
        JsonObject body = new Gson().fromJson(json, JsonObject.class);
        if (!body.has("sid")) {
            body.addProperty("sid", Const.currentToken);
        }
        body.addProperty("ts", "0");
        body.addProperty("sign", "x");
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("okgo.host") + "/app/").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's own account of this device (cmd 101 again): 王者币 and ads left today. */
    protected static JsonObject account() {
        String id = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        return post("{\"cmd\":101,\"androidid\":\"" + id + "\"}");
    }

    protected static int balance() {
        return account().get("cur_wzb").getAsInt();
    }

    /** Registers another device (cmd 101): its uid, sid, icode and tcode. */
    protected static JsonObject otherDevice() {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        return post("{\"cmd\":101,\"androidid\":\"" + id + "\",\"oaid\":\"" + id + "\"}");
    }
}
