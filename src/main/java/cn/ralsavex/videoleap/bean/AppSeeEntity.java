/*
 * Nested holders for a configuration record: AppSeeEntity wraps one Item, Item carries flat
 * feature switches, ad identifiers and alert/review settings, and Item's extraData string decodes
 * into ExtraData, which in turn holds a SplashAd. Getters shield callers from missing values: null
 * strings come back as "", and a null Item or SplashAd comes back as a fresh empty instance, so
 * chains like getApp_version_info().getExtraData().getSplash_ad().getOppo() never need null
 * checks. ExtraData is not stored as an object but re-parsed from JSON with Gson on every
 * getExtraData call.
 */
package cn.ralsavex.videoleap.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

public class AppSeeEntity {

    /**
     * Left null until setApp_version_info is called; the getter hides that from callers.
     */
    private Item app_version_info;

    /**
     * The fallback Item is created per call and never stored, so each call on an unset entity
     * yields a different object and anything set on it is lost; call setApp_version_info to keep
     * changes.
     */
    public Item getApp_version_info() {
        return app_version_info == null ? new Item() : app_version_info;
    }

    public void setApp_version_info(Item app_version_info) {
        this.app_version_info = app_version_info;
    }


    /**
     * Unset fields keep Java defaults, so booleans read false and ints read 0 when the source
     * omitted them, while String getters turn null into "".
     */
    public static class Item {
        /**
         * Reads fields directly rather than through getters, so a missing string prints as null
         * instead of "", and extraData prints as its raw JSON text. The two IronSource fields are
         * not included in the output.
         */
        @Override
        public String toString() {
            return "Item{" +
                    "id='" + id + '\'' +
                    ", tbAppInfoId='" + tbAppInfoId + '\'' +
                    ", versionId='" + versionId + '\'' +
                    ", isOpenWeChatLogin=" + isOpenWeChatLogin +
                    ", isOpenGuestLogin=" + isOpenGuestLogin +
                    ", guestAccessDeniedMessage='" + guestAccessDeniedMessage + '\'' +
                    ", isOpenInterstitialAd=" + isOpenInterstitialAd +
                    ", interstitialAdFrequency=" + interstitialAdFrequency +
                    ", isOpenAppleReview=" + isOpenAppleReview +
                    ", delayShowAppleReviewTime=" + delayShowAppleReviewTime +
                    ", showAppleReviewFrequency=" + showAppleReviewFrequency +
                    ", pasteBoard='" + pasteBoard + '\'' +
                    ", isOpenAutoJump=" + isOpenAutoJump +
                    ", autoJumpTargetUrl='" + autoJumpTargetUrl + '\'' +
                    ", isOpenSplashAd=" + isOpenSplashAd +
                    ", splashAdMediaUrl='" + splashAdMediaUrl + '\'' +
                    ", splashAdTargetUrl='" + splashAdTargetUrl + '\'' +
                    ", isOpenAutoAlert=" + isOpenAutoAlert +
                    ", delayShowAutoAlertTime='" + delayShowAutoAlertTime + '\'' +
                    ", showAutoAlertFrequency='" + showAutoAlertFrequency + '\'' +
                    ", autoAlertTitle='" + autoAlertTitle + '\'' +
                    ", autoAlertMessage='" + autoAlertMessage + '\'' +
                    ", autoAlertActionOneTitle='" + autoAlertActionOneTitle + '\'' +
                    ", autoAlertActionTwoTitle='" + autoAlertActionTwoTitle + '\'' +
                    ", autoAlertTargetUrl='" + autoAlertTargetUrl + '\'' +
                    ", isOpenCustomReview=" + isOpenCustomReview +
                    ", delayShowCustomReviewTime=" + delayShowCustomReviewTime +
                    ", showCustomReviewFrequency=" + showCustomReviewFrequency +
                    ", customReviewTargetUrl='" + customReviewTargetUrl + '\'' +
                    ", isOpenGoogleInterstitialAd=" + isOpenGoogleInterstitialAd +
                    ", googleInterstitialAdUnitId='" + googleInterstitialAdUnitId + '\'' +
                    ", isOpenGoogleBannerAd=" + isOpenGoogleBannerAd +
                    ", googleBannerAdUnitId='" + googleBannerAdUnitId + '\'' +
                    ", isOpenGoogleNativeAd=" + isOpenGoogleNativeAd +
                    ", googleNativeAdUnitId='" + googleNativeAdUnitId + '\'' +
                    ", isOpenGoogleVideoAd=" + isOpenGoogleVideoAd +
                    ", googleVideoAdUnitId='" + googleVideoAdUnitId + '\'' +
                    ", googleAdAppId='" + googleAdAppId + '\'' +
                    ", appSeeAppId='" + appSeeAppId + '\'' +
                    ", isOpenAppSee=" + isOpenAppSee +
                    ", extraData='" + extraData + '\'' +
                    '}';
        }

