/*
 * Fills a list with the files of zxy/ on external storage, sorted by last change with the newest
 * on top, and plays a tapped file in the screen's VideoView. videoLists and the shown names are
 * built in one loop, so a row's position is also the index of its VideoList. All the work happens
 * in initView; initData does nothing.
 */
package cn.ralsavex.videoleap.act;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.VideoView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.bean.VideoList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the videos saved in external storage zxy/, newest first, and plays the tapped one.
 */
public class VideoListAct extends BaseActivity {
    /**
     * Parallel to the adapter's names and read by position when a row is tapped.
     */
    private final List<VideoList> videoLists = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.video_list_act;
    }

    @Override
    public void initView() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "zxy").listFiles();
        List<String> names = new ArrayList<>();
        // No folder yet gives no files: the list stays empty.
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // The arguments are swapped so that larger times come first: files changed at
                    // 200 and 100 sort as 200, 100.
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });
            for (File file : files) {
                VideoList video = new VideoList(file.getAbsolutePath());
                videoLists.add(video);
                // The row shows only the bare file name: a path ending in /zxy/clip.mp4 shows as
                // clip.mp4.
                names.add(video.getName());
            }
        }
        final VideoView videoView = findViewById(R.id.video_view);
        ListView listView = findViewById(R.id.video_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setVideoPath replaces whatever was playing, so tapping another row switches
                // videos.
                videoView.setVideoPath(videoLists.get(position).getUrl());
                videoView.start();
            }
        });
    }

    @Override
    public void initData() {

    }
}
