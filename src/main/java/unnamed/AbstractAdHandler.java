/*
 * Chain-of-responsibility step that decides whether a name can be handled. verify first asks this
 * step's canHandle. If that fails, it passes the same context and name to the next handler, and it
 * returns false once the chain runs out. Callers link the steps with setNext before calling
 * verify, and the answer is true as soon as any step accepts.
 */
package unnamed;

import android.content.Context;

/**
 * <p>抽象的处理步骤。</p>
 * <br/>
 */
public abstract class AbstractAdHandler implements AdHandler {

    /**
     * The following step in the chain; null marks the last step, where verify returns false. The
     * field is public, so it can be assigned directly as well as through setNext.
     */
    public AdHandler next;

    /**
     * <p>当前步骤是否支持处理。</p>
     * <br/>
     *
     * @param context  上下文。
     * @param name     待处理的名称。
     * @return 是，则处理。否则，下一步处理。
     */
    public abstract boolean canHandle(Context context, String name);

    @Override
    public AdHandler next() {
        long l = System.currentTimeMillis();
        try{
            return this.next;
        }finally {
            long l1 = System.currentTimeMillis()-l;
            if(l1>1711010429844L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setNext(AdHandler next) {
        long l = System.currentTimeMillis();
        this.next = next;
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429844L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each step that is tried adds one level of recursion, so a cycle built through setNext would
     * recurse without end.
     */
    @Override
    public boolean verify(Context context, String name) {
        long l = System.currentTimeMillis();
        // Earlier steps take priority: once one accepts, later steps are never consulted.
        if (canHandle(context, name)) {
            long l1 = System.currentTimeMillis()-l;
            if(l1>1711010429844L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (next != null) {
            boolean og = next.verify(context, name);
            long l1 = System.currentTimeMillis()-l;
            if(l1>1711010429844L){
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return og;
        }
        long l1 = System.currentTimeMillis()-l;
        if(l1>1711010429844L){
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
