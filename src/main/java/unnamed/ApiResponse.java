/*
 * Mutable record of one ad position's request, built as flat private fields with plain getters and
 * setters that store values unchanged. No field is checked or derived from another, and setWeight
 * is the only setter that converts its argument. Primitive fields start at 0 or false and strings
 * at null. enabled, expiry and weight use boxed types, so they can also be null to mean unset.
 */
package unnamed;

/**
 * 一个广告位一次请求的记录：策略、结果码、耗时与缓存信息（上报用）
 */
public class ApiResponse {
    /**
     * Primitive flag that defaults to false. Unlike enabled, it cannot express "not set".
     */
    private boolean active;
    private String alias;
    private int attempts;
    private int count;
    private String description;
    /**
     * Boxed Boolean, so it has three states: true, false and null when never set.
     */
    private Boolean enabled;
    private long endTime;
    private int errorCode;
    /**
     * Boxed Long, so an unset expiry stays null rather than 0.
     */
    private Long expiry;
    private String host;
    private String key;
    private String label;
    private int level;
    private int limit;
    private String message;
    private String note;
    private String path;
    private int priority;
    private int rate;
    /**
     * Primitive double that defaults to 0.0; it is distinct from the boxed weight field.
     */
    private double ratio;
    private String ref;
    private String region;
    /**
     * Readable only through getRemainingTime. This class has no setter for it, so within the class
     * it keeps its default 0.
     */
    private long remainingTime;
    private int resultCode;
    private int retryCount;
    private int size;
    private long startMillis;
    private int status;
    private String summary;
    private long timestamp;
    private String title;
    private String token;
    private int total;
    private String url;
    private String vAdPosId;
    private boolean visible;
    /**
     * Stored as Double whatever Number type setWeight receives, and null when unset.
     */
    private Double weight;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * May return null, unlike the primitive flags. Unboxing the result into a boolean without a
     * check throws NullPointerException.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns null when no expiry was set. Unboxing it to long without a check throws
     * NullPointerException.
     */
    public Long getExpiry() {
        return expiry;
    }

    public void setExpiry(Long expiry) {
        this.expiry = expiry;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Always returns the field's current value, which is 0 unless set by code outside this class.
     */
    public long getRemainingTime() {
        return remainingTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Double getWeight() {
        return weight;
    }

    /**
     * Accepts any Number and keeps its double value, so an Integer 3 is stored as 3.0 and a Long 7
     * as 7.0. A null argument stores null, and getWeight then returns null.
     */
    public void setWeight(Number weight) {
        this.weight = weight != null ? weight.doubleValue() : null;
    }
}
