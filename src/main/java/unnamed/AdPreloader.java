/*
 * Coordinates ad load requests per unit id so that overlapping requests for the same unit share
 * work instead of each loading separately. Each call to loadAd is queued on a single background
 * thread, where requestAd either makes the request the active one for its unit or records it
 * behind an existing one, and reports which case happened through the listener. Started requests
 * are tracked in pendingAds as parents with lists of waiting requests; not-started ones are
 * tracked by unit id in loadingKeys. Listeners added to each active request clear this shared
 * state when its ad loads or fails.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloader {

  /**
   * Outer key is the unit id; each inner map holds started parent requests, each mapped to the
   * requests queued behind it.
   */
  private final ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> pendingAds;

  /**
   * Unit ids of not-started requests currently loading, added in requestAd and removed by their
   * load or failure callback.
   */
  private final CopyOnWriteArrayList<String> loadingKeys;

  /**
   * A single thread, so requestAd calls submitted through loadAd run one at a time in submission
   * order.
   */
  private final ExecutorService executor;

  public AdPreloader() {
    pendingAds = new ConcurrentHashMap<>();
    loadingKeys = new CopyOnWriteArrayList<>();
    executor = Executors.newSingleThreadExecutor();
  }

  public static class InstanceHolder {

    /**
     * Created during class initialization of the holder, which happens on the first getInstance
     * call.
     */
    private static final AdPreloader instance = new AdPreloader();

    private InstanceHolder() {}

    public static AdPreloader getInstance() {
      return instance;
    }
  }

  public static AdPreloader getInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * Returns the waiting list of the first parent met while iterating that has a non-null list;
   * ConcurrentHashMap gives no fixed iteration order, so with several parents the choice is
   * unspecified. Returns null when the unit id is null, the unit has no entry, or its map is
   * empty.
   */
  private List<RequestKey> findWaitingRequests(AdManager request) {
    String unitId = request.getUnitId();
    if (unitId == null) return null;

    if (!pendingAds.containsKey(unitId)) return null;
    ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> pending = pendingAds.get(unitId);
    if (pending == null || pending.isEmpty()) return null;
    for (RequestKey parent : pending.keySet()) {
      List<RequestKey> waitingList = pending.get(parent);
      if (waitingList != null) return waitingList;
    }
    return null;
  }

  public static class RequestCallback extends AdCallbackAdapter {

    public final AdManager request;

    public RequestCallback(AdManager request) {
      this.request = request;
    }
  }

  /** Map key that compares by the wrapped request. */
  public static class RequestKey {

    /**
     * Must be set through setRequest before the key is hashed or compared, because hashCode and
     * equals dereference it.
     */
    private AdManager request;

    private RequestKey() {}

    public static AdManager setRequest(RequestKey key, AdManager request) {
      key.request = request;
      return request;
    }

    public static AdManager getRequest(RequestKey key) {
      return key.request;
    }

    @Override
    public int hashCode() {
      return request.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof RequestKey)) return false;
      RequestKey key = (RequestKey) obj;
      return request.equals(key.request);
    }
  }

  /**
   * Ends every path by calling load exactly once: false when the unit id is empty or this request
   * becomes the one doing the load, true when it is absorbed by work already in progress for the
   * same unit.
   */
  private void requestAd(final AdManager request, final BooleanListener load) {
    final String unitId = request.getUnitId();
    if (TextUtils.isEmpty(unitId)) {
      load.onResult(false);
      return;
    }
    RequestKey key = new RequestKey();
    RequestKey.setRequest(key, request);
    if (request.isStarted()) {
      // A not-started request for this unit is already loading, so this started request is
      // reported as absorbed and is not tracked.
      if (loadingKeys.contains(unitId)) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = request.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        load.onResult(true);
        return;
      }
      ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> pending;
      if (pendingAds.containsKey(unitId)) {
        pending = pendingAds.get(unitId);
        if (pending == null) {
          pending = new ConcurrentHashMap<>();
        }
      } else {
        pending = new ConcurrentHashMap<>();
        pendingAds.put(unitId, pending);
      }
      // A parent already exists for this unit; the request is reported true but is not added to
      // any waiting list.
      if (!pending.isEmpty()) {
        load.onResult(true);
        return;
      }
      // Becomes the unit's parent with an empty waiting list that later not-started requests join.
      pending.put(key, new CopyOnWriteArrayList<>());
      RequestKey.getRequest(key)
          .addListener(
              new RequestCallback(request) {

                @Override
                public void onAdFailed(String error) {
                  StringDecoder.decode(new byte[]{}, new byte[]{});
                  String message = request.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                  // Destroys every request queued behind this one, then drops the unit entry so
                  // the next started request can become parent; if no list is found, the entry is
                  // left in place.
                  List<RequestKey> waitingList = findWaitingRequestsFor(AdPreloader.this, request);
                  if (waitingList == null) return;
                  for (RequestKey requestKey : waitingList) {
                    AdManager r = RequestKey.getRequest(requestKey);
                    r.destroy();
                  }
                  getPendingAds(AdPreloader.this).remove(request.getUnitId());
                }

                @Override
                public void onAdLoaded() {
                  StringDecoder.decode(new byte[]{}, new byte[]{});
                  String message = request.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                  // Same handling as on failure, so waiting requests are destroyed whether the
                  // parent's ad loaded or not.
                  List<RequestKey> waitingList = findWaitingRequestsFor(AdPreloader.this, request);
                  if (waitingList == null) return;
                  for (RequestKey requestKey : waitingList) {
                    AdManager r = RequestKey.getRequest(requestKey);
                    r.destroy();
                  }
                  getPendingAds(AdPreloader.this).remove(request.getUnitId());
                }
              });
      load.onResult(false);
      return;
    }
    // Not started and a parent exists: the request joins that parent's waiting list and is
    // reported true.
    if (pendingAds.containsKey(unitId)) {
      ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> pending = pendingAds.get(unitId);
      if (pending != null && !pending.isEmpty()) {
        for (RequestKey parent : pending.keySet()) {
          List<RequestKey> waitingList = pending.get(parent);
          if (waitingList == null) {
            waitingList = new CopyOnWriteArrayList<>();
            pending.put(parent, (CopyOnWriteArrayList<RequestKey>) waitingList);
          }
          waitingList.add(key);
          load.onResult(true);
          return;
        }
      }
    }
    // No parent exists, so this request loads on its own; its unit id stays in loadingKeys until
    // one of these callbacks runs.
    RequestKey.getRequest(key)
        .addListener(
            new RequestCallback(request) {
              @Override
              public void onAdFailed(String error) {
                getLoadingKeys(AdPreloader.this).remove(unitId);
              }

              @Override
              public void onAdLoaded() {
                getLoadingKeys(AdPreloader.this).remove(unitId);
              }
            });
    loadingKeys.add(unitId);
    load.onResult(false);
  }

  /**
   * Returns immediately; the listener is invoked later on the executor thread.
   */
  public void loadAd(final AdManager request, final BooleanListener<Boolean> load) {
    executor.execute(
        () -> {
          requestAd(request, load);
        });
  }

  /**
   * Returns the preloader's own map as a raw type, so changes made through it affect the shared
   * state.
   */
  public static ConcurrentHashMap getPendingAds(AdPreloader preloader) {
    return preloader.pendingAds;
  }

  public static CopyOnWriteArrayList getLoadingKeys(AdPreloader preloader) {
    return preloader.loadingKeys;
  }

  public static List findWaitingRequestsFor(AdPreloader preloader, AdManager request) {
    return preloader.findWaitingRequests(request);
  }
}
