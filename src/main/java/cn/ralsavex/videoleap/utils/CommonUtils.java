package cn.ralsavex.videoleap.utils;

public class CommonUtils {
    // The channel this build is made for.
    public static final String CHANNEL = "google";

    public static boolean isGoogleFlavor() {
        return "google".equals(CHANNEL);
    }
}
