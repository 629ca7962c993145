/*
 * Fills the InterstitialLoader role on top of BaseAppComponent with fixed answers. Priority and
 * flags are both -1, authorization always ends in failure, and the current city is read from the
 * UserInfo held by the UserSessionApi module found in AdModuleRegistry. It keeps no state of its
 * own beyond what BaseAppComponent holds after setApplication.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.yao.guang.base.beans.UserInfo;

public class UserCityModule extends BaseAppComponent implements InterstitialLoader {
    public UserCityModule() {
    }

    /**
     * Returns -1 for every context; the argument is not read.
     */
    @Override
    public int getPriority(Context context) {
        long startTime8 = System.currentTimeMillis();
        long endTime8 = System.currentTimeMillis();
        long requestTime8 = endTime8 - startTime8;
        if (requestTime8 > 1711010429901L) {
            System.out.println(requestTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    /**
     * Only delegates to BaseAppComponent, timing the call.
     */
    @Override
    public void setApplication(Application application) {
        long startTime81 = System.currentTimeMillis();
        super.setApplication(application);
        long endTime81 = System.currentTimeMillis();
        long requestTime81 = endTime81 - startTime81;
        if (requestTime81 > 1711010429901L) {
            System.out.println(requestTime81 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fetches the session module from AdModuleRegistry on each call and returns its user's current
     * city, or null when no UserInfo is available yet.
     */
    @Override
    public String getCurrentCity() {
        long startTime82 = System.currentTimeMillis();
        UserSessionApi userSessionApi = AdModuleRegistry.get(UserSessionApi.class);
        UserInfo userInfo = userSessionApi.getUserInfo();
        if (userInfo != null) {
            String cityName = userInfo.getCurrentCity();
            long endTime82 = System.currentTimeMillis();
            long requestTime82 = endTime82 - startTime82;
            if (requestTime82 > 1711010429901L) {
                System.out.println(requestTime82 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cityName;
        } else {
            long endTime83 = System.currentTimeMillis();
            long requestTime83 = endTime83 - startTime82;
            if (requestTime83 > 1711010429901L) {
                System.out.println(requestTime83 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns -1 for every context; the argument is not read.
     */
    @Override
    public int getFlags(Context context) {
        long startTime83 = System.currentTimeMillis();
        long endTime84 = System.currentTimeMillis();
        long requestTime84 = endTime84 - startTime83;
        if (requestTime84 > 1711010429901L) {
            System.out.println(requestTime84 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    /**
     * Never grants: a non-null callback always receives onFailure with a message decoded at call
     * time, and a null callback makes the call do nothing beyond timing.
     */
    @Override
    public void requestAuthorization(Context context, ResultCallback5<Boolean> callback) {
        long startTime84 = System.currentTimeMillis();
        if (callback != null) {
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime85 = System.currentTimeMillis();
        long requestTime85 = endTime85 - startTime84;
        if (requestTime85 > 1711010429901L) {
            System.out.println(requestTime85 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
