/*
 * Checks MainActivity's bottom tabs, edit-tab buttons and back key under Robolectric. The edit tab
 * with EditFragment shows by default. Tapping Lin_three shows HomeFragment and swaps both tab
 * icons, Lin_two switches back, and the "post" extra opens the feed tab at once. Each edit-tab
 * button must start its own screen, and a first back press must only show a toast.
 */
package cn.ralsavex.videoleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;

import cn.ralsavex.videoleap.act.VideoListAct;
import cn.ralsavex.videoleap.act.VideoRecordAct;
import cn.ralsavex.videoleap.features.select.VideoSelectActivity;
import cn.ralsavex.videoleap.fragment.EditFragment;
import cn.ralsavex.videoleap.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Hidden tab fragments stay in the manager's list, so the first visible one is the current
     * tab; null means none is visible.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private static int icon(MainActivity activity, int id) {
        // getCreatedFromResId gives the resource a drawable was loaded from, so icon states are
        // compared by resource id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchFragmentsAndIcons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof EditFragment);
        // In the default state the edit tab is current, and the other tab's icon is the unselected
        // one.
        assertEquals(R.drawable.home_unselected, icon(activity, R.id.img_two_bottom));
        assertEquals(R.mipmap.jj1, icon(activity, R.id.img_three_bottom));

        activity.findViewById(R.id.Lin_three).performClick();
        // Idling runs the fragment transaction that the click commits.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(R.drawable.ic_home_select, icon(activity, R.id.img_two_bottom));
        assertEquals(R.mipmap.jj, icon(activity, R.id.img_three_bottom));

        activity.findViewById(R.id.Lin_two).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof EditFragment);
        assertEquals(R.drawable.home_unselected, icon(activity, R.id.img_two_bottom));
    }

    @Test
    public void postExtraOpensFeedTab() {
        Intent intent = new Intent().putExtra("post", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void firstBackPressAsksForASecond() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // false from onKeyDown, while the activity is not finishing, means the press counted only
        // as the first of two; the toast text is checked literally.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The handler reopens the window after two seconds, so the next test starts afresh.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void editTabOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ids and opened pair by index: the first two buttons open VideoSelectActivity, the next
        // two VideoRecordAct and the last two VideoListAct.
        int[] ids = {R.id.tv_edit, R.id.Video_clip, R.id.Video_shooting, R.id.tv_camera,
                R.id.Video_wallpaper, R.id.Video_watermarking};
        Class<?>[] opened = {VideoSelectActivity.class, VideoSelectActivity.class, VideoRecordAct.class,
                VideoRecordAct.class, VideoListAct.class, VideoListAct.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // getNextStartedActivity consumes the intent it returns, so each round sees only the
            // activity its own click started.
            ShadowLooper.idleMainLooper();
            assertEquals(opened[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
