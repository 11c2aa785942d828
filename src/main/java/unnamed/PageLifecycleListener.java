/*
 * One callback per page stage, each given a map of extras, plus onEvent for anything else,
 * identified by an int type and a name. None of the ten methods has a default, so an implementer
 * must write them all.
 */
package unnamed;

import java.util.Map;

/** Told of the life of a page, each event with its extras. */
public interface PageLifecycleListener {

    void onInit(Map<String, Object> extras);

    void onLoad(Map<String, Object> extras);

    void onResume(Map<String, Object> extras);

    void onPause(Map<String, Object> extras);

    void onStop(Map<String, Object> extras);

    void onDestroy(Map<String, Object> extras);

    void onRefresh(Map<String, Object> extras);

    void onFinish(Map<String, Object> extras);

    void onError(Map<String, Object> extras);

    void onEvent(int type, String name, Map<String, Object> extras);
}
