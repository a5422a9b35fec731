/*
 * Checks VideoListAct: it lists the files in the zxy folder on external storage newest first by
 * modification time, and plays the tapped one in its VideoView. A missing folder yields an empty
 * list.
 */
package cn.ralsavex.videoleap.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.ListView;
import android.widget.VideoView;

import cn.ralsavex.videoleap.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListActTest {

    @Test
    public void listsSavedVideosNewestFirstAndPlaysTheTappedOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "zxy");
        dir.mkdirs();
        String[] names = {"b.mp4", "c.mp4", "a.mp4"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            assertTrue(file.createNewFile());
            // Times of 1,000,000, 2,000,000 and 3,000,000 ms go to b, c and a, so newest first is
            // a, c, b, an order that is not alphabetical.
            file.setLastModified(1000000L * (i + 1));
        }
        VideoListAct activity = Robolectric.buildActivity(VideoListAct.class).setup().get();
        ListView list = activity.findViewById(R.id.video_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("a.mp4", list.getAdapter().getItem(0));
        assertEquals("c.mp4", list.getAdapter().getItem(1));
        assertEquals("b.mp4", list.getAdapter().getItem(2));
        // Position 1 is c.mp4, so the video view must get that file's full path and be playing.
        shadowOf(list).performItemClick(1);
        VideoView video = activity.findViewById(R.id.video_view);
        assertEquals(new File(dir, "c.mp4").getPath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void noFolderGivesAnEmptyList() {
        // The test creates no folder here, so the list has nothing to show.
        VideoListAct activity = Robolectric.buildActivity(VideoListAct.class).setup().get();
        assertEquals(0, activity.<ListView>findViewById(R.id.video_list).getAdapter().getCount());
    }
}
