/*
 * Contract for setting the Application and reading it back, along with a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppContextHolder {

    void setApplication(Application applicationContext);

    Context getContext();

    Application getApplication();
}
