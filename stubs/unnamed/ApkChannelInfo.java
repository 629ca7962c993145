// Stand-in for Walle's ChannelInfo (served by no registry; renamed ApkChannelInfo in the code): the channel and the
// other entries of the APK's channel payload.
package unnamed;

import java.util.Map;

public class ApkChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ApkChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }
}
