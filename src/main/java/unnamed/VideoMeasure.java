/*
 * Computes the width and height a video view should measure to from the parent's measure specs, a
 * video aspect size, a rotation and a scale mode. computeMeasuredSize swaps the specs for
 * quarter-turn rotations, then picks a sizing rule by scale mode; the setters only store state
 * that the next call reads.
 */
package unnamed;

import android.view.View;

public class VideoMeasure {
   /**
    * Video size used as an aspect ratio; if either value is zero, all scaling is turned off.
    */
   private int aspectWidth;
   private int aspectHeight;
   /**
    * In degrees; only 90 and 270 change the result.
    */
   private int rotation;
   /**
    * Selects a branch in computeMeasuredSize; any value not listed falls back to fit-inside.
    */
   private int scaleMode;

   public void setRotation(int degree) {
      rotation = degree;
   }

   public void setScaleMode(int mode) {
      scaleMode = mode;
   }

   /**
    * Returns {width, height}; every ratio uses integer arithmetic, so results truncate toward
    * zero.
    */
   public int[] computeMeasuredSize(int widthMeasureSpec, int heightMeasureSpec) {
      // A video rotated by a quarter turn lies sideways in the view, so the bounds are swapped
      // before sizing.
      if (rotation == 90 || rotation == 270) {
         final int tempSpec = widthMeasureSpec;
         widthMeasureSpec = heightMeasureSpec;
         heightMeasureSpec = tempSpec;
      }

      final int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
      final int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

      // This check also keeps the later divisions by aspectWidth and aspectHeight from dividing by
      // zero.
      if (aspectHeight == 0 || aspectWidth == 0) {
         // If the aspect hasn't been set or is invalid, don't do any scaling
         return new int[] { widthSpecSize, heightSpecSize };
      }

      int width, height;

      switch (scaleMode) {
         // Return the incoming measure specs unchanged
         case 3:
            // Unlike every other case, these values still carry the MeasureSpec mode bits, not
            // plain sizes.
            width = widthMeasureSpec;
            height = heightMeasureSpec;
            break;
         // Scale to 16:9
         case 1:
            // Example: bounds 1920x1000 give 1920*9/16 = 1080 >= 1000, so height is 1000 and width
            // is 1000*16/9 = 1777.
            if (widthSpecSize * 9 / 16 >= heightSpecSize) {
               height = heightSpecSize;
               width = heightSpecSize * 16 / 9;
            } else {
               width = widthSpecSize;
               height = widthSpecSize * 9 / 16;
            }
            break;
         // Scale to 4:3
         case 2:
            if (widthSpecSize * 3 / 4 >= heightSpecSize) {
               height = heightSpecSize;
               width = heightSpecSize * 4 / 3;
            } else {
               width = widthSpecSize;
               height = widthSpecSize * 3 / 4;
            }
            break;
         // Use the video's own size
         case 4:
            // Ignores the bounds, so the result can be larger than the parent offers.
            height = aspectHeight;
            width = aspectWidth;
            break;
         // Fill the bounds keeping the aspect ratio, cropping the overflow
         case 5:
            // Cross-multiplying compares the two ratios without dividing. Example: a 4x3 video in
            // 1600x900 gives 3600 < 4800, so width is 1600 and height is 3*1600/4 = 1200,
            // overflowing the height.
            if (aspectWidth * heightSpecSize > widthSpecSize * aspectHeight) {
               width = aspectWidth * heightSpecSize / aspectHeight;
               height = heightSpecSize;
            } else {
               height = aspectHeight * widthSpecSize / aspectWidth;
               width = widthSpecSize;
            }
            break;
         // Scale relative to a 16:9 frame of the available width
         case 6:
            int videoheight = widthSpecSize * aspectHeight / aspectWidth;
            // videowidth is zero only when widthSpecSize is zero, and the branches below check
            // this before dividing.
            int videowidth = widthSpecSize * 16 / 9;

            // For a video whose height is more than 16/9 of its width, the height fills the bounds
            // and the width follows the aspect.
            if (aspectHeight * 9 > aspectWidth * 16) {
               height = heightSpecSize;
               width = aspectWidth * heightSpecSize / aspectHeight;
            } else if ((aspectHeight * 3 > aspectWidth * 4 && aspectHeight * 9 <= aspectWidth * 16)
                  || aspectHeight == aspectWidth) {
               // Width works out near heightSpecSize*9/16; for example, bounds 900x1600 give
               // videowidth 1600 and width 900*1600/1600 = 900.
               if (videowidth != 0) {
                  width = widthSpecSize * heightSpecSize / videowidth;
                  height = heightSpecSize;
               } else {
                  width = widthSpecSize;
                  height = heightSpecSize;
               }
            } else {
               // Both sides are scaled by heightSpecSize/videowidth, which keeps the video's own
               // ratio.
               if (videowidth != 0) {
                  width = widthSpecSize * heightSpecSize / videowidth;
                  height = videoheight * heightSpecSize / videowidth;
               } else {
                  width = widthSpecSize;
                  height = heightSpecSize;
               }
            }
            break;
         // Fit inside the bounds keeping the aspect ratio
         case 0:
         default:
            // Example: a 16x9 video in 1000x1000 gives 16000 > 9000, so the next branch sets width
            // to 1000 and height to 9*1000/16 = 562.
            if (aspectWidth * heightSpecSize < widthSpecSize * aspectHeight) {
               height = heightSpecSize;
               width = aspectWidth * heightSpecSize / aspectHeight;
            } else if (aspectWidth * heightSpecSize > widthSpecSize * aspectHeight) {
               width = widthSpecSize;
               height = aspectHeight * widthSpecSize / aspectWidth;
            } else {
               width = widthSpecSize;
               height = heightSpecSize;
            }
            break;
      }

      return new int[] { width, height };
   }

   /**
    * If either argument is zero, computeMeasuredSize returns the spec sizes unscaled.
    */
   public void setAspectRatio(int videoWidth, int videoHeight) {
      aspectWidth = videoWidth;
      aspectHeight = videoHeight;
   }
}
