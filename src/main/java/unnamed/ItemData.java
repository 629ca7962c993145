package unnamed;

/** An event a {@link ChannelInfo} listener is asked to accept (nothing reads members of it). */
public class ItemData {
}
