/*
 * Picks three string values out of a config map by matching each key against three decoded names;
 * keys that match none of the names are ignored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ExtraParams {
    private String valueOne, valueTwo, valueThree;

    public ExtraParams(Map<String, String> config) {

        // A null map leaves all three values null.
        if (config == null) {
            return;
        }
        for (Map.Entry<String, String> entry : config.entrySet()) {
            // TextUtils.equals tolerates null keys, and the branches are checked in order, so the
            // first matching name wins.
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                valueThree = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                valueTwo = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                valueOne  = entry.getValue();
            }
        }

    }

    public String getValueOne() {
        return valueOne;
    }

    public String getValueTwo() {
        return valueTwo;
    }

    public String getValueThree() {
        return valueThree;
    }

    @Override
    public String toString() {
        // Values appear in the order three, one, two between decoded separators; a missing value
        // prints as null.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) +valueThree+StringDecoder.decode(new byte[]{}, new byte[]{})
                +valueOne +StringDecoder.decode(new byte[]{},
                new byte[]{})+valueTwo +StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
