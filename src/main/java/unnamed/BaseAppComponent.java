/*
 * Stores one Application for a component and returns it both as Application and as Context, as
 * AppContextHolder requires. Both getters read the same field, so both return null until an
 * Application is set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 提供AppContextHolder的内置实现类
 */
public abstract class BaseAppComponent implements AppContextHolder {

    /**
     * Public and not final, so it can also be assigned directly, which skips setApplication and
     * any subclass override of it.
     */
    public Application application;

    /**
     * Final, so subclasses cannot change how the stored Application is read; null until one is
     * set.
     */
    @Override
    public final Application getApplication() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = this.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * A subclass override must call this through super, or the field is not updated and both
     * getters keep returning the previous value.
     */
    @Override
    @CallSuper
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        this.application = application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same object as getApplication, typed as Context, and is likewise null while
     * nothing is set.
     */
    @Override
    public final Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = this.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

}
