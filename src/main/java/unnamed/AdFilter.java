/*
 * isFiltered is another name for handle: implement handle and both give the same answer.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 事件过滤：处理了（拦下）返回 true
 */
public interface AdFilter {

    boolean handle(String name, JSONObject args);

    default boolean isFiltered(String name, JSONObject args) {
        return handle(name, args);
    }
}
