// Stand-in for youth5201314 banner 1.4.x (com.youth.banner:banner, not served): only the members the project calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
