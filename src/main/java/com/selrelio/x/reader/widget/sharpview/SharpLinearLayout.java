/*
 * A LinearLayout with no behaviour of its own, built only through the attribute constructor that
 * layout inflation calls.
 */
package com.selrelio.x.reader.widget.sharpview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 阅读器弹窗的容器，由布局文件inflate
 */
public class SharpLinearLayout extends LinearLayout {

    public SharpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
