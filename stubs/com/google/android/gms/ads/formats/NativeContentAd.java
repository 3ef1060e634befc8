/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a content ad.
 */
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    /** Set by a test or the example: the ad the next load serves, in place of the made one. */
    public static NativeContentAd next;

    private final CharSequence headline;
    private final CharSequence body;
    private final Image logo;
    private final List<Image> images;

    public NativeContentAd(CharSequence headline, CharSequence body, Image logo, List<Image> images) {
        this.headline = headline;
        this.body = body;
        this.logo = logo;
        this.images = images;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public Image getLogo() {
        return logo;
    }

    public List<Image> getImages() {
        return images;
    }
}
