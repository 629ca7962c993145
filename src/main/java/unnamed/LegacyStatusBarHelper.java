/*
 * Lays coloured tint views over an activity's translucent system bars on API 19 and later. The
 * constructor reads whether the status and navigation bars are translucent from the theme and the
 * window flags. It then builds a SystemBarConfig that measures bar sizes from platform resources
 * and adds one view to the decor view for each translucent bar. Each tint view starts GONE with
 * SHADOW_COLOR, so it appears only after setStatusBarVisible or setNavBarVisible is called with
 * true. The setters change colour, drawable, resource or alpha, and each does nothing for a bar
 * that got no view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class LegacyStatusBarHelper {
    /**
     * ARGB value: alpha 0x99 is 153 of 255, so this is black at about 60% opacity.
     */
    public static final int SHADOW_COLOR = 0x99000000;
    private final SystemBarConfig config;
    private View navBarView;
    private boolean navBarVisible;

    private View statusBarView;
    private boolean statusBarVisible;
    private boolean translucentNav;
    private boolean translucentStatus;
    private static String systemPropertyValue;

    static {
        // Reads the value once through reflection: it loads a class by name, makes its static
        // String-argument method accessible and invokes it with a key. Any Throwable leaves null,
        // and below API 19 the field keeps its default null.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method get = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                get.setAccessible(true);
                systemPropertyValue = (String) get.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                systemPropertyValue = null;
            }
        }
    }

    @TargetApi(19)
    public LegacyStatusBarHelper(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();

        // Below API 19 both flags stay false, so no tint views are added and every setter is a
        // no-op.
        if (Build.VERSION.SDK_INT >= 19) {
            TypedArray a = activity
                    .obtainStyledAttributes(new int[]{
                            android.R.attr.windowTranslucentStatus,
                            android.R.attr.windowTranslucentNavigation
                    });
            try {
                // Indexes 0 and 1 follow the order of the attribute array requested above.
                translucentStatus = a.getBoolean(0, false);
                translucentNav = a.getBoolean(1, false);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                a.recycle();
            }
            // Window flags can only switch a flag on that the theme left off; they never switch
            // one off.
            final int systemUiVisibility = window.getAttributes().flags;
            if ((systemUiVisibility & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucentStatus = true;
            }
            if ((systemUiVisibility & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNav = true;
            }
        }

        // The config is built before the navigation check below, so it keeps the translucentNav
        // value passed here even if the helper's own flag is then cleared.
        config = new SystemBarConfig(activity, translucentStatus, translucentNav);
        // Without a navigation bar there is nothing to tint, so no nav view is added and the nav
        // setters become no-ops.
        if (!config.isNavBarPresent()) {
            translucentNav = false;
        }

        if (translucentStatus) {
            addStatusBarView(activity, decorViewGroup);
        }

        if (translucentNav) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    /**
     * All fields are final and computed once in the constructor, so a change of orientation needs
     * a new instance.
     */
    public static class SystemBarConfig {
        /**
         * These resource names are looked up through getIdentifier. A missing name yields a size
         * of 0, or the menu-key fallback in hasNavBar.
         */
        private static final String navBarHeightResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarPresentResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarWidthLandscapeResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarWidthPortraitResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String unusedResName = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final float smallestWidthDp;

        private final int actionBarHeight;
        private final boolean navBarPresent;
        private final int navBarHeight;
        private final int navBarWidth;
        private final int statusBarHeight;
        private final boolean translucentNav;
        private final boolean translucentStatus;
        private final boolean portrait;

        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            final Resources res = activity.getResources();
            // Must be set before computeNavBarWidth, which reads portrait to choose its resource
            // name.
            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = getSmallestWidthDp(activity);
            statusBarHeight = getInternalDimensionSize(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionBarHeight = computeActionBarHeight(activity);
            navBarWidth = computeNavBarWidth(activity);
            navBarHeight = computeNavBarHeight(activity);
            // Presence is inferred from a nonzero width for the current orientation. That width is
            // 0 when hasNavBar is false or the dimension resource is missing.
            navBarPresent = navBarWidth > 0;

            this.translucentStatus = translucentStatusBar;
            this.translucentNav = traslucentNavBar;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public boolean isNavBarPresent() {
            return navBarPresent;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }

        /** status bar height if the status bar is translucent, plus the action bar height if one is present */
        public int getTopPadding(boolean actionBarPresent) {
            // Example: statusBarHeight 63 and actionBarHeight 147 give 210 with an action bar and
            // 63 without; with an opaque status bar they give 147 or 0.
            return (translucentStatus ? statusBarHeight : 0) +
                    (actionBarPresent ? actionBarHeight : 0);
        }

        public boolean isTablet() {
            // True for a smallest width of at least 600dp, or in any portrait configuration. For
            // example, a 411dp device gives false in landscape and true in portrait. The result
            // decides whether the nav tint sits at the bottom or on the right.
            return smallestWidthDp >= 600 || portrait;
        }

        public int getNavBarPaddingRight() {
            // At most one of the two nav paddings is nonzero, since they need opposite isTablet
            // results. This one uses navBarHeight, the same width given to the right-hand nav view
            // in addNavBarView.
            return translucentNav && !isTablet() ? navBarHeight : 0;
        }

        public int getNavBarPaddingBottom() {
            // Uses navBarWidth, the same height given to the bottom nav view in addNavBarView.
            return translucentNav && isTablet() ? navBarWidth : 0;
        }

        @SuppressLint("NewApi")
        private float getSmallestWidthDp(Activity activity) {
            final DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 16) {
                // Real metrics on API 16+ give the full display size without subtracting system
                // bars; older APIs fall back to getMetrics. Example: 1080x2340 px at density 2.625
                // is 411.4 x 891.4 dp, so the result is 411.4.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(14)
        private int computeNavBarHeight(Context context) {
            final Resources res = context.getResources();
            final int result;
            // The result is 0 below API 14, when hasNavBar is false, or when the dimension
            // resource cannot be found.
            if (Build.VERSION.SDK_INT >= 14 && hasNavBar(context)) {
                result = getInternalDimensionSize(res, navBarHeightResName);
            } else {
                result = 0;
            }
            return result;
        }

        /** resource depends on the current orientation */
        @TargetApi(14)
        private int computeNavBarWidth(Context context) {
            final Resources res = context.getResources();
            final int result;
            if (Build.VERSION.SDK_INT >= 14 && hasNavBar(context)) {
                result = getInternalDimensionSize(res, portrait ? navBarWidthPortraitResName : navBarWidthLandscapeResName);
            } else {
                result = 0;
            }
            return result;
        }

        /** get the actionbar height */
        @TargetApi(14)
        private int computeActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                // Resolves the theme's actionBarSize and converts its complex dimension to pixels
                // using the display metrics; below API 14 the result stays 0.
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(
                        tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        @TargetApi(14)
        private boolean hasNavBar(Context context) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(navBarPresentResName, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 when the boolean resource does not exist, which sends
            // control to the menu-key fallback.
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                // The reflectively read value overrides the resource: a match with the first
                // string forces false, and a match with the second forces true. A null value
                // matches neither, because equals(null) is false, so the resource value stands.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getSystemPropertyValue())) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getSystemPropertyValue())) {
                    hasNav = true;
                }
                return hasNav;
            } else { // fallback
                // With no resource to consult, a device without a permanent menu key is taken to
                // have an on-screen navigation bar.
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int getInternalDimensionSize(Resources res, String key) {
            int result = 0;
            int resourceId = res.getIdentifier(key, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing resource gives identifier 0, so the size stays 0 instead of the lookup
            // throwing.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            return result;
        }
    }

    private void addStatusBarView(Context context, ViewGroup parent) {
        statusBarView = new View(context);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = android.view.Gravity.TOP;
        // When the nav tint sits on the right (nav translucent, not a tablet), its width is
        // navBarHeight, so this margin keeps the status tint from overlapping it.
        if (translucentNav && !config.isTablet()) {
            params.rightMargin = config.getNavBarHeight();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(SHADOW_COLOR);
        // Added hidden; it appears only after setStatusBarVisible(true).
        statusBarView.setVisibility(View.GONE);
        parent.addView(statusBarView);
    }

    /** system property read once when the class is loaded; null if it could not be read */
    public static String getSystemPropertyValue() {
        return systemPropertyValue;
    }

    private void addNavBarView(Context context, ViewGroup parent) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // Tablet layout gets a bottom strip whose height is navBarWidth; otherwise the strip sits
        // on the right with width navBarHeight, matching the paddings in SystemBarConfig.
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavBarWidth());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarHeight(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(SHADOW_COLOR);
        navBarView.setVisibility(View.GONE);
        parent.addView(navBarView);
    }

    public void setStatusBarDrawable(Drawable drawable) {
        // statusBarView exists only when translucentStatus was true at construction, so this
        // guard, repeated in every status setter, avoids a null dereference.
        if (translucentStatus) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setStatusBarResource(int resource) {
        if (translucentStatus) {
            statusBarView.setBackgroundResource(resource);
        }
    }

    public void setNavBarDrawable(Drawable drawable) {
        // navBarView exists only when translucentNav survived the navigation-bar check, hence the
        // same guard in each nav setter.
        if (translucentNav) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setStatusBarColor(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha needs API 11, so older versions skip the call.
        if (translucentStatus && Build.VERSION.SDK_INT >= 11) {
            statusBarView.setAlpha(alpha);
        }
    }

    public void setNavBarColor(int color) {
        if (translucentNav) {
            navBarView.setBackgroundColor(color);
        }
    }

    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (translucentNav && Build.VERSION.SDK_INT >= 11) {
            navBarView.setAlpha(alpha);
        }
    }

    public void setNavBarResource(int resource) {
        if (translucentNav) {
            navBarView.setBackgroundResource(resource);
        }
    }

    public void setBarDrawable(Drawable drawable) {
        // Each half is guarded on its own, so when only one bar is translucent, the drawable
        // reaches that bar alone.
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public void setTintAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    public void setBarColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public void setBarResource(int resource) {
        setStatusBarResource(resource);
        setNavBarResource(resource);
    }

    public void setNavBarVisible(boolean visible) {
        // The requested state is stored even when there is no nav view, so getNavBarVisible
        // reports the last request, not the view's actual visibility.
        this.navBarVisible = visible;
        if (translucentNav) {
            navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarVisible(boolean visible) {
        // Stored regardless of translucentStatus, as with the nav flag.
        this.statusBarVisible = visible;
        if (translucentStatus) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

    }

    public boolean getStatusBarVisible() {
        return statusBarVisible;
    }

    public boolean getNavBarVisible() {
        return navBarVisible;
    }

    public SystemBarConfig getConfig() {
        return config;
    }

}
