/*
 * Holds one process-wide list of debug models and opens the debug tools screen. Callers clear the
 * list, add models, then call show. getModels hands out the list itself, not a copy.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.yao.guang.debugtools.DebugToolsActivity;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    // 避免指令重排，缓存行刷新，加 volatile
    private static volatile DebugModelManager instance;

    /**
     * Only the first call's context is kept; later calls ignore their argument.
     */
    public static DebugModelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager(context);
                }
            }
        }
        return instance;
    }

    private final Context context;

    private DebugModelManager(Context context) {
        // Stores the application context, so the manager does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    private List<DebugModel> models = new ArrayList<>();

    public DebugModelManager clear() {
        models.clear();
        return this;
    }

    public DebugModelManager addDebugModel(DebugModel d) {
        models.add(d);
        return this;
    }

    /** Opens the debug tools on the models added. */
    public void show() {
        // NEW_TASK is required because the stored context is the application context, not an
        // activity.
        context.startActivity(new Intent(context, DebugToolsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void remove(DebugModel d) {
    }

    public void destroy() {
    }

    /**
     * Returns the live list, so changes made through it also change what the manager holds.
     */
    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModel findModel(long id) {
        return null;
    }
}
