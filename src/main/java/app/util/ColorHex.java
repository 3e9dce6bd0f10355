/*
 * Turns a color resource into a "#rrggbb" string followed by the caller's suffix, dropping alpha
 * and writing each channel as two lowercase hex digits.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;

/**
 * @ function 根据颜色，转换成十六进制
 */


public class ColorHex {
    public static String colorResToHex(int colorDrawableRes, final Context context,String endB) {
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        int color = context.getResources().getColor(colorDrawableRes);// 获取颜色
        String redHex = Integer.toHexString(Color.red(color));
        String greenHex = Integer.toHexString(Color.green(color));
        String blueHex = Integer.toHexString(Color.blue(color));
        // Example: a red channel of 10 gives "a", which is padded to "0a"; without padding the
        // six-digit layout would break.
        redHex = redHex.length() == 1 ? "0" + redHex : redHex;
        greenHex = greenHex.length() == 1 ? "0" + greenHex : greenHex;
        blueHex = blueHex.length() == 1 ? "0" + blueHex : blueHex;
        return sb.append(redHex).append(greenHex).append(blueHex).append(endB).toString();
    }

}
