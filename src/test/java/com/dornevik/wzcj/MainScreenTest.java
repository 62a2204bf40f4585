/*
 * Checks MainActivity's tab bar, the double Back press that exits the process, and the runtime
 * permission request. System.exit is turned into a SecurityException by a temporary
 * SecurityManager, so pressBack() can tell an exit from a toast without stopping the test JVM. The
 * permission results are fed to onRequestPermissionsResult by hand, while Robolectric records the
 * request.
 */
package com.dornevik.wzcj;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.dornevik.wzcj.fragments.CollectFragment;
import com.dornevik.wzcj.fragments.MineFragment;
import com.dornevik.wzcj.fragments.ShowSkinFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: the main screen's tabs, Back twice to quit, and the permission request. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void theThreeTabsSwitchTheirFragments() {
        // Tabs 0, 1 and 2 are Collect, Skins and Mine; switching hides the old fragment instead of
        // removing it, so the same instances come back.
        MainActivity main = launchToMain();
        Fragment skins = find(main, ShowSkinFragment.class);
        tab(main, 0);
        Fragment collect = find(main, CollectFragment.class);
        assertTrue(collect.isVisible());
        assertTrue(skins.isHidden());
        tab(main, 2);
        Fragment mine = find(main, MineFragment.class);
        assertTrue(mine.isVisible());
        assertTrue(collect.isHidden());
        tab(main, 1);
        assertTrue(skins.isVisible());
        assertTrue(mine.isHidden());
        assertTrue(collect.isHidden());
    }

    @Test
    public void backTwiceWithinTwoSecondsQuits() throws Exception {
        MainActivity main = launchToMain();
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so installing this manager, and every other check, passes;
        // only checkExit throws, carrying the exit status in its message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertFalse("one press", pressBack(main));
            assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
            Thread.sleep(2100); // the app times the presses by the wall clock
            // Reset so the next assertion reads a toast from this press only.
            ShadowToast.reset();
            assertFalse("a press after 2 s counts as the first", pressBack(main));
            assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            assertTrue("the second press within 2 s quits", pressBack(main));
            // The quitting press shows no toast.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void deniedPermissionsCloseTheApp() {
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // READ_PHONE_STATE is denied so the app has something to ask for; request code 123 and the
        // three permissions in this order are expected.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = launchToMain();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(asked, request.requestedPermissions);
        // new int[3] is all zeros, which is PERMISSION_GRANTED, so this result keeps the app open.
        int[] granted = new int[3];
        main.onRequestPermissionsResult(123, asked, granted);
        assertFalse(main.isFinishing());
        int[] denied = new int[3];
        Arrays.fill(denied, 1, 3, PackageManager.PERMISSION_DENIED); // only the first granted
        main.onRequestPermissionsResult(123, asked, denied);
        assertTrue(main.isFinishing());
        main.onRequestPermissionsResult(123, new String[0], new int[0]); // interrupted: no crash
    }

    /** Presses Back; true when the app asked to exit. */
    private static boolean pressBack(MainActivity main) {
        try {
            // Down and up are both sent, as for a real key press; an exit thrown on either one
            // lands in the catch.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return false;
        } catch (SecurityException e) {
            // The app exits with status -1; any other status fails here.
            assertEquals("exit -1", e.getMessage());
            return true;
        }
    }
}
