/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the reward a person
 * earned by watching a video.
 */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
