/*
 * Static helpers: one conditionally appends a fixed suffix to an image URL string, the other loads
 * a drawable resource and gives it bounds matching its own size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AdUtils {

    /**
     * 满足条件时为字符串追加后缀
     *
     * @param imgUrl 原字符串
     * @return 返回结果
     */
    public static String ensureSuffix(String imgUrl) {
        // The suffix is added only when the first marker is present and neither of the other two
        // is; imgUrl must be non-null.
        if (imgUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                (!imgUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !imgUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            imgUrl += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return imgUrl;
    }

    public static Drawable loadScaledDrawable(Context context, int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        // Bounds equal to the intrinsic size let the drawable be drawn at its natural size where
        // callers need bounds already set.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
