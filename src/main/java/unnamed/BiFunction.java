package unnamed;

/**
 * 双参（T, U）转换为 R 的函数式接口，功能与 {@link Function} 类似，只是接受两个入参。
 *
 * <p>这是 {@link Function} 的双参兄弟版，本接口的函数方法是 {@link #apply(Object, Object)}。</p>
 *
 * @see Function
 */
public interface BiFunction<T, U, R> {

    /**
     * 对两个入参进行计算，并返回处理结果。
     *
     * @param t 第一个入参
     * @param u 第二个入参
     */
    R apply(T t, U u);

    /**
     * 针对于 {@link BiFunction} 的工具方法。
     */
    class BiFunctions {

        /**
         * 工具类不允许实例化。
         */
        private BiFunctions() {
        }

        /**
         * 根据提供的双参函数生成一个新的双参函数，该函数会将第一个参数与第二个参数的位置对调后再调用原函数。
         *
         * @param function 原双参函数
         * @param <T>      原双参函数的第一个参数类型
         * @param <U>      原双参函数的第二个参数类型
         * @param <R>      原双参函数的返回类型
         * @return 根据原双参函数生成的新函数，该函数会将第一个参数与第二个参数的位置对调后再调用原函数
         */
        public static <T, U, R> BiFunction<U, T, R> flip(final BiFunction<? super T, ? super U, ? extends R> function) {
            Checks.requireNonNull(function);
            return new BiFunction<U, T, R>() {
                @Override
                public R apply(U u, T t) {
                    return function.apply(t, u);
                }
            };
        }

        /**
         * 生成一个链式调用的 {@link BiFunction} 实例。执行此函数会依次执行前面的函数以及给出的后续函数。
         *
         * @param before 前面待执行的函数
         * @param after  后续待执行的函数
         * @param <T>    第一个参数类型
         * @param <U>    第二个参数类型
         * @param <R>    前面函数的返回的参数类型同时也是后面函数的参数类型
         * @param <V>    最终的返回类型
         * @return 新的连式函数
         */
        public static <T, U, R, V> BiFunction<T, U, V> andThen(final BiFunction<? super T, ? super U, ? extends R> before, final Function<? super R, ? extends V> after) {
            return new BiFunction<T, U, V>() {
                @Override
                public V apply(T t, U u) {
                    return after.apply(before.apply(t, u));
                }
            };
        }
    }

}
