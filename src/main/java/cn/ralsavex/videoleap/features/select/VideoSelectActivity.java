/*
 * Queries MediaStore for every external video, ordered by date added with the newest first, and
 * shows their display names. A tap starts VideoTrimmerActivity with that video's file path. names
 * and paths are filled in the same loop, so a list position indexes both.
 */
package cn.ralsavex.videoleap.features.select;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's videos, newest first; a tap opens the trimmer on that video.
 */
public class VideoSelectActivity extends BaseActivity {
    private final List<String> paths = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.video_select_act;
    }

    @Override
    public void initView() {
        List<String> names = new ArrayList<>();
        // The projection order fixes the column indexes: 0 is DISPLAY_NAME and 1 is DATA, the file
        // path.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // No media provider gives no cursor: the list stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Reordering the projection would swap names and paths here.
                names.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
            // Closed once read, after its rows have been copied into the lists.
            cursor.close();
        }
        ListView listView = findViewById(R.id.video_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The path comes from paths, not from the adapter, which relies on the shared
                // index.
                VideoTrimmerActivity.call(VideoSelectActivity.this, paths.get(position));
            }
        });
    }

    @Override
    public void initData() {

    }
}
