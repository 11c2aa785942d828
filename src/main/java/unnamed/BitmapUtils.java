package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class defines bitmap utils.
 */
public class BitmapUtils
{
    // tag
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    
    
    
    // scaling modes
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;
    
    
    
    /**
     * This method gets the image path from the given URI.
     * 
     * @param context   Context instance.
     * @param uri       image URI.
     * 
     * @return image path.
     */
    @TargetApi(19)
    public static String getFilePathFromUri(Context context, Uri uri)
    {
        long start = System.currentTimeMillis();// start time
        
        // document URI on KitKat or newer platform versions
        if ((Build.VERSION.SDK_INT >= 19) && DocumentsContract.isDocumentUri(context, uri))
        {
            // external storage document
            if (isExternalStorageDocument(uri))
            {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(type))
                {
                    String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] {}, new byte[] {}) + split[1];
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return path;
                }
            }
            // document whose id is appended to a content uri
            else if (isContentIdDocument(uri))
            {
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {})), Long.valueOf(id));
                String path = getDataColumn(context, contentUri, null, null);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return path;
            }
            // media document
            else if (isMediaDocument(uri))
            {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                final String type = split[0];
                final Uri contentUri;
                // image document
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type))
                {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                // video document
                else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type))
                {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                // audio document
                else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(type))
                {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                else
                    contentUri = null;
                
                StringDecoder.decode(new byte[] {}, new byte[] {});
                final String[] selectionArgs = { split[1] };
                final String selection = StringDecoder.decode(new byte[] {}, new byte[] {});
                String path = getDataColumn(context, contentUri, selection, selectionArgs);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return path;
            }
        }
        else
        {
            // query the data column for this scheme
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme()))
            {
                if (isLastSegmentPathUri(uri))
                {
                    String path = uri.getLastPathSegment();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return path;
                }
                
                String path = getDataColumn(context, uri, null, null);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return path;
            }
            // the uri path is the file path for this scheme
            else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme()))
            {
                String path = uri.getPath();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return path;
            }
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }
    
    /**
     * This method draws stretched bitmap on the given canvas.
     * 
     * @param canvas    canvas instance.
     * @param bmp       bitmap to be drawn.
     * @param left      left of the dest rect.
     * @param top       top of the dest rect.
     * @param right     right of the dest rect.
     * @param bottom    bottom of the dest rect.
     * @param paint     paint instance.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint)
    {
        long start = System.currentTimeMillis();// start time
        float sx = ((float)(right  - left)) / bmp.getWidth ();// calc stretching values
        float sy = ((float)(bottom - top )) / bmp.getHeight();//
        
        canvas.save();// save canvas state
        canvas.translate(left, top);// apply translations
        canvas.scale(sx, sy);       // and scaling
        canvas.drawBitmap(bmp, 0, 0, paint);// draw bitmap
        canvas.restore();// restore canvas state
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    /**
     * This method draws given bitmap on the given rectangular canvas area
     * with the original aspect ratio. The bitmap is drawn centered in the
     * rectangular area on the given canvas.
     * 
     * @param canvas    canvas instance.
     * @param bmp       image bitmap.
     * @param left      left of the dstRect.
     * @param top       top of the dstRect.
     * @param right     right of the dstRect.
     * @param bottom    bottom of the dstRect.
     * @param paint     paint instance.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint)
    {
        long start = System.currentTimeMillis();// start time
        int w = bmp.getWidth();// original bitmap width
        int h = bmp.getHeight();//      "        height
        int W = right - left;// dst rect width
        int H = bottom - top;//      height
        
        canvas.save();// save canvas state
        if (w <= W && h <= H)// if image size <= dst rect size
            canvas.translate(left + ((W - w) / 2), top + ((H - h) / 2));
        else                 // image size > dst rect size
        {//                   calc scaling ratios
            if ((W*h) > (H*w))// if dst rect aspect ratio > image aspect ratio,
            {//                 scale the height of the image to the height of the rect.
                float ratio = ((float)H) / h;// get scaling ratio
                canvas.translate(left + ((W - (int)(w*ratio)) / 2), top + ((H - (int)(h*ratio)) / 2));// centrize bitmap
                canvas.scale(ratio, ratio);// apply scale to canvas
            }
            else              // if image aspect ratio >= dst rect aspect ratio,
            {                 // scale the width of the image to the width of the rect.
                float ratio = ((float)W) / w;// get scaling ratio
                canvas.translate(left + ((W - (int)(w*ratio)) / 2), top + ((H - (int)(h*ratio)) / 2));// center bitmap
                canvas.scale(ratio, ratio);// apply scale to canvas
            }
        }
        
        canvas.drawBitmap(bmp, 0, 0, paint);// draw bitmap
        canvas.restore();// restore canvas state
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    /**
     * This method scales the given bitmap to cover the given width and height
     * and crops the centered area of the given size.
     * 
     * @param bitmap    bitmap instance to be processed.
     * @param width     required width.
     * @param height    required height.
     * 
     * @return scaled and cropped bitmap.
     */
    public static Bitmap scaleCenterCrop(Bitmap bitmap, int width, int height)
    {
        long start = System.currentTimeMillis();// start time
        if (bitmap == null)
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return bitmap;
        }
        
        int currentWidth  = bitmap.getWidth();
        int currentHeight = bitmap.getHeight();
        if ((currentWidth == width) && (currentHeight == height))
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return bitmap;
        }
        
        Matrix matrix = new Matrix();
        float reqHeight = height;
        float srcHeight = currentHeight;
        float heightScale = reqHeight / srcHeight;
        float srcWidth = currentWidth;
        float reqWidth = width;
        // scale so that both dimensions cover the required size
        float scale = (srcWidth * heightScale < reqWidth) ? reqWidth / srcWidth : heightScale;
        matrix.postScale(scale, scale);
        float extraWidth = srcWidth * scale - reqWidth;
        if (!(extraWidth > 0.0F) && !(srcHeight * scale - reqHeight > 0.0F))
        {
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, currentWidth, currentHeight, matrix, true);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return scaled;
        }
        
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, currentWidth, currentHeight, matrix, true);
        int x = (extraWidth > 0.0F) ? ((int)extraWidth) / 2 : 0;
        float extraHeight = srcHeight * scale - reqHeight;
        // crop the centered area
        Bitmap cropped = Bitmap.createBitmap(scaled, x, (extraHeight > 0.0F) ? ((int)extraHeight) / 2 : 0, width, height);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return cropped;
    }
    
    /**
     * This method gets the file path of the given URI, querying the content
     * resolver on platform versions older than KitKat.
     * 
     * @param context   Context instance.
     * @param uri       image URI.
     * 
     * @return file path.
     */
    public static String getRealPathFromUri(Context context, Uri uri)
    {
        long start = System.currentTimeMillis();// start time
        if (Build.VERSION.SDK_INT >= 19)
        {
            String path = getFilePathFromUri(context, uri);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return path;
        }
        
        String path = null;
        if (uri != null)
        {
            String uriString = uri.toString();
            if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(new byte[] {}, new byte[] {})))
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return null;
            }
        }
        
        String[] projection = {};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null)
        {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return path;
    }
    
    /**
     * This method scales a bitmap.
     * 
     * @param bitmap    bitmap instance to be scaled.
     * @param width     scaled width.
     * @param height    scaled height.
     * 
     * @return scaled bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height)
    {
        long start = System.currentTimeMillis();// start time
        Bitmap scaledBitmap = null;
        
        if (bitmap == null)
        {
            Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }
        
        if ((width == bitmap.getWidth()) && (height == bitmap.getHeight()))
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return bitmap;
        }
        
        try
        {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        catch (OutOfMemoryError ex) { Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})); }
        catch (Exception ex) { Log.i(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})); }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return scaledBitmap;
    }
    
    /**
     * This method scales a bitmap by the given factor.
     * 
     * @param bitmap    bitmap instance to be scaled.
     * @param factor    scaling factor.
     * 
     * @return scaled bitmap.
     */
    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor)
    {
        long start = System.currentTimeMillis();// start time
        int sw = (int)(bitmap.getWidth () * factor);// scaled width
        int sh = (int)(bitmap.getHeight() * factor);//        height
        
        Bitmap scaledBitmap = scaleBitmap(bitmap, sw, sh);// get scaled bitmap
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return scaledBitmap;
    }
    
    /**
     * This method gets whether the given uri is a Media Content Provider Uri or not.
     * 
     * @param    uri    uri to be checked.
     * 
     * @return whether the uri is a Media Content Provider Uri or not.
     */
    public static boolean isMediaDocument(Uri uri)
    {
        long start = System.currentTimeMillis();// start time
        boolean result = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    
    /**
     * This method draws the tiled bitmap on the given canvas.
     * 
     * @param canvas    canvas to draw bitmap.
     * @param bmp       bitmap to be drawn.
     * @param left      left of the dest rect.
     * @param top       top of the dest rect.
     * @param right     right of the dest rect.
     * @param bottom    bottom of the dest rect.
     * @param paint     paint instance.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint)
    {
        long start = System.currentTimeMillis();// start time
        Rect r;// dst rect
        Shader shader;
        Shader restore;
        int bw = bmp.getWidth ();// bitmap dimensions
        int bh = bmp.getHeight();//
        int w  = right  - left;  // dst dimensions
        int h  = bottom - top ;  //
        
        if ((bw > w) || (bh > h))// if bitmap width > dst width ||
        {//                        height > dst height,
            drawBitmapStretched(canvas, bmp, left, top, right, bottom, paint);// stretch image
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        
        r = new Rect(0, 0, w, h);// create dst rect
        shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        restore = paint.getShader();// save default shader
        
        paint.setShader(shader);// apply bitmap shader
        canvas.save();// save canvas state
        canvas.translate(left, top);// apply dst rect translations
        canvas.drawRect(r, paint);// draw tilings
        paint.setShader(restore);// restore default shader
        canvas.restore();// restore canvas state
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    /**
     * This method loads the given image path to a new {@link Bitmap}
     * considering the rotation data if exists.
     * 
     * @param imagePath image path.
     * @param reqWidth  required width.
     * @param reqHeight required height.
     * 
     * @return new bitmap.
     */
    public static Bitmap loadRotatedBitmap(String imagePath, int reqWidth, int reqHeight)
    {
        long start = System.currentTimeMillis();// start time
        Bitmap bitmap;
        int rotation;
        
        try
        {
            // get rotation data
            rotation = readExifRotation(imagePath);
            
            // decode sampled bitmap
            bitmap = decodeSampledBitmapFromFile(imagePath
                    , reqWidth, reqHeight);
            
            // rotate bitmap if rotation value is not zero 
            if (rotation != 0)
                bitmap = rotateBitmap(rotation, bitmap);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return bitmap;
        }
        catch (Exception e) { e.printStackTrace(); }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }
    
    /**
     * This method converts the given bitmap to byte array.
     * 
     * @param bitmap    bitmap to be converted.
     * 
     * @return byte array.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap)
    {
        long start = System.currentTimeMillis();// start time
        byte[] byteArray = null;// byte array
        ByteArrayOutputStream baos = null;
        
        try
        {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byteArray = baos.toByteArray();// convert bitmap to byte array
        }
        catch (Exception e) { e.printStackTrace(); }
        finally
        {
            if (baos != null)
            {
                try { baos.close(); }
                catch (IOException e) { e.printStackTrace(); }
            }
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return byteArray;
    }
    
    /**
     * This method decodes the given file path by the given width and height and returns
     * a {@link Bitmap}.
     * 
     * @param    path        Image file path.
     * @param    reqWidth    Required bitmap width.
     * @param    reqHeight    Required bitmap height.
     * 
     * @return decoded sampled bitmap.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight)
    {
        long start = System.currentTimeMillis();// start time
        BitmapFactory.Options options;// decoding options
        
        try
        {
            File originalFile = new File(path);
            int sampleSize;
            
            // create options and decode the bitmap bounds
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(originalFile)
                    , null, options);
            
            // loop and find sample size based on the bitmap and required dimensions
            for (sampleSize = 1; ((options.outWidth / sampleSize / 2) >= reqWidth)
                    && ((options.outHeight / sampleSize / 2) >= reqHeight); sampleSize *= 2) ;
            
            // create options and set sample size and decode original file
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            
            Bitmap bmp = BitmapFactory.decodeStream(new FileInputStream(originalFile),
                    null, options);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return bmp;
        }
        catch (FileNotFoundException e) { e.printStackTrace(); }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }
    
    /**
     * This method gets whether the file path of the given uri is its last path segment.
     * 
     * @param    uri    uri to be checked.
     * 
     * @return whether the uri authority matches.
     */
    public static boolean isLastSegmentPathUri(Uri uri)
    {
        long start = System.currentTimeMillis();// start time
        boolean result = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    
    /**
     * This method gets whether the given uri is an External Storage Content Provider Uri or not.
     * 
     * @param uri   uri to be checked.
     * 
     * @return whether the uri is an External Storage Content Provider Uri or not.
     */
    public static boolean isExternalStorageDocument(Uri uri)
    {
        long start = System.currentTimeMillis();// start time
        boolean result = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    
    /**
     * This method overlays two drawables and returns the new drawable.
     * 
     * @param context       Context instance.
     * @param bottom        bottom drawable.
     * @param top           top drawable.
     * 
     * @return overlayed drawable.
     */
    public static Drawable overlayDrawables(Context context, Drawable bottom, Drawable top)
    {
        long start = System.currentTimeMillis();// start time
        // get dimensions
        int height = bottom.getIntrinsicHeight();
        int width  = bottom.getIntrinsicWidth();
        // create bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        
        // get top dimensions
        int topHeight = top.getIntrinsicHeight();
        int topWidth  = top.getIntrinsicWidth();
        
        // add original
        bottom.setBounds(0, 0, width, height);
        bottom.draw(canvas);
        
        // add top at the top right corner
        canvas.save();
        canvas.translate(width - topWidth - DensityUtils.dpToPx(5.0F),
                         DensityUtils.dpToPx(5.0F));
        top.setBounds(0, 0, topWidth, topHeight);
        top.draw(canvas);
        canvas.restore();
        
        // create the new drawable
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setTargetDensity(context.getResources()
                .getDisplayMetrics());
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return drawable;
    }
    
    /**
     * This method merges two drawables and returns the new merged drawable.
     * 
     * @param context       Context instance.
     * @param bigIcon       big drawable.
     * @param smallIcon     small drawable.
     * 
     * @return merged drawable.
     */
    public static Drawable mergeDrawables(Context context, Drawable bigIcon, Drawable smallIcon)
    {
        long start = System.currentTimeMillis();// start time
        // get dimensions
        int height = bigIcon.getIntrinsicHeight();
        int width  = bigIcon.getIntrinsicWidth();
        // create bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        
        // get small icon dimensions
        int smallHeight = smallIcon.getIntrinsicHeight();
        int smallWidth  = smallIcon.getIntrinsicWidth();
        
        // add big icon
        bigIcon.setBounds(0, 0, width, height);
        bigIcon.draw(canvas);
        
        // add small icon
        smallIcon.setBounds(0, 0, smallWidth, smallHeight);
        smallIcon.draw(canvas);
        
        // create the new drawable
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setTargetDensity(context.getResources()
                .getDisplayMetrics());
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return drawable;
    }
    
    /**
     * This method draws the given {@link Drawable} using the given canvas and bounds
     * by the given scaling mode.
     * 
     * @param canvas    Canvas instance.
     * @param drawable  Drawable to be drawn.
     * @param mode      Scaling/Translation mode. It can be one of the following values.
     * <li> {@link #MODE_TILE}
     * <li> {@link #MODE_STRETCH}
     * <li> {@link #MODE_CENTER}
     * @param left      left of the rect.
     * @param top       top of the rect.
     * @param right     right of the rect.
     * @param bottom    bottom of the rect.
     * @param paint     paint instance.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint)
    {
        long start = System.currentTimeMillis();// start time
        Bitmap bmp;
        
        if (drawable instanceof BitmapDrawable)
        {
            bmp = ((BitmapDrawable)drawable).getBitmap();
            if ((bmp != null) && !bmp.isRecycled())
            {
                // draw using the given mode
                switch (mode)
                {
                    case MODE_TILE    :
                        drawBitmapTiled(canvas, bmp, left, top, right, bottom, paint);
                                       break;

                    case MODE_STRETCH :
                        drawBitmapStretched(canvas, bmp, left, top, right, bottom, paint);
                                       break;

                    case MODE_CENTER  :
                        drawBitmapCentered(canvas, bmp, left, top, right, bottom, paint);
                        break;
                }
            }
        }
        else if (drawable instanceof NinePatchDrawable)// 9-PATCH
        {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    /**
     * This method gets the column data for the given selection and
     * selection arguments, from the internal Content Provider DB.
     * 
     * @param context           Context instance.
     * @param uri               Uri to the internal Content Provider DB.
     * @param selection         Column selection.
     * @param selectionArgs     Arguments of the selection.
     * 
     * @return column data for the specified arguments.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
            String[] selectionArgs)
    {
        long start = System.currentTimeMillis();// start time
        StringDecoder.decode(new byte[] {}, new byte[] {});
        final String[] projection = {};// columns list
        Cursor cursor = null;
        String data = null;
        
        try
        {
            // query the Uri
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if ((cursor != null) && cursor.moveToFirst())
            {
                // get the value of the first row
                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[] {}, new byte[] {}));
                data = cursor.getString(index);
            }
        }
        catch (Throwable e)
        {
            if (cursor != null)
                cursor.close();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            throw e;
        }
        
        if (cursor != null)
            cursor.close();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return data;
    }
    
    /**
     * This method clips the given bitmap on the given canvas with considering the original aspect ratio.
     * 
     * @param canvas    canvas instance.
     * @param bmp       bitmap instance to be drawn.
     * @param left      left of the dest rect.
     * @param top       top of the dest rect.
     * @param right     right of the dest rect.
     * @param bottom    bottom of the dest rect.
     * @param paint     paint instance.
     */
    public static void drawBitmapClipped(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint)
    {
        long start = System.currentTimeMillis();// start time
        if (bmp == null)
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        
        int w = bmp.getWidth();// original bitmap width
        int h = bmp.getHeight();//      "        height
        int W = right - left;// dst rect width
        int H = bottom - top;//      height
        
        canvas.save();// save canvas state
        canvas.clipRect(left, top, right, bottom);// clip the rect area
        if ((W*h) < (H*w))// if dst rect aspect ratio < image aspect ratio,
        {//                 scale the height of the image to the height of the rect.
            float ratio = ((float)H) / h;// get scaling ratio
            canvas.translate(left + ((W - (int)(w*ratio)) / 2), top + ((H - (int)(h*ratio)) / 2));// centrize bitmap
            canvas.scale(ratio, ratio);// apply scale to canvas
        }
        else              // if image aspect ratio <= dst rect aspect ratio,
        {                 // scale the width of the image to the width of the rect.
            float ratio = ((float)W) / w;// get scaling ratio
            canvas.translate(left + ((W - (int)(w*ratio)) / 2), top + ((H - (int)(h*ratio)) / 2));// center bitmap
            canvas.scale(ratio, ratio);// apply scale to canvas
        }
        
        canvas.drawBitmap(bmp, 0, 0, paint);// draw bitmap
        canvas.restore();// restore canvas state
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    /**
     * This method reads the exif orientation of the given image path and returns
     * the degrees to rotate the image.
     * 
     * @param    path    path of the image file.
     * 
     * @return image rotation in degree.
     */
    public static int readExifRotation(String path)
    {
        long start = System.currentTimeMillis();// start time
        int degrees = 0;
        try
        {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    ExifInterface.ORIENTATION_NORMAL);
            
            switch (orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90 : degrees = 90;
                                                           break;
                
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180;
                                                           break;
                
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270;
            }
        }
        catch (IOException e) { e.printStackTrace(); }
        
        Logger2.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + degrees);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return degrees;
    }
    
    /**
     * This method computes a matrix for fitting a source rectangle into a
     * destination rectangle.
     * 
     * @param matrix    matrix to be computed.
     * @param W         source rectangle width.
     * @param H         source rectangle height.
     * @param sx        dest rectangle start x.
     * @param sy        dest rectangle start y.
     * @param bx        dest rectangle bound x.
     * @param by        dest rectangle bound y.
     */
    public static void computeFitMatrix(Matrix matrix, int W, int H, int sx, int sy, int bx, int by)
    {
        long start = System.currentTimeMillis();// start time
        matrix.setTranslate(sx, sy);
        matrix.preScale((float)((bx - sx) * 1.01 / W), (float)((by - sy) * 1.01 / H));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    /**
     * This method gets whether the document id of the given uri is appended
     * to a content uri to get its path.
     * 
     * @param    uri    uri to be checked.
     * 
     * @return whether the uri authority matches.
     */
    public static boolean isContentIdDocument(Uri uri)
    {
        long start = System.currentTimeMillis();// start time
        boolean result = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    
    /**
     * This method returns the rounded corners bitmap of the given bitmap instance.
     * 
     * @param bitmap    original bitmap to be processed.
     * @param radius    radius of the corners.
     * 
     * @return the rounded corners bitmap of the given bitmap instance.
     */
    public static Bitmap roundBitmapCorners(Bitmap bitmap, float radius)
    {
        long start = System.currentTimeMillis();// start time
        if (bitmap == null)
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }
        
        Bitmap circleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);// create new bitmap
        
        Canvas canvas = new Canvas(circleBitmap);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());// dst rect
        final RectF rectF = new RectF(rect);
        
        paint.setAntiAlias(true);// enabling anti aliasing
        canvas.drawARGB(0, 0, 0, 0);// supporting transparency
        paint.setColor(0xFF424242);// mask color
        canvas.drawRoundRect(rectF, radius, radius, paint);// draw background
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// set xfer mode
        canvas.drawBitmap(bitmap, rect, rect, paint);// draw bitmap
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return circleBitmap;
    }
    
    /**
     * This method returns the rounded corners bitmap of the given bitmap instance
     * with the given width and height. The given bitmap is cropped to fit the given
     * width and height before rounding its corners by the given radius.
     * 
     * @param bitmap    original bitmap to be processed.
     * @param radius    radius of the corners.
     * @param width     new bitmap width.
     * @param height    new bitmap height.
     * 
     * @return rounded bitmap.
     */
    public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, float radius, int width, int height)
    {
        long start = System.currentTimeMillis();// start time
        if (bitmap == null)
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return bitmap;
        }
        
        // original bitmap dimensions
        int currentBitmapWidth  = bitmap.getWidth();
        int currentBitmapHeight = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, currentBitmapWidth, currentBitmapHeight);
        
        // check if the given bitmap's dimensions are not the required dimensions
        if ((currentBitmapWidth != width) || (currentBitmapHeight != height))
        {
            float factor = ((float)height) / currentBitmapHeight;
            int left, top;
            float r;
            
            if ((currentBitmapWidth*factor) < width)
                factor = ((float)width) / currentBitmapWidth;
            
            // crop the bitmap if it exceeds the required dimensions after scaling
            if (((currentBitmapWidth*factor) - width > 0.0F)
                    || ((currentBitmapHeight*factor) - height > 0.0F))
            {
                // step#1: get the excess width in source pixels
                r = currentBitmapWidth - (((float)width)/factor);
                // step#2: get leading crop length by dividing it by 2
                left = (r > 0)?((int)r)/2:0;
                // step#3: same as step#1, but replace width with height
                r = currentBitmapHeight - (((float)height)/factor);
                // step#4: same as step#2, but replace width with height
                top = (r > 0)?((int)r)/2:0;
                
                srcRect.set(left, top, currentBitmapWidth-left, currentBitmapHeight-top);
            }
        }
        
        // now round the original bitmap
        Bitmap mOutput = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(mOutput);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, mOutput.getWidth(), mOutput.getHeight());// dst rect
        final RectF rectF = new RectF(rect);
        
        paint.setAntiAlias(true);// enabling anti aliasing
        canvas.drawARGB(0, 0, 0, 0);// supporting transparency
        paint.setColor(0xFF424242);// mask color
        canvas.drawRoundRect(rectF, radius, radius, paint);// draw background
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// set xfer mode
        canvas.drawBitmap(bitmap, srcRect, rect, paint);// draw bitmap
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return mOutput;
    }
    
    /**
     * This method returns a new rotated bitmap of the given bitmap by the given rotation.
     * 
     * @param rotation  image rotation in degree.
     * @param bmp       bitmap to be processed.
     * 
     * @return processed bitmap.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bmp)
    {
        long start = System.currentTimeMillis();// start time
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        
        Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                bmp.getHeight(), matrix, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049384L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return rotated;
    }
}
