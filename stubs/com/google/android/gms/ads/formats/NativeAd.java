/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a native ad.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
    public static class Image {
        private final String uri;

        public Image(String uri) {
            this.uri = uri;
        }

        @Override
        public String toString() {
            return uri;
        }
    }
}
