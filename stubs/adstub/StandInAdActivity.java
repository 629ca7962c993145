// Stand-in for the ad SDKs' full-screen ad activities (reward video, full-screen video, interstitial):
// a plain screen with the slot id; clicking it clicks the ad, "x" closes it.
package adstub;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class StandInAdActivity extends Activity {
    private StandIn.Events events;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        events = StandIn.take(getIntent().getIntExtra("id", 0));
        final StandIn.Events caller = events;
        StandIn.Events own = new StandIn.Events() {
            public void onShow() {
            }

            public void onClick() {
                if (caller != null) caller.onClick();
            }

            public void onComplete() {
            }

            public void onClose() {
                finish();
            }
        };
        FrameLayout root = new FrameLayout(this);
        root.addView(StandIn.adView(this, getIntent().getStringExtra("slot"), own));
        setContentView(root);
        if (caller != null) {
            caller.onShow();
            // Completion is reported at once; a real video ad reports it only after playback.
            StandIn.post(caller::onComplete);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (events != null) events.onClose();
    }
}
