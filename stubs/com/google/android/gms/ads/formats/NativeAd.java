/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a native ad.
 */
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {
    public static class Image {
        private final Uri uri;

        public Image(String uri) {
            this.uri = Uri.parse(uri);
        }

        public Uri getUri() {
            return uri;
        }
    }
}
