/*
 * Keeps a process-wide list of debug pages and shows them as a tappable list dialog on the top
 * activity. Pages are added, looked up by id and removed through the singleton. refresh flattens
 * each page's action and items into one list, and run turns a tap on an item into the action its
 * setting type calls for.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile DebugModelManager instance;
    private List<DebugModel> models = new ArrayList<>();

    /**
     * The context is not kept; only the first getInstance call creates the instance.
     */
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

    /**
     * Returns the live list, so callers' changes show up in the next refresh.
     */
    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModelManager addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    /**
     * A linear scan returns the first page with the id, or null; duplicate ids are not prevented.
     */
    public DebugModel getModel(long id) {
        for (DebugModel model : models) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    public DebugModelManager clearModels() {
        models.clear();
        return this;
    }

    public void removeModel(DebugModel model) {
        models.remove(model);
    }

    /** Shows the panel on the screen in front: every page's action and items in one list; a tap runs the entry. */
    public void refresh() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Titles and entries grow in step, so the dialog's tapped index picks the matching
        // runnable; item titles read as the page title, a colon, then the setting title.
        List<String> titles = new ArrayList<>();
        List<Runnable> entries = new ArrayList<>();
        for (DebugModel model : models) {
            if (model.getAction() != null) {
                titles.add(model.getTitle());
                entries.add(model.getAction());
            }
            for (DebugModelItem item : model.getItems()) {
                IDebugModelItemSetting setting = item.getIDebugModelItemSetting();
                titles.add(model.getTitle() + ": " + setting.showTitle());
                // Each lambda captures its own setting and the activity found above.
                entries.add(() -> run(activity, setting));
            }
        }
        new AlertDialog.Builder(activity).setItems(titles.toArray(new String[0]), (dialog, which) -> entries.get(which).run()).show();
    }

    /**
     * Dispatches on the setting type; a type matching none of the three does nothing.
     */
    private static void run(Activity activity, IDebugModelItemSetting setting) {
        if (setting instanceof DebugModelItemButtonFac.MISettingButton) {
            ((DebugModelItemButtonFac.MISettingButton) setting).onClick(activity);
        } else if (setting instanceof DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) {
            DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch onOff = (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) setting;
            if (onOff.canClick()) {
                // Toggles to the opposite of defaultValue(), only when the switch allows clicks.
                onOff.onChangeValue(activity, !onOff.defaultValue());
            }
        } else if (setting instanceof DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) {
            DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit edit = (DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) setting;
            EditText input = new EditText(activity);
            // The edit box starts with the current value; only the positive button passes the
            // typed text on.
            input.setText(edit.defaultValue());
            new AlertDialog.Builder(activity).setTitle(edit.editDialogTitleShow()).setView(input)
                    .setPositiveButton(edit.rightButtonShow(), (dialog, which) -> edit.onChangeValue(activity, input.getText().toString())).show();
        }
    }
}
