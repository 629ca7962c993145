/*
 * Interpolator that maps 0..1 through a two-piece exponential curve scaled by 8 and normalized so
 * an input of 1 yields 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {
  private final static float SHAPE_SCALE = 8.0f;
  private final static float NORMALIZER = 1.0f / curve(1.0f);
  private final static float OFFSET = 1.0f - NORMALIZER * curve(1.0f);

  private static float curve(float input) {
    input *= SHAPE_SCALE;
    if (input < 1.0f) {
      return input - (1.0f - (float) Math.exp(-input));
    }

    return 0.36787945f + (1.0f - (float) Math.exp(1.0f - input)) * 0.63212055f;
  }

  @Override
  public float getInterpolation(float input) {
    float result = NORMALIZER * curve(input);
    // Adding the offset only to positive results keeps an input of 0 at exactly 0.
    if (result > 0.0f) {
      result += OFFSET;
    }

    return result;
  }
}
