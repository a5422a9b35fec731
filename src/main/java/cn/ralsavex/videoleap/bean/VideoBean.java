/*
 * Holds the parsed feed answer. The Gson converter in HttpUtils fills the private fields by
 * reflection, so their names must match the JSON keys.
 */
package cn.ralsavex.videoleap.bean;

import java.util.List;

/**
 * The feed server's answer: {"info":{"count":..,"maxtime":".."},"list":[{"text":..,"videouri":..},..]}
 */
public class VideoBean {
    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean {
        private String maxtime;

        public String getMaxtime() {
            return maxtime;
        }
    }

    /**
     * One feed entry: its text is shown in lists and its videouri is handed to a VideoView.
     */
    public static class ListBean {
        private String text;
        private String videouri;

        public String getText() {
            return text;
        }

        public String getVideouri() {
            return videouri;
        }
    }
}
