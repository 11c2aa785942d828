/*
 * Styles TextView text: highlightText wraps regex matches in HTML markup, and applyGradient gives
 * the glyphs a vertical colour gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

public class TextStyler {

    public static String highlightTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void highlightText(String regex, String text, TextView textView) {
        // Each match is replaced by the regex string itself placed between fixed markup around
        // highlightTag, so the shown text equals the match only when the regex is a literal.
        textView.setText(Html.fromHtml(text.replaceAll(regex, StringDecoder.decode(new byte[]{}, new byte[]{}) + highlightTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + regex + StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    public static void applyGradient(TextView textView, String startColor, String endColor) {
        // The gradient runs from y 0 to the text size, and CLAMP extends the end colours beyond
        // that; parseColor throws on a malformed colour string.
        LinearGradient gradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(), Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }

}
