/*
 * Abstract Iterator bases whose boxed next() just returns the primitive nextInt or nextLong.
 * Subclasses supply hasNext and the primitive method only, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterators over int and long values.
 */
public final class PrimitiveIterators {

    /**
     * No instances; the class only holds the two nested types.
     */
    private PrimitiveIterators() {
    }

    public abstract static class IntIterator implements Iterator<Integer> {

        public abstract int nextInt();

        @Override
        public Integer next() {
            return nextInt();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public abstract static class LongIterator implements Iterator<Long> {

        public abstract long nextLong();

        @Override
        public Long next() {
            return nextLong();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }
}
