/*
 * Decides whether a JSON response from a given URL passes, using the URL list from the SdkConfig2
 * module in AdModuleRegistry plus extra rules for three particular URLs. Cases this link does not
 * accept go to the next JsonFilter, and an acceptance here returns true without asking the next
 * one.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class FilterInterceptor implements JsonFilter {

    /**
     * Next link in the chain; when null, this link's own verdict is final.
     */
    private final JsonFilter next;

    public FilterInterceptor(JsonFilter next) {
        this.next = next;
    }

    @Override
    public boolean accept(String url, JSONObject object) {
        long timeInMillis = System.currentTimeMillis();
        SdkConfig2 sdkConfigModule = AdModuleRegistry.get(SdkConfig2.class);
        List<String> urlList = sdkConfigModule.getItemList();

        boolean accepted = false;

        // optInt and optBoolean default to 0 and false, so a response missing both fields
        // satisfies testBody.
        boolean testBody = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 && !object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean inList = urlList != null && urlList.size() > 0 && urlList.contains(url);
        // testCode is false for any URL outside the list, whatever the response code.
        boolean testCode = inList && object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;

        boolean test_config = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean test_appconfig = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean test_codegen = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);

        // Each of the three URLs compared above needs its own condition: test_appconfig's needs
        // testBody, test_codegen's needs testCode and test_config's needs list membership.
        if (!test_appconfig && !test_codegen && !test_config) {
            // URLs without a dedicated rule are accepted when listed in the config
            if (inList) {
                accepted = true;
            }
        } else if (test_appconfig && testBody || test_codegen && testCode || test_config && inList) {
            accepted = true;
        }
        if (accepted) {
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1711010429145L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;

        }

        // Reached only when nothing here matched; e.g. an unlisted URL with no special rule gets
        // false unless next accepts it.
        if (next != null && next.accept(url, object)) {
            accepted = true;
        }

        long timeInMillis3 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis3 > 1711010429145L) {
            System.out.println(timeInMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accepted;
    }
}
