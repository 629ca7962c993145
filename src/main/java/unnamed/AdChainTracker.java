/*
 * Stamps ad loaders whose source path matches a fixed decoded value with a shared source key and
 * this tracker's random sequence number, so that matching loaders carry the same pair. The
 * constructor logs the request type together with the sequence number. recordLoader takes the
 * source key from the first matching loader it sees and writes the pair into it, while
 * traverseChain walks a request chain from its head loader through getNext and writes the same
 * pair into every matching node. Until recordLoader has matched a loader, traverseChain writes a
 * null key.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源追踪器
 * <p>
 * 用于记录和传播广告源链路信息
 */
public class AdChainTracker {
    // 广告源标识（来自加载器）
    private String adSource = null;
    // 流水号
    private int sequenceNumber = IdGenerator.randomNumber();

    /**
     * 构造方法
     *
     * @param adRequestType 广告请求类型
     */
    public AdChainTracker(String adRequestType) {
        // The sequence number is already set when this runs, because field initializers execute
        // before the constructor body.
        LogUtil.debugChunked(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequenceNumber);
    }

    /**
     * 记录加载器信息
     * <p>
     * 来源类型匹配时，将广告源及流水号写入加载器
     *
     * @param adLoader 广告加载器
     */
    public void recordLoader(AdLoader adLoader) {
        long startTimeMs = System.currentTimeMillis();
        try {
            // 检查加载器是否有效
            if (adLoader == null) return;
            // Only loaders whose source path equals the decoded constant are stamped; any other
            // loader is left unchanged.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdSource().getPath())) {
                // The key is taken only once: if loaders A and then B both match, both receive A's
                // source name and B's own name is never used.
                if (adSource == null) {
                    // 首次赋值广告源key
                    adSource = adLoader.getSourceName();
                    LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequenceNumber + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource);
                }
                // 写入广告源和流水号
                adLoader.chainSourceKey = adSource;
                // The sequence number never changes after construction, so every loader stamped by
                // this tracker gets the same value.
                adLoader.chainSequence = sequenceNumber;
            }
        } finally {
            // Running in finally means the timing check also happens on the early return for a
            // null loader.
            logMethodTime(startTimeMs);
        }
    }

    /**
     * 遍历广告加载链，批量写入广告源及流水号
     *
     * @param adRequestChain 广告加载链
     * @param adRequestType  广告请求类型
     */
    public void traverseChain(AdRequestChain adRequestChain, String adRequestType) {
        long startTimeMs = System.currentTimeMillis();
        try {
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sequenceNumber + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource);
            // 获取链表头节点
            AdLoader head = null;
            if (adRequestChain != null) {
                head = adRequestChain.headLoader;
            }
            // 遍历链表，批量写入广告源及流水号
            while (head != null) {
                // A loader without a source yields null here, the equals check below is false, and
                // the node is skipped.
                String source = head.getAdSource() != null ? head.getAdSource().getPath() : null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                    head.chainSourceKey = adSource;
                    head.chainSequence = sequenceNumber;
                }
                // The walk ends when getNext returns null; a null chain leaves head null and skips
                // the loop entirely.
                head = head.getNext();
            }
        } finally {
            logMethodTime(startTimeMs);
        }
    }

    // 耗时超过阈值时打印
    private static void logMethodTime(long startTimeMs) {
        long elapsed = System.currentTimeMillis() - startTimeMs;
        // Elapsed milliseconds are compared against a fixed threshold, and only durations above it
        // are printed.
        if (elapsed > 1711010429784L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
