// Stand-in for the Banner library's OnBannerListener: told the position of a tapped banner page.
package com.youth.banner_lib.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
