package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class SwitchAdLoaderFactory implements AdLoaderFactory5 {

    @Override
    public AdLoader loadAd(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionBean,
                           AdEventListener2 adLoadListener, AdRequestState adRequestState, String adSource) {
        long currentTimeMillis = System.currentTimeMillis();

        String appContentLoader = contentLoader != null ? contentLoader.getPath() : "";

        int adType = positionBean != null ? positionBean.getAdType() : -1;

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{});

        LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        if (appContentLoader.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //加载广告
            BaseBidAdSource baseBidAdSource = null;
            String path = contentLoader != null ? contentLoader.getPath() : "";
            int type = positionBean != null ? positionBean.getAdType() : -1;
            if (path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                switch (type) {
                    case 1: {
                        baseBidAdSource = new BidAdSourceType1(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 2: {
                        baseBidAdSource = new BidAdSourceType2(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 4: {
                        baseBidAdSource = new BidAdSourceType4(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 5: {
                        baseBidAdSource = new BidAdSourceType5(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 6: {
                        baseBidAdSource = new BidAdSourceType6(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 7: {
                        baseBidAdSource = new BidAdSourceType7(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 8: {
                        baseBidAdSource = new BidAdSourceType8(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 12: {
                        baseBidAdSource = new BidAdSourceType12(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 15: {
                        baseBidAdSource = new BidAdSourceType15(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 16: {
                        baseBidAdSource = new BidAdSourceType16(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 17: {
                        baseBidAdSource = new BidAdSourceType17(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 20: {
                        baseBidAdSource = new BidAdSourceType20(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 21: {
                        baseBidAdSource = new BidAdSourceType21(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 22: {
                        baseBidAdSource = new BidAdSourceType22(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 23: {
                        baseBidAdSource = new BidAdSourceType23(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 25: {
                        baseBidAdSource = new BidAdSourceType25(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 26: {
                        baseBidAdSource = new BidAdSourceType26(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    case 27: {
                        baseBidAdSource = new BidAdSourceType27(context, contentLoader, positionBean, adLoadListener, adRequestState, adSource);
                        break;
                    }
                    default:
                        break;
                }
            }
            if (baseBidAdSource != null) {
                LogUtil.infoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseBidAdSource.getClass().getSimpleName());
            } else {
                LogUtil.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429183L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            //返回创建的广告源
            return baseBidAdSource;
        } else {
            LogUtil.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContentLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429183L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }
}
