package unnamed;

import java.util.Iterator;

/**
 * Iterator whose subclass gives nextValue(); remove is not supported.
 */
public abstract class AbstractIterator<T> implements Iterator<T> {

    public abstract T nextValue();

    @Override
    public T next() {
        // Delegates to nextValue; hasNext is left to the subclass.
        return nextValue();
    }

    @Override
    public void remove() {
        // Always throws; elements can't be removed through this iterator.
        throw new UnsupportedOperationException("remove");
    }
}
