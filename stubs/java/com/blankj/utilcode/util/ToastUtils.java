// Stand-in for blankj's utilcode ToastUtils: a short toast at the gravity last set.
package com.blankj.utilcode.util;

import android.widget.Toast;

/**
 * Shows a short toast, placed at gravity only after setGravity runs.
 */
public class ToastUtils {
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        Toast toast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
