/*
 * Base for page controllers: keeps the ActivityHost and its Application, which is read once at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class BasePageController {


    public ActivityHost mGamePage;
    private Application mApplication;

    public BasePageController(ActivityHost host) {
        mGamePage = host;
        mApplication = host.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    /**
     * Returns null after destroy() clears mGamePage, while getApplication() keeps working.
     */
    public Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }
}
