package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequestController2 {
	private AdLoadProvider adCache;
	private AdRequestChain adChain; // 广告加载链
	private AdLoader adLoader; // 当前加载器
	private CompositeAdListener adListener;
	private AdEventListener3 callback;
	public String slotId; // 广告位标识
	private boolean adShown;
	private StringBuilder logBuilder; // 日志内容
	private long lastLoadTime2;
	private int retryCount;
	private String adUnitId; // 广告单元标识，可为空
	private int flags = 0; // 控制标志集合
	private boolean initialized = false;
	private Context context; // 上下文
	private final String positionId; // 广告位标识
	private AdRequestState loadCallback; // 回调接口
	private String logTag;
	private final AdPositionController adManager;

	/**
	 * 检查广告出价是否低于广告位配置的出价下限
	 */
	public boolean isPriceBelowLimit(PositionConfigBean configBean, AdLoader adLoader) {
		long time1 = System.currentTimeMillis();

		boolean ecpmInvalidate = false;
		if (adLoader != null && adLoader.isBidding()) {
			PositionConfigBean config = configBean;
			if (config == null) {
				// 未传入配置时按广告位查找
				config = PositionConfigCache.getPositionConfig(positionId);
			}
			double warningPrice = -1.0;
			// 无配置时下限为-1
			if (config != null) {
				warningPrice = config.getBidEcpmLimit();
			}
			LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + warningPrice);
			ecpmInvalidate = adLoader.getEcpm() < warningPrice;
		}

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return ecpmInvalidate;
	}

	/**
	 * 按渠道设置加载器的开关标记
	 *
	 * @param channel          渠道
	 * @param currentCacheable 标记值
	 */
	public void updateLoaderFlag(String channel, boolean currentCacheable) {
		long time1 = System.currentTimeMillis();

		ScheduleConfig configEntry = getEntry(channel);
		configEntry.getListener().setCacheable(currentCacheable);

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 按渠道设置优先级
	 *
	 * @param channel 渠道
	 * @param level   等级
	 */
	public void updateLoaderLevel(String channel, int level) {
		long time1 = System.currentTimeMillis();

		ScheduleConfig entry = getEntry(channel);
		entry.setPriority(level);

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 从广告请求链（adChain）中获取当前广告位的第一个广告加载器
	 */
	public AdLoader getCurrentLoader() {
		long time1 = System.currentTimeMillis();

		AdLoader loader = null;
		if (adChain != null) {
			// 取出广告加载器
			loader = adChain.takeFirst();
		}

		if (loader != null) {
			// 打印日志
			LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderTag() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isBidding() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isCached() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getPlacementId());
		}

		// 没有可用加载器时另选一个
		if (initialized && (loader == null || loader.isInvalid())) {
			loader = selectBestLoader();
		}

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return loader;
	}

	/**
	 * 获取重试次数
	 */
	public int getRetryCount() {
		long time1 = System.currentTimeMillis();
		int result = retryCount;
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 清除状态后重新加载广告
	 */
	public void resetAndReload() {
		long time1 = System.currentTimeMillis();
		clearSlot();
		addFlags(32);
		loadAd();
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取广告位标识slotId
	 */
	public String getSlotId() {
		long time1 = System.currentTimeMillis();
		String result = slotId;
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 广告关闭时的处理逻辑（通知监听器+回收加载器）
	 */
	public void handleAdClosed() {
		long time1 = System.currentTimeMillis();
		if (adListener != null) {
			adListener.onAdClosed(); // 触发监听器的onAdClosed回调
		}
		AdLoader loader = getCurrentLoader();
		if (loader != null && loader.isInvalid()) {
			recycleLoader(loader);
		}
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 添加标志位16
	 */
	public void onLoadError() {
		long time1 = System.currentTimeMillis();
		addFlags(16);
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 重启广告加载
	 */
	public void restartLoad() {
		long time1 = System.currentTimeMillis();
		clearSlot(); // 清除状态
		addFlags(256);
		addFlags(32);
		loadAd(); // 重新加载广告
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 检查所有加载链是否已全部完成加载
	 */
	public boolean allLoadersReady() {
		long time1 = System.currentTimeMillis();
		AdRequestChain chain = adChain;
		if (chain == null) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		while (chain != null) {
			if (!chain.allLoaded()) {
				long time2 = System.currentTimeMillis();
				long diff = time2 - time1;
				if (diff > 1711010429830L) {
					System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			chain = chain.getParent();
		}
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * 设置当前使用的加载器并重新加载
	 *
	 * @param loader 广告加载器
	 */
	public void setCurrentLoader(AdLoader loader) {
		long time1 = System.currentTimeMillis();
		clearSlot();
		addFlags(8);

		this.adLoader = loader;

		loadAd(); // 加载广告
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取有效的广告位标识（优先返回adUnitId，未设置则用positionId）
	 */
	public String getEffectiveSlotId() {
		long time1 = System.currentTimeMillis();
		String result = TextUtils.isEmpty(adUnitId) ? positionId : adUnitId;
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Deprecated
	public void notifyLoadFailed() {
		long time1 = System.currentTimeMillis();
		if (AppSdk.isDebugBuild()) { // 调试模式下输出Toast
			Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
		}
		// 通知广告管理器
		adManager.onLoadFailed(loadCallback != null ? loadCallback.getSlotId() : null);

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * 设置场景标识
	 *
	 * @param tag 标识
	 */
	public void setSceneTag(String tag) {
		long time1 = System.currentTimeMillis();
		logTag = tag;
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 在主线程展示广告
	 *
	 * @param activity 展示广告的Activity
	 * @param flags    传给展示逻辑的参数
	 * @param callback 回调接口，为空时保留原有回调
	 */
	public void startLoad(final Activity activity, final int flags, AdRequestState callback) {
		long time1 = System.currentTimeMillis();

		if (callback != null) {
			loadCallback = callback;
		}
		ThreadUtils2.postToMain(() -> showAd(activity, flags));

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回日志记录内容
	 */
	public String getLog() {
		long time1 = System.currentTimeMillis();
		if (logBuilder == null) {
			logBuilder = new StringBuilder("");
		}
		String result = this.logBuilder.toString();
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 从各个缓存中取候选加载器，排序后返回第一个
	 */
	public AdLoader pickBestLoader(boolean isLimited, boolean check) {
		long time1 = System.currentTimeMillis();
		String slotId = getEffectiveSlotId();
		String requestId = getRequestCount();
		String entryPriority = getPriorityText();
		String placementId = getStartTimeText();

		List<AdLoader> loaders = new ArrayList<>();

		if (isLimited) {
			loaders.add(AdLoaderCache2.getKeyFactory().getBestLoader(requestId, check));
		}

		loaders.add(AdLoaderCache2.getQueue().getBestLoader(entryPriority, getPositionId(), getCacheKey(), check));

		loaders.add(AdLoaderCache2.getCache().getBestLoader(slotId, check));

		PositionConfigBean config = PositionConfigCache.getPositionConfig(positionId);
		// 广告位允许时加入底部广告池的候选
		if (BottomAdPoolCache.getInstance().isPoolAllowed(positionId, config)) {
			loaders.add(AdLoaderCache2.getTracker().getBestLoader(placementId));
		}

		// 排序
		Collections.sort(loaders, new AdLoaderComparator());
		AdLoader adLoader = loaders.get(0);
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adLoader;
	}

	/**
	 * 判断是否设置了标志位32
	 */
	public boolean isFlag32Set() {
		long time1 = System.currentTimeMillis();
		boolean result = hasFlag(32);
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 获取当前加载状态码，按顺序检查，均不满足时返回-1
	 */
	public int getLoadStatus() {
		long time1 = System.currentTimeMillis();
		if (isSkipped()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 2;
		}

		if (isPaused()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 3;
		}

		if (isFlag256Set()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 4;
		}

		if (isShown()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 5;
		}

		if (isPreferredMode()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 6;
		}

		if (isRequestBlocked()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 7;
		}

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return -1; // 默认状态
	}

}
