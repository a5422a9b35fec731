/*
 * Covers the splash screen WeComeActivity and its permission flow. On setup it asks for the four
 * permissions in ASKED. Once all are granted, or a denied one can no longer be asked for, it
 * starts MainActivity, finishes, and stores in shared preferences that the first run is done. A
 * denial the system would still show a rationale for makes it ask again, and the back key is
 * swallowed while it waits.
 */
package cn.ralsavex.videoleap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyEvent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The order matters: assertArrayEquals compares element by element, and the result arrays
     * below index into this same order.
     */
    private static final String[] ASKED = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void splashAsksPermissionsThenOpensMainOnFirstRun() {
        ActivityController<WeComeActivity> controller = Robolectric.buildActivity(WeComeActivity.class).setup();
        WeComeActivity splash = controller.get();
        assertArrayEquals(ASKED, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // true means the splash consumes the back key instead of closing.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // 0 is PackageManager.PERMISSION_GRANTED, one for each of the four permissions; 1 is the
        // request code passed back.
        int[] granted = {0, 0, 0, 0};
        splash.onRequestPermissionsResult(1, ASKED, granted);

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Context app = RuntimeEnvironment.getApplication();
        // The flag reads true when absent, so false proves the splash wrote it.
        assertFalse(app.getSharedPreferences("nike", Context.MODE_PRIVATE).getBoolean("wec", true));
    }

    @Test
    public void deniedPermissionIsAskedAgainUntilRefusedForGood() {
        WeComeActivity splash = Robolectric.buildActivity(WeComeActivity.class).setup().get();
        for (String permission : ASKED) {
            // With rationale on, a denied permission still counts as one that can be asked for
            // again.
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        Object first = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(1, ASKED, new int[]{0, 0, 0, PackageManager.PERMISSION_DENIED});
        // A different request object proves a fresh request went out.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertArrayEquals(ASKED, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertFalse(splash.isFinishing());

        // A denied first entry asks again too, though the last one is granted.
        Object second = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(1, ASKED, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        assertNotSame(second, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());

        // Refused with "don't ask again": the system asks no more, so the splash goes on.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(ASKED[0], false);
        Object third = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(1, ASKED, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        // assertSame shows no new request was made once the denied permission has no rationale.
        assertSame(third, shadowOf(splash).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsGoStraightOn() {
        // Granted before setup, the permissions let the splash skip the request and finish during
        // setup itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        WeComeActivity splash = Robolectric.buildActivity(WeComeActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
