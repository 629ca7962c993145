/*
 * Collects one ad position's request, load and show details for reporting in a plain mutable
 * record. fromBean seeds the position, module and strategy identity from a PositionConfigBean, and
 * later steps fill the rest through setters. Several getters read a field whose setter has a
 * different name, for example getTitle returns what setSubject stored, so getters and setters must
 * be matched by field. No value is checked on set, and any field may still hold its default of
 * null, 0 or false.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 广告位一次请求/加载/展示的统计记录（上报用）
 */
public class AdPositionConfig {
    private String adKey;
    private String stgId;
    private String stgName;
    private int stgType;
    private int stgCount;
    private double threshold2;
    private String adPosId;
    private String adPosName;
    private String adPositionKey;
    private int adPositionType;
    private String adPositionTypeName;
    private String alias;
    private long bidFinishTime;
    private long cacheTimeMillis;
    private boolean cacheable;
    private int ceiling;
    private String code;
    private int count;
    private String cpAdPosId;
    private int crowdLevel;
    private boolean debug;
    private String description;
    private String description2;
    private double ecpm;
    private double ecpmLimitValue;
    private boolean enabled;
    private boolean expired;
    private long finishTime;
    private boolean flag;
    private String host2;
    private int index;
    private String key;
    private String key2;
    private String label2;
    private int level2;
    private int loadType;
    private long localTimeMillis;
    private String moduleId;
    private String moduleName;
    private String moduleNameValue;
    private String note;
    private int offset;
    private String ownerName;
    private String path2;
    private boolean paused;
    /**
     * setPayload keeps the caller's own JSONObject, so changes made to it later also appear here.
     */
    private JSONObject payload;
    private String positionId;
    private String positionName;
    private int priority;
    private double ratio;
    private int retries;
    /**
     * Boxed so that a missing score can be null, unlike the primitive ecpm fields. getScore2
     * returns that null, while getScoreOrDefault turns it into 0.
     */
    private Double score;
    private boolean selected;
    private String sessionId;
    private int size;
    private String slotId;
    private String state;
    private String stateBinary;
    private String status;
    private String strategyKey;
    private boolean strict;
    private String subject;
    private String subtitle;
    private String tag2;
    private int timeout;
    private String type;
    private long usedQuota;
    private String vAdPosId;
    private String vadPosName;
    private int width;
    private double winnerEcpm;
    private String summary2;
    private int total;
    private int totalCount;
    private String userName;
    private String host;
    /**
     * Also boxed, so it stays null until setDefaultEcpmB is called.
     */
    private Double defaultEcpmB;
    private String title2;
    private long loadStartTime;
    private long preloadFinishTime;
    private long startTime;

    /**
     * A null bean still yields a config with every field at its default. Only nine fields are
     * copied. The bean's stgId lands in strategyKey while stgId here stays null, so getStrategyId
     * returns null for a config built only by fromBean.
     */
    public static AdPositionConfig fromBean(com.yao.guang.adcore.ad.data.PositionConfigBean bean) {
        AdPositionConfig config = new AdPositionConfig();
        if (bean != null) {
            // Example: a bean with vAdPosId "v1" and cpAdPosId "c9" gives a config holding "v1"
            // and "c9" in those fields. adPosId, which getLegacyId reads, stays null.
            config.setVAdPosId(bean.getVAdPosId());
            config.setVadPosName(bean.getVadPosName());
            config.setCpAdPosId(bean.getCpAdPosId());
            config.setAdPosName(bean.getAdPosName());
            config.setAdPositionType(bean.getAdPositionType());
            config.setAdPositionTypeName(bean.getAdPositionTypeName());
            config.setModuleId(bean.getModuleId());
            config.setModuleName(bean.getModuleName());
            config.setStrategyKey(bean.getStgId());
        }
        return config;
    }

    public void setSummary2(String summary2) {
        this.summary2 = summary2;
    }

