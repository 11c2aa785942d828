/*
 * Builds debug model items: createItem asks the subclass's newItem for the item, then attaches the
 * setting and times the step.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class AbstractDebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T setting) {
        long time = System.currentTimeMillis();
        DebugModelItem<T> item = newItem(setting);
        // This runs after newItem returns, so newItem cannot rely on the setting already being
        // attached to the item.
        item.setIDebugModelItemSetting(setting);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708241050068L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return item;
    }

    public abstract DebugModelItem<T> newItem(T setting);
}
