/*
 * Converts dp to whole pixels by the system display density, adding 0.5 before truncating; 10dp at
 * density 1.5 gives 15.
 */
package com.dravara.common.utils;

import android.content.res.Resources;

/**
 * 尺寸转换工具
 */
public final class SizeUtils {

    private SizeUtils() {

    }

    /**
     * dp转px，按屏幕密度换算并四舍五入
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
