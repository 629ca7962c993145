package unnamed;

/**
 * Decides per channel whether pushes are supported and allowed, and validates and handles item
 * data.
 */
public interface PushChannelGate {

    boolean isSupported(String channelId, ChannelInfo channelInfo);

    boolean isAllowed(String channelId, ChannelInfo channelInfo);

    void handle(ItemData data);

    boolean isValid(ItemData data);

}
