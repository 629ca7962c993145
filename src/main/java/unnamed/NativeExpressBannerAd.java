/*
 * Loads one express banner ad through the openadsdk TTAdNative API, renders it, and puts its view
 * into the container held by requestState. performLoad builds a slot with createAdSlot and
 * requests a banner. When ads arrive, the first one is kept in nativeExpressAd, gets download and
 * interaction listeners, and is rendered; render success or failure is then reported to
 * adListener. showAd attaches the rendered view later, and destroy releases it. The static helpers
 * take the instance and read or write inherited state (adUnitId, adListener, loadStarted,
 * loadSucceeded) for the nested listeners. Each method times its own body and prints only when
 * that span passes the fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressBannerAd extends BaseBidAdSource {

    /**
     * Starts at 0 and nothing in this class changes it. createAdSlot passes it as the accepted
     * express height next to the computed width.
     */
    public int expressHeight = 0;
    /**
     * Holds the first ad of the latest non-empty load. It is null before that and again after
     * destroy, and showAd, fetchAdObject and the dislike callback all read it.
     */
    public TTNativeExpressAd nativeExpressAd;
    /**
     * Built once per non-empty load and stored so that showAd can reattach the same listener
     * instance before adding the view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressListener;

    /**
     * Render failure goes through the same notifyLoadFailed path as a load error, but no failure
     * message is set first.
     */
    public static void handleRenderFailure(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        this$0.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * onError calls this before handleLoadFailure, so the message is already stored by the time
     * the failure is announced.
     */
    public static void handleLoadError(NativeExpressBannerAd this$0, String value) {
        long startTime = System.currentTimeMillis();
        this$0.setLoadFailMessage(value);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * This method and getAdPositionCode, getAdPositionTag and getAdPositionLabel all return the
     * same adUnitId. The interaction callbacks use it as their log tag.
     */
    public static String getAdPositionText(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        String result = this$0.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * This method and every other get*Callback helper here return the same adListener field. A
     * null check through one helper therefore guards a call made through another.
     */
    public static AdEventListener2 getAdCallback(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = this$0.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static String getAdPositionCode(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        String result = this$0.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static void handleLoadFailure(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        this$0.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public static String getAdPositionTag(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        String result = this$0.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static AdEventListener2 getRenderCallback(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = this$0.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static String getAdPositionLabel(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        String result = this$0.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static AdEventListener2 getShowCallback(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = this$0.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static AdEventListener2 getClickCallback(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = this$0.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static AdEventListener2 getCloseCallback(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = this$0.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Writes loadStarted and returns the value it was given, so the call can also serve as an
     * expression.
     */
    public static boolean setPendingFlag(NativeExpressBannerAd this$0, boolean value) {
        long startTime = System.currentTimeMillis();
        this$0.loadStarted = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    /**
     * Writes loadSucceeded and echoes the argument back, in the same way as setPendingFlag.
     */
    public static boolean setReadyFlag(NativeExpressBannerAd this$0, boolean value) {
        long startTime = System.currentTimeMillis();
        this$0.loadSucceeded = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return value;
    }

    public static AdEventListener2 getLoadCallback(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = this$0.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static AdEventListener2 getDisplayCallback(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = this$0.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public static AdEventListener2 getDismissCallback(NativeExpressBannerAd this$0) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 result = this$0.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Only forwards everything to BaseBidAdSource. No request is made here, so performLoad must
     * run before showAd has anything to attach.
     */
    public NativeExpressBannerAd(Context context, ContentLoader adConfig,
                                  PositionConfigBean.PositionConfigItem positionConfig,
                                  AdEventListener2 callback, AdRequestState requestState, String adPosition) {
        super(context, adConfig, positionConfig, callback, requestState, adPosition);
    }

    //加载
    @Override
    public void performLoad() {
        long startTime = System.currentTimeMillis();
        // The slot width is read from the container at this moment. A container that has not been
        // laid out yet yields the 320 fallback.
        AdSlot slot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        // The listener's two methods are the only way the outcome of this request reaches
        // adListener.
        adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The stored message is the numeric code, then the decoded text, then the SDK
                // message. For example, code 20001 with "no fill" starts with "20001" and ends
                // with "no fill".
                handleLoadError(NativeExpressBannerAd.this, code + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + message);
                handleLoadFailure(NativeExpressBannerAd.this);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1711010429199L) {
                    System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list ends the callback here, before any listener is attached or
                // any render is started, and nothing is reported.
                if (ads == null || ads.size() == 0) {
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1711010429199L) {
                        System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                    }
                    return;
                }
                // Only index 0 is used, which matches the setAdCount(1) request in createAdSlot.
                NativeExpressBannerAd.this.nativeExpressAd = ads.get(0);
                // Passes the ad's media extra info to reportMapValues before any listeners are
                // attached.
                reportMapValues(nativeExpressAd.getMediaExtraInfo());
                nativeExpressAd.setDownloadListener(new AdDownloadListener());
                // These callbacks fire for the rendered view. They report to adListener only when
                // that listener is non-null.
                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // The null check goes through getDisplayCallback and the call through
                        // getClickCallback. Both read adListener, so the check covers the call.
                        if (getDisplayCallback(NativeExpressBannerAd.this) != null) {
                            getClickCallback(NativeExpressBannerAd.this).onAdClicked();
                        }
                        LogUtil.infoSimple(getAdPositionLabel(NativeExpressBannerAd.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1711010429196L) {
                            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Once the ad is shown, both loadSucceeded and loadStarted are cleared, so
                        // the shown ad is no longer marked as loaded or pending.
                        setReadyFlag(NativeExpressBannerAd.this, false);
                        setPendingFlag(NativeExpressBannerAd.this, false);
                        
                        if (getDismissCallback(NativeExpressBannerAd.this) != null) {
                            // onAdShowed is reported from the SDK's show event, not from showAd
                            // itself.
                            getLoadCallback(NativeExpressBannerAd.this).onAdShowed();
                        }
                        LogUtil.infoSimple(getAdPositionText(NativeExpressBannerAd.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1711010429196L) {
                            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        // Render failure counts as a load failure, so a fetched ad that cannot
                        // render ends as failed.
                        handleRenderFailure(NativeExpressBannerAd.this);
                        LogUtil.error(getAdPositionCode(NativeExpressBannerAd.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1711010429196L) {
                            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // onAdLoaded is sent only from render success, not when the list arrives.
                        // An ad that never finishes rendering reports neither loaded nor failed
                        // through this path.
                        if (getAdCallback(NativeExpressBannerAd.this) != null) {
                            getRenderCallback(NativeExpressBannerAd.this).onAdLoaded();
                        }
                        LogUtil.infoSimple(getAdPositionTag(NativeExpressBannerAd.this), StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1711010429196L) {
                            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }
                };
                // The interaction listener must be set before render() so that the render success
                // or failure callbacks have a receiver.
                nativeExpressAd.setExpressInteractionListener(expressListener);
                nativeExpressAd.render();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1711010429199L) {
                    System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
            
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of nativeExpressAd, then a field of that object, then calls a no-argument
        // method on the result. All three names are decoded at run time. Any lookup or invocation
        // failure, or a result that is not a JSONObject, surfaces as the declared Throwable.
        Object result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeExpressAd)
            .field(StringDecoder.decode(new byte[] {  }, new byte[] {  })).get())
            .field(StringDecoder.decode(new byte[] {  }, new byte[] {  })).get())
            .method(StringDecoder.decode(new byte[] {  }, new byte[] {  })).get();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    //展示
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view must be unattached, which stops a second call from adding a view that already
        // has a parent (addView throws for that). A container is also required, otherwise the call
        // does nothing.
        if (nativeExpressAd != null && nativeExpressAd.getExpressAdView().getParent() == null &&
            this.requestState != null && this.requestState.getContainer() != null) {
            // The download listener is replaced by a new instance and the stored interaction
            // listener is reset before the view goes on screen.
            nativeExpressAd.setDownloadListener(new AdDownloadListener());
                nativeExpressAd.setExpressInteractionListener(expressListener);
                
                //广告点击不喜欢后的回调
                nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        long startTime = System.currentTimeMillis();
                        // The field is read again at callback time because destroy may have
                        // cleared it since showAd ran.
                        TTNativeExpressAd nativeExpressAd = NativeExpressBannerAd.this.nativeExpressAd;
                        if (nativeExpressAd != null) {
                            // The view is detached before onAdClosed is sent, so listeners see the
                            // banner already gone.
                            ViewUtils.removeFromParent(nativeExpressAd.getExpressAdView());
                        }
                        if (getCloseCallback(NativeExpressBannerAd.this) != null) {
                            getShowCallback(NativeExpressBannerAd.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1711010429225L) {
                            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the dislike dialog leaves the banner in place and reports
                        // nothing.
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1711010429225L) {
                            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }

                    @Override
                    public void onShow() {
                        // Opening the dislike dialog is not reported either; only a selection has
                        // an effect.
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1711010429225L) {
                            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                        }
                    }
                });
                // The express view is added last, after every callback is wired, using the
                // container's default layout parameters.
                this.requestState.getContainer().addView(nativeExpressAd.getExpressAdView());
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        // A fallback width used when there is no container or no positive inner width.
        int expressWidth = 320;
        if (requestState != null && requestState.getContainer() != null) {
            ViewGroup container = requestState.getContainer();
            // Inner width is the width minus start and end padding. For example, 1080 - 24 - 24
            // gives 1032, which is then handed to TimedConverter.convertTimed. A width of 0 (not
            // yet laid out), or padding that eats the whole width, keeps 320.
            int availableWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (availableWidth > 0) {
                expressWidth = TimedConverter.convertTimed(availableWidth);
            }
        }
        // Requests a single ad for adUnitId with deep-link support, the computed express size and
        // a fixed 640 by 320 image size.
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(adUnitId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressWidth, expressHeight)
            .setImageAcceptedSize(640, 320);
        // A bid payload is attached only when bidAdm is non-empty. TextUtils.isEmpty treats null
        // as empty, so a plain request is made then.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // applyBuilderParams receives the builder after the fixed settings and the bid, right
        // before build.
        applyBuilderParams(builder);
        AdSlot result = builder.build();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first. The ad is then destroyed and cleared, so later showAd
        // calls and dislike callbacks find null and do nothing.
        super.destroy();
        // A repeated destroy finds the field already null and skips the ad.
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        // Despite the method name, this returns the SDK bidding token for a freshly built slot,
        // which repeats createAdSlot's width and bid logic.
        String result = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429182L) {
            System.out.println(elapsed + ""+StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }
}
