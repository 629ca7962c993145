/*
 * Contract for building a NativeAdLayout from an int argument, a Context, a parent ViewGroup and
 * the native ad data to show.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdViewFactory2 {
    NativeAdLayout createView(int i, Context context, ViewGroup viewGroup, NativeAdData<?> data);
}
