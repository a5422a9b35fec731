/*
 * Opens a feed item chosen by the intent extras and plays it, with its text, in a VideoView.
 * initData asks HttpUtils for one page; the callback appends that page to listBeans and, if the
 * wanted index is still past the end, raises page and calls initData again. Paging stops when the
 * index is reached or a page comes back empty. Because page and listBeans live in fields, initData
 * cannot serve a second position unless they are reset.
 */
package cn.ralsavex.videoleap.act;

import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.bean.VideoBean;
import cn.ralsavex.videoleap.rxjava.HttpUtils;
import cn.ralsavex.videoleap.rxjava.RequestBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the feed item at extra "position" of the feed anchored at extra "maxtime", asking the
 * feed page by page until it holds that item.
 */
public class VideoStartAct extends BaseActivity {
    private TextView tvText;
    private VideoView videoView;
    private int position;
    private String maxtime;
    private int page = 0;
    private final List<VideoBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.video_start_act;
    }

    @Override
    public void initView() {
        tvText = findViewById(R.id.tv_text);
        videoView = findViewById(R.id.video_view);
        // Defaults to 0 when the extra is absent, which selects the first item.
        position = getIntent().getIntExtra("position", 0);
        maxtime = getIntent().getStringExtra("maxtime");
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "list");
        map.put("c", "data");
        map.put("type", "41");
        // page starts at 0 and grows by one for each extra request.
        map.put("page", page + "");
        map.put("maxtime", maxtime);
        HttpUtils.getDataChannel(map, new RequestBack<VideoBean>() {
            @Override
            public void success(VideoBean videoBean) {
                List<VideoBean.ListBean> list = videoBean.getList();
                listBeans.addAll(list);
                // With pages of 20 items and position 25: after page 0 the list holds 20, so page
                // 1 is requested; with 40 items held, index 25 plays.
                if (position < listBeans.size()) {
                    VideoBean.ListBean bean = listBeans.get(position);
                    tvText.setText(bean.getText());
                    videoView.setVideoPath(bean.getVideouri());
                    videoView.start();
                } else if (!list.isEmpty()) {
                    page++;
                    initData();
                }
            }

            @Override
            public void error(String errormsg) {
                // The error path shows a toast and stops paging.
                Toast.makeText(VideoStartAct.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
