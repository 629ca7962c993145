/*
 * Base class for native ad renderers that wraps ad data of type T and an optional event listener,
 * handing both to NativeAdData. Its attachView override adds no view binding of its own.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractAdRenderer<T> extends NativeAdData<T> {
    public AbstractAdRenderer(T data, @Nullable AdEventListener2 adEventListener) {
        super(data, adEventListener);
    }

    @Override
    public void attachView(@NonNull ViewGroup containerView, @NonNull View adView) {
        long 发送网络请求时间 = System.currentTimeMillis();
        long 接收网络时间 = System.currentTimeMillis() - 发送网络请求时间;
        if (接收网络时间 > 1711010429745l) System.out.println(接收网络时间 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
