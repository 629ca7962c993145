package unnamed;

import java.util.List;

/** A source built over a list of sources (ChainedSource: one that reads what its sources give). */
public abstract class SourceBase<T, R> {

    /**
     * The sources list is neither stored nor read here.
     */
    public SourceBase(List<? extends Source2<T>> sources) {
    }
}