    /**
     * Writes both values together. Example: (3, 10) sets total to 3 and totalCount to 10,
     * replacing any earlier pair.
     */
    public void setCombined(int total, int totalCount) {
        this.total = total;
        this.totalCount = totalCount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setDefaultEcpmB(Double defaultEcpmB) {
        this.defaultEcpmB = defaultEcpmB;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public void setPreloadFinishTime(long preloadFinishTime) {
        this.preloadFinishTime = preloadFinishTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setStgType(int stgType) {
        this.stgType = stgType;
    }

    public void setStgCount(int stgCount) {
        this.stgCount = stgCount;
    }

    public void setThreshold2(double threshold2) {
        this.threshold2 = threshold2;
    }

    /**
     * getStrategyId and getStrategyName read stgId and stgName, which only setStgId and setStgName
     * fill, not strategyKey.
     */
    public String getStrategyId() {
        return stgId;
    }

    public String getStrategyName() {
        return stgName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionKey(String adPositionKey) {
        this.adPositionKey = adPositionKey;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBidFinishTime(long bidFinishTime) {
        this.bidFinishTime = bidFinishTime;
    }

    public void setCacheTimeMillis(long cacheTimeMillis) {
        this.cacheTimeMillis = cacheTimeMillis;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setCeiling(int ceiling) {
        this.ceiling = ceiling;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setCrowdLevel(int crowdLevel) {
        this.crowdLevel = crowdLevel;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmLimitValue(double ecpmLimitValue) {
        this.ecpmLimitValue = ecpmLimitValue;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setHost2(String host2) {
        this.host2 = host2;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setLocalTimeMillis(long localTimeMillis) {
        this.localTimeMillis = localTimeMillis;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleNameValue(String moduleNameValue) {
        this.moduleNameValue = moduleNameValue;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    /**
     * Accepts and keeps null.
     */
    public void setScore(Double score) {
        this.score = score;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateBinary(String stateBinary) {
        this.stateBinary = stateBinary;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStrategyKey(String strategyKey) {
        this.strategyKey = strategyKey;
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsedQuota(long usedQuota) {
        this.usedQuota = usedQuota;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    /**
     * Returns positionId from setPositionId, which is separate from adPosId and vAdPosId.
     */
    public String getPositionId() {
        return positionId;
    }

    public int getIndex() {
        return index;
    }

    public int getWidth() {
        return width;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns the score from setScore, which may be null. Unboxing that null into a double throws
     * NullPointerException.
     */
    public Double getScore2() {
        return score;
    }

    /**
     * Reads ratio from setRatio, which is 0 when never set.
     */
    public double getRatioValue() {
        return ratio;
    }

    /**
     * Returns alias, set by setAlias.
     */
    public String getAlias2() {
        return alias;
    }

    public String getLabel2() {
        return label2;
    }

    /**
     * Reads subject from setSubject. title2, set by setTitle2, is a separate field.
     */
    public String getTitle() {
        return subject;
    }

    /**
     * Returns path2, set by setPath2.
     */
    public String getUrl() {
        return path2;
    }

    /**
     * Returns tag2, set by setTag2.
     */
    public String getSuffix() {
        return tag2;
    }

    /**
     * Returns subtitle, set by setSubtitle.
     */
    public String getHeading() {
        return subtitle;
    }

    /**
     * Returns priority, set by setPriority.
     */
    public int getWeight() {
        return priority;
    }

    /**
     * Returns cacheTimeMillis exactly as setCacheTimeMillis stored it, with no arithmetic applied,
     * or 0 if it was never set.
     */
    public long getExpiresAt() {
        return cacheTimeMillis;
    }

    /**
     * Returns usedQuota from setUsedQuota unchanged. Nothing here subtracts it from a limit.
     */
    public long getRemaining() {
        return usedQuota;
    }

    /**
     * Returns strict, set by setStrict.
     */
    public boolean isForced() {
        return strict;
    }

    /**
     * Returns enabled, set by setEnabled, which is false by default.
     */
    public boolean isActive() {
        return enabled;
    }

    /**
     * Returns type, set by setType.
     */
    public String getSourceType() {
        return type;
    }

    /**
     * Returns key2 from setKey2, not key.
     */
    public String getSourceId() {
        return key2;
    }

    /**
     * Returns ownerName, set by setOwnerName.
     */
    public String getAdSource() {
        return ownerName;
    }

    /**
     * Returns adPosId, which only setAdPosId fills because fromBean leaves it null.
     */
    public String getLegacyId() {
        return adPosId;
    }

    /**
     * Returns level2, set by setLevel2.
     */
    public int getCategory3() {
        return level2;
    }

    /**
     * Unboxes score only when it is not null, so a missing score reads as 0.0 instead of throwing.
     * Example: after setScore(12.5) this returns 12.5, and after setScore(null) it returns 0.0.
     */
    public double getScoreOrDefault() {
        return score != null ? score : 0d;
    }

}
