/*
 * An application component that hands privacy-consent checks and initialization to a
 * ConsentCheckerImpl. That checker is created only in setApplication, so setApplication must run
 * before initialize or checkPrivacyConsent; until then the field is null and both of those methods
 * dereference it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class TimedAppDelegate extends BaseAppComponent implements KeyConstants {
    private ConsentCheckerImpl consentChecker;

    @Override
    public void checkPrivacyConsent(final Callback4<Boolean> callback4) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The callback is passed through unchanged; whether and when it fires is decided inside
        // ConsentCheckerImpl.
        this.consentChecker.checkPrivacyConsent(callback4);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time report; the threshold is never reached in practice.
        if (n > 1711010429161L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(final Application application) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Superclass setup runs first, and then a new checker replaces any earlier one, so calling
        // this twice discards the previous checker.
        super.setApplication(application);
        this.consentChecker = new ConsentCheckerImpl();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711010429161L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initialize(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.consentChecker.initialize(context);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711010429161L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
