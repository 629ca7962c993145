/*
 * An ad loader that never delivers an ad: loadAd at once records a failure message and signals
 * load failure, and isReady always reports false. doShow only makes the shared request container
 * visible. attachAdView hides that container before adding the view, so the view stays unseen
 * until doShow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduAdViewLoader extends AdLoader {

    private AdView adView;

    private final AtomicBoolean loaded = new AtomicBoolean(false);

    public BaiduAdViewLoader(Context context,
                             ContentLoader contentLoader,
                             PositionConfigBean.PositionConfigItem item,
                             AdEventListener2 moduleListener,
                             AdRequestState state,
                             String tag) {
        super(context, contentLoader, item, moduleListener, state, tag);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void loadAd() {
        // This loader is deprecated: report a failure and move on to the next source
        setLoadFailMessage(-100 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoadFailed();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void doShow(Activity activity) {
        requestState.getContainer().setVisibility(View.VISIBLE);
    }

    private void attachAdView() {
        requestState.getContainer().setVisibility(View.GONE);
        // In ViewGroup.addView(View, int, int), the two -1 values are width and height; -1 equals
        // LayoutParams.MATCH_PARENT, so the view fills the container.
        requestState.getContainer().addView(adView, -1, -1);
    }
}
