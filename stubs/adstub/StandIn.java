// Stand-in helper shared by the ad-SDK stand-ins (GDT com.qq.e, CSJ com.bytedance, Baidu com.baidu.mobads,
// Kuaishou com.kwad): answers on the main looper, plain ad views, a plain full-screen activity, prices and
// recorded bid notices. No network, no real ads.
package adstub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StandIn {
    /** eCPM (fen) each slot id answers with; slots not listed answer DEFAULT_ECPM. */
    public static final Map<String, Integer> PRICES = new HashMap<>();
    public static int DEFAULT_ECPM = 100;
    /** Slot ids that answer "no ad". */
    public static final Set<String> NO_FILL = new HashSet<>();
    /** What the bid/win/loss calls were given, in order. */
    public static final List<String> NOTICES = new ArrayList<>();

    public interface Events {
        void onShow();
        void onClick();
        void onComplete();
        void onClose();
    }

    private static final Map<Integer, Events> FULL_SCREEN = new HashMap<>();
    private static int nextId;

    private StandIn() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean noFill(String slotId) {
        return NO_FILL.contains(slotId);
    }

    public static int price(String slotId) {
        Integer p = PRICES.get(slotId);
        return p != null ? p : DEFAULT_ECPM;
    }

    public static void record(String notice) {
        NOTICES.add(notice);
    }

    /** A plain ad view: a coloured box with the slot id; clicking it clicks the ad, "x" closes it. */
    public static FrameLayout adView(Context context, String slotId, final Events events) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.rgb(255, 200, 80));
        TextView text = new TextView(context);
        text.setText("Ad " + slotId);
        box.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        box.setOnClickListener(v -> events.onClick());
        TextView close = new TextView(context);
        close.setText("x");
        close.setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) box.getParent();
            if (parent != null) parent.removeView(box);
            events.onClose();
        });
        box.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        return box;
    }

    /** Puts a plain ad view into the caller's container and reports it shown. */
    public static View showIn(ViewGroup container, String slotId, Events events) {
        View v = adView(container.getContext(), slotId, events);
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        events.onShow();
        return v;
    }

    /** Full-screen types: a plain activity; shown, then the video plays to its end, clicks and close reach events. */
    public static void showFullScreen(Context context, String slotId, Events events) {
        int id = ++nextId;
        FULL_SCREEN.put(id, events);
        Intent intent = new Intent(context, StandInAdActivity.class).putExtra("id", id).putExtra("slot", slotId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static Events take(int id) {
        return FULL_SCREEN.remove(id);
    }
}
