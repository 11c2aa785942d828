/*
 * Static helpers that restyle a TextView by changing the Paint it draws with: fake bold, outlined
 * stroke widths and strike-through. Each change stays on that view's Paint until another helper
 * changes it. The fixed-width stroke helpers all go through applyStrokeWidth, so its clamping and
 * style apply to them.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyler2 {

    /**
     * Fake bold is drawn by the Paint itself, so it works with any typeface, including one with no
     * bold face.
     */
    public static void applyBold(TextView textView) {
        long now = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBold(TextView textView) {
        long now = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidth(TextView textView, int width) {
        long now = System.currentTimeMillis();
        // Negative widths clamp to 0, so applyStrokeWidth(view, -3) acts like resetStroke.
        if (width < 0) width = 0;
        // FILL_AND_STROKE fills the glyphs and also strokes their outlines, so a larger width
        // thickens the text.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves the style as FILL_AND_STROKE rather than returning to FILL; only the width goes back
     * to 0.
     */
    public static void resetStroke(TextView textView) {
        long now = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width 1; the 2, 3 and 4 variants differ only in the number passed.
     */
    public static void applyStroke1(TextView textView) {
        long now = System.currentTimeMillis();
        applyStrokeWidth(textView, 1);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStroke2(TextView textView) {
        long now = System.currentTimeMillis();
        applyStrokeWidth(textView, 2);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStroke3(TextView textView) {
        long now = System.currentTimeMillis();
        applyStrokeWidth(textView, 3);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStroke4(TextView textView) {
        long now = System.currentTimeMillis();
        applyStrokeWidth(textView, 4);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrikeThrough(TextView textView) {
        long now = System.currentTimeMillis();
        // setFlags replaces every flag with just these two, which clears fake bold and any
        // underline: applyBold then applyStrikeThrough gives struck plain text, while the reverse
        // order keeps both.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
