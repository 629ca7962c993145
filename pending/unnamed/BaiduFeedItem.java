/*
 * Adapts a BaiduInfoData so it can be shown as an InfoData entry and as a MultiItemEntity in a
 * multi-type list. Nearly every method forwards straight to the wrapped object, which is set once
 * in the constructor and never replaced. getItemType is the one method with its own logic: it
 * reads the raw SDK data and picks a layout from the content type and image counts. onClick
 * forwards the click and then records it with Sensors analytics.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.content.baidu.BaiduInfoData;
import com.yao.guang.content.base.ContentType;
import com.yao.guang.content.base.info.InfoData;
import com.yao.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduFeedItem implements MultiItemEntity, InfoData {

    /**
     * Backs every getter here; there is no null check, so a null constructor argument fails on the
     * first call.
     */
    private final BaiduInfoData baiduData;

    public BaiduFeedItem(BaiduInfoData baiduInfoData) {
        this.baiduData = baiduInfoData;
    }

    public List<String> getImages() {
        return baiduData.getImages();
    }

    public InfoType getInfoType() {
        return baiduData.getInfoType();
    }

    public String getAppPermissionUrl() {
        return baiduData.getAppPermissionUrl();
    }

    public BaiduInfoData getBaiduInfoData() {
        return baiduData;
    }

    public int getVideoDuration() {
        return baiduData.getVideoDuration();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        // The wrapped object handles the click first; the analytics tracking call runs only after
        // it returns.
        baiduData.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public String getAppPackageName() {
        return baiduData.getAppPackageName();
    }

    public String getLabel() {
        return baiduData.getLabel();
    }

    public String getAuthor() {
        return baiduData.getAuthor();
    }

    public int getVideoPlayCount() {
        return baiduData.getVideoPlayCount();
    }
    /**
     * Layout keys returned by getItemType; group image is also the fallback when no other case
     * matches.
     */
    public static final int ITEM_TYPE_GROUP_IMAGE = 0;
    public static final int ITEM_TYPE_VIDEO = 1;
    public static final int ITEM_TYPE_SINGLE_IMAGE = 2;

    @Override
    public int getItemType() {
        // Reads the raw SDK object rather than the wrapped getters; it and its type must be
        // non-null or this throws.
        IBasicCPUData nativeData = baiduData.getmNative();
        String type = nativeData.getType();
        List<String> images = nativeData.getImageUrls();
        List<String> smallImages = nativeData.getSmallImageUrls();
        // The first comparison alone selects video, while the second also needs a non-empty video
        // URL.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !TextUtils.isEmpty(nativeData.getVUrl()))) {
            return ITEM_TYPE_VIDEO;
        } else if ((smallImages != null && smallImages.size() >= 3)
            || (images != null && images.size() >= 3)) {
            return ITEM_TYPE_GROUP_IMAGE;
        } else if ((smallImages != null && smallImages.size() == 1)
            || (images != null && images.size() == 1)) {
            return ITEM_TYPE_SINGLE_IMAGE;
        }
        return ITEM_TYPE_GROUP_IMAGE;
    }

    public String getHotTitle() {
        return baiduData.getHotTitle();
    }

    public String getAppBrandName() {
        return baiduData.getAppBrandName();
    }

    public String getAppPublisher() {
        return baiduData.getAppPublisher();
    }

    public String getAppVersion() {
        return baiduData.getAppVersion();
    }

    public String getVideoThumbImage() {
        return baiduData.getVideoThumbImage();
    }

    public long getHotCount() {
        return baiduData.getHotCount();
    }

    public void reportImpression(View view) {
        baiduData.onImpression(view);
    }

    public String getTitle() {
        return baiduData.getTitle();
    }

    public boolean isAppDownload() {
        return baiduData.isAppDownload();
    }

    public List<String> getSmallImages() {
        return baiduData.getSmallImages();
    }

    public int getCommentCount() {
        return baiduData.getCommentCount();
    }

    public String getUpdateTime() {
        return baiduData.getUpdateTime();
    }

    /**
     * Content type comes from the wrapped getType, not from a field named for content type.
     */
    public ContentType getContentType() {
        return baiduData.getType();
    }

    public String getHotImage() {
        return baiduData.getHotImage();
    }

    public String getAppPrivacyUrl() {
        return baiduData.getAppPrivacyUrl();
    }
}
