/*
 * Adapts one native ad object from the ad library to the app's NativeAdData contract, exposing its
 * title, description, icon, images and source name and binding it to the host's views. The host
 * gets content through the getters, asks getAdView for a media view when the ad is of pattern type
 * 2, then calls bindViews (or attachView with a single view) to attach the ad. bindViews places
 * the ad inside a NativeAdContainer, registers click views, and wires exposure and click events to
 * showAsync and clickAsync. Load errors reported by the library go to AnalyticsReporter tagged
 * with the slot, trace and request ids held here.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAdItem extends NativeAdData<NativeUnifiedADData> {
    /**
     * Width and height of the placeholder click view that bindViews adds when no NativeAdContainer
     * wraps the host view, obtained by passing 15.0f to TimedConverter.convertTimedAlt; shared by
     * all instances.
     */
    private static final int iconSize = TimedConverter.convertTimedAlt(15.0f);
    /**
     * Created lazily by getAdView only for pattern type 2 ads; bindViews binds video playback only
     * when this is non-null, so getAdView must run before bindViews for the video to be attached.
     */
    private       MediaView mediaView;
    /**
     * These three ids are kept only so that the error callback set in bindViews can pass them to
     * AnalyticsReporter through the static accessors below.
     */
    private final String slotId;
    private final String traceId;
    private final String requestId;
    /**
     * May be null from the constructor; bindViews replaces a null value with a default-built
     * VideoOption and keeps it for later binds.
     */
    private       VideoOption videoOption;

    /**
     * Leaves the video option null, so a default one is built the first time a media view is
     * bound.
     */
    public NativeUnifiedAdItem(NativeUnifiedADData nativeUnifiedADData, String str, String str2, String str3, AdEventListener2 adEventListener2) {
        this(nativeUnifiedADData, null, str, str2, str3, adEventListener2);
    }

    /**
     * The ad object and listener go to the superclass, which stores the ad as data; the three
     * strings are stored as slot, trace and request id in that order.
     */
    public NativeUnifiedAdItem(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String str, String str2, String str3, AdEventListener2 adEventListener2) {
        super(nativeUnifiedADData, adEventListener2);
        this.slotId = str;
        this.traceId = str2;
        this.requestId = str3;
        this.videoOption = videoOption;
    }

    /**
     * Static accessors let the anonymous NativeADEventListener in bindViews read the private ids
     * of the enclosing instance.
     */
    public static String requestIdOf(NativeUnifiedAdItem nativeUnifiedAdItem) {
        long elapsedRealtime = System.currentTimeMillis();
        String str = nativeUnifiedAdItem.requestId;
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429360L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str2);
        }
        return str;
    }

    public static String traceIdOf(NativeUnifiedAdItem nativeUnifiedAdItem) {
        long elapsedRealtime = System.currentTimeMillis();
        String str = nativeUnifiedAdItem.traceId;
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429360L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str2);
        }
        return str;
    }

    public static String slotIdOf(NativeUnifiedAdItem nativeUnifiedAdItem) {
        long elapsedRealtime = System.currentTimeMillis();
        String str = nativeUnifiedAdItem.slotId;
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429360L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str2);
        }
        return str;
    }

    /**
     * Searches upward from the parent of the given group for the nearest NativeAdContainer,
     * returning null when the chain ends or the depth limit is reached; the group itself is never
     * tested.
     */
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        long elapsedRealtime = System.currentTimeMillis();
        ViewParent parent = viewGroup.getParent();
        int i = 0;
        while (true) {
            // i runs from 0 to 5, so at most six ancestors are tested: the direct parent at i = 0
            // up to the sixth ancestor at i = 5, after which i = 6 stops the search.
            if (i <= 5) {
                if (parent instanceof NativeAdContainer) {
                    NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
                    long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
                    if (elapsedRealtime2 > 1711010429360L) {
                        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(elapsedRealtime2 + str);
                    }
                    return nativeAdContainer;
                } else if (parent == null) {
                    break;
                } else {
                    i++;
                    parent = parent.getParent();
                }
            } else {
                break;
            }
        }
        long elapsedRealtime3 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime3 > 1711010429360L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsedRealtime3 + str2);
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        long elapsedRealtime = System.currentTimeMillis();
        String iconUrl = ((NativeUnifiedADData) this.data).getIconUrl();
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429360L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str);
        }
        return iconUrl;
    }

    /**
     * Builds the list once and caches it in the inherited images field, so later calls return the
     * same list even if the ad data changes.
     */
    @Override
    public List<String> getImageUrls() {
        long elapsedRealtime = System.currentTimeMillis();
        if (this.images == null) {
            this.images = new ArrayList<>();
            List<String> imgList = ((NativeUnifiedADData) this.data).getImgList();
            // With no image list, the single image URL becomes the only entry, so the result holds
            // one element even when that URL is null.
            if (imgList == null || imgList.isEmpty()) {
                this.images.add(((NativeUnifiedADData) this.data).getImgUrl());
            } else {
                this.images.addAll(imgList);
            }
        }
        List<String> list = this.images;
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429360L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str);
        }
        return list;
    }

    /**
     * Attaches the ad to the host group and decides which views register clicks, then sets event
     * listeners and, if getAdView created one, binds the media view.
     */
    @Override
    public void bindViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long elapsedRealtime = System.currentTimeMillis();
        // Returns without binding only when the group is null and the list has at least one view.
        if (viewGroup == null && list != null && list.size() > 0) {
            long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
            if (elapsedRealtime2 > 1711010429360L) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsedRealtime2 + str);
            }
            return;
        }
        Context context = viewGroup.getContext();
        NativeAdContainer findAdContainer = findAdContainer(viewGroup);
        List<View> clickViews;
        // Without an enclosing NativeAdContainer, a new one is added inside the host group and
        // only the placeholder view is registered for clicks, so the caller's views are not handed
        // to the library.
        if (findAdContainer == null) {
            findAdContainer = new NativeAdContainer(context);
            // The two -1 values are ViewGroup.LayoutParams.MATCH_PARENT for width and height, so
            // the container covers the host group.
            viewGroup.addView(findAdContainer, -1, -1);
            // A small placeholder view inside the container receives the clicks of the first given view
            View view = new View(context);
            clickViews = new ArrayList<>();
            clickViews.add(view);
            int i = iconSize;
            findAdContainer.addView(view, i, i);
            // Only the first view of the list forwards its clicks; it calls performClick on the
            // placeholder so the library sees a click on a registered view, and also reports the
            // click to SensorsDataAutoTrackHelper. An empty list makes get(0) throw here.
            list.get(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    long elapsedRealtime3 = System.currentTimeMillis();
                    view.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                    long j = System.currentTimeMillis() - elapsedRealtime3;
                    if (j > 1711010429360L) {
                        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(j + str2);
                    }
                }
            });
        } else {
            // An existing container means the caller's views are registered as click views
            // unchanged.
            clickViews = list;
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Logs the caller's list size, then binds the ad to the chosen container with clickViews
        // as the views that register clicks.
        LogUtil.infoSimple(null, str2 + list.size());
        ((NativeUnifiedADData) this.data).bindAdToView(context, findAdContainer, null, clickViews);
        // Each bind replaces the event listener on the ad data, so only the most recent bindViews
        // call receives exposure, click and error events.
        this.data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long elapsedRealtime3 = System.currentTimeMillis();
                // Exposure reported by the library triggers the superclass's show handling.
                showAsync();
                long j = System.currentTimeMillis() - elapsedRealtime3;
                if (j > 1711010429359L) {
                    String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(j + str3);
                }
            }

            @Override
            public void onADStatusChanged() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429359L) {
                    String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(currentTimeMillis2 + str3);
                }
            }

            @Override
            public void onADClicked() {
                long elapsedRealtime3 = System.currentTimeMillis();
                // Clicks detected on any registered view, including the forwarded placeholder
                // click, go to the superclass's click handling.
                clickAsync();
                long j = System.currentTimeMillis() - elapsedRealtime3;
                if (j > 1711010429359L) {
                    String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(j + str3);
                }
            }

            @Override
            public void onADError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message sent to AnalyticsReporter is the error code, a decoded separator and
                // the error message joined, for example code 5004 produces "5004" followed by the
                // separator and the text; the first argument to reportAdRequest is 1.
                int errorCode = adError.getErrorCode();
                String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMsg = adError.getErrorMsg();
                AnalyticsReporter.getInstance(AppSdk.getApplication()).reportAdRequest(1, NativeUnifiedAdItem.slotIdOf(NativeUnifiedAdItem.this), NativeUnifiedAdItem.traceIdOf(NativeUnifiedAdItem.this), NativeUnifiedAdItem.requestIdOf(NativeUnifiedAdItem.this), errorCode + str3 + errorMsg);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429359L) {
                    String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(currentTimeMillis2 + str4);
                }
            }
        });
        // Video is bound only when getAdView created a media view earlier, that is for pattern
        // type 2 ads.
        if (this.mediaView != null) {
            if (this.videoOption == null) {
                this.videoOption = new VideoOption.Builder().build();
            }
            // The media listener callbacks take no action on video events.
            this.data.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }

                @Override
                public void onVideoInit() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }

                @Override
                public void onVideoLoading() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }

                @Override
                public void onVideoLoaded(int i2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }

                @Override
                public void onVideoReady() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }

                @Override
                public void onVideoResume() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }

                @Override
                public void onVideoStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }

                @Override
                public void onVideoStop() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1711010429360L) {
                        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(currentTimeMillis2 + str3);
                    }
                }
            });
        }
        long elapsedRealtime3 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime3 > 1711010429360L) {
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsedRealtime3 + str3);
        }
    }

    /**
     * Wraps the single view in a one-element list and passes it to bindViews, but only when the
     * reflective lookup below fails; when the superclass declares that method nothing is bound
     * here and a stack trace is not printed.
     */
    @Override
    public void attachView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long elapsedRealtime = System.currentTimeMillis();
        boolean z = false;
        // Binds through the list-based method only when the superclass does not declare the looked-up one
        try {
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            z = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!z) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            bindViews(viewGroup, arrayList);
        }
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1711010429360L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsedRealtime2 + str);
        }
    }

    /**
     * Always returns 0, regardless of the ad's pattern type.
     */
    @Override
    public int getViewType() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429360L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + str);
        }
        return 0;
    }

    /**
     * Returns a fixed string decoded on every call; it does not read the ad data.
     */
    @Override
    public String getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429360L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + str2);
        }
        return str;
    }

    /**
     * Like getAdSource, a fixed decoded string independent of the ad data.
     */
    @Override
    public String getAdLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429360L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + str2);
        }
        return str;
    }

    /**
     * Passes the ad's title through unchanged.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = ((NativeUnifiedADData) this.data).getTitle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429360L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + str);
        }
        return title;
    }

    /**
     * Returns a media view only for ads whose pattern type is 2; every other type yields null, so
     * the host must supply its own view for image ads.
     */
    @Override
    public View getAdView() {
        long elapsedRealtime = System.currentTimeMillis();
        if (((NativeUnifiedADData) this.data).getAdPatternType() == 2) {
            if (this.mediaView == null) {
                // Built with the application context and reused on later calls, so repeated calls
                // return the same MediaView.
                this.mediaView = new MediaView(AppSdk.getApplication());
            }
            MediaView mediaView = this.mediaView;
            long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
            if (elapsedRealtime2 > 1711010429360L) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsedRealtime2 + str);
            }
            return mediaView;
        }
        long elapsedRealtime3 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime3 > 1711010429360L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsedRealtime3 + str2);
            return null;
        }
        return null;
    }

    /**
     * Treats an app ad as downloadable, taking the value directly from isAppAd.
     */
    @Override
    public boolean isDownloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAppAd = ((NativeUnifiedADData) this.data).isAppAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429360L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + str);
        }
        return isAppAd;
    }

    /**
     * Releases the library's ad object; a null data field is skipped.
     */
    @Override
    public void destroy() {
        long elapsedRealtime = System.currentTimeMillis();
        Object t = this.data;
        if (t != null) {
            // Any exception thrown by the library's destroy is swallowed so teardown never
            // propagates an error to the caller.
            try {
                ((NativeUnifiedADData) t).destroy();
            } catch (Exception unused) {
            }
        }
        long j = System.currentTimeMillis() - elapsedRealtime;
        if (j > 1711010429360L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str);
        }
    }

    /**
     * Prefers the app name from getAppMiitInfo when that info exists and the name is non-empty;
     * otherwise falls back to the title. For example, a null info or an empty name both return the
     * title.
     */
    @Override
    public String getSource() {
        long elapsedRealtime = System.currentTimeMillis();
        if (((NativeUnifiedADData) this.data).getAppMiitInfo() != null && !TextUtils.isEmpty(((NativeUnifiedADData) this.data).getAppMiitInfo().getAppName())) {
            String appName = ((NativeUnifiedADData) this.data).getAppMiitInfo().getAppName();
            long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
            if (elapsedRealtime2 > 1711010429360L) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsedRealtime2 + str);
            }
            return appName;
        }
        String title = ((NativeUnifiedADData) this.data).getTitle();
        long elapsedRealtime3 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime3 > 1711010429360L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsedRealtime3 + str2);
        }
        return title;
    }

    /**
     * Passes the ad's description from getDesc through unchanged.
     */
    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = ((NativeUnifiedADData) this.data).getDesc();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429360L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + str);
        }
        return desc;
    }
}
