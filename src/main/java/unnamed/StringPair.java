/*
 * Immutable holder for two strings, either of which may be null, whose equals and hashCode depend
 * on both fields, so pairs can serve as hash map keys or set members.
 */
package unnamed;

/**
 * 字符串对对象
 */
public class StringPair {
    /**
     * 第一个字符串
     */
    public final String first;

    /**
     * 第二个字符串
     */
    public final String second;

    /**
     * 构造函数
     *
     * @param first  第一个字符串
     * @param second 第二个字符串
     */
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * 比较两个StringPair对象是否相等
     *
     * @param o 要比较的对象
     * @return 如果相等返回true，否则返回false
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof StringPair)) return false;

        StringPair other = (StringPair) o;

        // The check is null-safe: two null first values count as equal.
        if (first != null ? !first.equals(other.first) : other.first != null)
            return false;

        return second != null ? second.equals(other.second) : other.second == null;
    }

    /**
     * 计算StringPair对象的哈希值
     *
     * @return 返回哈希值
     */
    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        // Order matters: ("a", null) hashes to 31 * 97 = 3007, while (null, "a") hashes to 97.
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