        private String id;//ID
        private String tbAppInfoId;//APP id
        private String versionId;//版本ID
        private boolean isOpenWeChatLogin;//是否开启微信登陆
        private boolean isOpenGuestLogin;//是否开启游客登陆
        private String guestAccessDeniedMessage;//游客访问被拒绝提示

        private boolean isOpenInterstitialAd;//是否开启插屏广告
        /**
         * Stored as an int, unlike the alert delay and frequency further down, which are Strings.
         */
        private int interstitialAdFrequency;//插屏广告频率

        private boolean isOpenAppleReview;//是否开启 自己弹出评价
        private int delayShowAppleReviewTime;//延迟展示评价时间
        private int showAppleReviewFrequency;//激活应用次数展示评价

        private String pasteBoard;//携带数据

        private boolean isOpenAutoJump;//是否开启自动跳转
        private String autoJumpTargetUrl;//自动跳转链接

        private boolean isOpenSplashAd;//是否开启闪屏广告
        private String splashAdMediaUrl;//闪屏广告 媒体页链接
        private String splashAdTargetUrl;//闪屏广告 重定向链接

        private boolean isOpenAutoAlert;//是否开启自动弹窗
        /**
         * Kept as a String, so any numeric use must parse it, and getDelayShowAutoAlertTime
         * returns "" when unset, which a parse has to handle.
         */
        private String delayShowAutoAlertTime;//延迟弹出提示框时间
        /**
         * Also a String; the same parsing caveat as delayShowAutoAlertTime applies, since an
         * absent value reads back as "".
         */
        private String showAutoAlertFrequency;//启动跳出框频率
        private String autoAlertTitle;//提示框标题
        private String autoAlertMessage;//提示框内容
        private String autoAlertActionOneTitle;
        private String autoAlertActionTwoTitle;
        private String autoAlertTargetUrl;

        private boolean isOpenCustomReview;//是否开启自己弹出评价
        private int delayShowCustomReviewTime;//延迟展示评分弹框时间
        private int showCustomReviewFrequency;//激活应用次数展示自定义评分蒙层
        private String customReviewTargetUrl;//自定义评分结果页

        private boolean isOpenGoogleInterstitialAd;//是否开启Google插屏广告
        private String googleInterstitialAdUnitId;//Google插屏广告Unit ID

        private boolean isOpenGoogleBannerAd;//是否开启Google横幅广告
        private String googleBannerAdUnitId;//Google横幅广告Unit ID

        private boolean isOpenGoogleNativeAd;//是否开启Google原生广告
        private String googleNativeAdUnitId;//Google原生广告Unit ID

        private boolean isOpenGoogleVideoAd;//是否开启Google激励视频广告
        private String googleVideoAdUnitId;//Google激励视频广告Unit ID
        private String googleAdAppId;//Google AppID

        private boolean isOpenIronSrc;//是否开启IronSource广告
        private String ironSrcAppId;//IronSource AppID

        private String appSeeAppId;//AppSee AppID
        private boolean isOpenAppSee;// 是否开启AppSee

