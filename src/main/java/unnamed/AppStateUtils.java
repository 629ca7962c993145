/*
 * Answers app-level yes/no questions from device data and a few decoded constants.
 * isPackageAllowed checks DeviceInfo4.androidIdField against a list of entries. isFeatureEnabled
 * lets a configured override decide before it matches the device id against fixed values.
 * getDefaultEntries builds a list of decoded strings. The methods share no state, and each call
 * reads its inputs afresh.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppStateUtils {

    /**
     * Returns false at the first list entry equal to the field value, and true when no entry
     * matches.
     */
    public static boolean isPackageAllowed() {
        String ntpProtocolVersion = DeviceInfo4.androidIdField;

        for (String allowedPackage : Arrays.asList(new String[]{})) {
            if (ntpProtocolVersion.equals(allowedPackage)) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String flag = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + ntpProtocolVersion + StringDecoder.decode(new byte[]{}, new byte[]{});

                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String flag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + ntpProtocolVersion + StringDecoder.decode(new byte[]{},
                new byte[]{});
        return true;
    }


    public static boolean isFeatureEnabled() {
        // a configured value, when present, takes precedence

        Boolean flag = ComponentManager.Companion.getInstance().getConfig().getSwitchOverride();
        // A null override means nothing is configured, so only then does the device id decide the
        // result.
        if (flag!=null) {
            return flag;
        }


        String deviceId = DeviceInfo3.getDeviceId(AppHelper.getApplication());

        // The id is checked against five decoded values in turn; any one match returns true, and
        // no match falls through to false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId)) return true;

        return false;
    }

    /**
     * Builds a new mutable list of four entries on every call, so a caller may change it without
     * affecting later calls.
     */
    public static List<String> getDefaultEntries() {
        List<String> list = new ArrayList<>();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

}
