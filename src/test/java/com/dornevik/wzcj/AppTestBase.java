package com.dornevik.wzcj;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import com.dornevik.wzcj.activities.SplashActivity;
import com.dornevik.wzcj.constants.Const;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in: one server per test JVM, a new device
 * (so a new account) per test, a phone's Build values, and Const back at its first values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    private static Map<Field, Object> constDefaults;

    @Before
    public void setUpHost() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("okgo.host", server.baseUrl());
        restoreConst();
        presentPhone();
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID,
                UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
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
        ActivityController<SplashActivity> splash = startSplash();
        PopupWindow agreement = field(splash.get(), "agreementPopup");
        click(field(agreement, "agreeButton"));
        await("registration", () -> Const.currentToken != null);
        Intent next = awaitStarted(splash.get());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        await("main screen requests", () -> Const.primaryAdPlatform != null);
        return main.get();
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
}