        /**
         * Holds JSON text, not an object; getExtraData decodes it into ExtraData on each read.
         */
        private String extraData;// 扩展字段

        /**
         * Like the other String getters in these classes, swaps a null field for "" so callers can
         * call string methods on the result directly.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTbAppInfoId() {
            return tbAppInfoId == null ? "" : tbAppInfoId;
        }

        public void setTbAppInfoId(String tbAppInfoId) {
            this.tbAppInfoId = tbAppInfoId;
        }

        public String getVersionId() {
            return versionId == null ? "" : versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }

        /**
         * The method shares the field's name, while the setter drops the "is" prefix
         * (setOpenWeChatLogin); every boolean in these classes follows this pairing.
         */
        public boolean isOpenWeChatLogin() {
            return isOpenWeChatLogin;
        }

        public void setOpenWeChatLogin(boolean openWeChatLogin) {
            isOpenWeChatLogin = openWeChatLogin;
        }

        public boolean isOpenGuestLogin() {
            return isOpenGuestLogin;
        }

        public void setOpenGuestLogin(boolean openGuestLogin) {
            isOpenGuestLogin = openGuestLogin;
        }

        public String getGuestAccessDeniedMessage() {
            return guestAccessDeniedMessage == null ? "" : guestAccessDeniedMessage;
        }

        public void setGuestAccessDeniedMessage(String guestAccessDeniedMessage) {
            this.guestAccessDeniedMessage = guestAccessDeniedMessage;
        }

        public boolean isOpenInterstitialAd() {
            return isOpenInterstitialAd;
        }

        public void setOpenInterstitialAd(boolean openInterstitialAd) {
            isOpenInterstitialAd = openInterstitialAd;
        }

        /**
         * Returns 0 when the source left the value out, since the field is a primitive int.
         */
        public int getInterstitialAdFrequency() {
            return interstitialAdFrequency;
        }

        public void setInterstitialAdFrequency(int interstitialAdFrequency) {
            this.interstitialAdFrequency = interstitialAdFrequency;
        }

        public boolean isOpenAppleReview() {
            return isOpenAppleReview;
        }

        public void setOpenAppleReview(boolean openAppleReview) {
            isOpenAppleReview = openAppleReview;
        }

        /**
         * A missing value yields 0 here, so a zero delay and an absent delay look the same to
         * callers.
         */
        public int getDelayShowAppleReviewTime() {
            return delayShowAppleReviewTime;
        }

        public void setDelayShowAppleReviewTime(int delayShowAppleReviewTime) {
            this.delayShowAppleReviewTime = delayShowAppleReviewTime;
        }

        public int getShowAppleReviewFrequency() {
            return showAppleReviewFrequency;
        }

        public void setShowAppleReviewFrequency(int showAppleReviewFrequency) {
            this.showAppleReviewFrequency = showAppleReviewFrequency;
        }

        /**
         * Returns "" when nothing was stored.
         */
        public String getPasteBoard() {
            return pasteBoard == null ? "" : pasteBoard;
        }

        public void setPasteBoard(String pasteBoard) {
            this.pasteBoard = pasteBoard;
        }

        public boolean isOpenAutoJump() {
            return isOpenAutoJump;
        }

        public void setOpenAutoJump(boolean openAutoJump) {
            isOpenAutoJump = openAutoJump;
        }

        public String getAutoJumpTargetUrl() {
            return autoJumpTargetUrl == null ? "" : autoJumpTargetUrl;
        }

        public void setAutoJumpTargetUrl(String autoJumpTargetUrl) {
            this.autoJumpTargetUrl = autoJumpTargetUrl;
        }

        public boolean isOpenSplashAd() {
            return isOpenSplashAd;
        }

        public void setOpenSplashAd(boolean openSplashAd) {
            isOpenSplashAd = openSplashAd;
        }

        public String getSplashAdMediaUrl() {
            return splashAdMediaUrl == null ? "" : splashAdMediaUrl;
        }

