/*
 * Mutable holder for one ad request's config ID, loader tag, status message, retry count and
 * integer state. The state starts at STATE_IDLE because an unset int field is 0.
 */
package unnamed;

public class AdRequestState2 {
	private String adId;     // 广告配置 ID
	private String tag;       // 加载器标识
	private String message;   // 状态描述

	private int retryCount;

	// 状态常量
	public static final int STATE_IDLE = 0;   // 空闲状态
	public static final int STATE_ACTIVE = 1; // 活跃状态
	public static final int STATE_DONE = 2;

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public int getState() {
		return state;
	}

	/**
	 * Any int is stored as given, so values outside the three constants are kept as-is.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}
	// 当前状态
	private int state;

	/**
	 * Only STATE_ACTIVE (1) counts, so STATE_DONE (2) reports false.
	 */
	public boolean isActive() {
		return state == STATE_ACTIVE;
	}

	/**
	 * Only the state goes back to idle; adId, tag, message and retryCount keep their values.
	 */
	public void reset() {
		this.state = STATE_IDLE;
	}

	public String getMessage() {
		return message;
	}

	public int getRetryCount() {
		return retryCount;
	}
}
