/*
 * A chain-of-responsibility link: a handler holds its successor through setNext and next, and
 * verify gives its answer for a context and a name.
 */
package unnamed;

import android.content.Context;

/**
 * 处理链上的一步：自己能处理就处理，否则交给下一步
 */
public interface AdHandler {

    AdHandler next();

    void setNext(AdHandler next);

    boolean verify(Context context, String name);
}
