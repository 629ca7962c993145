/*
 * Loads and shows a full-screen video ad from the SDK's FullScreenVideoAd for one ad slot, and
 * forwards the SDK's callbacks to the ad event listener held by the base loader. loadAd creates
 * the SDK object, attaches an anonymous callback listener, sets the request parameters and the app
 * SID, then starts the load. showAd, onBidLoss, fetchAdObject and the callbacks all work on the
 * same videoAd field afterwards, so loadAd must run first. Readiness is reported to the listener
 * when the video finishes downloading, where the eCPM may also be stored as the estimated price.
 * Load and download failures store a message and report a failed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each instance holds at most one SDK ad object at a time. A second call to loadAd overwrites
 * videoAd with a new object, and every later show, bid or reflection call then acts on that newer
 * object.
 */
public class FullVideoAdLoader extends AbstractAdLoader {

  /**
   * Null until loadAd assigns it. It is read directly by showAd, onBidLoss and fetchAdObject, and
   * by the callbacks through getVideoAd.
   */
  private FullScreenVideoAd videoAd;

  /**
   * Hands every argument to the base loader and keeps nothing of its own, so videoAd stays null
   * here.
   */
  public FullVideoAdLoader(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem slotConfig, AdEventListener2 listener, AdRequestState requestState, String codeId) {
    super(context, contentLoader, slotConfig, listener, requestState, codeId);
  }

