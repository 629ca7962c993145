/*
 * Static helpers that build new bitmaps from bitmaps or drawables, draw a bitmap into a rectangle
 * of a caller's canvas, decode image files at reduced size and upright orientation, and resolve a
 * file path from a uri. The drawing helpers share the MODE_ constants: drawWithMode dispatches on
 * them to the stretch, fit-center and tile routines, and tiling falls back to stretching when the
 * bitmap is larger than the target. decodeFileOriented chains readExifRotation, decodeSampledFile
 * and rotateBitmap. getRealPathFromUri hands off to getPathFromUri on API 19 and later, which
 * classifies the uri with the authority predicates and queries through getDataColumn.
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
import java.io.IOException;

public class ImageUtils {

	/**
	 * Returns a new ARGB_8888 bitmap of the same size, with the source clipped to a rounded
	 * rectangle of the given corner radius. A null source gives null, and the source itself is not
	 * modified.
	 */
	public static Bitmap roundCorners(Bitmap bmp, float radius) 
	{
		if (bmp == null) return null;
		
    	Bitmap outputBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(outputBitmap);
    	int color = 0xff424242;
    	     
    	Paint paint = new Paint();
    	Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
    	RectF rectF = new RectF(rect);

    	paint.setAntiAlias(true);
    	// Clears to fully transparent, so every pixel outside the rounded shape stays transparent
    	// in the result.
    	canvas.drawARGB(0, 0, 0, 0);
    	paint.setColor(color);
    	// This rectangle only acts as a mask, so its colour never shows: the next draw keeps
    	// source pixels wherever the mask has alpha.
    	canvas.drawRoundRect(rectF, radius, radius, paint);

    	// SRC_IN keeps each bitmap pixel only where the rounded rectangle was drawn, scaled by
    	// that pixel's destination alpha, which also carries the anti-aliased edge.
    	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    	canvas.drawBitmap(bmp, rect, rect, paint);

    	return outputBitmap;
	}

	/**
	 * True only when the uri's authority equals the decoded constant; a null authority gives
	 * false.
	 */
	public static boolean isNumericIdDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	/**
	 * The result takes bD1's intrinsic size. bD2 is drawn at the top-left at its own intrinsic
	 * size and is clipped by the bitmap if it is larger. Both drawables need positive intrinsic
	 * sizes, because createBitmap rejects zero or negative dimensions.
	 */
	public static Drawable overlayDrawables(Context c, Drawable bD1, Drawable bD2) {

		int heightBackground = bD1.getIntrinsicHeight();
		int widthBackground = bD1.getIntrinsicWidth();

		Bitmap canvasBitmap = Bitmap.createBitmap(widthBackground,heightBackground, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(canvasBitmap);

		int heightLeft = bD2.getIntrinsicHeight();
		int widthLeft = bD2.getIntrinsicWidth();

		bD1.setBounds(0, 0, widthBackground, heightBackground);
		bD1.draw(canvas);

		bD2.setBounds(0, 0, widthLeft, heightLeft);
		bD2.draw(canvas);
		BitmapDrawable res = new BitmapDrawable(canvasBitmap);
		// Makes the drawable report its size against the display density instead of the default
		// density.
		res.setTargetDensity(c.getResources().getDisplayMetrics());
		return res;
	}

	// Crops the source to the target aspect ratio and draws it with rounded corners.
	public static Bitmap centerCropRound(Bitmap mBitmap, float radius, int dstWidth, int dstHeight) {
		if (mBitmap == null) {
			return mBitmap;
		}
		final int srcWidth = mBitmap.getWidth();
		final int srcHeight = mBitmap.getHeight();

		Rect rcSrc = new Rect(0, 0, srcWidth, srcHeight);

		// When the sizes already match, the whole source rectangle is used and no crop is
		// computed.
		if (srcWidth == dstWidth && srcHeight == dstHeight) {
		} else {
			// Picks the scale that makes the scaled source cover the destination. It starts from
			// the height ratio and switches to the width ratio if the scaled width would fall
			// short.
			float ratio = (float) dstHeight / srcHeight;
			float ekvWidth = srcWidth * ratio;
			if (ekvWidth < dstWidth) {
				ratio = (float) dstWidth / srcWidth;
			}
			float diffWidth = srcWidth * ratio - dstWidth;
			float diffHeight = srcHeight * ratio - dstHeight;

			if (diffWidth > 0 || diffHeight > 0) {
				// Works in source pixels: dstWidth / ratio is how many source columns fill the
				// output. For example, a 200x100 source into 100x100 keeps ratio 1, so cropWidth
				// is 100, xSurplus is 50, ySurplus is 0 and rcSrc becomes (50,0,150,100).
				float cropWidth = srcWidth - dstWidth / ratio;
				int xSurplus = 0;
				if (cropWidth > 0) {
					xSurplus = (int) cropWidth / 2;
				}

				float cropHeight = srcHeight - dstHeight / ratio;
				int ySurplus = 0;
				if (cropHeight > 0) {
					ySurplus = (int) cropHeight / 2;
				}
				// Trims half the surplus from each side to keep the crop centred. Truncating an
				// odd surplus can leave one extra source pixel.
				rcSrc.set(xSurplus, ySurplus, srcWidth - xSurplus, srcHeight - ySurplus);
			}
		}

		Bitmap outputBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(outputBitmap);
		int color = 0xff424242;

		final Paint paint = new Paint();
		Rect rect = new Rect(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight());
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, radius, radius, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Scales the cropped source region onto the whole output, masked by the rounded rectangle.
		canvas.drawBitmap(mBitmap, rcSrc, rect, paint);

		return outputBitmap;
	}

	/**
	 * Decodes in two passes, first the bounds and then the pixels, with a power-of-two
	 * inSampleSize. It returns null on an IOException.
	 */
	public static Bitmap decodeSampledFile(String pathName, int reqWidth, int reqHeight) {
		try {
			File tmp = new File(pathName);
	    	final BitmapFactory.Options options1 = new BitmapFactory.Options();
	        // Only the dimensions are read here; no pixel memory is allocated.
	        options1.inJustDecodeBounds = true;

	    	try (FileInputStream in = new FileInputStream(tmp)) {
	    		BitmapFactory.decodeStream(in, null, options1);
	    	}

	    	int width_tmp = options1.outWidth;
	    	int height_tmp = options1.outHeight;
	    	int scale = 1;
	    	// Doubles the scale while one more halving would still leave both dimensions at or
	    	// above the request. For a 4000x3000 file and a 1000x1000 request, scale 1 passes
	    	// (2000, 1500) and scale 2 fails (1000, 750), so the loop stops at 2.
	    	while (true) {
	    	    if (width_tmp / scale / 2 < reqWidth || height_tmp / scale / 2 < reqHeight) break;
	    	    scale *= 2;
	    	}
	    	final BitmapFactory.Options options2 = new BitmapFactory.Options();
	    	options2.inSampleSize = scale;
	    	// A fresh stream is opened because the bounds pass has already consumed the first one.
	    	try (FileInputStream in = new FileInputStream(tmp)) {
	    		return BitmapFactory.decodeStream(in, null, options2);
	    	}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void drawBitmapFitCenter(Canvas canvas, Bitmap bmp, int l, int t, int r, int b, Paint p) {
		final int bWidth = bmp.getWidth();
		final int bHeight = bmp.getHeight();
		final int width = r - l;
		final int height = b - t;
		// save and restore keep the translate and scale from leaking into the caller's canvas.
		canvas.save();
		// A bitmap that already fits is centred at its natural size and is never scaled up.
		if (bWidth <= width && bHeight <= height) {
			int x = (width - bWidth) / 2;
			int y = (height - bHeight) / 2;
			canvas.translate(l + x, t + y);
		} else if (width * bHeight > height * bWidth) {
			float sFactor = (float)height / bHeight;
			int x = (width - (int) (bWidth * sFactor)) / 2;
			int y = (height - (int) (bHeight * sFactor)) / 2;
			canvas.translate(l + x, t + y);
			canvas.scale(sFactor, sFactor);
		} else {
			float sFactor = (float)width / bWidth;
			int x = (width - (int) (bWidth * sFactor)) / 2;
			int y = (height - (int) (bHeight * sFactor)) / 2;
			canvas.translate(l + x, t + y);
			canvas.scale(sFactor, sFactor);
		}
		canvas.drawBitmap(bmp, 0, 0, p);
		canvas.restore();
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}
	/**
	 * Mode values for drawWithMode; any other value draws nothing.
	 */
	public static final int MODE_STRETCH = 1;

	/**
	 * Scales x and y independently to fill the rectangle exactly, so the aspect ratio is not kept.
	 * The scale acts on the bitmap's coordinates before the translate moves its origin to (l, t).
	 */
	public static void drawBitmapStretch(Canvas canvas, Bitmap bmp, int l, int t, int r, int b, Paint p) {
		float sFactorx = (float) (r - l) / bmp.getWidth();
		float sFactory = (float) (b - t) / bmp.getHeight();
		canvas.save();
		canvas.translate(l, t);
		canvas.scale(sFactorx, sFactory);
		canvas.drawBitmap(bmp, 0, 0, p);
		canvas.restore();
	}

	/**
	 * Rotates about the origin; createBitmap then sizes the result to the rotated bounds, so 90
	 * and 270 degrees swap width and height. Filtering smooths the resampled pixels.
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bmp) {
		Matrix m = new Matrix();
		m.postRotate(angle);
	    return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
	}

	// Resolves a file path for document, content and file uris.
	@TargetApi(19)
	public static String getPathFromUri(Context context, Uri uri) {

		// DocumentsContract exists only from API 19, so this check guards every call to it.
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				// The document id is split on a decoded separator: the first part selects the case
				// and the second part is used as the path remainder or lookup argument.
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];

				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
				}
			}
			else if (isNumericIdDocument(uri)) {

				final String id = DocumentsContract.getDocumentId(uri);
				// Long.valueOf throws NumberFormatException if the document id is not numeric.
				final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

				return getDataColumn(context, contentUri, null, null);
			}
			else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				final String type = split[0];

				// contentUri stays null when the type matches none of the three media kinds.
				Uri contentUri = null;
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				StringDecoder.decode(new byte[]{}, new byte[]{});
				final String[] selectionArgs = new String[]{split[1]};
				final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

				return getDataColumn(context, contentUri, selection, selectionArgs);
			}
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

			if (isPathInLastSegmentUri(uri))
				return uri.getLastPathSegment();

			return getDataColumn(context, uri, null, null);
		}
		else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}

		// Reached when no branch applies, including a document uri with an unrecognised authority.
		return null;
	}

	// Maps an origW x origH source onto the destination rectangle.
	public static void setFitMatrix(Matrix m, int origW, int origH, int dL, int dT, int dR, int dB) {
		// setTranslate resets the matrix first. preScale then scales the source coordinates before
		// they are translated, so the source lands at the destination's top-left.
		m.setTranslate(dL, dT);
		// The 1.01 factor makes the mapped source 1% larger than the destination: a 100-wide
		// source into a 200-wide destination scales by 2.02 and ends at 202.
		m.preScale((float) ((dR - dL) * 1.01 / origW), (float) ((dB - dT) * 1.01 / origH));
	}

	/**
	 * Like overlayDrawables, but bD2 is placed near the top-right corner, inset from the top and
	 * right edges by DensityUtils.dpToPx(5.0F).
	 */
	public static Drawable overlayDrawableInset(Context c, Drawable bD1, Drawable bD2) {

		int heightBackground = bD1.getIntrinsicHeight();
		int widthBackground = bD1.getIntrinsicWidth();

		Bitmap canvasBitmap = Bitmap.createBitmap(widthBackground,heightBackground, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(canvasBitmap);

		int heightLeft = bD2.getIntrinsicHeight();
		int widthLeft = bD2.getIntrinsicWidth();

		bD1.setBounds(0, 0, widthBackground, heightBackground);
		bD1.draw(canvas);


		// The translate is bracketed by save and restore, so it applies only to bD2.
		canvas.save();
		canvas.translate(widthBackground-widthLeft-DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));

		bD2.setBounds(0, 0, widthLeft, heightLeft);
		bD2.draw(canvas);

		canvas.restore();

		BitmapDrawable res = new BitmapDrawable(canvasBitmap);
		res.setTargetDensity(c.getResources().getDisplayMetrics());
		return res;

	}

	// Scales the bitmap to cover the target size and crops the centered overflow.
	public static Bitmap scaleCenterCrop(Bitmap bmp, int dstWidth, int dstHeight) {
		// A null bitmap is returned as null.
		if (bmp == null) {
			return bmp;
		}
		final int srcWidth = bmp.getWidth();
		final int srcHeight = bmp.getHeight();
		// A source of the right size is returned as the same instance, not a copy.
		if (srcWidth == dstWidth && srcHeight == dstHeight) {
			return bmp;
		}
		Matrix m = new Matrix();
		// Cover scale: the height ratio, or the width ratio if the scaled width would fall short
		// of the target.
		float ratio = (float) dstHeight / srcHeight;
		if (srcWidth * ratio < dstWidth) {
			ratio = (float) dstWidth / srcWidth;
		}
		m.postScale(ratio, ratio);
		float diffWidth = srcWidth * ratio - dstWidth;
		// When the scaled size matches the target in both dimensions, scaling alone is enough and
		// no crop follows.
		if (!(diffWidth > 0) && !(srcHeight * ratio - dstHeight > 0)) {
			return Bitmap.createBitmap(bmp, 0, 0, srcWidth, srcHeight, m, true);
		}
		Bitmap scaled = Bitmap.createBitmap(bmp, 0, 0, srcWidth, srcHeight, m, true);
		int x = diffWidth > 0 ? (int) diffWidth / 2 : 0;
		float diffHeight = srcHeight * ratio - dstHeight;
		int y = diffHeight > 0 ? (int) diffHeight / 2 : 0;
		// Cuts the centred window from the scaled bitmap. For a 300x200 source into 100x100, the
		// ratio is 0.5, which gives 150x100, so x = 25 and y = 0.
		return Bitmap.createBitmap(scaled, x, y, dstWidth, dstHeight);
	}

	/**
	 * Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable is ignored. A
	 * missing or recycled bitmap draws nothing.
	 */
	public static void drawWithMode(Canvas canvas, Drawable icon, int mode, int l, int t, int r, int b, Paint p) {
			if (icon instanceof BitmapDrawable) {
				Bitmap bmp = ((BitmapDrawable)icon).getBitmap();
				if (bmp == null || bmp.isRecycled()) return;
				switch (mode) {
					case MODE_STRETCH:
						drawBitmapStretch(canvas, bmp, l, t, r, b, p);
						break;
					case MODE_FIT_CENTER:
						drawBitmapFitCenter(canvas, bmp, l, t, r, b, p);
						break;
					case MODE_TILE:
						drawBitmapTile(canvas, bmp, l, t, r, b, p);
						break;
				}
			} else if (icon instanceof NinePatchDrawable) {
				// A nine-patch ignores both the mode and the paint and stretches itself to the
				// rectangle.
				icon.setBounds(l, t, r, b);
				icon.draw(canvas);
			}
	}

	public static final int MODE_FIT_CENTER = 2;
	public static final int MODE_TILE = 0;

	/**
	 * Scales the bitmap to cover the rectangle, centres it and clips away the overflow. For a
	 * 200x100 bitmap in 100x100, the height branch scales by 1 and x = -50, so the clip hides 50
	 * columns on each side.
	 */
	public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bmp, int l, int t, int r, int b, Paint p) {
		if (bmp == null) return;
		final int bWidth = bmp.getWidth();
		final int bHeight = bmp.getHeight();
		final int width = r - l;
		final int height = b - t;
		canvas.save();
		canvas.clipRect(l, t, r, b);
		if (width * bHeight < height * bWidth) {
			float sFactor = (float)height / bHeight;
			int x = (width - (int) (bWidth * sFactor)) / 2;
			int y = (height - (int) (bHeight * sFactor)) / 2;
			canvas.translate(l + x, t + y);
			canvas.scale(sFactor, sFactor);
		} else {
			float sFactor = (float)width / bWidth;
			int x = (width - (int) (bWidth * sFactor)) / 2;
			int y = (height - (int) (bHeight * sFactor)) / 2;
			canvas.translate(l + x, t + y);
			canvas.scale(sFactor, sFactor);
		}
		canvas.drawBitmap(bmp, 0, 0, p);
		canvas.restore();
	}

	public static boolean isMediaDocument(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	public static boolean isPathInLastSegmentUri(Uri uri) {
		return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
	}

	/**
	 * Reads the EXIF rotation first, then decodes the sampled bitmap. It returns that bitmap
	 * directly when no rotation is needed. Any exception gives null, including one from rotating a
	 * null decode result.
	 */
	public static Bitmap decodeFileOriented(String stImage, int w, int h) {
		try {
			int angle = readExifRotation(stImage);

			Bitmap bmp = decodeSampledFile(stImage, w, h);

			if (angle == 0) return bmp;

			Bitmap bmp2 = rotateBitmap(angle, bmp);
			return bmp2;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Maps the EXIF orientation to the degrees that rotateBitmap expects. Flipped or unknown
	 * orientations, and an IOException, all give 0.
	 */
	public static int readExifRotation(String stFileName) {
		int deg = 0;
		try
		{
			ExifInterface exif = new ExifInterface(stFileName);

			int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
			switch(orientation) {
				case ExifInterface.ORIENTATION_NORMAL:
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					deg = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					deg = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					deg = 270;
					break;
			}
		}catch (IOException e) {
			e.printStackTrace();
		}
		// Logs the computed angle at error level on every call.
		Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deg);
		return deg;
	}

	/**
	 * On API 19 and later the result comes entirely from getPathFromUri.
	 */
	public static String getRealPathFromUri(Context context, Uri contentUri) {
		final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (isKitKat) {
			return getPathFromUri(context, contentUri);
		} else {
			if (contentUri != null) {
				String uriString = contentUri.toString();
				// The first ten characters of the uri string are skipped before the prefix test.
				String truncated = uriString.substring(10, uriString.length());
				if (truncated.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					return null;
				}
			}
		}
		String[] proj = {};
		Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
		String path = null;
		if (cursor != null) {
			cursor.moveToFirst();
			int column_index = cursor.getColumnIndex(proj[0]);
			path = cursor.getString(column_index);
			cursor.close();
		}
		return path;
	}

	public static void drawBitmapTile(Canvas canvas, Bitmap bmp, int l, int t, int r, int b, Paint p) {
		final int width = r - l;
		// A bitmap larger than the target in either dimension is stretched instead of tiled.
		if (bmp.getWidth() > width || bmp.getHeight() > b - t) {
			drawBitmapStretch(canvas, bmp, l, t, r, b, p);
		} else {
			Rect frame = new Rect(0, 0, width, b - t);
			// The shader repeats from its own origin, so the translate below makes the tiles start
			// at (l, t).
			Shader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			// The caller's shader is saved and put back afterwards, because the paint belongs to
			// the caller.
			Shader sOld = p.getShader();
			p.setShader(shader);
			canvas.save();
			canvas.translate(l, t);
			canvas.drawRect(frame, p);
			p.setShader(sOld);
			canvas.restore();
		}
	}

	/**
	 * Returns the named column of the first row as a string, or null when the query gives no
	 * cursor or no rows. getColumnIndexOrThrow throws IllegalArgumentException if the column is
	 * absent.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		StringDecoder.decode(new byte[]{}, new byte[]{});
		final String[] projection = {};
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
				return cursor.getString(column_index);
			}
		} finally {
			// The finally block closes the cursor on every path, including a return and a thrown
			// exception.
			if (cursor != null)
				cursor.close();
		}
		return null;
	}
}
