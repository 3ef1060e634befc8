/*
 * Stand-in for the GDT SDK (an ad service, not rebuilt here): one native ad's data.
 */
package com.qq.e.ads.nativ;

/**
 * Holds only the values the caller passes in, whereas in the GDT SDK this data comes from a served
 * ad.
 */
public class NativeADDataRef {
    private final String title;
    private final String iconUrl;
    private final String desc;
    private final String imgUrl;
    private final int appStatus;

    public NativeADDataRef(String title, String iconUrl, String desc, String imgUrl, int appStatus) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.appStatus = appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getAPPStatus() {
        return appStatus;
    }
}
