/*
 * Lazily converts a LongIterator into an IntIterator, applying the mapper to each long only as it
 * is pulled, with one output per input.
 */
package unnamed;

public class LongToIntIterator extends PrimitiveIterators.IntIterator {

    private final PrimitiveIterators.LongIterator source;
    private final LongToIntFunction mapper;

    public LongToIntIterator(PrimitiveIterators.LongIterator source, LongToIntFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        // Each call consumes exactly one source element, so behaviour after exhaustion is whatever
        // source.nextLong does.
        return mapper.apply(source.nextLong());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
