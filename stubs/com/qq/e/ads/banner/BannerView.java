/*
 * Stand-in for the GDT SDK (an ad service, not rebuilt here): only looked up by name.
 */
package com.qq.e.ads.banner;

public class BannerView {
}
