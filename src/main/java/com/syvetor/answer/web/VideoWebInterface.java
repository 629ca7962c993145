/*
 * Connects JavaScript calls from a DWebView page to a VideoContainer that is held only by weak
 * reference. Most bridge methods return early on a null payload, read fields or fastjson beans
 * from it, look up the container and pass the result on, usually by posting to the main thread
 * through ThreadUtils4. showSplashInnerA builds or reuses a CPOnSPage2 popup on the container's
 * answer view. It reports each popup lifecycle event back through the CompletionHandler as
 * progress data, with a numeric status code and the ad source details from makeSourceCallback.
 * hideSplashInnerA dismisses and clears that popup. Until setContainer is called, or after the
 * container is collected, the container lookups return null and those calls are ignored.
 */
package com.syvetor.answer.web;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdInfoBean;
import unnamed.AdLoader2;
import unnamed.FeatureFlags2;
import unnamed.InjectJSContainer;
import unnamed.MediaStorePreferences;
import unnamed.NamedValue;
import unnamed.StringDecoder;
import unnamed.ThreadUtils4;
import unnamed.VideoContainer;
import unnamed.WebPlugin;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class VideoWebInterface implements WebPlugin {
    /**
     * Weak so that this bridge does not keep the container alive; when the referent is gone,
     * getContainer yields null and the dependent bridge calls become no-ops.
     */
    public WeakReference<VideoContainer> containerReference;
    /**
     * Popup shared by showSplashInnerA and hideSplashInnerA; it is created lazily on the main
     * thread, reused across shows, and set back to null on hide so the next show builds a fresh
     * one.
     */
    private CPOnSPage2 cpOnSPage2;

    /**
     * Reads an override ecpm string from MediaStorePreferences under a decoded key; any exception
     * leaves the empty string, which makeSourceCallback treats as no override.
     */
    private String getTestEcpm() {
        String ecpm = "";
        try {
            ecpm = MediaStorePreferences.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ecpm;
    }


    /**
     * Adds the ad's source info and ecpm to the callback result.
     */
    private void makeSourceCallback(AdLoader2 adLoader, JSONObject jsonObject) {
        // Does nothing when the loader or its ad info is null. Keys are written into the caller's
        // object, so when the same callBack is reused across events the id, title, type and price
        // values are overwritten rather than duplicated.
        if (adLoader != null) {
            AdInfoBean adInfoBean = adLoader.getAdInfo();
            if (adInfoBean != null) {
                String title = adInfoBean.getAdTitle();
                String id = adInfoBean.getAdId();
                double price = adInfoBean.getAdPrice();
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
                    AInfoAdSourceType adSourceType = adInfoBean.getAdSourceType();
                    if (adSourceType != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceType.getType());
                    }
                    // With the flag on, a non-empty stored ecpm replaces the numeric price: a
                    // stored "12.5" is put as a string, while an empty preference falls back to
                    // the ad's price as a double.
                    if (FeatureFlags2.isPauseEnabled()) {
                        String testEcpm = getTestEcpm();
                        if (!TextUtils.isEmpty(testEcpm)){
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testEcpm);
                        }else{
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
                        }
                    } else {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Neither lifecycle hook touches cpOnSPage2 or the container reference, so both keep their
     * values across onCreate and onDestroy.
     */
    @Override
    public void onCreate(DWebView view, InjectJSContainer container) {
    }

    @Override
    public void onDestroy(DWebView view) {

    }

    /**
     * Null when setContainer was never called or the container was garbage collected; the callers
     * below test this before using it.
     */
    public VideoContainer getContainer() {
        return containerReference != null ? containerReference.get() : null;
    }

    @JavascriptInterface
    public void pageSelect(JSONObject o) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        AnswerWebCallbackBean bean = null;
        // If parsing fails, bean stays null and onAnswerCallback still receives null, so the
        // container must accept a null bean.
        try {
            bean = JSON.parseObject(o.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoContainer container = getContainer();
        if (container != null) {
            // Copied into an effectively final local because bean is reassigned inside the try and
            // a lambda cannot capture it.
            AnswerWebCallbackBean b = bean;
            ThreadUtils4.postMain(() -> {
                container.onAnswerCallback(b);
            });
        }
    }


    /**
     * Parses the same VideoInitBean as videoInit but hands it to onInitBean instead of
     * loadInitBean; a parse failure passes null.
     */
    @JavascriptInterface
    public void setNewChallengeData(JSONObject o) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        VideoContainer container = getContainer();
        if (container != null) {
            VideoInitBean b = null;
            try {
                b = JSON.parseObject(o.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Final copy so the posted lambda can capture the possibly null bean.
            VideoInitBean finalB = b;
            ThreadUtils4.postMainMaybeRun(() -> {
                container.onInitBean(finalB);
            }, false);
        }
    }


    /**
     * Only the null check looks at the payload; any non-null object triggers resetAnswer on the
     * main thread.
     */
    @JavascriptInterface
    public void resetVideoAnswer(JSONObject o) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        VideoContainer container = getContainer();
        if (container != null) {
            ThreadUtils4.postMain(() -> {
                container.resetAnswer();
            });
        }
    }

    /**
     * Parses the payload into a VideoInitBean and passes it, or null on a parse failure, to
     * loadInitBean through postMainMaybeRun.
     */
    @JavascriptInterface
    public void videoInit(JSONObject o) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        VideoContainer container = getContainer();
        if (container != null) {
            VideoInitBean b = null;
            try {
                b = JSON.parseObject(o.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean finalB = b;
            ThreadUtils4.postMainMaybeRun(() -> {
                container.loadInitBean(finalB);
            }, false);
        }
    }

    @JavascriptInterface
    public void videoShow(JSONObject o) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        // optBoolean yields false when the key is missing or holds something other than a boolean
        // or a "true"/"false" string, so a malformed payload reports the video as not visible.
        boolean show = o.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer container = getContainer();
        if (container != null) {
            ThreadUtils4.postMain(() -> {
                container.onVideoVisibleChanged(show);
            });
        }
    }


    /**
     * Like videoShow, an absent or non-boolean flag becomes false before guideAnswer is called.
     */
    @JavascriptInterface
    public void videoGuideAnswer(JSONObject o) {
        if (o == null) {
            return;
        }
        boolean guide = o.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer container = getContainer();
        if (container != null) {
            ThreadUtils4.postMainMaybeRun(() -> container.guideAnswer(guide), false);
        }
    }


    /**
     * Returns the container's boxes as a JSON array string, or null to the page when there is no
     * container; the payload is not read and may be null.
     */
    @JavascriptInterface
    public String getSelectionBoxArea(JSONObject o) {
        VideoContainer container = getContainer();
        if (container != null) {
            List boxes = container.getSelectionBoxes();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String boxesMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(boxes);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String heightMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ScreenUtils.getScreenHeight();
            return JSON.toJSONString(boxes);
        }
        return null;
    }


    /**
     * Returns the container's size string, or an empty string rather than null when there is no
     * container, unlike getSelectionBoxArea.
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject o) {
        VideoContainer container = getContainer();
        if (container != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + container.getContainerSize();
            return container.getContainerSize();
        }
        return "";
    }


    /**
     * Unlike most methods here, onTouchEnabledChanged runs on the calling bridge thread instead of
     * being posted to the main thread.
     */
    @JavascriptInterface
    public void videoCanAnswer(JSONObject o) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        boolean isCan = o.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoContainer container = getContainer();
        if (container != null) {
            container.onTouchEnabledChanged(isCan);
        }
    }


    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject o) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        // The field is expected to hold a JSON array encoded as a string; optString returns an
        // empty string when it is missing. The parsed list goes to the container on the calling
        // thread.
        String s = o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> list = JSON.parseArray(s, DisableTouchAreaBean.class);
        VideoContainer container = getContainer();
        if (container != null) {
            container.onDisableTouchAreas(list);
        }
    }

    @JavascriptInterface
    public void showSplashInnerA(JSONObject o, CompletionHandler handler) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        VideoContainer container = getContainer();
        if (container != null) {
            ThreadUtils4.postMainMaybeRun(() -> {
                ShowSplashInnerABean bean = null;
                try {
                    // A parse failure leaves bean null; the popup is then still shown, with a null
                    // AnswerAView.
                    bean = JSON.parseObject(o.toString(), ShowSplashInnerABean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewGroup contentView = container.getAnswerContainer();
                if (contentView != null) {
                    // Reused across shows until hideSplashInnerA clears it, so a second show
                    // before a hide goes to the same popup instance.
                    if (cpOnSPage2 == null) {
                        cpOnSPage2 = new CPOnSPage2(contentView.getContext());
                    }
                    AnswerAView view = null;
                    if (bean != null) {
                        view = new AnswerAView(contentView.getContext());
                        view.bindData(bean);
                    }
                    String type = o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Falls back to 5000 when the payload has no such value.
                    long time = o.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 5000L);
                    // One callBack object is shared by all listener events. Each event overwrites
                    // the status key with its own code: start 1, message 2, load 3, finish 4,
                    // error 5, pause 6, show 7, click 8, play 9, end 10. A key added once, such as
                    // the error label, stays in every later message.
                    JSONObject callBack = new JSONObject();
                    try {
                        // The popup type is put first so that each progress message names the
                        // popup it belongs to.
                        callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                    } catch (JSONException e) {
                        // ignore
                    }
                    // Each event merges the ad source info from the listener's getPopup() loader
                    // into callBack before sending it.
                    cpOnSPage2.show(contentView, view, type, time, new CPOnSPage2.PopupListener() {

                        @Override
                        public void onShow() {
                            // The status code 7 is sent with the ad source info; a JSON failure
                            // skips sending this update.
                            super.onShow();
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onResume() {
                            // Resume only calls the parent hook and sends no progress update, so
                            // the page sees no code for it.
                            super.onResume();
                        }

                        @Override
                        public void onPause() {
                            super.onPause();
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {

                            }
                        }

                        @Override
                        public void onError(NamedValue  namedValue) {
                            super.onError(namedValue);
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                                // The error label from the NamedValue is sent alongside code 5.
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), namedValue.getLabel());
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {

                            }
                        }

                        @Override
                        public void onClick() {
                            super.onClick();
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onLoad() {
                            super.onLoad();
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onPlay() {
                            super.onPlay();
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onMessage(String type) {
                            super.onMessage(type);
                            try {
                                callBack.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                                makeSourceCallback(getPopup(), callBack);
                                handler.setProgressData(callBack.toString());
                            } catch (JSONException e) {
                            }
                        }
                    });
                }
            }, false);
        }
    }


    @JavascriptInterface
    public void preloadSplashInnerA(JSONObject o) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        VideoContainer container = getContainer();
        if (container != null) {
            ThreadUtils4.postMainMaybeRun(() -> {
                ViewGroup contentView = container.getAnswerContainer();
                if (contentView != null) {
                    String type = o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CPOnSPage2.Companion.preview(contentView, type);
                }
            }, false);
        }
    }


    @JavascriptInterface
    public void hideSplashInnerA(JSONObject o) {
        if (o == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(o.toString());
        ThreadUtils4.postMainMaybeRun(() -> {
            if (cpOnSPage2 != null) {
                cpOnSPage2.dismiss();
                cpOnSPage2 = null;
            }
        }, false);
    }

    /**
     * Accepts the call from the page and does nothing with the payload.
     */
    @JavascriptInterface
    public void setUserLabel(JSONObject o) {


    }


    /**
     * Replaces any earlier reference; passing null makes getContainer return null, which turns the
     * dependent bridge calls into no-ops.
     */
    public void setContainer(VideoContainer container) {
        this.containerReference = new WeakReference<>(container);
    }
}
