/*
 * Builds a GradientDrawable with the same radius on all four corners, either filled with a colour
 * or drawn as a transparent shape with a coloured outline.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {

    public static GradientDrawable createRoundRectDrawable(int radius, int fillColorOrLineColor, boolean isSolid, int strokeWidth) {

        long startTime = System.currentTimeMillis();

        // setCornerRadii takes x and y radii for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, so eight equal values give uniform circular corners.
        float[] outerRadii = new float[8];
        outerRadii[0] = radius;
        outerRadii[1] = radius;
        outerRadii[2] = radius;
        outerRadii[3] = radius;
        outerRadii[4] = radius;
        outerRadii[5] = radius;
        outerRadii[6] = radius;
        outerRadii[7] = radius;

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(outerRadii);
        // With isSolid true the colour fills the shape; otherwise the fill is transparent and the
        // colour is used only for the outline.
        gradientDrawable.setColor(isSolid ? fillColorOrLineColor : Color.TRANSPARENT);
        // For example, radius 8, red, isSolid false, strokeWidth 2 gives a transparent rounded
        // rectangle with a 2-pixel red border; isSolid true ignores strokeWidth and draws no
        // border.
        gradientDrawable.setStroke(isSolid ? 0 : strokeWidth, fillColorOrLineColor);

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241050069L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return gradientDrawable;
    }
}
