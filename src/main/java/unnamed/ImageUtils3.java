/*
 * Static Android helpers that turn content and document URIs into file paths, load bitmaps
 * downscaled and turned upright by their EXIF tag, crop and round bitmaps, draw a bitmap into a
 * rectangle by tiling, stretching or fitting, and layer drawables. Path lookup runs from
 * getFilePath to getDocumentPath to getDataColumn, which queries the ContentResolver for the first
 * row. Loading runs from loadRotatedSampledBitmap through getExifRotation,
 * decodeSampledBitmapFromFile and rotateBitmap. drawDrawableWithMode hands off to the tiled,
 * stretched or fit-center drawers, and tiling falls back to stretching. Authorities, separators,
 * selections and column names are built at run time by StringDecoder.decode, and the class keeps
 * no state.
 */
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils3 {

	/**
	 * Mode values that drawDrawableWithMode accepts; any other int makes it draw nothing for a
	 * BitmapDrawable.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_FIT = 2;

	/**
	 * Checks whether the URI authority equals a decoded string. A null authority gives false,
	 * because equals(null) is false.
	 */
	public static boolean isNumericIdDocument(Uri uri) {
		return StringDecoder.decode(new byte[] {  },
				new byte[] {  }).equals(uri
				.getAuthority());
	}

	public static String getFilePath(Context context, Uri uri) {
		// Check for API 19+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// On API 19 and above, every URI goes through getDocumentPath, which also handles URIs
			// that are not documents.
			return getDocumentPath(context, uri);
		} else {
			if (uri != null) {
				String content = uri.toString();
				// Drops the first 10 characters of the URI string before the prefix test. A match
				// makes the method return null without querying.
				String temp = content.substring(10, content.length());
				if (temp.startsWith(StringDecoder
						.decode(new byte[] {  },
								new byte[] {  }))) {
					return null;
				}
			}
			String[] proj = {};
			Cursor cursor = context.getContentResolver().query(uri, proj,
					null, null, null);
			String path = null;
			if (cursor != null) {
				cursor.moveToFirst();
				path = cursor
						.getString(cursor
								.getColumnIndex(proj[0]));
				cursor.close();
			}
			return path;
		}
	}

	/**
	 * Rotates the whole bitmap about its origin with filtering on, and createBitmap sizes the
	 * result to the rotated bounds. For example, 90 degrees turns 400x300 into 300x400.
	 */
	public static Bitmap rotateBitmap(int mAngle, Bitmap mBitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(mAngle);
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
				mBitmap.getHeight(), matrix, true);
		return mBitmap;
	}

	/**
	 * Same authority test as isNumericIdDocument, against a different decoded string.
	 */
	public static boolean isMediaDocument(Uri uri) {
		return StringDecoder.decode(new byte[] {  },
				new byte[] {  }).equals(uri
				.getAuthority());
	}

	@TargetApi(19)
	public static String getDocumentPath(Context c, Uri u) {
		boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		// Document URIs are sorted by authority. A document whose authority matches none of the
		// three tests falls through to the final return null.
		if (isKitKat && DocumentsContract.isDocumentUri(c, u)) {
			if (isExternalStorageDocument(u)) {
				final String docId = DocumentsContract.getDocumentId(u);
				final String[] split = docId
						.split(StringDecoder
								.decode(new byte[] {  },
										new byte[] {  }));
				// The first piece of the split document id picks the storage type. A type that
				// does not match leaves this branch and the method returns null.
				final String type = split[0];

				if (StringDecoder
						.decode(new byte[] {  },
								new byte[] {  })
						.equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory()
							+ StringDecoder
									.decode(new byte[] {  },
											new byte[] {  })
							+ split[1];
				}
			}
			else if (isNumericIdDocument(u)) {
				final String id = DocumentsContract.getDocumentId(u);
				final Uri contentUri = ContentUris
						.withAppendedId(
								Uri.parse(StringDecoder
										.decode(new byte[] {  },
												new byte[] {  })),
								Long.valueOf(id));
				return getDataColumn(c, contentUri, null, null);
			}

			else if (isMediaDocument(u)) {
				final String docId = DocumentsContract.getDocumentId(u);
				final String[] split = docId
						.split(StringDecoder
								.decode(new byte[] {  },
										new byte[] {  }));
				final String type = split[0];
				// A type that matches none of the three comparisons leaves contentUri null, and
				// that null is passed to the query.
				Uri contentUri = null;
				if (StringDecoder
						.decode(new byte[] {  },
								new byte[] {  })
						.equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder
						.decode(new byte[] {  },
								new byte[] {  })
						.equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder
						.decode(new byte[] {  },
								new byte[] {  })
						.equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				StringDecoder.decode(new byte[] {  },
						new byte[] {  });
				// The part of the id after the separator fills the single placeholder in the
				// decoded selection.
				final String[] selectionArgs = new String[] { split[1] };

				return getDataColumn(c, contentUri, StringDecoder
						.decode(new byte[] {  },
								new byte[] {  }), selectionArgs);
			}
		}
		else if (StringDecoder.decode(new byte[] {  }, new byte[] {  })
				.equalsIgnoreCase(u.getScheme())) {

			// URIs whose authority passes isLastSegmentUri resolve to their last path segment
			// without any query.
			if (isLastSegmentUri(u))
				return u.getLastPathSegment();

			return getDataColumn(c, u, null, null);
		}
		else if (StringDecoder.decode(new byte[] {  }, new byte[] {  })
				.equalsIgnoreCase(u.getScheme())) {
			// For this other scheme, the URI path itself is the file path.
			return u.getPath();
		}
		return null;
	}

	public static void drawDrawableWithMode(Canvas canvas, Drawable dr, int mode, int l, int t, int r, int b, Paint paint) {
		// Recycled or null bitmaps are skipped, so nothing is drawn for them. Drawables that are
		// neither BitmapDrawable nor NinePatchDrawable are ignored.
		if (dr instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				switch(mode) {
					case MODE_TILE: drawBitmapTiled(canvas, bitmap, l, t, r, b, paint); break;
					case MODE_STRETCH: drawBitmapStretched(canvas, bitmap, l, t, r, b, paint); break;
					case MODE_FIT: drawBitmapFitCenter(canvas, bitmap, l, t, r, b, paint); break;
				}
			}
		} else if (dr instanceof NinePatchDrawable) {
			// This call leaves the nine-patch with the new bounds after drawing.
			dr.setBounds(l, t, r, b);
			dr.draw(canvas);
		}
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		return StringDecoder.decode(new byte[] {  },
				new byte[] {  }).equals(uri
				.getAuthority());
	}

	/**
	 * Centres the bitmap in the box and never scales it up. Only a bitmap larger than the box on
	 * some side is shrunk, on the side that limits it. Example: a 200x100 bitmap in a 100x100 box
	 * at (0,0) gives 10000 < 20000, so scale = 100/200 = 0.5, and the translation is (0, 25),
	 * drawing a 100x50 image.
	 */
	public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {
		final int iw = bitmap.getWidth();
		final int ih = bitmap.getHeight();
		final int ow = r - l;
		final int oh = b - t;
		// save and restore keep the translate and scale from reaching later draws on the caller's
		// canvas.
		canvas.save();
		if (iw <= ow && ih <= oh) {
			canvas.translate((ow - iw) / 2 + l, (oh - ih) / 2 + t);
		} else if (ow * ih > oh * iw) {
			float scale = (float) oh / ih;
			canvas.translate((ow - (int) (scale * iw)) / 2 + l, (oh - (int) (scale * ih)) / 2 + t);
			canvas.scale(scale, scale);
		} else {
			float scale = (float) ow / iw;
			canvas.translate((ow - (int) (scale * iw)) / 2 + l, (oh - (int) (scale * ih)) / 2 + t);
			canvas.scale(scale, scale);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * Draws back at its intrinsic size, then badge at its own size with its top-right corner inset
	 * 5dp from the top and right edges. The result is a density-aware BitmapDrawable.
	 */
	public static Drawable createBadgedDrawable(Context c, Drawable back, Drawable badge) {
		int intrinsicHeight = back.getIntrinsicHeight();
		int intrinsicWidth = back.getIntrinsicWidth();
		Bitmap bitmapImage = Bitmap.createBitmap(intrinsicWidth,
				intrinsicHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapImage);
		int badgeIntrinsicHeight = badge.getIntrinsicHeight();
		int badgeIntrinsicWidth = badge.getIntrinsicWidth();
		back.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		back.draw(canvas);
		canvas.save();
		canvas.translate(intrinsicWidth - badgeIntrinsicWidth
				- ScreenUtils2.dpToPxRounded(5.0F), ScreenUtils2.dpToPxRounded(5.0F));
		badge.setBounds(0, 0, badgeIntrinsicWidth, badgeIntrinsicHeight);
		badge.draw(canvas);
		canvas.restore();
		BitmapDrawable drawable = new BitmapDrawable(bitmapImage);
		drawable.setTargetDensity(c.getResources().getDisplayMetrics());
		return drawable;
	}

	/**
	 * Scales to cover reqWidth x reqHeight, takes a centred source crop and masks it to a rounded
	 * rectangle. Example: a 400x200 image with a 100x100 request gives scale 0.5, since 400*0.5 >=
	 * 100. Then w1 = 400-200 = 200, so dw = 100, and the source rect is (100,0,300,200).
	 */
	public static Bitmap getRoundedCroppedBitmap(Bitmap bitmap, float round,
			int reqWidth, int reqHeight) {
		if (bitmap == null) {
			// A null input returns null.
			return bitmap;
		}
		int imgWidth = bitmap.getWidth();
		int imgHeight = bitmap.getHeight();
		Rect srcRect = new Rect(0, 0, imgWidth, imgHeight);
		if (imgWidth != reqWidth || imgHeight != reqHeight) {
			float m1 = (float) reqHeight / imgHeight, m2 = (float) reqWidth / imgWidth;
			float scale = m1;
			if (imgWidth * m1 < reqWidth) {
				scale = m2;
			}
			float w = imgWidth * scale - reqWidth, h = imgHeight * scale - reqHeight;
			if (w > 0 || h > 0) {
				int dw = 0, dh = 0;
				float w1 = imgWidth - reqWidth / scale;
				if (w1 > 0)
					dw = (int) w1 / 2;
				float h1 = imgHeight - reqHeight / scale;
				if (h1 > 0)
					dh = (int) h1 / 2;
				srcRect.set(dw, dh, imgWidth - dw, imgHeight - dh);
			}
		}
		Bitmap output = Bitmap.createBitmap(reqWidth, reqHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect destRect = new Rect(0, 0, output.getWidth(), output.getHeight());
		RectF rectF = new RectF(destRect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// The round rect is painted opaque as a mask. The colour only needs full alpha, because
		// SRC_IN then keeps bitmap pixels only where the mask was drawn.
		canvas.drawRoundRect(rectF, round, round, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, srcRect, destRect, paint);
		return output;
	}

	/**
	 * Fills the box and clips the overflow, so it scales up or down to the larger factor. Example:
	 * 200x100 into a 100x100 box gives 10000 < 20000, scale = 100/100 = 1, and the translation is
	 * (-50, 0), so the middle 100 columns show.
	 */
	public static void drawBitmapCropCenter(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {
		if (bitmap == null) return;
		final int iw = bitmap.getWidth();
		final int ih = bitmap.getHeight();
		final int ow = r - l;
		final int oh = b - t;
		canvas.save();
		canvas.clipRect(l, t, r, b);
		if (ow * ih < oh * iw) {
			float scale = (float) oh / ih;
			canvas.translate((ow - (int) (scale * iw)) / 2 + l, (oh - (int) (scale * ih)) / 2 + t);
			canvas.scale(scale, scale);
		} else {
			float scale = (float) ow / iw;
			canvas.translate((ow - (int) (scale * iw)) / 2 + l, (oh - (int) (scale * ih)) / 2 + t);
			canvas.scale(scale, scale);
		}
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * Returns the same bitmap when it already matches the size. Otherwise it scales to cover the
	 * request, then cuts the centre. Example: 400x200 to 100x100 gives scale 0.5 and a 200x100
	 * resized bitmap, then x = 100/2 = 50 and y = 0.
	 */
	public static Bitmap centerCropBitmap(Bitmap bitmap, int reqWidth,
			int reqHeight) {
		if (bitmap == null) {
			return bitmap;
		}
		int imgWidth = bitmap.getWidth();
		int imgHeight = bitmap.getHeight();
		if (imgWidth == reqWidth && imgHeight == reqHeight) {
			return bitmap;
		} else {
			Matrix matrix = new Matrix();
			float m1 = (float) reqHeight / imgHeight, m2 = (float) reqWidth / imgWidth;
			float scale = m1;
			if (imgWidth * m1 < reqWidth)
				scale = m2;
			matrix.postScale(scale, scale);
			float w = imgWidth * scale - reqWidth, h = imgHeight * scale - reqHeight;
			if (w > 0 || h > 0) {
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						imgWidth, imgHeight, matrix, true);
				int x = 0, y = 0;
				if (w > 0)
					x = (int) w / 2;
				if (h > 0)
					y = (int) h / 2;
				Bitmap cropped = Bitmap.createBitmap(resizedBitmap, x, y,
						reqWidth, reqHeight);
				return cropped;
			} else {
				// Reached when the scaled image exactly matches on both sides within float
				// precision, so no crop is needed.
				return Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight,
						matrix, true);
			}
		}
	}

	/**
	 * Same rounded-mask technique as getRoundedCroppedBitmap, at the bitmap's own size and without
	 * scaling.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float round) {
		if (bitmap == null) {
			return null;
		}
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, round, round, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	public static Bitmap decodeSampledBitmapFromFile(String fileName,
			int reqWidth, int reqHeight) {
		try {
			File file = new File(fileName);
			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
			// are allocated.
			BitmapFactory.decodeStream(new FileInputStream(file), null, options);

			// Calculate inSampleSize
			final int width = options.outWidth;
			final int height = options.outHeight;
			int inSampleSize = 1;

			// Doubles inSampleSize while halving again still leaves both sides at least the
			// requested size. Example: 4000x3000 with a 1000x1000 request becomes 2 (2000>=1000,
			// 1500>=1000), then stops because 750 < 1000.
			while (width / inSampleSize / 2 >= reqWidth) {
				if (height / inSampleSize / 2 < reqHeight) {
					break;
				}
				inSampleSize *= 2;
			}

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			options.inSampleSize = inSampleSize;
			return BitmapFactory.decodeStream(new FileInputStream(file), null,
					options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing file gives null rather than an exception.
			return null;
		}
	}

	/**
	 * Returns the named column of the first result row, or null when the cursor is null or empty.
	 * The finally block closes the cursor even when getColumnIndexOrThrow throws.
	 */
	public static String getDataColumn(Context context, Uri uri,
			String selection, String[] selectionArgs) {
		Cursor cursor = null;
		StringDecoder.decode(new byte[] {  },
				new byte[] {  });
		final String[] projection = {};
		try {
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(StringDecoder
						.decode(new byte[] {  },
								new byte[] {  }));
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	public static boolean isLastSegmentUri(Uri uri) {
		return StringDecoder.decode(new byte[] {  },
				new byte[] {  }).equals(uri
				.getAuthority());
	}

	/**
	 * Unlike createBadgedDrawable, front is drawn at the top-left at its intrinsic size. Parts
	 * beyond back's size are cut off by the bitmap bounds.
	 */
	public static Drawable overlayDrawables(Context c, Drawable back, Drawable front) {
		int intrinsicHeight = back.getIntrinsicHeight();
		int intrinsicWidth = back.getIntrinsicWidth();
		Bitmap bitmapImage = Bitmap.createBitmap(intrinsicWidth,
				intrinsicHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapImage);
		int badgeIntrinsicHeight = front.getIntrinsicHeight();
		int badgeIntrinsicWidth = front.getIntrinsicWidth();
		back.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		back.draw(canvas);
		front.setBounds(0, 0, badgeIntrinsicWidth, badgeIntrinsicHeight);
		front.draw(canvas);
		BitmapDrawable drawable = new BitmapDrawable(bitmapImage);
		drawable.setTargetDensity(c.getResources().getDisplayMetrics());
		return drawable;
	}

	public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int l, int t,
			int r, int b, Paint paint) {
		// Tiling only happens when the bitmap fits inside the box on both sides. A larger bitmap
		// is stretched instead.
		if (bitmap.getWidth() <= (r - l) && bitmap.getHeight() <= (b - t)) {
			Rect boundsRect = new Rect(0, 0, (r - l), (b - t));
			BitmapShader bitmapShader = new BitmapShader(bitmap,
					Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			Shader previousShader = paint.getShader();
			paint.setShader(bitmapShader);
			canvas.save();
			// Translating before drawing puts the shader origin at (l, t), so the first tile
			// starts at the box's top-left corner.
			canvas.translate(l, t);
			canvas.drawRect(boundsRect, paint);
			// Restores the caller's shader so the shared Paint is left as it was passed in.
			paint.setShader(previousShader);
			canvas.restore();
		} else {
			drawBitmapStretched(canvas, bitmap, l, t, r, b, paint);
		}
	}

	/**
	 * @param matrix
	 * @param iw
	 *            - input width
	 * @param ih
	 *            - input height
	 * @param left
	 *            - left offset of the output
	 * @param top
	 *            - top offset of the output
	 * @param right
	 *            - right bound of the output
	 * @param bottom
	 *            - bottom bound of the output
	 */
	public static void setTranslateScale(Matrix matrix, int iw, int ih,
			int left, int top, int right, int bottom) {
		// The scale is 1.01 times the output-to-input ratio. For example, iw = 100 with left 0 and
		// right 200 gives 2.02, so the mapped image spans 1% past the output size.
		matrix.setTranslate(left, top);
		matrix.preScale((float) ((right - left) * 1.01 / iw),
				(float) ((bottom - top) * 1.01 / ih));
	}

	public static int getExifRotation(String filename)
	{
		// Maps the EXIF orientation value to a rotation angle in degrees
		int rotation = 0;
		try {
			ExifInterface exif = new ExifInterface(filename);
			int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[] {  },new byte[] {  }),
					ExifInterface.ORIENTATION_NORMAL);
			// Orientation values other than the three rotations, including mirrored ones, leave
			// the rotation at 0. An IOException also yields 0.
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		Log.e(StringDecoder.decode(new byte[] {  },
				new byte[] {  }),
				StringDecoder.decode(new byte[] {  },
						new byte[] {  }) + rotation);

		return rotation;
	}

	/**
	 * Scales the axes separately so the bitmap exactly fills the box, which can distort its aspect
	 * ratio.
	 */
	public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int l, int t, int r,
			int b, Paint paint) {
		float scaleX = (float) (r - l) / (float) bitmap.getWidth();
		float scaleY = (float) (b - t) / (float) bitmap.getHeight();
		canvas.save();
		canvas.translate(l, t);
		canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}

	public static Bitmap loadRotatedSampledBitmap(String filename, int rw,
			int rh) {
		try {
			// The EXIF tag is read from the file before decoding, because the decoded bitmap
			// carries no orientation.
			int rotation = getExifRotation(filename);
			Bitmap result = decodeSampledBitmapFromFile(filename, rw, rh);
			if (rotation != 0) {
				// If decoding returned null, rotateBitmap throws, and the catch below turns any
				// such failure into a null result.
				result = rotateBitmap(rotation, result);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
