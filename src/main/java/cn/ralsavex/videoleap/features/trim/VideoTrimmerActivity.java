/*
 * Plays a chosen video and lets two seek bars, counted in milliseconds over the video's duration,
 * pick a start and an end. Moving either bar relabels both times through showRange. The save
 * button runs FFmpeg to copy the picked span into a new timestamp-named mp4 under zxy/, and closes
 * the screen when that succeeds. initView reads path from the intent and save uses it later, so
 * the activity should be opened through call.
 */
package cn.ralsavex.videoleap.features.trim;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.base.BaseLog;

import java.io.File;
import java.util.Locale;

import nl.bravobit.ffmpeg.FFcommandExecuteResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

/**
 * Shows a video with a start and an end over its duration; save cuts that part into a new file
 * in external storage zxy/.
 */
public class VideoTrimmerActivity extends BaseActivity {
    private static final String PATH = "path";
    private String path;
    private SeekBar sbStart;
    private SeekBar sbEnd;
    private TextView tvStart;
    private TextView tvEnd;

    /**
     * Puts the video path under the PATH key that initView reads back.
     */
    public static void call(Activity activity, String path) {
        Intent intent = new Intent(activity, VideoTrimmerActivity.class);
        intent.putExtra(PATH, path);
        activity.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.video_trimmer_act;
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra(PATH);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(path);
        videoView.start();
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        sbStart = findViewById(R.id.sb_start);
        sbEnd = findViewById(R.id.sb_end);
        // Stays 0 when the retriever cannot read the file or finds no duration; then both bars
        // have a max of 0 and save refuses every range.
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // The duration comes back as milliseconds in a string; null or bad text throws and is
            // caught below.
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            BaseLog.LogE(TAG, "no duration for " + path + ": " + e);
        }
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // The max is set before the progress because SeekBar clamps progress to the max in force:
        // under the default max of 100, setProgress(60000) would leave 100.
        sbStart.setMax(duration);
        sbEnd.setMax(duration);
        sbEnd.setProgress(duration);
        sbStart.setOnSeekBarChangeListener(listener);
        sbEnd.setOnSeekBarChangeListener(listener);
        // Labels the initial range from 00:00 to full length, since the listeners were attached
        // only after setProgress.
        showRange();
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void initData() {

    }

    private void showRange() {
        tvStart.setText("开始 " + formatTime(sbStart.getProgress()));
        tvEnd.setText("结束 " + formatTime(sbEnd.getProgress()));
    }

    private static String formatTime(long millis) {
        // Only whole seconds are shown: 125900 ms gives 125 s, shown as 02:05.
        long second = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
    }

    private void save() {
        int start = sbStart.getProgress();
        int end = sbEnd.getProgress();
        // Equal values are refused too, because a zero-length cut would be empty.
        if (end <= start) {
            Toast.makeText(this, "结束时间须晚于开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "zxy");
        dir.mkdirs();
        // A millisecond timestamp as the file name keeps each save distinct.
        final String out = new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // -y overwrites an existing output, and -ss placed before -i seeks in the input. For
        // example, start 1500 and end 4000 give -ss 1.5 and -t 2.5, a 2.5 s clip.
        String[] cmd = {"-y", "-ss", String.valueOf(start / 1000.0), "-i", path,
                "-t", String.valueOf((end - start) / 1000.0), out};
        FFmpeg.getInstance(this).execute(cmd, new FFcommandExecuteResponseHandler() {
            @Override
            public void onSuccess(String message) {
                Toast.makeText(VideoTrimmerActivity.this, "视频已保存：" + out, Toast.LENGTH_SHORT).show();
                // The screen closes only on success; on failure it stays open so the range can be
                // changed.
                finish();
            }

            @Override
            public void onFailure(String message) {
                BaseLog.LogE(TAG, message);
                Toast.makeText(VideoTrimmerActivity.this, "视频保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
