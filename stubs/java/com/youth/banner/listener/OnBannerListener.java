package com.youth.banner.listener;

/**
 * Stand-in for the banner library's click listener (not served by any registry here): told the
 * position of the clicked image.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
