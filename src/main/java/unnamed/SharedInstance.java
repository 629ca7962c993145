/*
 * Supplies one lazily created SharedInstance through a holder class. INSTANCE is built only when
 * Holder is first initialised, on the first getInstance call, and the JVM makes this thread-safe
 * without locks.
 */
package unnamed;

public class SharedInstance extends SharedInstanceBase{

    /**
     * 私有构造函数
     */
    private SharedInstance() {}

    // 静态内部类
    public static class Holder {
        private static final SharedInstance INSTANCE = new SharedInstance();

        private Holder() {}

        public static SharedInstance getInstance() {
            return INSTANCE;
        }
    }

    // 全局访问点
    public static SharedInstance getInstance() {
        return Holder.getInstance();
    }
}
