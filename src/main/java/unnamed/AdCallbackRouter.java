/*
 * Routes ad results and WeChat responses to one of two fan-out callbacks, picked by a status code.
 * Each fan-out callback checks a result first. A rank-zero result that is not active starts an
 * asynchronous user-info fetch through UserService, and it is dispatched only when that fetch
 * succeeds or fails. Any other result is dispatched at once, with null replaced by a rank -1
 * placeholder. Dispatch calls onResult on each non-null listener and then clears the list, which
 * is the caller's own list, since the constructors store it as given. FallbackCallback also
 * notifies one fallback callback, which is never cleared.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class AdCallbackRouter {

    private final AdResultCallback listCallback;

    private final AdResultCallback fallbackCallback;

    /**
     * The lists are kept by reference: spaceIdList feeds ListCallback, and listener becomes the
     * single fallback of FallbackCallback alongside finalListeners.
     */
    public AdCallbackRouter(List<AdResultCallback> finalListeners, List<AdResultCallback> spaceIdList, AdResultCallback listener) {
        listCallback = new ListCallback(spaceIdList);
        fallbackCallback = new FallbackCallback(listener, finalListeners);
    }

    /**
     * Status 2 selects the fallback callback; 1 and every other value, such as 0 or -1, select the
     * list callback.
     */
    public AdResultCallback getListener(int status) {
        if (status == 1) {
            return listCallback;
        } else if (status == 2) {
            return fallbackCallback;
        }
        return listCallback;
    }

    public static final class FallbackCallback implements AdResultCallback {

        private final List<AdResultCallback> listeners;
        private AdResultCallback fallback;

        public FallbackCallback (AdResultCallback fallback, List<AdResultCallback> listeners) {
            this.listeners = listeners;
            this.fallback = fallback;
        }

        @Override
        public void onResult(Item3 result) {
            // Only rank-zero results can need a user-info refresh, and an active one is passed on
            // without it.
            if (result != null && result.isRankZero()) {
                if (result.isActive()) {
                    dispatch(result);
                    return;
                }
                // Refresh the user info before passing the result on
                Item3 finalResult = result;
                // The copy exists because result is reassigned below and a lambda may only capture
                // an effectively final variable; nothing is dispatched until one of the two
                // lambdas runs.
                ModuleRegistry.get(UserService.class)
                        .fetchUserInfo(result, userInfo -> onUserInfoResult(finalResult, userInfo), error -> handleError(error));
            } else {
                // Listeners never receive null: a missing result becomes a rank -1 item with a
                // decoded title.
                if (result == null) {
                    result = new Item3();
                    result.setRank(-1);
                    result.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatch(result);
            }
        }

        @Override
        public void onUserInfo(UserInfo info) {}
        @Override
        public void onResp(BaseResp resp) {
            if (fallback != null) {
                fallback.onResp(resp);
            }
            // Unlike dispatch, responses do not clear the list, so every later response reaches
            // the same listeners.
            for (AdResultCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }
        private void onUserInfoResult(Item3 result, UserInfo userInfo) {
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatch(result);
        }

        private void handleError(VolleyError error) {
            Item3 result = new Item3();
            // A server error carries its own code into the rank, so code 401 gives rank 401; any
            // other Volley error gives rank -1, and the error message becomes the title.
            if (error instanceof YGServerError) {
                result.setRank(((YGServerError) error).getErrorCode());
            } else {
                result.setRank(-1);
            }
            result.setTitle(error.getMessage());
            dispatch(result);
        }

        private void dispatch(Item3 result) {
            if (fallback != null) {
                fallback.onResult(result);
            }
            for (AdResultCallback listener : listeners) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
            // After clearing, a second dispatch reaches only the fallback unless listeners are
            // added to the list again.
            listeners.clear();
        }
    }

    /**
     * Same flow as FallbackCallback but without a fallback, so after the first dispatch later
     * results reach nobody until the list is refilled.
     */
    public static final class ListCallback implements AdResultCallback {

        private final List<AdResultCallback> listeners;

        public ListCallback (List<AdResultCallback> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onResult(Item3 result) {
            if (result != null && result.isRankZero()) {
                if (result.isActive()) {
                    dispatch(result);
                    return;
                }
                // Refresh the user info before passing the result on
                Item3 finalResult = result;
                // As in FallbackCallback, dispatch waits for the fetch callbacks.
                ModuleRegistry.get(UserService.class)
                        .fetchUserInfo(result, userInfo -> onUserInfoResult(finalResult, userInfo), error -> handleError(error));
            } else {
                if (result == null) {
                    result = new Item3();
                    result.setRank(-1);
                    result.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatch(result);
            }
        }

        @Override
        public void onUserInfo(UserInfo info) {
        }

        @Override
        public void onResp(BaseResp resp) {
            for (AdResultCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }

        private void onUserInfoResult(Item3 result, UserInfo userInfo) {
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatch(result);
        }

        private void handleError(VolleyError error) {
            Item3 result = new Item3();
            if (error instanceof YGServerError) {
                result.setRank(((YGServerError) error).getErrorCode());
            } else {
                result.setRank(-1);
            }
            result.setTitle(error.getMessage());
            dispatch(result);
        }

        private void dispatch(Item3 result) {
            for (AdResultCallback listener : listeners) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
            listeners.clear();
        }
    }
}
