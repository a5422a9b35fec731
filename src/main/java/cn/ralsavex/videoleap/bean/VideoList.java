package cn.ralsavex.videoleap.bean;

import java.io.File;

/**
 * A saved video: its path and its file name.
 */
public class VideoList {
    private String url;
    private String name;

    public VideoList(String path) {
        this(path, new File(path).getName());
    }

    public VideoList(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
