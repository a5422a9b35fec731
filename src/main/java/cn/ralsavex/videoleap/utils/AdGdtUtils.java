/*
 * Exposes the version configuration of one AppSeeEntity that is built when the class loads.
 */
package cn.ralsavex.videoleap.utils;

import cn.ralsavex.videoleap.bean.AppSeeEntity;

public class AdGdtUtils {
    private static final AppSeeEntity appSeeEntity = new AppSeeEntity();

    /**
     * The app's version configuration.
     */
    public static AppSeeEntity.Item getAppInfo() {
        return appSeeEntity.getApp_version_info();
    }
}
