package unnamed;

/** An item of an {@link AdGroup} / {@link AdItemList}; the lists ask only whether it is available. */
public interface AdItem {
    /**
     * The only thing the lists ask of an item.
     */
    boolean isAvailable();
}
