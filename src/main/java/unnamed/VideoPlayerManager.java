/*
 * Keeps a tag-to-MyVideoView registry in one lazily created singleton, along with a lazily created
 * global PlayerConfig. Adding under a tag already in use releases and replaces the old view, and
 * the release methods call release on the view and may drop it from the map. The mobile-network
 * play flag starts from the config value and can be changed afterwards.
 */
package unnamed;

import android.app.Application;

import java.util.LinkedHashMap;

import xyz.doikki.videoplayer.player.MyVideoView;

public class VideoPlayerManager {

    private static PlayerConfig config;
    private static VideoPlayerManager instance;
    /**
     * Insertion order is kept, so releaseAll releases views in the order they were added.
     */
    private LinkedHashMap<String, MyVideoView> videoViews = new LinkedHashMap<>();
    /**
     * Read when the singleton is built, which creates a default config if initConfig has not been
     * called yet.
     */
    private boolean playOnMobileNetwork = getConfig().playOnMobileNetwork;

    public static PlayerConfig getConfig() {
        if (config == null) {
            initConfig(null);
        }
        return config;
    }

    /**
     * Only the first call sets the config; later calls are ignored even with a non-null argument,
     * so custom config must be given before any getConfig or getInstance call.
     */
    public static void initConfig(PlayerConfig config) {
        if (VideoPlayerManager.config == null) {
            synchronized (PlayerConfig.class) {
                if (VideoPlayerManager.config == null) {
                    VideoPlayerManager.config = config == null ? PlayerConfig.newBuilder().build() : config;
                }
            }
        }
    }

    private VideoPlayerManager() {}

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置播放，在移动网络的状态
     *
     * @param playOnMobileNetwork 保存是否在移动网络播放的变量
     */
    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }

    /**
     * 获得在根据TAG获得VideoView视频组件
     *
     * @param tag VideoView的TAG
     * @return 返回Video的对象
     */
    public MyVideoView getVideoView(String tag) {
        return videoViews.get(tag);
    }

    /**
     * 释放指定的VideoView并从MAP里移除
     */
    public void release(String myTag) {
        releaseVideoView(myTag, true);
    }

    /**
     * 增加一个VideoView
     *
     * @param videoView Video控件对象
     * @param myTag         Video控件的标签
     */
    public void addVideoView(MyVideoView videoView, String myTag) {
        // Only a warning: views holding a non-Application context stay referenced until removed.
        if (!(videoView.getContext() instanceof Application)) {
            DebugLog.logWarn("The Context of this MyVideoView is not an Application Context,you must remove it after release,or it will lead to memory leek.");
        }
        // Reusing a tag releases the previous view before the new one replaces it.
        MyVideoView oldVideoView = getVideoView(myTag);
        if (oldVideoView != null) {
            oldVideoView.release();
            removeVideoView(myTag);
        }
        videoViews.put(myTag, videoView);
    }

    public boolean isPlaying(String myTag) {
        MyVideoView videoView = getVideoView(myTag);
        if (videoView == null) {
            return false;
        }
        return videoView.isPlaying();
    }

    public boolean isPlayOnMobileNetwork() {
        return playOnMobileNetwork;
    }

    /**
     * 移除VideoView
     */
    public void removeVideoView(String myTag) {
        videoViews.remove(myTag);
    }

    /**
     * 释放VideoView
     *
     * @param shouldRemove 是否在MAP里移除
     */
    public void releaseVideoView(String myTag, boolean shouldRemove) {
        // An unknown tag is a no-op; with shouldRemove false the released view stays in the map.
        MyVideoView videoView = getVideoView(myTag);
        if (videoView != null) {
            videoView.release();
            if (shouldRemove) {
                removeVideoView(myTag);
            }
        }
    }

    /**
     * 释放并清空所有VideoView
     */
    public void releaseAll() {
        // Every view is released before the map is cleared.
        for (MyVideoView videoView : videoViews.values()) {
            videoView.release();
        }
        videoViews.clear();
    }
}
