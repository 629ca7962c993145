/*
 * Mutable bean describing one ad source's load slot: its source type, priority, identifiers, eCPM
 * and a load flag, plus an enabled switch. Each accessor reads or writes exactly one field with no
 * validation or synchronization, so callers keep the fields consistent themselves. The timing code
 * around each field access only compares elapsed milliseconds with a fixed threshold and never
 * changes the value stored or returned. Fields left unset keep Java defaults (null, 0 or 0.0),
 * except retryCount, which starts at 0 explicitly, and enabled, which starts true.
 */
package unnamed;

import com.yao.guang.adcore.global.AdSourceType;

public class AdLoadInfo {
    /**
     * Interface fields are implicitly public static final ints, so these states compare with ==;
     * FAILED is negative so it never collides with the non-negative states.
     */
    public interface LoadState {
        // 未加载
        int IDLE = 0;
        // 加载中
        int LOADING = 1;
        // 加载失败
        int FAILED = -1;
    }

    /**
     * Null until setSourceType is called; nothing here checks it before returning it.
     */
    private AdSourceType sourceType;

    /**
     * Plain int with default 0; this class gives it no ordering rule, so how it is compared is up
     * to callers.
     */
    private int priority;

    private String title;

    private String slotId;

    private String adCode;

    private String requestId;

    private String adUnitId;

    /**
     * Defaults to 0.0 when setEcpm is never called, so a zero value cannot be told apart from a
     * missing one.
     */
    private double ecpm;

    /**
     * Boxed Boolean, so it has three states: null before any setLoaded call, then true or false.
     */
    private Boolean loaded;

    /**
     * Starts at 0; no accessor in this class reads or changes it.
     */
    private int retryCount = 0;

    /**
     * Starts true, so a new entry counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * Returns the stored value as is: 0.0 if never set, and any negative or NaN value that was
     * passed to setEcpm.
     */
    public double getEcpm() {
        long methodStartTime =System.currentTimeMillis();
        double res =ecpm;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }

    /**
     * Stores the reference without a null check; getRequestId returns the same value later.
     */
    public void setRequestId(String requestId) {
        long methodStartTime =System.currentTimeMillis();
        this.requestId = requestId;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429653L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getTitle() {
        long methodStartTime =System.currentTimeMillis();
        String res =title;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }

    public void setTitle(String title) {
        long methodStartTime =System.currentTimeMillis();
        this.title = title;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getSlotId() {
        long methodStartTime =System.currentTimeMillis();
        String res =slotId;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }

    public void setSlotId(String slotId) {
        long methodStartTime =System.currentTimeMillis();
        this.slotId = slotId;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getAdCode() {
        long methodStartTime =System.currentTimeMillis();
        String res =adCode;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }

    public void setAdCode(String adCode) {
        long methodStartTime =System.currentTimeMillis();
        this.adCode = adCode;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getAdUnitId() {
        long methodStartTime =System.currentTimeMillis();
        String res =adUnitId;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }

    public void setEcpm(double ecpm) {
        long methodStartTime =System.currentTimeMillis();
        this.ecpm = ecpm;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public boolean isEnabled() {
        long methodStartTime =System.currentTimeMillis();
        boolean res =enabled;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429653L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }

    public void setEnabled(boolean enabled) {
        long methodStartTime =System.currentTimeMillis();
        this.enabled = enabled;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429653L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public AdSourceType getSourceType() {
        long methodStartTime =System.currentTimeMillis();
        AdSourceType res =sourceType;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }

    public void setSourceType(AdSourceType sourceType) {
        long methodStartTime =System.currentTimeMillis();
        this.sourceType = sourceType;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429652L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public void setAdUnitId(String adUnitId) {
        long methodStartTime =System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429653L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public int getPriority() {
        long methodStartTime =System.currentTimeMillis();
        int res =priority;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429653L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }

    public void setPriority(int priority) {
        long methodStartTime =System.currentTimeMillis();
        this.priority = priority;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429653L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * May return null; assigning it to a primitive boolean unboxes it and throws
     * NullPointerException while nothing has been set.
     */
    public Boolean getLoaded() {
        long methodStartTime =System.currentTimeMillis();
        Boolean res =loaded;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429653L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setLoaded(Boolean loaded) {
        long methodStartTime =System.currentTimeMillis();
        this.loaded = loaded;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429653L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public String getRequestId() {
        long methodStartTime =System.currentTimeMillis();
        String res =requestId;
        long methodEndTime=System.currentTimeMillis();
        if(methodEndTime-methodStartTime >  1711010429653L){
            System.out.println(methodEndTime-methodStartTime +StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return res;
    }
}
