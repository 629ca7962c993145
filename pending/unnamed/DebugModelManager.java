package unnamed;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    // 避免指令重排，缓存行刷新，加 volatile
    private static volatile DebugModelManager instance;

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

    private DebugModelManager(Context context) {

    }

    private List<DebugModel> models = new ArrayList<>();

    public DebugModelManager clear() {
        models.clear();
        return this;
    }

    public DebugModelManager add(DebugModel d) {
        return this;
    }

    public void remove(DebugModel d) {
    }

    public void destroy() {
    }

    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModel findModel(long id) {
        return null;
    }
}
