/*
 * Exercises VideoRecordAct, the camera recording screen, using Robolectric's camera, media
 * recorder and metadata retriever shadows. open() builds the activity and fires its surface
 * callbacks so the preview starts as it would on a device, and tap clicks a view and then idles
 * the main looper. The tests cover the thumbnail of the newest saved video, the record button's
 * timer, minimum length and maximum duration, drop and save after a stop, camera and torch
 * switching, and the thumbnail and exit buttons. The private fields mRecorder and camera are read
 * by reflection to check what the screen set up.
 */
package cn.ralsavex.videoleap.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralsavex.videoleap.FeedTest;
import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.features.select.VideoSelectActivity;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordActTest {
    /**
     * The folder recordings are saved in; file names there are numbers, and a larger number is
     * treated as newer.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "zxy");

    @Before
    public void cameras() {
        // A back camera is registered as id 0 and a front camera as id 1, which the switching test
        // expects in that order.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    /** Opens the screen and creates its surface, as the device does. */
    private static VideoRecordAct open() {
        VideoRecordAct act = Robolectric.buildActivity(VideoRecordAct.class).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) act.findViewById(R.id.preview)).getFakeSurfaceHolder();
        // Each registered callback gets a created and then a changed call at 1280x720, so the work
        // the activity does on either event runs.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 1280, 720);
        }
        return act;
    }

    private static void tap(VideoRecordAct act, int id) {
        act.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int icon(VideoRecordAct act, int id) {
        return shadowOf(((ImageView) act.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int visibility(VideoRecordAct act, int id) {
        return act.findViewById(id).getVisibility();
    }

    /** Records for four seconds and stops. */
    private static void recordAndStop(VideoRecordAct act) {
        tap(act, R.id.start_lz);
        // Four seconds is longer than the minimum that tooShortRecordingKeepsRecording shows is
        // enforced.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        tap(act, R.id.start_lz);
    }

    @Test
    public void thumbnailIsNewestVideosFirstFrameOrPlaceholder() throws Exception {
        // With no saved videos, the thumbnail stays a ColorDrawable placeholder.
        assertTrue(open().<ImageView>findViewById(R.id.lj).getDrawable() instanceof ColorDrawable);

        dir.mkdirs();
        File older = new File(dir, "1000.mp4");
        File newer = new File(dir, "2000.mp4");
        assertTrue(older.createNewFile() && newer.createNewFile());
        // The shadow retriever gives each path its own frame, and the two sizes show which file's
        // frame was used.
        ShadowMediaMetadataRetriever.addFrame(older.getPath(), 1, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addFrame(newer.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        final ImageView lj = open().findViewById(R.id.lj);
        // Frame extraction finishes off the main thread, so the test polls until a bitmap appears.
        FeedTest.await(() -> lj.getDrawable() instanceof BitmapDrawable);
        // The newest video's frame is the 4-pixel one.
        assertEquals(4, ((BitmapDrawable) lj.getDrawable()).getBitmap().getWidth());

        // A recording that failed left a file that no retriever reads: the screen still opens.
        File broken = new File(dir, "3000.mp4");
        assertTrue(broken.createNewFile());
        // addException makes the retriever throw when given this path.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getPath()),
                new IllegalArgumentException("setDataSource failed"));
        List<Throwable> errors = new ArrayList<>();
        // Errors reaching RxJava's global handler are collected. The trampoline io scheduler runs
        // the thumbnail work on the calling thread, so any error arrives before the check.
        RxJavaPlugins.setErrorHandler(errors::add);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            open();
        } finally {
            // reset restores the default handlers so later tests are unaffected.
            RxJavaPlugins.reset();
        }
        // An empty list means the unreadable file raised nothing to RxJava's global handler.
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void recordingShowsElapsedTimeAndStopsWithSaveAndDrop() throws Exception {
        VideoRecordAct act = open();
        tap(act, R.id.start_lz);
        // The field is private, so it is read by reflection; 5 * 60 * 1000 is 300,000 ms.
        Field recorder = VideoRecordAct.class.getDeclaredField("mRecorder");
        recorder.setAccessible(true);
        // The file may run as long as the five-minute countdown on screen.
        assertEquals(5 * 60 * 1000, shadowOf((MediaRecorder) recorder.get(act)).getMaxDuration());
        assertEquals(View.VISIBLE, visibility(act, R.id.time));
        assertEquals(R.mipmap.psz, icon(act, R.id.start_lz));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The timer shows elapsed time as mm:ss, so four seconds reads 00:04.
        assertEquals("00:04", act.<TextView>findViewById(R.id.time).getText().toString());
        tap(act, R.id.start_lz);
        // After a stop, only the save and drop controls show; record, exit and thumbnail are gone.
        assertEquals(View.VISIBLE, visibility(act, R.id.save));
        assertEquals(View.VISIBLE, visibility(act, R.id.exit_image));
        assertEquals(View.GONE, visibility(act, R.id.start_lz));
        assertEquals(View.GONE, visibility(act, R.id.exit));
        assertEquals(View.GONE, visibility(act, R.id.lj));
    }

    @Test
    public void tooShortRecordingKeepsRecording() {
        VideoRecordAct act = open();
        tap(act, R.id.start_lz);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(act, R.id.start_lz);
        // A stop after one second is refused with a toast, and recording goes on.
        assertEquals("视频录制时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(act, R.id.save));
        assertEquals(View.VISIBLE, visibility(act, R.id.start_lz));
        // Three more seconds make four in total, so the next stop is accepted.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        tap(act, R.id.start_lz);
        assertEquals(View.VISIBLE, visibility(act, R.id.save));
    }

    @Test
    public void dropReturnsToReadyAndSaveOpensTrimmerOnTheRecording() {
        VideoRecordAct act = open();
        recordAndStop(act);
        // Dropping restores the ready state: the record icon goes back to ps, save hides and the
        // timer hides.
        tap(act, R.id.exit_image);
        assertEquals(View.VISIBLE, visibility(act, R.id.start_lz));
        assertEquals(R.mipmap.ps, icon(act, R.id.start_lz));
        assertEquals(View.GONE, visibility(act, R.id.save));
        assertEquals(View.GONE, visibility(act, R.id.time));

        recordAndStop(act);
        tap(act, R.id.save);
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), started.getComponent().getClassName());
        // The trimmer gets the new recording's path: inside zxy and named as digits followed by
        // .mp4.
        String path = started.getStringExtra("path");
        assertEquals(dir.getPath(), new File(path).getParent());
        assertTrue(new File(path).getName().matches("\\d+\\.mp4"));
    }

    @Test
    public void switchesCameraAndTogglesTorch() throws Exception {
        VideoRecordAct act = open();
        tap(act, R.id.switch_camear);
        // Each switch reopens the camera with the other id and swaps the button's icon.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(R.drawable.ic_back_camera, icon(act, R.id.switch_camear));
        tap(act, R.id.switch_camear);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(R.drawable.ic_front_camera, icon(act, R.id.switch_camear));

        // The device reports its torch off.
        Field field = VideoRecordAct.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(act);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        // Starting from flash off, the first tap sets FLASH_MODE_TORCH and the icon becomes
        // lamp_close; the second tap brings back lamp_open.
        tap(act, R.id.lamp_open);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(R.mipmap.lamp_close, icon(act, R.id.lamp_open));
        tap(act, R.id.lamp_open);
        assertEquals(R.mipmap.lamp_open, icon(act, R.id.lamp_open));
    }

    @Test
    public void thumbnailOpensSelectionAndExitCloses() {
        VideoRecordAct act = open();
        // The thumbnail opens video selection, and exit finishes the screen.
        tap(act, R.id.lj);
        assertEquals(VideoSelectActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        tap(act, R.id.exit);
        assertTrue(act.isFinishing());
    }
}
