/*
 * Turns a string map into named fields. Three entries are picked out by key, and the raw-config
 * entry is split into parts whose known prefixes decide which of four parsed fields each part
 * fills. All work happens in the constructor, and the getters only read the result.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParsedConfig {
    private String firstValue;
    private String rawConfig;
    private String thirdValue;
    private String parsedFirst;
    private String parsedSecond;
    private String parsedThird;
    private String parsedFourth;

    /**
     * A null map returns at once and leaves every field null. Map keys are unique, so each of the
     * first three fields is set at most once.
     */
    public ParsedConfig(Map<String, String> config, boolean enableTrim) {
        if (config == null) {
            return;
        }
        for (String key : config.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.firstValue = config.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.rawConfig = config.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.thirdValue = config.get(key);
            }
        }
        // The raw config holds several prefixed parts; each known prefix fills one field
        String[] keys = this.rawConfig.split(StringDecoder.decode(new byte[]{11}, new byte[]{}));
        // Splitting relies on the loop above having set rawConfig. The branches are tested in
        // order, so a part matching two prefixes fills only the first field, and a part matching
        // none is dropped. A later part with the same prefix overwrites an earlier one.
        for (int i = 0; i < keys.length; i++) {
            String str = keys[i];
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.parsedFirst = trimIfEnabled(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), enableTrim);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.parsedSecond = trimIfEnabled(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), enableTrim);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.parsedThird = trimIfEnabled(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), enableTrim);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.parsedFourth = trimIfEnabled(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), enableTrim);
            }
        }
    }

    private String trimIfEnabled(String input, boolean enableTrim) {
        // Trimming runs only when enabled and the input is non-empty. replaceFirst treats its
        // first argument as a regular expression, and the end check always removes exactly one
        // character, whatever the suffix length.
        if (enableTrim && !TextUtils.isEmpty(input)) {
            if (input.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                input = input.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (input.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                input = input.substring(0, input.length() - 1);
            }
        }
        return input;
    }

    private String stripPrefix(String prefix, String input) {
        // Drops the first prefix.length() characters, so a three-character prefix turns "abcXYZ"
        // into "XYZ". The caller has already checked startsWith, so the index is in range.
        return input.substring(prefix.length(), input.length());
    }

    public String getThirdValue() {
        return this.thirdValue;
    }

    public String getParsedThird() {
        return this.parsedThird;
    }

    public String getParsedSecond() {
        return this.parsedSecond;
    }

    public String getParsedFirst() {
        return this.parsedFirst;
    }

    public String getParsedFourth() {
        return this.parsedFourth;
    }

    public String getFirstValue() {
        return this.firstValue;
    }

    public String getRawConfig() {
        return this.rawConfig;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.parsedThird + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.firstValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.thirdValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rawConfig + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
