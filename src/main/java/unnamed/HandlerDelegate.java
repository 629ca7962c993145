package unnamed;

import android.os.Handler;
import android.os.Message;

public class HandlerDelegate extends Handler {
    // Forwards messages to the wrapped handler and swallows any exception it throws.
    private Handler delegated;

    public HandlerDelegate(Handler toDelegate) {
        delegated = toDelegate;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            delegated.handleMessage(msg);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
