/*
 * Chooses and builds an ad view for a numeric style code, in two separate families. createAdView
 * delegates to createAdViewOfType, and createView delegates to createViewOfType, each passing
 * isDefault as true. Both builders first ask isAdDataEmpty whether non-null ad data has neither
 * image URLs nor an ad view, and if so return a fixed fallback view; otherwise a switch on
 * styleType picks the class, with a catch-all default. Every path constructs a new view from the
 * given Context and parent, and the class keeps no fields, so nothing carries over between calls.
 * Each method also times its own work and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yao.guang.pack.view.style.NativeAdStyle29;

/**
 * Static factory methods only. The style codes of the two switches overlap (for example 14, 22 to
 * 24 and 34 to 38) but map to different classes in each, so the same number gives a different view
 * depending on which entry point is called.
 */
public class AdViewFactory {

    /**
     * 根据样式类型创建对应的广告视图
     */
    public static NativeAdLayout createAdView(int styleType, Context context, ViewGroup parent, NativeAdData adData) {
        // Start time for the elapsed check below; the delegation to createAdViewOfType is the only
        // work measured here.
        long time = System.currentTimeMillis();
        // Passes isDefault as true, so non-null ad data with no images and no ad view yields
        // BannerNativeAdHolder before the style code is looked at. A null adData skips that
        // fallback and goes straight to the switch.
        NativeAdLayout view = createAdViewOfType(styleType, context, parent, adData, true);
        long time1 = System.currentTimeMillis();
        // Prints only when the elapsed milliseconds exceed the constant; the message is the
        // elapsed number followed by whatever StringDecoder.decode2 returns for the two arrays.
        // The same pattern sits before every return in this class.
        if (time1 - time > 1711010429919L) {
            System.out.println(time1 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
        }
        // The built view is returned as is; the timing and printing around it do not touch it.
        return view;
    }

    /**
     * 创建广告视图
     */
    public static NativeAdLayout createViewOfType(int styleType, Context context, ViewGroup parent, NativeAdData adData, boolean isDefault) {
        // One start time serves every branch, so each printed figure covers the fallback test plus
        // construction of the chosen view.
        long time = System.currentTimeMillis();
        // The null test must come before isAdDataEmpty, whose parameter is marked non-null and
        // which calls getters on it. Example: non-null data with a null image list and a null ad
        // view returns InteractionStyle6View whatever styleType is. Passing isDefault as false, or
        // a null adData, goes straight to the switch, which reads styleType alone.
        if (isDefault && adData != null && isAdDataEmpty(adData)) {
            InteractionStyle6View interactionStyle6View = new InteractionStyle6View(context, parent);
            long time1 = System.currentTimeMillis();
            if (time1 - time > 1711010429919L) {
                System.out.println(time1 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
            }
            return interactionStyle6View;
        }

        // Cases match by value, not by position, so the labels written after default (16 to 50)
        // still select their own classes. Only codes not named anywhere, such as 39 to 49, 51 and
        // above, 0 or negatives, fall to default.
        switch (styleType) {
            case 6:
                InteractionAdHolder interactionAdHolder = new InteractionAdHolder(context, parent);
                long time2 = System.currentTimeMillis();
                if (time2 - time > 1711010429919L) {
                    System.out.println(time2 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return interactionAdHolder;
            // Codes 6 to 9 each select their own class, all built from the same Context and parent
            // as every other branch.
            case 7:
                NativeInteractionViewHolder nativeInteractionViewHolder = new NativeInteractionViewHolder(context, parent);
                long time3 = System.currentTimeMillis();
                if (time3 - time > 1711010429919L) {
                    System.out.println(time3 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionViewHolder;
            case 8:
                InteractionStyle4View interactionStyle4View = new InteractionStyle4View(context, parent);
                long time4 = System.currentTimeMillis();
                if (time4 - time > 1711010429919L) {
                    System.out.println(time4 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return interactionStyle4View;
            case 9:
                BaiduInteractionAd baiduNativeInteractionAd = new BaiduInteractionAd(context, parent);
                long time5 = System.currentTimeMillis();
                if (time5 - time > 1711010429919L) {
                    System.out.println(time5 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return baiduNativeInteractionAd;
            // Codes 12, 14, 15, 22 to 24, 27 to 32 and 34 to 38 share the default branch, so they
            // produce the same InteractionAdView as any unlisted code, for example 0, -1 or 99.
            // Adding or removing one of these labels does not change its result.
            case 12:
            case 14:
            case 15:
            case 22:
            case 23:
            case 24:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            default:
                InteractionAdView interactionAdView = new InteractionAdView(context, parent);
                long time6 = System.currentTimeMillis();
                if (time6 - time > 1711010429919L) {
                    System.out.println(time6 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return interactionAdView;
            // Code 16 builds the same class as the empty-data fallback above, so with isDefault
            // true it returns InteractionStyle6View whether the data is empty or not.
            case 16:
                InteractionStyle6View interactionStyle6View2 = new InteractionStyle6View(context, parent);
                long time7 = System.currentTimeMillis();
                if (time7 - time > 1711010429919L) {
                    System.out.println(time7 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return interactionStyle6View2;
            // Codes 17, 18 and 19 select InteractionAdView3, InteractionAdView2 and
            // InteractionAdView4 in that order; the numeric suffixes do not follow the code order.
            case 17:
                InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, parent);
                long time8 = System.currentTimeMillis();
                if (time8 - time > 1711010429919L) {
                    System.out.println(time8 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return interactionAdView3;
            case 18:
                InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, parent);
                long time9 = System.currentTimeMillis();
                if (time9 - time > 1711010429919L) {
                    System.out.println(time9 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return interactionAdView2;
            case 19:
                InteractionAdView4 interactionAdView4 = new InteractionAdView4(context, parent);
                long time11 = System.currentTimeMillis();
                if (time11 - time > 1711010429919L) {
                    System.out.println(time11 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return interactionAdView4;
            case 20:
                InteractionAdViewHolder interactionAdViewHolder = new InteractionAdViewHolder(context, parent);
                long time10 = System.currentTimeMillis();
                if (time10 - time > 1711010429919L) {
                    System.out.println(time10 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return interactionAdViewHolder;
            case 25:
                AnimatedInteractionAdView animatedInteractionAdView2 = new AnimatedInteractionAdView(context, parent);
                long time12 = System.currentTimeMillis();
                if (time12 - time > 1711010429919L) {
                    System.out.println(time12 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return animatedInteractionAdView2;
            case 26:
                NativeInteractionView nativeInteractionView = new NativeInteractionView(context, parent);
                long time13 = System.currentTimeMillis();
                if (time13 - time > 1711010429919L) {
                    System.out.println(time13 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionView;
            case 33:
                InteractionAdLayout interactionAdLayout = new InteractionAdLayout(context, parent);
                long time14 = System.currentTimeMillis();
                if (time14 - time > 1711010429919L) {
                    System.out.println(time14 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return interactionAdLayout;
            // Code 50 is the highest label in this switch; every larger code goes to default.
            case 50:
                NewsAdViewHolder newsAdViewHolder = new NewsAdViewHolder(context, parent);
                long time15 = System.currentTimeMillis();
                if (time15 - time > 1711010429919L) {
                    System.out.println(time15 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return newsAdViewHolder;
        }

    }

    /**
     * 根据样式类型创建对应的广告视图
     */
    public static NativeAdLayout createView(int styleType, Context context, ViewGroup parent, NativeAdData adData) {
        long time = System.currentTimeMillis();
        // Interaction-family entry point, mirroring createAdView but delegating to
        // createViewOfType. With isDefault fixed at true, empty non-null data yields
        // InteractionStyle6View.
        NativeAdLayout textViewProvider = createViewOfType(styleType, context, parent, adData, true);
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1711010429919L) {
            System.out.println(time1 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
        }
        return textViewProvider;
    }

    /**
     * 检查广告数据是否为空
     */
    private static boolean isAdDataEmpty(@NonNull NativeAdData adData) {
        // This timing covers only the two-part emptiness test.
        long time = System.currentTimeMillis();
        // Data counts as empty only when both sources are missing: the image list is null or has
        // no entries, and getAdView returns null. Example: an empty list with a non-null ad view
        // gives false, and one image URL with a null ad view also gives false.
        boolean z = (adData.getImageUrls() == null || adData.getImageUrls().isEmpty()) && adData.getAdView() == null;
        long time1 = System.currentTimeMillis();
        if (time1 - time > 1711010429919L) {
            System.out.println(time1 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * 根据样式类型创建对应的广告视图
     */
    public static NativeAdLayout createAdViewOfType(int styleType, Context context, ViewGroup parent, NativeAdData adData, boolean isDefault) {
        // Banner and native family. Unlike createViewOfType, adData is read again in case 4, where
        // it chooses between a multi-image and a single-image layout.
        long time = System.currentTimeMillis();
        // Same empty-data test as in createViewOfType, but the fallback here is
        // BannerNativeAdHolder, the class code 15 also returns.
        if (isDefault && adData != null && isAdDataEmpty(adData)) {
            BannerNativeAdHolder bannerNativeAdHolder = new BannerNativeAdHolder(context, parent);
            long time1 = System.currentTimeMillis();
            if (time1 - time > 1711010429919L) {
                System.out.println(time1 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
            }
            return bannerNativeAdHolder;
        }

        // Codes not listed, including 0, 2, 5 to 9, 12, 16 to 20, 25 to 33, 50 to 54 and anything
        // above 57, reach default and return NativeAdViewHolder2.
        switch (styleType) {
            case 1:
                NativeAdBinder nativeAdBinder = new NativeAdBinder(context, parent);
                long time2 = System.currentTimeMillis();
                if (time2 - time > 1711010429919L) {
                    System.out.println(time2 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdBinder;
            // Code 3 and the single-image path of code 4 return the same class,
            // DefaultNativeAdView.
            case 3:
                DefaultNativeAdView defaultNativeAdView = new DefaultNativeAdView(context, parent);
                long time3 = System.currentTimeMillis();
                if (time3 - time > 1711010429919L) {
                    System.out.println(time3 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return defaultNativeAdView;
            case 4:
                // 根据广告数据中图片数量决定使用多图样式还是单图样式
                if (adData != null && adData.getImageUrls() != null && adData.getImageUrls().size() > 1) {
                    // Reached with two or more URLs; example: a list of 3 URLs gives
                    // NativeNewsAdView, a list of 1 does not.
                    NativeNewsAdView newsAdView2Image = new NativeNewsAdView(context, parent);
                    long time4 = System.currentTimeMillis();
                    if (time4 - time > 1711010429919L) {
                        System.out.println(time4 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                    }
                    return newsAdView2Image;
                }
                // Reached when adData is null, its image list is null, or it holds 0 or 1 URLs.
                // With isDefault true, an empty list only gets here when getAdView is non-null,
                // because the fallback above catches the rest.
                DefaultNativeAdView defaultNativeAdView1 = new DefaultNativeAdView(context, parent);
                long time5 = System.currentTimeMillis();
                if (time5 - time > 1711010429919L) {
                    System.out.println(time5 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return defaultNativeAdView1;
            case 10:
                NativeAdViewHolder nativeAdStyle10View = new NativeAdViewHolder(context, parent);
                long time6 = System.currentTimeMillis();
                if (time6 - time > 1711010429919L) {
                    System.out.println(time6 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle10View;
            case 11:
                NativeAdStyle6Holder nativeAdStyle6Holder = new NativeAdStyle6Holder(context, parent);
                long time7 = System.currentTimeMillis();
                if (time7 - time > 1711010429919L) {
                    System.out.println(time7 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle6Holder;
            case 13:
                NativeAdViewBinder nativeAdViewBinder = new NativeAdViewBinder(context, parent);
                long time8 = System.currentTimeMillis();
                if (time8 - time > 1711010429919L) {
                    System.out.println(time8 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewBinder;
            // Code 14 here returns NativeBannerAdView, while createViewOfType maps the same 14 to
            // its default InteractionAdView.
            case 14:
                NativeBannerAdView nativeBannerAdView = new NativeBannerAdView(context, parent);
                long time9 = System.currentTimeMillis();
                if (time9 - time > 1711010429919L) {
                    System.out.println(time9 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeBannerAdView;
            case 15:
                BannerNativeAdHolder bannerNativeAdHolder1 = new BannerNativeAdHolder(context, parent);
                long time10 = System.currentTimeMillis();
                if (time10 - time > 1711010429919L) {
                    System.out.println(time10 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return bannerNativeAdHolder1;
            case 21:
                // Codes 21 and 22 build the same class and differ only in the third constructor
                // argument: 21 passes 3 and 22 passes 2.
                AdMarqueeHolder adMarqueeHolder = new AdMarqueeHolder(context, parent, 3);
                long time11 = System.currentTimeMillis();
                if (time11 - time > 1711010429919L) {
                    System.out.println(time11 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return adMarqueeHolder;
            case 22:
                AdMarqueeHolder adMarqueeHolder1 = new AdMarqueeHolder(context, parent, 2);
                long time12 = System.currentTimeMillis();
                if (time12 - time > 1711010429919L) {
                    System.out.println(time12 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return adMarqueeHolder1;
            case 23:
                // Codes 23 and 24 pair the other way round: 23 passes 2 and 24 passes 3 to
                // MarqueeAdView2, whereas 21 passes 3 and 22 passes 2 to AdMarqueeHolder.
                MarqueeAdView2 marqueeAdView2 = new MarqueeAdView2(context, parent, 2);
                long time13 = System.currentTimeMillis();
                if (time13 - time > 1711010429919L) {
                    System.out.println(time13 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return marqueeAdView2;
            case 24:
                MarqueeAdView2 marqueeAdView22 = new MarqueeAdView2(context, parent, 3);
                long time14 = System.currentTimeMillis();
                if (time14 - time > 1711010429919L) {
                    System.out.println(time14 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return marqueeAdView22;
            // Codes 34 to 38 select news and native classes here, but in createViewOfType the same
            // codes all fall to InteractionAdView.
            case 34:
                NewsBannerAdView newsBannerAdView = new NewsBannerAdView(context, parent);
                long time15 = System.currentTimeMillis();
                if (time15 - time > 1711010429919L) {
                    System.out.println(time15 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return newsBannerAdView;
            case 35:
                NewsAdView newsAdView = new NewsAdView(context, parent);
                long time16 = System.currentTimeMillis();
                if (time16 - time > 1711010429919L) {
                    System.out.println(time16 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return newsAdView;
            case 36:
                NewsAdView3 bannerAdView = new NewsAdView3(context, parent);
                long time17 = System.currentTimeMillis();
                if (time17 - time > 1711010429919L) {
                    System.out.println(time17 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return bannerAdView;
            case 37:
                NewsSingleImageAdView newsSingleImageAdView = new NewsSingleImageAdView(context, parent);
                long time18 = System.currentTimeMillis();
                if (time18 - time > 1711010429919L) {
                    System.out.println(time18 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAdView;
            case 38:
                NativeStyleAdView nativeStyleAdView = new NativeStyleAdView(context, parent);
                long time19 = System.currentTimeMillis();
                if (time19 - time > 1711010429919L) {
                    System.out.println(time19 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeStyleAdView;
            case 39:
                NativeAdLayout2 nativeAdLayout2 = new NativeAdLayout2(context, parent);
                long time20 = System.currentTimeMillis();
                if (time20 - time > 1711010429919L) {
                    System.out.println(time20 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout2;
            case 40:
                TemplateAdView templateAdView = new TemplateAdView(context, parent);
                long time21 = System.currentTimeMillis();
                if (time21 - time > 1711010429919L) {
                    System.out.println(time21 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return templateAdView;
            case 41:
                NativeStyle19Ad nativeAdLayout3 = new NativeStyle19Ad(context, parent);
                long time22 = System.currentTimeMillis();
                if (time22 - time > 1711010429919L) {
                    System.out.println(time22 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout3;
            case 42:
                NativeAdView nativeAdView1 = new NativeAdView(context, parent);
                long time23 = System.currentTimeMillis();
                if (time23 - time > 1711010429919L) {
                    System.out.println(time23 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdView1;
            case 43:
                BannerAdView2 bannerAdView2 = new BannerAdView2(context, parent);
                long time24 = System.currentTimeMillis();
                if (time24 - time > 1711010429919L) {
                    System.out.println(time24 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return bannerAdView2;
            case 44:
                // Codes 44 and 55 both build NativeAdStyleView; they are separate labels, so
                // changing the class for one leaves the other as it is.
                NativeAdStyleView nativeAdStyleView = new NativeAdStyleView(context, parent);
                long time25 = System.currentTimeMillis();
                if (time25 - time > 1711010429919L) {
                    System.out.println(time25 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyleView;
            case 45:
                NewsNativeAdView2 newsNativeAdView2 = new NewsNativeAdView2(context, parent);
                long time26 = System.currentTimeMillis();
                if (time26 - time > 1711010429919L) {
                    System.out.println(time26 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdView2;
            case 46:
                NativeAdStyle24Holder nativeAdStyle24Holder = new NativeAdStyle24Holder(context, parent);
                long time27 = System.currentTimeMillis();
                if (time27 - time > 1711010429919L) {
                    System.out.println(time27 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle24Holder;
            case 47:
                NewsNativeAdView nativeNewsAdView = new NewsNativeAdView(context, parent);
                long time28 = System.currentTimeMillis();
                if (time28 - time > 1711010429919L) {
                    System.out.println(time28 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeNewsAdView;
            case 48:
                BannerAdViewHolder2 bannerAdViewHolder2 = new BannerAdViewHolder2(context, parent);
                long time29 = System.currentTimeMillis();
                if (time29 - time > 1711010429919L) {
                    System.out.println(time29 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return bannerAdViewHolder2;
            case 49:
                NewsAdView2 newsAdView2 = new NewsAdView2(context, parent);
                long time30 = System.currentTimeMillis();
                if (time30 - time > 1711010429919L) {
                    System.out.println(time30 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return newsAdView2;
            case 55:
                NativeAdStyleView nativeStyleLayout = new NativeAdStyleView(context, parent);
                long time31 = System.currentTimeMillis();
                if (time31 - time > 1711010429919L) {
                    System.out.println(time31 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeStyleLayout;
            case 56:
                MarqueeAdView marqueeAdView = new MarqueeAdView(context, parent);
                long time32 = System.currentTimeMillis();
                if (time32 - time > 1711010429919L) {
                    System.out.println(time32 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return marqueeAdView;
            case 57:
                // Code 57 builds NativeAdStyle29, the one class in this switch imported from
                // another package.
                NativeAdStyle29 nativeAdStyle7Layout = new NativeAdStyle29(context, parent);
                long time33 = System.currentTimeMillis();
                if (time33 - time > 1711010429919L) {
                    System.out.println(time33 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle7Layout;
            default:
                // Fallback for every unlisted code. createViewOfType falls back to
                // InteractionAdView instead, so moving a code from one family to the other changes
                // its default view.
                NativeAdViewHolder2 nativeAdViewHolder = new NativeAdViewHolder2(context, parent);
                long time34 = System.currentTimeMillis();
                if (time34 - time > 1711010429919L) {
                    System.out.println(time34 - time + StringDecoder.decode2(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder;
        }

    }
}
