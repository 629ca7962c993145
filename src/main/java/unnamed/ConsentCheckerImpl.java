/*
 * Answers the privacy-consent check with PolicyManager's agreed flag; initialize does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * 隐私同意状态的查询：回答用户是否已同意隐私政策
 */
public class ConsentCheckerImpl implements KeyConstants {

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void checkPrivacyConsent(Callback4<Boolean> callback) {
        // The callback runs on the caller's thread before this method returns.
        callback.onSuccess(PolicyManager.getInstance().isPrivacyAgreed());
    }
}
