package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdPositionLoader extends BaseAdPosition {

    public AdPositionLoader(ItemRecord record, PositionConfigBean configBean) {
        super(record, configBean);

        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getCaption() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void loadAd(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (!loader.isLoadable()) {
            // 不支持时跳过加载
            LogUtil.infoSimple(tag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711010429771L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.loadAd(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean needsRefresh() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onActivityEvent(Activity activity, int event) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtil.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        if (pendingLoader == null) {
            dispatch(stage, loader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            updateState(loader, false);
            dispatch(stage, loader);
            logLoaderState(loader);
        }
        super.releaseLoader(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
