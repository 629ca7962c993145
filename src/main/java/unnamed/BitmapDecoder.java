package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/** Decodes images into {@link Bitmap}. */
public interface BitmapDecoder {
  Bitmap decode(ImageSource imageSource) throws IOException;
}
