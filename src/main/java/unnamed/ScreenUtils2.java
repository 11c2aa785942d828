/*
 * Static screen metrics and bitmap helpers shared across the app. init copies DisplayMetrics into
 * public static fields, reads the touch slop and then calls readRealSize for the physical size.
 * The conversion helpers read those fields, so they use the defaults (density 1.0, scales 1.0)
 * until init or initIfNeeded has run with a usable context. Reference and design sizes are
 * separate values that change only through setReference and setDesignSize. The bitmap helpers keep
 * no state; drawMaskedBitmap and its wrappers use the context only for resources. No field is
 * synchronized.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ScreenUtils2 {
    public static float density = 1.0f;
    public static final int STROKE_THIN = 1;
    public static final int STROKE_MEDIUM = 2;
    /**
     * Stays -1 until setReference is called; scaleByRefHeight and isCompact read it as is.
     */
    private static int refHeight = -1;
    private static int designWidth = -1;
    private static float widthScale = 1.0f;
    private static float heightScale = 1.0f;
    public static int densityDpi;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Set by init only after its null checks pass, so initIfNeeded retries on a later call if an
     * earlier one had no context.
     */
    private static boolean initialized;
    private static Method realSizeMethod;
    private static int realWidth;
    private static int realHeight;
    private static int designHeight = -1;
    private static int heightInset;
    public static int maskSize;
    public static int refWidthCache;
    public static float scaledDensity;
    public static int layoutMode;
    /**
     * Defaults to 15 until init reads the scaled touch slop.
     */
    public static int touchSlop = 15;
    private static Method displayMethod;
    /**
     * Cached after the first successful lookup, so the class is resolved only once.
     */
    private static Class pointClass;
    /**
     * The physical width minus the metrics width; getLayoutMode returns this value.
     */
    private static int widthInset;
    private static int refWidth = -1;

    public static int getRefHeight() {
        return refHeight;
    }

    // Reads the real display size through reflection; falls back to the metrics size on failure.
    private static void readRealSize(Context context) {
        if (context != null) {
            Display defaultDisplay = ((WindowManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .getDefaultDisplay();
            try {
                if (pointClass == null)
                    pointClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Point point = new Point();
                Method method = pointClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                method.invoke(defaultDisplay, point);
                int x = point.x, y = point.y;
                realWidth = x;
                realHeight = y;
                // Insets are physical size minus metrics size, e.g. a physical height of 2400 and
                // a metrics height of 2280 give heightInset 120.
                widthInset = x - screenWidth;
                heightInset = y - screenHeight;
            } catch (Exception e) {
                // On failure the physical size falls back to the metrics size; widthInset keeps
                // its previous value.
                realWidth = screenWidth;
                realHeight = screenHeight;
                heightInset = 0;
            }
        }
        // Computed even when the context is null, from whatever realWidth and screenWidth already
        // hold.
        layoutMode = getOrientation();
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    public static void initIfNeeded(Context context) {
        if (initialized) return;
        init(context);
    }

    public static void applyStroke1(TextView textView) {
        applyStroke(textView, 1);
    }

    /**
     * Both reference values start at -1, so this is false until setReference is called.
     */
    public static boolean isCompact() {
        return refWidth < refHeight;
    }

    public static void setDesignSize(int width, int height) {
        designHeight = height;
        designWidth = width;
    }

    /**
     * Truncates toward zero: 45 px at density 2.0 gives 22.5, returned as 22.
     */
    public static int pxToDp(float px) {
        return (int) (px / density);
    }

    public static int getHeightInset() {
        return heightInset;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getRefWidth() {
        return refWidth;
    }

    /**
     * Returns the value unchanged when the scale is 0 or 1; otherwise truncates the product, e.g.
     * a scale of 2 turns 100 into 200.
     */
    public static int scaleByWidthRatio(int value) {
        if ((0 == widthScale) || (1 == widthScale)) {
            return value;
        }
        return (int) (value * widthScale);
    }

    public static float dpToPxFloat(float dp) {
        return dp * density;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density);
    }

    // Crops the bitmap to a centered square and clips it to a circle.
    public static Bitmap toCircle(Bitmap bitmap) {
        int sizeW = bitmap.getWidth();
        int sizeH = bitmap.getHeight();
        int startX = 0;
        int stopX = sizeW;
        int startY = 0;
        int stopY = sizeH;
        float cx = 0;
        float cy = 0;
        float radius = 0;
        // Taller or square images keep the top square (200x300 copies source rect 0,0,200,200).
        // Wider images keep a horizontally centred square: 300x200 gives radius 100 and source x
        // from 50 to 250.
        if (sizeW <= sizeH) {
            radius = sizeW / 2;
            cx = cy = radius;
            stopX = sizeW;
            stopY = sizeW;
            startY = 0;
            startX = 0;
        } else {
            radius = sizeH / 2;
            startX = (sizeW - sizeH) / 2;
            stopX = sizeW - startX;
            cx = radius;
            cy = radius;
            sizeW = sizeH;
            stopY = sizeH;
            startY = 0;
        }
        // sizeW now holds the shorter side, so the result is always a square.
        Bitmap bm = Bitmap.createBitmap(sizeW, sizeW, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();

        Rect rectSrc = new Rect(startX, startY, stopX, stopY);
        Rect rectDst = new Rect(0, 0, sizeW, sizeW);
        final RectF rectF = new RectF(rectDst);
        paint.setAntiAlias(true);
        // Clears to transparent so that only the circle drawn next is opaque.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(cx, cy, radius, paint);

        // SRC_IN keeps the source bitmap's pixels only where the opaque circle was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rectSrc, rectDst, paint);
        return bm;
    }

    public static void setReference(int width, int height) {
        refWidth = width;
        refHeight = height;
    }

    public static void init(Context context) {
        // Returns without setting initialized, so a later call can still initialise.
        if ((context == null) || (context.getResources() == null)) return;
        initialized = true;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        int widthPixels = dm.widthPixels;
        screenWidth = widthPixels;
        int heightPixels = dm.heightPixels;
        screenHeight = heightPixels;
        densityDpi = dm.densityDpi;
        // Landscape when the width exceeds the height; the base size is 800x480 in landscape and
        // 480x800 otherwise. For 1080x1920 both scales are int divisions: 1080/480 = 2 and
        // 1920/800 = 2.
        boolean b = widthPixels > heightPixels;
        int designW = b ? 800 : 480;
        int designH = b ? 480 : 800;
        widthScale = widthPixels / designW;
        heightScale = heightPixels / designH;
        // Any Error from ViewConfiguration is swallowed and touchSlop keeps its earlier value.
        try {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            if (viewConfiguration != null) {
                touchSlop = viewConfiguration.getScaledTouchSlop();
            }
        } catch (Error ignored) {
        }
        // Must run after screenWidth and screenHeight are set, since the insets are measured
        // against them.
        readRealSize(context);
    }

    public static int pxToDpRounded(float px) {
        // Rounds half up: 45 px at density 2.0 gives 22.5 + 0.5, returned as 23.
        return (int) ((px / density) + 0.5f);
    }

    public static int scaleByRefHeight(float value) {
        return (int) (refHeight * value);
    }

    public static void applyStroke2(TextView textView) {
        applyStroke(textView, 2);
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Returns null for a null bitmap or on IOException. JPEG quality is 100, and Base64.DEFAULT
     * inserts line breaks. toByteArray still works after close because ByteArrayOutputStream.close
     * has no effect.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static int dpToPxRounded(float dp) {
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * Negative widths become 0; FILL_AND_STROKE thickens the glyphs by the stroke width.
     */
    public static void applyStroke(TextView textView, int width) {
        if (width < 0) {
            width = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
    }

    public static void applyStroke4(TextView textView) {
        applyStroke(textView, 4);
    }

    public static int scaleByRefWidth(float value) {
        return (int) (refWidth * value);
    }

    /**
     * Returns 1 when the physical width exceeds the metrics width, otherwise 2; readRealSize
     * stores this in layoutMode.
     */
    public static int getOrientation() {
        if (realWidth > screenWidth) {
            return 1;
        }
        return 2;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    /**
     * Both drawables are turned into bitmaps, and the second becomes the mask for
     * drawMaskedBitmap. A null second drawable or any exception yields null.
     */
    public static BitmapDrawable combineDrawables(Context context, Drawable drawable, Drawable bitmap) {
        Bitmap b = null;
        Bitmap b2 = null;
        try {
            if (drawable != null) {
                b = (drawable instanceof BitmapDrawable) ? ((BitmapDrawable) drawable).getBitmap() : drawableToBitmap(drawable);
            }
            if (bitmap != null) {
                b2 = (bitmap instanceof BitmapDrawable) ? ((BitmapDrawable) bitmap).getBitmap() : drawableToBitmap(bitmap);
            }
            return drawMaskedBitmap(context, b, b2);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Non-bitmap drawables are drawn at their intrinsic size. Opaque ones use RGB_565 at 2
        // bytes per pixel instead of 4.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bmp = null;
        try {
            bmp = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return bmp;
        }
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bmp;
    }

    public static int scaleByHeightRatio(int value) {
        if ((0 == heightScale) || (1 == heightScale)) {
            return value;
        }
        return (int) (value * heightScale);
    }

    public static BitmapDrawable combineBitmapDrawable(Context context, Bitmap backgroundBitmap, Drawable highDrawable) {
        Bitmap b = null;
        try {
            if (highDrawable != null) {
                b = (highDrawable instanceof BitmapDrawable) ? ((BitmapDrawable) highDrawable).getBitmap() : drawableToBitmap(highDrawable);
            }
            return drawMaskedBitmap(context, backgroundBitmap, b);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeBase64Bitmap(String base64ImageData) {
        // Flag 0 is Base64.DEFAULT; decodeByteArray returns null when the bytes are not a
        // decodable image.
        byte[] imageAsBytes = Base64.decode(base64ImageData, 0);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    public static int getLayoutMode() {
        return widthInset;
    }

    public static void applyStroke3(TextView textView) {
        applyStroke(textView, 3);
    }

    // Scales the bottom bitmap to cover the top one, then keeps only the pixels covered by the top bitmap.
    public static BitmapDrawable drawMaskedBitmap(Context context, Bitmap bottom, Bitmap top) {
        if (top == null) return null;
        try {
            int w = top.getWidth();
            int h = top.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (bottom != null) {
                int color_w = bottom.getWidth();
                int color_h = bottom.getHeight();
                // A zero-sized bottom bitmap returns null rather than dividing by zero below.
                if ((color_w == 0) || (color_h == 0)) return null;
                float scale = 1.0f;
                int i = 0;
                int j = 0;
                Matrix matrix = new Matrix();
                // The longer side of the bottom is cropped evenly to a square, which is scaled to
                // match the top's height or width. For a 400x200 bottom and a 100x100 top: i is
                // 100, the crop is 200x200, and the scale is 0.5, giving 100x100.
                if (color_w > color_h) {
                    i = (color_w - color_h) / 2;
                    scale = h / (float) color_h;
                } else {
                    j = (color_h - color_w) / 2;
                    scale = w / (float) color_w;
                }
                matrix.postScale(scale, scale);

                Bitmap mBitmap = Bitmap.createBitmap(bottom, i, j, color_w - 2 * i, color_h - 2 * j, matrix, true);
                // The scaled bottom is aligned to the bottom edge and centred horizontally; both
                // offsets are clamped at 0.
                int topOffset = Math.max(0, h - mBitmap.getHeight());
                int leftOffset = Math.max(0, (w - mBitmap.getWidth()) / 2);
                if (!mBitmap.isRecycled()) {
                    canvas.drawBitmap(mBitmap, leftOffset, topOffset, null);
                }
            }

            Paint pt = new Paint();
            // DST_IN keeps the pixels already drawn only where the top bitmap has alpha, scaled by
            // that alpha.
            pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!top.isRecycled()) {
                canvas.drawBitmap(top, 0, 0, pt);
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception ex) {
            return null;
        }
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int scaleToRatio(float reference, float divisor, float value) {
        // Returns reference × value / divisor truncated, e.g. 1080, 360 and 90 give 270.
        return (int) (reference * (value / (divisor)));
    }

    public static float easeOutCubic(float start, float end, float time) {
        // Cubic ease-out: time 0 gives start and time 1 gives end. At time 0.5, t is -0.5 and t³ +
        // 1 is 0.875, so 87.5% of the way.
        final float t = time - 1.0f;
        return start + (end - start) * (t * t * t + 1.0f);
    }
}
