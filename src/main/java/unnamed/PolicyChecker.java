/*
 * Keeps one shared list of three policy items in memory, each with an accepted flag, and decides
 * whether to show them in a CheckStandardDialog. Every static entry point first calls getInstance,
 * then reads or changes the items of that single instance. acceptItem and isAccepted find an item
 * by its order value, not its id. showPolicyIfNeeded acts only in debug builds, waits until more
 * than 20 seconds after its first call, and uses a persisted preference flag so the dialog is
 * considered at most once while that flag stays stored.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.yao.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class PolicyChecker {
    /**
     * Volatile so that, under the double-checked locking in getInstance, another thread never sees
     * a reference to a partly built object.
     */
    private static volatile PolicyChecker instance;

    /**
     * The elapsedRealtime value of the first debug-mode call to showPolicyIfNeeded; -1 means it
     * has not been recorded yet.
     */
    private long firstShownTime = -1;
    /**
     * Becomes true once the dialog has been handled, or once the stored flag says it was; after
     * that showPolicyIfNeeded returns at once.
     */
    private boolean dialogShown = false;
    private List<PolicyItem> items = new ArrayList<>();

    private PolicyChecker() {
        // Every item starts unaccepted. The second argument is the order that isAccepted and
        // acceptItem match against: 0, 1 and 2 for ids 1, 2 and 3.
        items.add(new PolicyItem(1, 0,
                AddressShortcut.bakeBytes(new byte[]{},
                        new byte[]{}),
                AddressShortcut.bakeBytes(new byte[]{},
                        new byte[]{}), false));
        items.add(new PolicyItem(2, 1,
                AddressShortcut.bakeBytes(new byte[]{},
                        new byte[]{}), AddressShortcut.bakeBytes(new byte[]{}, new byte[]{}),
                false));
        items.add(new PolicyItem(3, 2,
                AddressShortcut.bakeBytes(new byte[]{},
                        new byte[]{}), AddressShortcut.bakeBytes(new byte[]{},
                        new byte[]{}), false));
    }

    public static PolicyChecker getInstance() {
        long startTime = System.currentTimeMillis();
        // The unsynchronized test skips the lock once the instance exists. The second test inside
        // the lock stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (PolicyChecker.class) {
                try {
                    if (instance == null) {
                        instance = new PolicyChecker();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis()-startTime;
                    if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                            ,new byte[]{}) );
                    // A construction failure is rethrown unchanged and leaves instance null, so a
                    // later call tries again.
                    throw e;
                }
            }
        }

        PolicyChecker result = instance;long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                ,new byte[]{}) );return result;
    }


    public static String describeItems() {
        long startTime = System.currentTimeMillis();
        getInstance();
        StringBuffer buffer = new StringBuffer();
        int i = 0;

        for (PolicyItem item : instance.items) {
            // A newline goes before every item except the first, so three items give three blocks
            // with no trailing newline.
            if (i != 0) {
                buffer.append("\n");
            }
            ++i;
            buffer.append(item.toString());
        }

        String result = buffer.toString();long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                ,new byte[]{}) );return result;
    }

    public static void showPolicyIfNeeded(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Outside debug builds nothing happens at all, not even recording the time of the first
        // call.
        if (!AppSdk.isDebugBuild()) {
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                    ,new byte[]{}) );return;
        }
        getInstance();
        if (instance.dialogShown) {
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                    ,new byte[]{}) );return;
        }
        // The first call only starts the clock. Example: a first call at 5000 ms of
        // elapsedRealtime; a call at 15000 does nothing; a call at 26000 is 21000 ms later, which
        // is above 20000, so the check runs.
        if (instance.firstShownTime <= 0) {
            instance.firstShownTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.firstShownTime > 20000L) {
            SharedPrefsHelper2 prefs = new SharedPrefsHelper2(activity.getApplicationContext(), AddressShortcut.bakeBytes(new byte[]{},
                    new byte[]{}));
            // The persisted flag survives restarts. If it is already true, dialogShown becomes
            // true and no dialog is shown now or later.
            instance.dialogShown = prefs.getBoolean(AddressShortcut.bakeBytes(new byte[]{},
                    new byte[]{}));
            if (!instance.dialogShown) {
                instance.dialogShown = true;
                // The dialog appears only if at least one item is unaccepted, but the flag is
                // stored either way, so a later unaccepted state does not bring the dialog back.
                if (!instance.allAccepted()) {
                    new CheckStandardDialog(activity).show(describeItems());
                }
                prefs.putBoolean(AddressShortcut.bakeBytes(new byte[]{}
                        ,new byte[]{}), true);
            }

        }long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                ,new byte[]{}) );}

    /**
     * Returns true when no item has order i, so an unknown order counts as accepted.
     */
    public static boolean isAccepted(int i) {
        long startTime = System.currentTimeMillis();
        getInstance();

        for (PolicyItem item : instance.items) {
            if (PolicyItem.getOrder(item) == i) {
                boolean accepted = PolicyItem.isAccepted(item);long elapsed = System.currentTimeMillis()-startTime;
                if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                        ,new byte[]{}) );return accepted;
            }
        }long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                ,new byte[]{}) );return true;
    }

    /**
     * Changes only the in-memory item, so acceptance lasts only as long as the process. An order
     * that matches no item is ignored.
     */
    public static void acceptItem(int i) {
        long startTime = System.currentTimeMillis();
        getInstance();

        for (PolicyItem item : instance.items) {
            if (PolicyItem.getOrder(item) == i) {
                item.markAccepted();
                break;
            }
        }long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                ,new byte[]{}) );}

    /**
     * Reads the static instance rather than this, so instance must already be set, as
     * showPolicyIfNeeded ensures by calling getInstance first. It stops at the first unaccepted
     * item.
     */
    public boolean allAccepted() {
        long startTime = System.currentTimeMillis();
        for (PolicyItem item : instance.items) {
            if (!PolicyItem.isAccepted(item)) {
                long elapsed = System.currentTimeMillis()-startTime;
                if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                        ,new byte[]{}) );return false;
            }
        }long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                ,new byte[]{}) );return true;
    }

    /**
     * Integer codes for an item's state: none, accepted or refused. PolicyItem itself keeps only a
     * boolean accepted flag.
     */
    public interface ItemState {
        int STATE_NONE = 0;
        int STATE_ACCEPTED =1;
        int STATE_REFUSED = 2;
    }public class PolicyItem {
        private int itemId;
        private int order;
        private String title;
        private String summary;
        private boolean accepted;

        public PolicyItem(int itemId, int order, String title, String summary, boolean accepted) {
            this.itemId = itemId;
            this.order = order;
            this.title = title;
            this.summary = summary;
            this.accepted = accepted;
        }

        public static boolean isAccepted(PolicyItem item) {
            long startTime = System.currentTimeMillis();
            boolean accepted = item.accepted;long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                    ,new byte[]{}) );
            return accepted;
        }

        public static int getOrder(PolicyItem item) {
            long startTime = System.currentTimeMillis();
            int order = item.order;long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                    ,new byte[]{}) );
            return order;
        }

        public void markAccepted() {
            long startTime = System.currentTimeMillis();
            accepted = true;long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                    ,new byte[]{}) );}

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuffer buffer = new StringBuffer();

            // The text is itemId, a separator, title, a separator and one of two labels chosen by
            // accepted. Only an unaccepted item adds its summary on a new line indented by one
            // space, so an accepted item takes one line.
            buffer.append(itemId);
            buffer.append(AddressShortcut.bakeBytes(new byte[]{}
                    ,new byte[]{}));
            buffer.append(title);
            buffer.append(AddressShortcut.bakeBytes(new byte[]{}
                    ,new byte[]{}));

            buffer.append(accepted ? AddressShortcut.bakeBytes(new byte[]{}
                    ,new byte[]{}) : AddressShortcut.bakeBytes(new byte[]{},new byte[]{}));

            if (!accepted) {
                buffer.append("\n ");
                buffer.append(summary);
            }

            String result = buffer.toString();long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed > 1711010429940L)System.out.println(elapsed+AddressShortcut.bakeBytes(new byte[]{}
                    ,new byte[]{}) );return result;
        }
    }
}
