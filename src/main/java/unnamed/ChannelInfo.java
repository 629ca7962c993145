package unnamed;

/**
 * 通知渠道的名称和 id
 */
public class ChannelInfo {

    public final String name;
    public final String id;

    public ChannelInfo(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
