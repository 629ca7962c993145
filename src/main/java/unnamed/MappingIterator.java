package unnamed;

import java.util.Iterator;

/**
 * {@link PrimitiveIterators.IntIterator} 的实现，使用给定的映射函数 {@link ToIntMapper toIntMapper} 将对应的对象转换为整型。
 *
 * <p>注意该迭代器是一个懒模式的迭代器，所有的操作是在 {@link MappingIterator#nextInt()} 方法中执行。</p>
 *
 * @see PrimitiveIterators.IntIterator
 */
public class MappingIterator<T> extends PrimitiveIterators.IntIterator {

    private final Iterator<? extends T> iterator;
    private final ToIntMapper<? super T> mapper;

    /**
     * 使用给定的 {@link Iterator iterator} 和映射关系 {@link ToIntMapper mapper} 生成一个 {@link MappingIterator}。
     *
     * @param iterator 对象迭代器
     * @param mapper 对象中的内容与整型的映射
     */
    public MappingIterator(Iterator<? extends T> iterator, ToIntMapper<? super T> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        return mapper.applyAsInt(iterator.next());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
