package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    private static volatile DebugModelManager instance;
    private List<DebugModel> models = new ArrayList<>();

    private DebugModelManager(Context context) {
    }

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

    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModelManager addModel(DebugModel model) {
        return this;
    }

    public DebugModel getModel(long id) {
        return null;
    }

    public DebugModelManager clearModels() {
        models.clear();
        return this;
    }

    public void removeModel(DebugModel model) {
    }

    public void refresh() {
    }
}
