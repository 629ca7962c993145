/*
 * Builds three URL strings once, on first access to the object. Each joins a prefix from
 * DeviceInfoHelper.getSource for the FeatureFlags2.isPauseEnabled() value at that moment with a
 * decoded suffix. Because they are vals, later flag changes do not alter them.
 */
package unnamed

object EndpointConfig {
    val baseUrl:   String = DeviceInfoHelper.getSource(FeatureFlags2.isPauseEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val apiUrl:    String = DeviceInfoHelper.getSource(FeatureFlags2.isPauseEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val reportUrl: String = DeviceInfoHelper.getSource(FeatureFlags2.isPauseEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val labelText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
