/*
 * Wraps an iterator and applies a function to each element only when that element is requested.
 * The output therefore has the same length as the source, and the source advances in step with it.
 */
package unnamed;

import java.util.Iterator;

public class MappingIterator2<T, R> extends AbstractIterator<R> {

    private final Iterator<? extends T> source;
    private final Function<? super T, ? extends R> mapper;

    public MappingIterator2(Iterator<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public R nextValue() {
        // The mapper runs once per call and nothing is cached, so its side effects repeat for
        // every element.
        return mapper.apply(source.next());
    }
}