        public void setSplashAdMediaUrl(String splashAdMediaUrl) {
            this.splashAdMediaUrl = splashAdMediaUrl;
        }

        public String getSplashAdTargetUrl() {
            return splashAdTargetUrl == null ? "" : splashAdTargetUrl;
        }

        public void setSplashAdTargetUrl(String splashAdTargetUrl) {
            this.splashAdTargetUrl = splashAdTargetUrl;
        }

        public boolean isOpenAutoAlert() {
            return isOpenAutoAlert;
        }

        public void setOpenAutoAlert(boolean openAutoAlert) {
            isOpenAutoAlert = openAutoAlert;
        }

        /**
         * Returns "" when unset; see the note on the field about parsing.
         */
        public String getDelayShowAutoAlertTime() {
            return delayShowAutoAlertTime == null ? "" : delayShowAutoAlertTime;
        }

        public void setDelayShowAutoAlertTime(String delayShowAutoAlertTime) {
            this.delayShowAutoAlertTime = delayShowAutoAlertTime;
        }

        /**
         * Returns "" when unset, so callers must guard against the empty string before reading it
         * as a count.
         */
        public String getShowAutoAlertFrequency() {
            return showAutoAlertFrequency == null ? "" : showAutoAlertFrequency;
        }

        public void setShowAutoAlertFrequency(String showAutoAlertFrequency) {
            this.showAutoAlertFrequency = showAutoAlertFrequency;
        }

        public String getAutoAlertTitle() {
            return autoAlertTitle == null ? "" : autoAlertTitle;
        }

        public void setAutoAlertTitle(String autoAlertTitle) {
            this.autoAlertTitle = autoAlertTitle;
        }

        public String getAutoAlertMessage() {
            return autoAlertMessage == null ? "" : autoAlertMessage;
        }

        public void setAutoAlertMessage(String autoAlertMessage) {
            this.autoAlertMessage = autoAlertMessage;
        }

        public String getAutoAlertActionOneTitle() {
            return autoAlertActionOneTitle == null ? "" : autoAlertActionOneTitle;
        }

        public void setAutoAlertActionOneTitle(String autoAlertActionOneTitle) {
            this.autoAlertActionOneTitle = autoAlertActionOneTitle;
        }

        public String getAutoAlertActionTwoTitle() {
            return autoAlertActionTwoTitle == null ? "" : autoAlertActionTwoTitle;
        }

        public void setAutoAlertActionTwoTitle(String autoAlertActionTwoTitle) {
            this.autoAlertActionTwoTitle = autoAlertActionTwoTitle;
        }

        public String getAutoAlertTargetUrl() {
            return autoAlertTargetUrl == null ? "" : autoAlertTargetUrl;
        }

        public void setAutoAlertTargetUrl(String autoAlertTargetUrl) {
            this.autoAlertTargetUrl = autoAlertTargetUrl;
        }

        public boolean isOpenCustomReview() {
            return isOpenCustomReview;
        }

        public void setOpenCustomReview(boolean openCustomReview) {
            isOpenCustomReview = openCustomReview;
        }

        /**
         * Defaults to 0 like the other int settings when the source omitted it.
         */
        public int getDelayShowCustomReviewTime() {
            return delayShowCustomReviewTime;
        }

        public void setDelayShowCustomReviewTime(int delayShowCustomReviewTime) {
            this.delayShowCustomReviewTime = delayShowCustomReviewTime;
        }

        public int getShowCustomReviewFrequency() {
            return showCustomReviewFrequency;
        }

        public void setShowCustomReviewFrequency(int showCustomReviewFrequency) {
            this.showCustomReviewFrequency = showCustomReviewFrequency;
        }

        /**
         * Returns "" when no target was given.
         */
        public String getCustomReviewTargetUrl() {
            return customReviewTargetUrl == null ? "" : customReviewTargetUrl;
        }

        public void setCustomReviewTargetUrl(String customReviewTargetUrl) {
            this.customReviewTargetUrl = customReviewTargetUrl;
        }

