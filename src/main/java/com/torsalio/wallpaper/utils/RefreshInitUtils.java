/*
 * Applies the app's colors and a scroll setting to a pull-to-refresh layout and its optional
 * header and footer.
 */
package com.torsalio.wallpaper.utils;

import com.torsalio.wallpaper.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.utils.ResUtils;

public class RefreshInitUtils {

    public static void initFresh(SmartRefreshLayout refreshLayout, MaterialHeader materialHeader, BallPulseFooter bfooter) {
        // Header and footer may be null and are then skipped, but refreshLayout must not be null.
        if (materialHeader != null) {
            materialHeader.setColorSchemeColors(ResUtils.getResources().getColor(R.color.common_bg));
            materialHeader.setShowBezierWave(true);
            materialHeader.setPrimaryColors(ResUtils.getResources().getColor(R.color.transparent));
        }
        if (bfooter != null) {
            bfooter.setPrimaryColors(ResUtils.getResources().getColor(R.color.common_bg));
        }

        // Lets the content scroll once a refresh has finished.
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
    }
}
