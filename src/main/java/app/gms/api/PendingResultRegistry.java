package app.gms.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Tracks pending results and task listeners so they can be failed with a status. */
public final class PendingResultRegistry {
  /**
   * Weak keys let entries disappear once a result is otherwise unreachable; all access is
   * synchronized.
   */
  public final Map<BasePendingResult<?>, Boolean> pendingResults =
      Collections.synchronizedMap(new WeakHashMap());
    public final Map<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> pendingListeners
            = Collections.synchronizedMap(new WeakHashMap());


    /**
   * Fails the registered pending results and listeners.
   *
   * @param clearResult whether to notify every entry, not only those flagged {@code true}
   * @param status Status code to set on the {@link Status}
   */
  public final void notifyResults(boolean clearResult, Status status) {
      final HashMap<BasePendingResult<?>, Boolean> resultsCopy;
      // Iterating a synchronized map needs its lock, so a copy is taken and callbacks run outside
      // the lock.
      synchronized (this.pendingResults) {

          resultsCopy = new HashMap(this.pendingResults);
      }
      final HashMap<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> listenersCopy;
      synchronized (this.pendingListeners) {
          listenersCopy = new HashMap(this.pendingListeners);
      }
      for (Map.Entry<BasePendingResult<?>, Boolean> entry : resultsCopy.entrySet()) {
          // With clearResult false, only entries flagged true are notified.
          if (clearResult || entry.getValue()) {
              entry.getKey().forceFailureUnlessReady(status);
          }
      }
      // Listeners are notified only after every pending result.
      for (Map.Entry<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> entry2 : listenersCopy.entrySet()) {
          if (clearResult || entry2.getValue()) {
              entry2.getKey().trySetException(new com.google.android.gms.common.api.ApiException(status));
          }
      }
    }
}