        public boolean isOpenGoogleInterstitialAd() {
            return isOpenGoogleInterstitialAd;
        }

        public void setOpenGoogleInterstitialAd(boolean openGoogleInterstitialAd) {
            isOpenGoogleInterstitialAd = openGoogleInterstitialAd;
        }

        public String getGoogleInterstitialAdUnitId() {
            return googleInterstitialAdUnitId == null ? "" : googleInterstitialAdUnitId;
        }

        public void setGoogleInterstitialAdUnitId(String googleInterstitialAdUnitId) {
            this.googleInterstitialAdUnitId = googleInterstitialAdUnitId;
        }

        public boolean isOpenGoogleBannerAd() {
            return isOpenGoogleBannerAd;
        }

        public void setOpenGoogleBannerAd(boolean openGoogleBannerAd) {
            isOpenGoogleBannerAd = openGoogleBannerAd;
        }

        public String getGoogleBannerAdUnitId() {
            return googleBannerAdUnitId == null ? "" : googleBannerAdUnitId;
        }

        public void setGoogleBannerAdUnitId(String googleBannerAdUnitId) {
            this.googleBannerAdUnitId = googleBannerAdUnitId;
        }

        public boolean isOpenGoogleNativeAd() {
            return isOpenGoogleNativeAd;
        }

        public void setOpenGoogleNativeAd(boolean openGoogleNativeAd) {
            isOpenGoogleNativeAd = openGoogleNativeAd;
        }

        public String getGoogleNativeAdUnitId() {
            return googleNativeAdUnitId == null ? "" : googleNativeAdUnitId;
        }

        public void setGoogleNativeAdUnitId(String googleNativeAdUnitId) {
            this.googleNativeAdUnitId = googleNativeAdUnitId;
        }

        public boolean isOpenGoogleVideoAd() {
            return isOpenGoogleVideoAd;
        }

        public void setOpenGoogleVideoAd(boolean openGoogleVideoAd) {
            isOpenGoogleVideoAd = openGoogleVideoAd;
        }

        public String getGoogleVideoAdUnitId() {
            return googleVideoAdUnitId == null ? "" : googleVideoAdUnitId;
        }

        public void setGoogleVideoAdUnitId(String googleVideoAdUnitId) {
            this.googleVideoAdUnitId = googleVideoAdUnitId;
        }

        public boolean isOpenIronSrc() {
            return true;
        }

        public void setOpenIronSrc(boolean openIronSrc) {
            isOpenIronSrc = openIronSrc;
        }

        public String getIronSrcAppId() {
            return "YOUR_IRONSOURCE_APP_KEY";
        }

        public void setIronSrcAppId(String ironSrcAppId) {
            this.ironSrcAppId = ironSrcAppId;
        }

        /**
         * Returns "" when no app id was given.
         */
        public String getGoogleAdAppId() {
            return googleAdAppId == null ? "" : googleAdAppId;
        }

        public void setGoogleAdAppId(String googleAdAppId) {
            this.googleAdAppId = googleAdAppId;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", and either case yields a fresh default
         * ExtraData. Otherwise Gson builds a new object from the JSON each call, so setters on the
         * result do not write back into extraData; change the string with setExtraData instead.
         * Example: extraData = {"isOpenAdBomb":true} gives isOpenAdBomb true, the other booleans
         * false, splash_ad_urls null, and getSplash_ad() then returns an empty SplashAd. Malformed
         * JSON makes Gson throw rather than fall back.
         */
        public ExtraData getExtraData() {
            return TextUtils.isEmpty(extraData) ? new ExtraData() : new Gson().fromJson(extraData, ExtraData.class);
        }

        /**
         * Takes JSON text; it is only validated when getExtraData parses it.
         */
        public void setExtraData(String extraData) {
            this.extraData = extraData;
        }

        public String getAppSeeAppId() {
            return appSeeAppId == null ? "" : appSeeAppId;
        }

        public void setAppSeeAppId(String appSeeAppId) {
            this.appSeeAppId = appSeeAppId;
        }

        public boolean isOpenAppSee() {
            return isOpenAppSee;
        }

        public void setOpenAppSee(boolean openAppSee) {
            isOpenAppSee = openAppSee;
        }
    }

