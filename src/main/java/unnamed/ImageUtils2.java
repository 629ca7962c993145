/*
 * Image helpers for Android that decode files into down-sampled, EXIF-rotated bitmaps; resize,
 * center-crop and round bitmaps; flatten drawables together; paint bitmaps into a canvas box in
 * tile, stretch or fit styles; encode PNG; and turn content or file URIs into filesystem paths.
 * loadOrientedBitmap chains getExifRotation, decodeSampledBitmap and rotateBitmap.
 * drawDrawableWithMode dispatches to the draw helpers by mode constant. getPathFromUriCompat and
 * getRealPathFromUri classify a URI, then reach queryDataColumn for provider lookups. All members
 * are static and nothing is shared but constants, so calls need no set-up or order.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * All members are static, so callers use the class name and never need an instance.
 */
public class ImageUtils2 {
    /**
     * Mode values read by drawDrawableWithMode: MODE_TILE repeats the bitmap, MODE_STRETCH fills
     * the box non-uniformly, and MODE_FIT goes to drawBitmapCenter; any other int draws nothing
     * for bitmap drawables.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT = 2;

    /**
     * Log tag for the Log.i calls in resizeBitmap, built once when the class loads.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Scales to exactly newWidth x newHeight with filtering, so the aspect ratio is not kept.
     * Returns null for a null input and the same instance when the size already matches, so
     * callers must not recycle the input if it may come back. Returns null when createScaledBitmap
     * throws or memory runs out.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        long startTime = System.currentTimeMillis();

        if (bitmap == null) {
            Log.i(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // No copy is made on this path; the caller gets back the very object it passed in.
        if (newWidth == bitmap.getWidth() && newHeight == bitmap.getHeight()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        Bitmap resized = null;

        // Errors from createScaledBitmap, such as a zero or negative size, are logged and leave
        // resized null instead of propagating.
        try {
            resized = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (OutOfMemoryError error) {
            Log.i(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception exception) {
            Log.i(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resized;
    }

    /**
     * Decodes in two passes. The first reads only the image bounds; the second decodes pixels at a
     * power-of-two sample size, so the result stays at least reqWidth x reqHeight whenever the
     * source is. A missing or unreadable file raises IOException and yields null, and a file the
     * decoder cannot parse also gives null from decodeStream.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        Bitmap bitmap = null;

        try {
            File imageFile = new File(imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            int scale = 1;

            // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight without
            // allocating pixels, which is why a fresh stream is opened for the real decode.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(imageFile)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            // Doubles scale while one more halving still leaves both sides at or above the
            // request. Example: 4000x3000 with a 1000x700 request goes to 2 because halving gives
            // 2000x1500, then to 4 because 1000x750 still qualifies, and stops since 500 is below
            // 1000, so the decode is 1000x750. Integer division truncates each step.
            while (options.outWidth / scale / 2 >= reqWidth
                    && options.outHeight / scale / 2 >= reqHeight) {
                scale *= 2;
            }

            // A new Options object leaves inJustDecodeBounds false, so this decode returns real
            // pixels.
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(imageFile)) {
                bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
            }
        } catch (IOException exception) {
            exception.printStackTrace();

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    /**
     * Fills matrix so that an imageWidth x imageHeight image maps onto the target rectangle, with
     * each axis scaled separately. setTranslate replaces any earlier contents, and because
     * preScale is applied before that translation, points are scaled first and then moved to
     * (targetLeft, targetTop).
     */
    public static void computeFitMatrix(Matrix matrix, int imageWidth, int imageHeight,
                                        int targetLeft, int targetTop,
                                        int targetRight, int targetBottom) {
        long startTime = System.currentTimeMillis();

        matrix.setTranslate(targetLeft, targetTop);

        // The 1.01 factor makes the mapped image 1% larger than the target on each axis; a
        // 100-pixel-wide image and a 200-pixel-wide target give a width scale of 2.02. A zero
        // image dimension gives an infinite or NaN scale, not an exception, because the math is in
        // double.
        double widthScale = ((targetRight - targetLeft) * 1.01) / imageWidth;
        double heightScale = ((targetBottom - targetTop) * 1.01) / imageHeight;

        matrix.preScale((float) widthScale, (float) heightScale);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the EXIF orientation and returns the rotation in degrees that rotateBitmap should
     * apply: 90, 180, 270 or 0. Mirrored orientations, a missing tag and unreadable files all give
     * 0.
     */
    public static int getExifRotation(String imagePath) {
        long startTime = System.currentTimeMillis();
        int rotation = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int orientation = exifInterface.getAttributeInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL
            );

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
                default:
                    rotation = 0;
                    break;
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + rotation);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotation;
    }

    /**
     * Rotates about the origin. createBitmap with a matrix places the whole rotated image in a new
     * bitmap sized to its bounding box, so a 400x300 bitmap rotated by 90 becomes 300x400. A null
     * bitmap throws NullPointerException here.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        Bitmap rotated = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true
        );

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotated;
    }

    /**
     * Runs the helpers in a fixed order: read the orientation from the file, decode a down-sampled
     * copy, then rotate only when the orientation calls for it. Any exception, including the
     * NullPointerException rotateBitmap raises when decoding returned null, is printed and becomes
     * a null result.
     */
    public static Bitmap loadOrientedBitmap(String imagePath, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();

        try {
            // BitmapFactory does not apply EXIF orientation, so the rotation is read separately
            // from the path.
            int rotation = getExifRotation(imagePath);
            Bitmap sampledBitmap = decodeSampledBitmap(imagePath, reqWidth, reqHeight);

            // With no rotation the sampled bitmap is returned as is, which is null if decoding
            // failed.
            if (rotation != 0) {
                Bitmap rotatedBitmap = rotateBitmap(rotation, sampledBitmap);

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;

                if (cost > 1711010429857L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rotatedBitmap;
            }

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sampledBitmap;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns a new targetWidth x targetHeight ARGB_8888 bitmap. Its content is the source
     * center-cropped to the target aspect ratio and clipped to a rectangle whose corners are
     * rounded by radius. A null input comes back as null, and the input bitmap is only read.
     */
    public static Bitmap roundCornersScaled(Bitmap bitmap, float radius, int targetWidth, int targetHeight) {
        long startTime = System.currentTimeMillis();

        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        Rect sourceRect = new Rect(0, 0, sourceWidth, sourceHeight);

        // Picks the larger of the two scale factors so the scaled source covers the target on both
        // axes, then trims the overflow equally from both sides of the source rectangle. Example:
        // 400x200 into 100x100 keeps 0.5, because 400*0.5 = 200 is not below 100. The excess width
        // is 400 - 100/0.5 = 200, so insetX is 100 and the source rect becomes (100,0,300,200).
        if (sourceWidth != targetWidth || sourceHeight != targetHeight) {
            float minScale = targetHeight / (float) sourceHeight;

            if (sourceWidth * minScale < targetWidth) {
                minScale = targetWidth / (float) sourceWidth;
            }

            if (sourceWidth * minScale - targetWidth > 0.0f
                    || sourceHeight * minScale - targetHeight > 0.0f) {
                float excessWidth = sourceWidth - targetWidth / minScale;
                int insetX;

                if (excessWidth > 0.0f) {
                    // The cast happens before the division, so an excess of 201.6 becomes 201 and
                    // then an inset of 100.
                    insetX = (int) excessWidth / 2;
                } else {
                    insetX = 0;
                }

                float excessHeight = sourceHeight - targetHeight / minScale;
                int insetY;

                if (excessHeight > 0.0f) {
                    insetY = (int) excessHeight / 2;
                } else {
                    insetY = 0;
                }

                sourceRect.set(insetX, insetY, sourceWidth - insetX, sourceHeight - insetY);
            }
        }

        // The output always has exactly the target size, whatever the source size.
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect destinationRect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF destinationRectF = new RectF(destinationRect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to full transparency, so pixels outside the rounded shape stay
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // The rounded rectangle is a mask. Under SRC_IN, the next bitmap draw keeps source pixels
        // only where this shape already has alpha, so the fill color itself never shows.
        canvas.drawRoundRect(destinationRectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Mapping sourceRect onto destinationRect does the crop and the scale in a single draw.
        canvas.drawBitmap(bitmap, sourceRect, destinationRect, paint);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Scales uniformly by the larger of the two axis ratios so the result covers the target, then
     * crops the center to exactly targetWidth x targetHeight. A null input returns null, and a
     * size that already matches returns the same instance, so callers must not recycle the input
     * if it may come back.
     */
    public static Bitmap scaleCropBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        long startTime = System.currentTimeMillis();

        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();

        if (sourceWidth == targetWidth && sourceHeight == targetHeight) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        Matrix matrix = new Matrix();
        float heightScale = targetHeight / (float) sourceHeight;
        float widthScale = targetWidth / (float) sourceWidth;
        float scale;

        // If scaling by height leaves the width short, the width ratio is the larger one and is
        // used instead. Example: 400x200 into 100x100 gives heightScale 0.5 and widthScale 0.25;
        // 400*0.5 = 200 is not short, so scale is 0.5.
        if (sourceWidth * heightScale < targetWidth) {
            scale = widthScale;
        } else {
            scale = heightScale;
        }

        matrix.postScale(scale, scale);

        // Positive overflow on either axis means a crop is needed. Continuing the example, dx is
        // 100 and dy is 0, so the 200x100 scaled copy is cropped from x 50 to x 150.
        float dx = sourceWidth * scale - targetWidth;
        float dy = sourceHeight * scale - targetHeight;

        if (dx > 0.0f || dy > 0.0f) {
            Bitmap scaledBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true
            );
            int xOffset = 0;

            if (dx > 0.0f) {
                // Centers the crop: dx 100 gives offset 50, while a fractional dx such as 3.8 is
                // truncated first and gives 3/2 = 1.
                xOffset = (int) dx / 2;
            }

            int yOffset = 0;

            if (dy > 0.0f) {
                yOffset = (int) dy / 2;
            }

            Bitmap cropped = Bitmap.createBitmap(
                    scaledBitmap, xOffset, yOffset, targetWidth, targetHeight
            );

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cropped;
        }

        // With no positive overflow the scaled size matches the target, so the scaled copy is
        // returned without a crop.
        Bitmap scaled = Bitmap.createBitmap(
                bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true
        );

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scaled;
    }

    /**
     * Uses the same mask technique as roundCornersScaled but without scaling or cropping: the
     * output keeps the source size and gets corners rounded by radius. Returns null for a null
     * input.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        long startTime = System.currentTimeMillis();

        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect serves as source and destination, so pixels map one to one.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Flattens two drawables into one BitmapDrawable sized to the base's intrinsic size. The base
     * fills the bitmap, and the overlay is drawn at its own intrinsic size in the top-left corner,
     * cut off at the bitmap edges. A drawable without an intrinsic size reports -1, which makes
     * createBitmap throw.
     */
    public static Drawable mergeDrawables(Context context, Drawable baseDrawable, Drawable overlayDrawable) {
        long startTime = System.currentTimeMillis();
        int baseHeight = baseDrawable.getIntrinsicHeight();
        int baseWidth = baseDrawable.getIntrinsicWidth();
        Bitmap output = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        int overlayHeight = overlayDrawable.getIntrinsicHeight();
        int overlayWidth = overlayDrawable.getIntrinsicWidth();

        // Bounds must be set before draw. Both drawables keep these bounds afterwards, which
        // matters if they are also drawn elsewhere.
        baseDrawable.setBounds(0, 0, baseWidth, baseHeight);
        baseDrawable.draw(canvas);

        overlayDrawable.setBounds(0, 0, overlayWidth, overlayHeight);
        overlayDrawable.draw(canvas);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(output);

        // Setting the target density to the display's makes the drawable report its size for this
        // screen.
        bitmapDrawable.setTargetDensity(
                context.getResources().getDisplayMetrics()
        );

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapDrawable;
    }

    /**
     * Works like mergeDrawables, but pins the overlay to the top-right corner, inset 5 dp from the
     * right and top edges. Example: a 100-pixel base, a 20-pixel overlay and 5 dp equal to 10
     * pixels put the overlay's left edge at x 70 and its top at y 10.
     */
    public static Drawable overlayDrawableCorner(Context context, Drawable baseDrawable, Drawable overlayDrawable) {
        long startTime = System.currentTimeMillis();
        int baseHeight = baseDrawable.getIntrinsicHeight();
        int baseWidth = baseDrawable.getIntrinsicWidth();
        Bitmap output = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        int overlayHeight = overlayDrawable.getIntrinsicHeight();
        int overlayWidth = overlayDrawable.getIntrinsicWidth();

        baseDrawable.setBounds(0, 0, baseWidth, baseHeight);
        baseDrawable.draw(canvas);
        // save and restore bracket the translation so that only the overlay is shifted; the
        // restore must come after the overlay draw.
        canvas.save();
        canvas.translate(
                baseWidth - overlayWidth - DensityUtils.dpToPx(5.0f),
                DensityUtils.dpToPx(5.0f)
        );

        overlayDrawable.setBounds(0, 0, overlayWidth, overlayHeight);
        overlayDrawable.draw(canvas);
        canvas.restore();

        BitmapDrawable bitmapDrawable = new BitmapDrawable(output);

        bitmapDrawable.setTargetDensity(
                context.getResources().getDisplayMetrics()
        );

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmapDrawable;
    }

    /**
     * Draws the whole bitmap scaled separately on each axis to fill the box exactly, ignoring the
     * aspect ratio. A 50x20 bitmap in a 100x100 box scales by 2 and 5. The canvas matrix is
     * restored afterwards, so the caller's canvas state is left unchanged.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top,
                                         int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        float widthScale = (right - left) / (float) bitmap.getWidth();
        float heightScale = (bottom - top) / (float) bitmap.getHeight();

        canvas.save();
        // The translation comes before the scale, so the offset is in unscaled canvas units and
        // the bitmap can be drawn at its own origin.
        canvas.translate(left, top);
        canvas.scale(widthScale, heightScale);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Repeats the bitmap across the box when it fits in both directions. A bitmap wider or taller
     * than the box goes to drawBitmapStretch instead.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top,
                                       int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        int bitmapWidth = right - left;

        if (bitmap.getWidth() > bitmapWidth) {
            drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            int bitmapHeight = bottom - top;

            if (bitmap.getHeight() > bitmapHeight) {
                drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
            } else {
                // The rect starts at 0,0 and the canvas is moved to the box corner, so the
                // shader's tile grid lines up with the box's top-left corner rather than the
                // canvas origin. Partial tiles are cut at the box edges.
                Rect clipRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
                BitmapShader shader = new BitmapShader(
                        bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT
                );
                // The paint belongs to the caller, so its previous shader is put back after
                // drawing.
                Shader oldShader = paint.getShader();

                paint.setShader(shader);
                canvas.save();
                canvas.translate(left, top);
                canvas.drawRect(clipRect, paint);
                paint.setShader(oldShader);
                canvas.restore();
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales the bitmap uniformly by the larger ratio so it covers the box, centers it, and clips
     * it to the box, so the overflow is cut off. The cross-multiplied test compares aspect ratios
     * without division. Example: a 200x100 bitmap in a 100x100 box gives 10000 < 20000, so scale
     * is 1 and translateX is left - 50, and the clip hides 50 pixels on each side. A null bitmap
     * draws nothing.
     */
    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap, int left, int top,
                                     int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();

        if (bitmap == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int boxWidth = right - left;
        int boxHeight = bottom - top;

        canvas.save();
        // The clip is part of the saved state, so the restore below removes it together with the
        // translate and scale.
        canvas.clipRect(left, top, right, bottom);

        if (boxWidth * bitmapHeight < boxHeight * bitmapWidth) {
            float scale = boxHeight / (float) bitmapHeight;
            int scaledWidth = (int) (bitmapWidth * scale);
            int translateX = left + (boxWidth - scaledWidth) / 2;
            int translateY = top + (boxHeight - (int) (bitmapHeight * scale)) / 2;

            canvas.translate(translateX, translateY);
            canvas.scale(scale, scale);
        } else {
            float scale = boxWidth / (float) bitmapWidth;
            int scaledHeight = (int) (bitmapHeight * scale);
            int translateX = left + (boxWidth - (int) (bitmapWidth * scale)) / 2;
            int translateY = top + (boxHeight - scaledHeight) / 2;

            canvas.translate(translateX, translateY);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Centers the bitmap at its own size when it fits. Otherwise it scales the bitmap down
     * uniformly by the smaller ratio so it fits inside the box with empty bands and no clipping.
     * MODE_FIT uses this method. Example: a 200x100 bitmap in a 100x100 box takes the last branch
     * with scale 0.5, becoming 100x50 shifted down 25 pixels.
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int left, int top,
                                        int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int boxWidth = right - left;
        int boxHeight = bottom - top;

        canvas.save();

        // Small bitmaps are never enlarged; halving an odd leftover puts the extra pixel on the
        // right or bottom.
        if (bitmapWidth <= boxWidth && bitmapHeight <= boxHeight) {
            int translateX = left + (boxWidth - bitmapWidth) / 2;
            int translateY = top + (boxHeight - bitmapHeight) / 2;

            canvas.translate(translateX, translateY);
        } else if (boxWidth * bitmapHeight > boxHeight * bitmapWidth) {
            float scale = boxHeight / (float) bitmapHeight;
            int scaledWidth = (int) (bitmapWidth * scale);
            int translateX = left + (boxWidth - scaledWidth) / 2;
            int translateY = top + (boxHeight - (int) (bitmapHeight * scale)) / 2;

            canvas.translate(translateX, translateY);
            canvas.scale(scale, scale);
        } else {
            float scale = boxWidth / (float) bitmapWidth;
            int scaledHeight = (int) (bitmapHeight * scale);
            int translateX = left + (boxWidth - (int) (bitmapWidth * scale)) / 2;
            int translateY = top + (boxHeight - scaledHeight) / 2;

            canvas.translate(translateX, translateY);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches by drawable type. Bitmap drawables go to the tile, stretch or centered-fit helper
     * according to mode. Nine-patch drawables are stretched into the box by their own rules
     * whatever the mode. Any other drawable type is ignored. A null or recycled bitmap is skipped,
     * since drawing a recycled bitmap throws.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode,
                                            int left, int top, int right, int bottom,
                                            Paint paint) {
        long startTime = System.currentTimeMillis();

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_FIT:
                        drawBitmapCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    default:
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // setBounds changes the drawable's bounds for good, which matters if the same drawable
            // is shared.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Encodes the bitmap losslessly as PNG; the quality argument has no effect for PNG. Any
     * failure, including a null bitmap, is printed and yields null.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        ByteArrayOutputStream outputStream = null;
        byte[] byteArray = null;

        try {
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byteArray = outputStream.toByteArray();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream releases nothing, so its IOException branch is not
            // reached in practice.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteArray;
    }

    /**
     * Runs a content-resolver query and returns the string in the named column of the first row.
     * It returns null when the query gives no cursor or no rows. A missing column makes
     * getColumnIndexOrThrow throw IllegalArgumentException to the caller. The finally block closes
     * the cursor on every path, including the early return.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection,
                                         String[] selectionArgs) {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        String columnName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};

        try {
            cursor = context.getContentResolver().query(
                    uri, projection, selection, selectionArgs, null
            );

            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(columnName);
                String filePath = cursor.getString(columnIndex);
                return filePath;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Compares the URI authority with a fixed string. A URI without an authority gives false
     * because equals(null) is false, while a null URI throws. The next three checks work the same
     * way.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean isExternalDocument = StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExternalDocument;
    }

    /**
     * Routes download documents in getRealPathFromUri to a numeric-id content lookup.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean isDownloadDocument = StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownloadDocument;
    }

    /**
     * Routes media documents in getRealPathFromUri to the image, video or audio tables.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean isMediaDocument = StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMediaDocument;
    }

    /**
     * Checked only for content-scheme URIs outside the document branch; a match returns the last
     * path segment instead of querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean isGooglePhotoUri = StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isGooglePhotoUri;
    }

    /**
     * Converts a URI into a filesystem path. Document URIs are split by provider: external-storage
     * ids are joined onto the external storage directory, download ids become a numeric content
     * URI that is queried, and media ids pick the image, video or audio table and query it by id.
     * Other URIs go by scheme: content URIs are queried, file URIs return their path. Anything
     * unmatched returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromUri(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        String filePath = null;
        // The version check keeps DocumentsContract, which older platforms lack, from being called
        // there.
        boolean isKitKatOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isKitKatOrAbove && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                String split = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Document ids are split into a type prefix and a remainder; an id with no
                // separator leaves a single element, so idParts[1] throws
                // ArrayIndexOutOfBoundsException.
                String[] idParts = documentId.split(split);
                String type = idParts[0];
                String primary = StringDecoder.decode(new byte[]{}, new byte[]{});

                // Only a type that matches case-insensitively gets a path; other storage volumes
                // fall through to the final null.
                if (primary.equalsIgnoreCase(type)) {
                    String externalPath = Environment.getExternalStorageDirectory()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + idParts[1];

                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;

                    if (cost > 1711010429857L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return externalPath;
                }
            } else if (isDownloadsDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        Long.valueOf(documentId)
                );

                String downloadPath = queryDataColumn(context, contentUri, null, null);

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;

                if (cost > 1711010429857L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return downloadPath;
            } else if (isMediaDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                String split = StringDecoder.decode(new byte[]{}, new byte[]{});
                String[] idParts = documentId.split(split);
                String type = idParts[0];
                Uri contentUri = null;
                String image = StringDecoder.decode(new byte[]{}, new byte[]{});

                // The type selects the media table, and the remaining id part is passed as the
                // selection argument so the query matches that one row.
                if (image.equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {
                    String video = StringDecoder.decode(new byte[]{}, new byte[]{});

                    if (video.equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        String audio = StringDecoder.decode(new byte[]{}, new byte[]{});

                        if (audio.equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                    }
                }

                String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                String[] selectionArgs = new String[]{idParts[1]};

                String mediaPath = queryDataColumn(context, contentUri, selection, selectionArgs);

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;

                if (cost > 1711010429857L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mediaPath;
            }
        } else {
            // Non-document URIs, and all URIs before KitKat, are classified by scheme compared
            // case-insensitively; a null scheme matches neither check.
            String content = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (content.equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    String lastPathSegment = uri.getLastPathSegment();

                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;

                    if (cost > 1711010429857L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return lastPathSegment;
                }

                String queriedPath = queryDataColumn(context, uri, null, null);

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;

                if (cost > 1711010429857L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return queriedPath;
            }

            String file = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (file.equalsIgnoreCase(uri.getScheme())) {
                String path = uri.getPath();

                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;

                if (cost > 1711010429857L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return path;
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * On KitKat and later this always delegates to getRealPathFromUri. On older platforms it
     * returns null when the URI text, after its first ten characters, starts with a fixed prefix,
     * and otherwise queries the URI directly.
     */
    public static String getPathFromUriCompat(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean isKitKatOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String filePath = null;

        if (isKitKatOrAbove) {
            String realPath = getRealPathFromUri(context, uri);

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;

            if (cost > 1711010429857L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return realPath;
        }

        if (uri != null) {
            String uriText = uri.toString();
            // A URI string shorter than ten characters throws StringIndexOutOfBoundsException
            // here.
            String uriPrefix = uriText.substring(10, uriText.length());
            String media = StringDecoder.decode(new byte[]{}, new byte[]{});

            if (uriPrefix.startsWith(media)) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;

                if (cost > 1711010429857L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        String[] projection = {};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;

        if (cost > 1711010429857L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }
}
