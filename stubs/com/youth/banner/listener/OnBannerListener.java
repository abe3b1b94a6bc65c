// Stand-in for Youth Banner 1.4 (not served): reports the clicked page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