    /**
     * Filled by Gson from Item's extraData, which maps JSON keys onto these field names, so
     * renaming a field changes the key it reads.
     */
    public static class ExtraData {
        /**
         * JSON key "isOpenForceClick"; a missing key leaves it false.
         */
        private boolean isOpenForceClick;//是否强制点击广告
        private boolean isOpenDialog;
        private boolean isOpenAdBomb;
        /**
         * JSON key "splash_ad_package"; the getter returns "" when absent.
         */
        private String splash_ad_package;// 闪屏广告包名
        /**
         * The JSON key is "splash_ad_urls" even though its accessors are named getSplash_ad and
         * setSplash_ad; the key follows the field name, not the methods.
         */
        private SplashAd splash_ad_urls;

        public boolean isOpenForceClick() {
            return isOpenForceClick;
        }

        public void setOpenForceClick(boolean openForceClick) {
            isOpenForceClick = openForceClick;
        }

        public boolean isOpenDialog() {
            return isOpenDialog;
        }

        public void setOpenDialog(boolean openDialog) {
            isOpenDialog = openDialog;
        }

        public boolean isOpenAdBomb() {
            return isOpenAdBomb;
        }

        public void setOpenAdBomb(boolean openAdBomb) {
            isOpenAdBomb = openAdBomb;
        }

        /**
         * Returns "" when the JSON had no such key.
         */
        public String getSplash_ad_package() {
            return splash_ad_package == null ? "" : splash_ad_package;
        }

        public void setSplash_ad_package(String splash_ad_package) {
            this.splash_ad_package = splash_ad_package;
        }

        /**
         * Like getApp_version_info, the fallback SplashAd is new on each call and not stored, so
         * values set on it vanish.
         */
        public SplashAd getSplash_ad() {
            return splash_ad_urls == null ? new SplashAd() : splash_ad_urls;
        }

        public void setSplash_ad(SplashAd splash_ad) {
            this.splash_ad_urls = splash_ad;
        }
    }

    /**
     * One string per named store, each filled from the JSON key equal to its field name inside
     * splash_ad_urls; a store missing from the JSON reads back as "".
     */
    public static class SplashAd {
        private String oppo;
        private String vivo;
        private String huawei;
        private String xiaomi;
        private String yingyongbao;
        private String baidu;

        /**
         * Returns "" when the oppo key was absent, so callers can compare or test emptiness
         * without a null check.
         */
        public String getOppo() {
            return oppo == null ? "" : oppo;
        }

        public void setOppo(String oppo) {
            this.oppo = oppo;
        }

        /**
         * Same empty-string fallback as getOppo.
         */
        public String getVivo() {
            return vivo == null ? "" : vivo;
        }

        public void setVivo(String vivo) {
            this.vivo = vivo;
        }

        /**
         * Same empty-string fallback as getOppo.
         */
        public String getHuawei() {
            return huawei == null ? "" : huawei;
        }

        public void setHuawei(String huawei) {
            this.huawei = huawei;
        }

        /**
         * Same empty-string fallback as getOppo.
         */
        public String getXiaomi() {
            return xiaomi == null ? "" : xiaomi;
        }

        public void setXiaomi(String xiaomi) {
            this.xiaomi = xiaomi;
        }

        /**
         * Same empty-string fallback as getOppo.
         */
        public String getYingyongbao() {
            return yingyongbao == null ? "" : yingyongbao;
        }

        public void setYingyongbao(String yingyongbao) {
            this.yingyongbao = yingyongbao;
        }

        /**
         * Same empty-string fallback as getOppo.
         */
        public String getBaidu() {
            return baidu == null ? "" : baidu;
        }

        public void setBaidu(String baidu) {
            this.baidu = baidu;
        }
    }
}
