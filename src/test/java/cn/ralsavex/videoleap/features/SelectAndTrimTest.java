/*
 * Tests VideoSelectActivity, which lists videos from the media provider newest first and opens
 * VideoTrimmerActivity on the tapped one. It also tests the trimmer, which takes a start and end
 * from two seek bars and writes that part as a new file in zxy. MediaProvider answers queries
 * under the authority "media" from an in-memory SQLite table. The trim test makes a real clip with
 * the ffmpeg command-line tool and measures the result with ffprobe, so both must be on the PATH.
 */
package cn.ralsavex.videoleap.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.ralsavex.videoleap.FeedTest;
import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.features.select.VideoSelectActivity;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectAndTrimTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's media provider: one table of videos, queried as asked. */
    public static class MediaProvider extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) opens a database in memory, so every provider instance
         * starts empty.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // _data holds the file path that becomes the trimmer's path extra, and date_added sets
            // the order of the list.
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order pass straight through, so the activity's own
            // sort order decides the order checked below.
            return db.query("video", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("video", null, values);
            // The given uri comes back unchanged; the test passes null and ignores the result.
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsDeviceVideosNewestFirstAndTapOpensTrimmer() {
        // Registering under "media", the authority of MediaStore URIs, lets the activity's query
        // reach this provider.
        MediaProvider provider = Robolectric.setupContentProvider(MediaProvider.class, "media");
        // date_added values of 100, 300 and 200 make newest first new, mid, old, unlike the
        // insertion order.
        String[][] videos = {{"old.mp4", "/sdcard/old.mp4", "100"}, {"new.mp4", "/sdcard/new.mp4", "300"},
                {"mid.mp4", "/sdcard/mid.mp4", "200"}};
        for (String[] video : videos) {
            ContentValues values = new ContentValues();
            values.put("_display_name", video[0]);
            values.put("_data", video[1]);
            values.put("date_added", Long.parseLong(video[2]));
            provider.insert(null, values);
        }
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.video_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("new.mp4", list.getAdapter().getItem(0));
        assertEquals("mid.mp4", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), started.getComponent().getClassName());
        // The path extra carries the _data value of the tapped row.
        assertEquals("/sdcard/mid.mp4", started.getStringExtra("path"));
    }

    @Test
    public void noMediaProviderGivesAnEmptyList() {
        // With no provider registered, the screen still opens and its list is empty.
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        assertEquals(0, activity.<ListView>findViewById(R.id.video_list).getAdapter().getCount());
    }

    private static String run(String... command) throws Exception {
        // Merging stderr into stdout puts a failing command's messages into the assertion message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                out.append(line).append('\n');
            }
        }
        // Output is read to the end before waitFor, so a full pipe cannot stall the process; a
        // nonzero exit fails with that output as the message.
        assertEquals(out.toString(), 0, process.waitFor());
        return out.toString().trim();
    }

    /** Opens the trimmer through its call(), as its callers do. */
    private static VideoTrimmerActivity openTrimmer(String path) {
        // call() needs an activity to start from; the intent it starts is then used to build the
        // trimmer, so the extras are the ones callers send.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoTrimmerActivity.call(caller, path);
        return Robolectric.buildActivity(VideoTrimmerActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void savesTheChosenPartAsANewVideo() throws Exception {
        String source = new File(folder.getRoot(), "source.mp4").getPath();
        // Makes a 3-second, 160x120 test-pattern clip at 10 frames per second.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10", source);
        // The shadow retriever does not read files, so the 3000 ms duration the trimmer reads is
        // registered here.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        final VideoTrimmerActivity activity = openTrimmer(source);
        assertEquals("开始 00:00", activity.<TextView>findViewById(R.id.tv_start).getText().toString());
        assertEquals("结束 00:03", activity.<TextView>findViewById(R.id.tv_end).getText().toString());

        // Progress is in milliseconds: start 1000 and end 2500 should give a 1.5 s part, with the
        // start label showing 00:01.
        activity.<SeekBar>findViewById(R.id.sb_start).setProgress(1000);
        activity.<SeekBar>findViewById(R.id.sb_end).setProgress(2500);
        assertEquals("开始 00:01", activity.<TextView>findViewById(R.id.tv_start).getText().toString());
        activity.findViewById(R.id.btn_save).performClick();
        // The save finishes the activity when done, and the test polls until it does.
        FeedTest.await(activity::isFinishing);

        File[] saved = new File(Environment.getExternalStorageDirectory(), "zxy").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.mp4"));
        // The success toast names the saved file's path.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getPath()));
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", saved[0].getPath()));
        // At 10 frames per second frames are 0.1 s apart, so the 0.15 s tolerance allows the cut
        // to land on a nearby frame.
        assertEquals(1.5, seconds, 0.15);
    }

    @Test
    public void failedCutSaysSoAndStays() throws Exception {
        // The file is empty but has a 2000 ms duration registered, so the screen opens and the cut
        // then fails.
        String broken = folder.newFile("broken.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(broken, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        VideoTrimmerActivity activity = openTrimmer(broken);
        activity.findViewById(R.id.btn_save).performClick();
        // The failure toast text is checked literally, and the activity stays open.
        FeedTest.await(() -> "视频保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
