package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * 颜色处理工具
 */

public class ColorUtils {

    /**
     * 混合两个颜色。
     * @param start 开始颜色
     * @param end 结束颜色
     * @param fraction 混合权重
     * @return 混合后的颜色
     */
    public static int blendColors(@ColorInt int start, @ColorInt int end, float fraction) {
        fraction = CommonUtils.clampFloat(fraction, 0, 1);
        int a1 = Color.alpha(start);
        int r1 = Color.red(start);
        int g1 = Color.green(start);
        int b1 = Color.blue(start);

        int a2 = Color.alpha(end);
        int r2 = Color.red(end);
        int g2 = Color.green(end);
        int b2 = Color.blue(end);

        int a = a1 + (int) (fraction * (a2 - a1));
        int r = r1 + (int) (fraction * (r2 - r1));
        int g = g1 + (int) (fraction * (g2 - g1));
        int b = b1 + (int) (fraction * (b2 - b1));
        return Color.argb(a, r, g, b);
    }

    /**
     * 设定颜色透明度。
     * @param baseColor  初始颜色
     * @param alpha 新颜色的透明度，介于0-1
     * @return 新颜色。
     */
    public static int withAlpha(@ColorInt int baseColor, float alpha) {
        return applyAlpha(baseColor, alpha, true);
    }

    /**
     * 输出颜色字符串
     */
    public static String toColorString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }

    /**
     * 计算颜色alpha混合颜色
     * @param baseColor 初始颜色
     * @param alpha 新颜色的透明度，介于0-1
     * @param ignoreAlpha 是否忽略初始颜色的alpha透明度， true忽略alpha透明度，false保持alpha透明度
     * @return 新颜色。
     */
    public static int applyAlpha(@ColorInt int baseColor, float alpha, boolean ignoreAlpha) {
        int alphaBytes = ignoreAlpha ? 0xff : Color.alpha(baseColor);
        int multipliedAlpha = (int) (alphaBytes * alpha);

        int color = baseColor & 0xffffff;
        int newColor = color;
        newColor |= multipliedAlpha << 24;
        return newColor;
    }
}
