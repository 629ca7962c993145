package unnamed;

/** A listener that accepts or declines the {@link ItemData} events a {@link PushChannelGate} hands on. */
public abstract class ChannelInfo {
    /**
     * Return true to take the item and false to decline it.
     */
    public abstract boolean accept(ItemData item);
}
