/*
 * Opens MMKV stores whose IDs carry a per-process prefix, so stores can differ between processes.
 * initMmkv must run before getMmkv. getMmkv computes the prefix once through ensureProcessPrefix,
 * caches it in a static field, and then opens the store named by the prefix plus the given name.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvUtils {

    /**
     * Null until first computed; an empty string means no prefix and, unlike null, stops
     * recomputation.
     */
    private static String processPrefix;

    public static void initMmkv() {
        MMKV.initialize(AppHelper.getApplication());
    }

    public static MMKV getMmkv(String mmkvName) {
        long startTime = System.currentTimeMillis();
        ensureProcessPrefix();
        MMKV mmkv = MMKV.mmkvWithID(processPrefix + mmkvName);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429296L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    private static void ensureProcessPrefix() {
        long startTime = System.currentTimeMillis();
        // Once the prefix is set, including to an empty string, later calls return here.
        if (processPrefix!=null) {
            long takeTime = System.currentTimeMillis() - startTime;
            if (takeTime > 1711010429296L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String curProsecName = ProcessUtils.getCurrentProcessName();
        // Processes whose name lacks the decoded marker get no prefix, so their store IDs equal
        // the plain names.
        if (!curProsecName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processPrefix = "";
            long takeTime = System.currentTimeMillis() - startTime;
            if (takeTime > 1711010429296L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //键名加入进程前缀
        processPrefix = curProsecName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429296L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
