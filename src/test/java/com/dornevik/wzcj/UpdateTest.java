/*
 * Starts the app against a server catalogue whose newest version is 2 and checks both modes of the
 * update popup, chosen by the catalogue's ignore flag. With ignore 0 only the update button shows,
 * and pressing it downloads the file and hands it to the installer through a content URI. With
 * ignore 1 the choice buttons show: ignoring downloads nothing, and confirm with an empty apkUrl
 * is refused with a toast. Both tests go through launchWithNewerVersion.
 */
package com.dornevik.wzcj;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dornevik.wzcj.utils.pop.UpdatePopupWindow;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: cmd 901 offers version 2 to this app (version 1): the popup, the download and the installer. */
public class UpdateTest extends AppTestBase {
    /** A backend stand-in whose catalogue's newest version is 2, with the given ignore flag; the app talks to it. */
    private MainActivity launchWithNewerVersion(int ignore) throws Exception {
        // The catalogue is edited before launch so that the version answer the app receives
        // already offers version 2.
        useCatalog(catalog -> {
            JsonObject version = catalog.getAsJsonObject("version");
            version.addProperty("newest", "2");
            version.addProperty("ignore", ignore);
        });
        MainActivity main = launchToMain();
        UpdatePopupWindow popup = field(main, "updatePopup");
        await("the update popup", popup::isShowing);
        return main;
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        MainActivity main = launchWithNewerVersion(0);
        UpdatePopupWindow popup = field(main, "updatePopup");
        assertEquals(View.VISIBLE, popup.updateButton.getVisibility());
        assertEquals(View.GONE, popup.choiceLayout.getVisibility());
        click(popup.updateButton);
        assertFalse(popup.isShowing());
        Intent[] install = new Intent[1];
        // A one-slot array lets the lambda pass out the intent it found, because locals used
        // inside a lambda must be effectively final.
        await("the installer", () -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        ProgressDialog progress = field(main, "progressDialog");
        assertEquals("进度 100.0%", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri apk = install[0].getData();
        assertEquals("content", apk.getScheme());
        assertEquals("com.dornevik.wzcj.fileprovider", apk.getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(apk.getLastPathSegment().endsWith(".apk"));
        File file = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "wzcj/" + apk.getLastPathSegment());
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(64 * 1024, bytes.length);
        assertTrue(new String(bytes, StandardCharsets.UTF_8).startsWith("Placeholder APK served by the backend"));
    }

    @Test
    public void optionalUpdateCanBeIgnoredAndAnEmptyUrlIsRefused() throws Exception {
        MainActivity main = launchWithNewerVersion(1);
        UpdatePopupWindow popup = field(main, "updatePopup");
        assertEquals(View.GONE, popup.updateButton.getVisibility());
        assertEquals(View.VISIBLE, popup.choiceLayout.getVisibility());
        click(popup.ignoreButton);
        assertFalse(popup.isShowing());
        idle(1000);
        assertNull("nothing downloaded", field(main, "progressDialog"));

        // The confirm button's own path with an answer that carried no download address.
        org.robolectric.util.ReflectionHelpers.setField(main, "apkUrl", "");
        click(popup.confirmButton);
        assertEquals("下载地址错误", ShadowToast.getTextOfLatestToast());
        idle(1000);
        assertNull("nothing downloaded", field(main, "progressDialog"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