  /**
   * Asynchronous: the method returns as soon as load() has started, and the outcome arrives later
   * through the callbacks of the listener built below.
   */
  @Override public void loadAd() {
    long startTime = System.currentTimeMillis();
    // The anonymous listener reaches the loader's fields through the static helpers further down,
    // passing FullVideoAdLoader.this explicitly each time.
    videoAd = new FullScreenVideoAd(context, adUnitId, new FullScreenVideoAd.FullScreenVideoAdListener() {
      @Override public void onAdClick() {
        long clickStartTime = System.currentTimeMillis();
        LogUtil.infoSimple(getTagOnClick2(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The click is forwarded only when a listener is set; with no listener it is logged and
        // dropped.
        if (getListenerOnClickCheck(FullVideoAdLoader.this) != null) getListenerOnClick(FullVideoAdLoader.this).onAdClicked();
        // The elapsed milliseconds are compared with a fixed constant, and a line is printed to
        // standard output only above it; every method here ends with the same pattern.
        long elapsed = System.currentTimeMillis() - clickStartTime;
        if (elapsed > 1711010429621L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
      
      
      @Override public void onAdClose(float playScale) {
        long closeStartTime = System.currentTimeMillis();
        LogUtil.infoSimple(getTagOnClose(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reports the close to the listener, if one is set; the playScale argument is not passed
        // on.
        if (getListenerOnClose(FullVideoAdLoader.this) != null) getListenerOnClosed(FullVideoAdLoader.this).onAdClosed();
        long elapsed = System.currentTimeMillis() - closeStartTime;
        if (elapsed > 1711010429621L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
      
      @Override public void playCompletion() {
        long playCompletionStartTime = System.currentTimeMillis();
        LogUtil.infoSimple(getTagOnClick(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK's play-completion event reaches the listener as onVideoFinished.
        if (getListenerOnPlay(FullVideoAdLoader.this) != null) getListenerOnPlayCompletion(FullVideoAdLoader.this).onVideoFinished();
        long elapsed = System.currentTimeMillis() - playCompletionStartTime;
        if (elapsed > 1711010429621L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
      
      @Override
      public void onAdFailed(String reason) {
        long adFailedStartTime = System.currentTimeMillis();
        LogUtil.error(getTagOnFailure(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        // The message is stored first, so it is already set when notifyLoadFailed runs in the next
        // step.
        reportFailure(FullVideoAdLoader.this, reason);
        retryLoadAfterFailure(FullVideoAdLoader.this);     // 失败重试
        long elapsed = System.currentTimeMillis() - adFailedStartTime;
        if (elapsed > 1711010429621L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onAdLoaded() {
        long adLoadedStartTime = System.currentTimeMillis();
        // Only logs. The listener is not told the ad is ready here; that happens in
        // onVideoDownloadSuccess, once the video file is local.
        LogUtil.infoSimple(getTagOnLoaded(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - adLoadedStartTime;
        if (elapsed > 1711010429621L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onAdShow() {
        long adShowStartTime = System.currentTimeMillis();
        LogUtil.infoSimple(getTagOnAdShow(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Notifies the listener that the ad showed before any bidding report is sent.
        if (getListenerOnShow(FullVideoAdLoader.this) != null) getListenerOnShowed(FullVideoAdLoader.this).onAdShowed();
        // The null check on the ad object guards both the log line and the bidding call.
        if (getVideoAd(FullVideoAdLoader.this) != null) {
          LogUtil.debugChunked(getTagOnShow(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoAd(FullVideoAdLoader.this).getECPMLevel());
          // On show, the SDK is told that the bid won, at the ad's own eCPM level read back from
          // the same object.
          getVideoAd(FullVideoAdLoader.this).biddingSuccess(getVideoAd(FullVideoAdLoader.this).getECPMLevel());
        }
        long elapsed = System.currentTimeMillis() - adShowStartTime;
        if (elapsed > 1711010429621L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onAdSkip(float playScale) {
        long adSkipStartTime = System.currentTimeMillis();
        LogUtil.infoSimple(getTagOnSkip(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getTagOnSkipCheck returns adListener despite its name, so this is a plain null check on
        // the listener before onSkippedVideo.
        if (getTagOnSkipCheck(FullVideoAdLoader.this) != null) getListenerOnSkip(FullVideoAdLoader.this).onSkippedVideo();
        long elapsed = System.currentTimeMillis() - adSkipStartTime;
        if (elapsed > 1711010429621L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onVideoDownloadFailed() {
        long videoDownloadFailedStartTime = System.currentTimeMillis();
        LogUtil.error(getTagOnDownloadFailed(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Takes the same path as onAdFailed: it stores a fixed message, because this callback has
        // no reason argument, then reports the failed load.
        reportDownloadFailure(FullVideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        retryLoadAfterDownloadFailure(FullVideoAdLoader.this);     // 失败重试
        long elapsed = System.currentTimeMillis() - videoDownloadFailedStartTime;
        if (elapsed > 1711010429621L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onVideoDownloadSuccess() {
        long videoDownloadSuccessStartTime = System.currentTimeMillis();
        LogUtil.infoSimple(getTagOnDownload(FullVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only when isStatusFive holds is the eCPM read and stored. It runs before the listener is
        // notified, so the price is already set when onAdLoaded reaches the caller.
        if(isStatusFive()) {
          // The SDK gives the eCPM level as a string; parseRatio turns it into a double, which is
          // boxed to Double when it is passed to applyEcpm.
          double ecpm = parseRatio(getVideoAd(FullVideoAdLoader.this).getECPMLevel());
          applyEcpm(FullVideoAdLoader.this, ecpm);
        }
        // This is the only place the listener hears onAdLoaded, so a load counts as ready only
        // after the video has downloaded.
        if(getListenerOnLoaded(FullVideoAdLoader.this) != null) getListenerOnLoad(FullVideoAdLoader.this).onAdLoaded();
        long elapsed = System.currentTimeMillis() - videoDownloadSuccessStartTime;
        if (elapsed > 1711010429621L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }, false);

    // buildRequestParams returns a builder from the base loader; build() fixes the parameters
    // before they are attached.
    videoAd.setRequestParameters(buildRequestParams().build());
    // The app SID comes from the global app config rather than from this slot's config.
    videoAd.setAppSid(AppSdk.getAppConfig().getBaiduAppSid());
    // load() must come last so that the request carries the parameters and SID set just above.
    videoAd.load();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Precondition: loadAd has already run, because videoAd is assigned only there. Any result of
   * showing arrives through the onAdShow, onAdClose and onAdSkip callbacks.
   */
  @Override public void showAd(Activity activity) {
    long showAdStartTime = System.currentTimeMillis();
    videoAd.show();
    long elapsed = System.currentTimeMillis() - showAdStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override public void onBidLoss(AdLoader biddingLoader) {
    long biddingFailStartTime = System.currentTimeMillis();
    // The base class handles the bid loss first. The SDK is notified only if an ad object exists,
    // so a loss before loadAd reaches the base class alone.
    super.onBidLoss(biddingLoader);
    if (videoAd != null) {
      // The ratio description and the info map are both built by the base class from its own state
      // and the winning loader. They are logged, then passed unchanged to biddingFail.
      String ratioDesc = getRatioDesc();
      HashMap infoMap = buildInfoMap(biddingLoader);
      LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoMap.toString());
      videoAd.biddingFail(ratioDesc, infoMap);
    }
    long elapsed = System.currentTimeMillis() - biddingFailStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean isAvailable() {
    long availableStartTime = System.currentTimeMillis();
    // Adds nothing to the base check apart from the timing print, so availability rules live in
    // the base class.
    boolean available = super.isAvailable();
    long elapsed = System.currentTimeMillis() - availableStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return available;
  }

  // Reads the SDK's inner ad object through two reflected fields
  @Override public Object fetchAdObject() throws Throwable {
    long fetchAdObjectStartTime = System.currentTimeMillis();
    // Two reflected reads: first a field of videoAd, then a field of the object stored there. The
    // field names are held as decoded strings. If either field is absent, the reflection error
    // leaves through the throws Throwable clause, and a null videoAd makes the first read fail.
    Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .get();
    long elapsed = System.currentTimeMillis() - fetchAdObjectStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
  
  @Override public AdSourceType getAdSourceType() {
    long adSourceTypeStartTime = System.currentTimeMillis();
    // Always FULL_VIDEO, and it is the same for every instance of this loader.
    AdSourceType fullVideo = AdSourceType.FULL_VIDEO;
    long elapsed = System.currentTimeMillis() - adSourceTypeStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return fullVideo;
  }

  /**
   * Despite the name, it starts no new load: it only reports the failure through notifyLoadFailed,
   * and any retry is left to whatever handles that call.
   */
  public static void retryLoadAfterFailure(FullVideoAdLoader fullVideoAdLoader) {
    long retryLoadAfterFailureStartTime = System.currentTimeMillis();
    fullVideoAdLoader.notifyLoadFailed();
    long elapsed = System.currentTimeMillis() - retryLoadAfterFailureStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns logTag. All ten getTagOn… helpers in this class return this same field, so they can be
   * swapped for one another.
   */
  public static String getTagOnClose(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnCloseStartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnCloseStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  /**
   * Same body as retryLoadAfterFailure. The download-failure callback keeps its own entry point,
   * but the effect is identical.
   */
  public static void retryLoadAfterDownloadFailure(FullVideoAdLoader fullVideoAdLoader) {
    long retryLoadAfterDownloadFailureStartTime = System.currentTimeMillis();
    fullVideoAdLoader.notifyLoadFailed();
    long elapsed = System.currentTimeMillis() - retryLoadAfterDownloadFailureStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static String getTagOnShow(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnShowStartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnShowStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  /**
   * Returns adListener. Every getListenerOn… helper, and getTagOnSkipCheck, returns this same
   * field, which the callbacks read once for the null check and again for the call.
   */
  public static AdEventListener2 getListenerOnClose(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnCloseStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnCloseStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  public static String getTagOnSkip(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnSkipStartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnSkipStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  public static AdEventListener2 getListenerOnClick(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnClickStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnClickStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  /**
   * Returns the current SDK ad object, or null before loadAd. onAdShow checks for null, but the
   * eCPM read in onVideoDownloadSuccess does not.
   */
  public static FullScreenVideoAd getVideoAd(FullVideoAdLoader fullVideoAdLoader) {
    long getVideoAdStartTime = System.currentTimeMillis();
    FullScreenVideoAd fullScreenVideoAd = fullVideoAdLoader.videoAd;
    long elapsed = System.currentTimeMillis() - getVideoAdStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return fullScreenVideoAd;
  }

  public static AdEventListener2 getListenerOnPlay(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnPlayStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnPlayStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  public static String getTagOnAdShow(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnAdShowStartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnAdShowStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  public static AdEventListener2 getListenerOnShow(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnShowStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnShowStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  public static AdEventListener2 getListenerOnLoaded(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnLoadedStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnLoadedStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  public static String getTagOnDownload(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnDownloadStartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnDownloadStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  public static AdEventListener2 getListenerOnSkip(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnSkipStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnSkipStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  public static String getTagOnDownloadFailed(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnDownloadFailedStartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnDownloadFailedStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  /**
   * Stores the SDK's failure reason through setLoadFailMessage. It does not report the failure by
   * itself; retryLoadAfterFailure does that next.
   */
  public static void reportFailure(FullVideoAdLoader fullVideoAdLoader, String reason) {
    long reportFailureStartTime = System.currentTimeMillis();
    fullVideoAdLoader.setLoadFailMessage(reason);
    long elapsed = System.currentTimeMillis() - reportFailureStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static String getTagOnLoaded(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnLoadedStartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnLoadedStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  public static AdEventListener2 getListenerOnClosed(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnClosedStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnClosedStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  /**
   * Identical to reportFailure. It is called from the download-failure path with a fixed message
   * instead of an SDK reason.
   */
  public static void reportDownloadFailure(FullVideoAdLoader fullVideoAdLoader, String reason) {
    long reportDownloadFailureStartTime = System.currentTimeMillis();
    fullVideoAdLoader.setLoadFailMessage(reason);
    long elapsed = System.currentTimeMillis() - reportDownloadFailureStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static AdEventListener2 getListenerOnShowed(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnShowedStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnShowedStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  public static AdEventListener2 getListenerOnClickCheck(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnClickCheckTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnClickCheckTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  /**
   * Despite its name this returns the listener, not a tag. onAdSkip uses it only to test whether a
   * listener is set.
   */
  public static AdEventListener2 getTagOnSkipCheck(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnSkipCheckStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getTagOnSkipCheckStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  public static String getTagOnClick(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnClickStartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnClickStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  /**
   * Returns adUnitId, the same unit id that loadAd passed to the SDK constructor. It is used in
   * the show log next to the ad name and eCPM.
   */
  public static String getCodeId(FullVideoAdLoader fullVideoAdLoader) {
    long getCodeIdStartTime = System.currentTimeMillis();
    String str = fullVideoAdLoader.adUnitId;
    long elapsed = System.currentTimeMillis() - getCodeIdStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return str;
  }

  public static AdEventListener2 getListenerOnLoad(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnLoadStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnLoadStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  public static String getTagOnClick2(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnClick2StartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnClick2StartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  public static AdEventListener2 getListenerOnPlayCompletion(FullVideoAdLoader fullVideoAdLoader) {
    long getListenerOnPlayCompletionStartTime = System.currentTimeMillis();
    AdEventListener2 adEventListener2 = fullVideoAdLoader.adListener;
    long elapsed = System.currentTimeMillis() - getListenerOnPlayCompletionStartTime;
    if (elapsed > 1711010429616L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adEventListener2;
  }

  public static String getTagOnFailure(FullVideoAdLoader fullVideoAdLoader) {
    long getTagOnFailureStartTime = System.currentTimeMillis();
    String s = fullVideoAdLoader.logTag;
    long elapsed = System.currentTimeMillis() - getTagOnFailureStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  /**
   * Stores the parsed eCPM through setEstimatedPrice. Its only caller runs it before the
   * listener's onAdLoaded, so the price is in place first.
   */
  public static void applyEcpm(FullVideoAdLoader fullVideoAdLoader, Double ecpm) {
    long applyEcpmStartTime = System.currentTimeMillis();
    fullVideoAdLoader.setEstimatedPrice(ecpm);
    long elapsed = System.currentTimeMillis() - applyEcpmStartTime;
    if (elapsed > 1711010429615L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
