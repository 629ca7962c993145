/*
 * Abstract base for a source built from a list of sources whose element type passes through
 * unchanged.
 */
package unnamed;

import java.util.List;

public abstract class ChainedSource<T> extends SourceBase<T, T> {

    public ChainedSource(List<? extends Source2<T>> sources) {
        super(sources);
    }
}
