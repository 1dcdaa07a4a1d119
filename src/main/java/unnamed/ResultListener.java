/*
 * Handles a load result. On failure it forwards the error to the manager. On success it stores the
 * data, builds a processor with defaults chosen by API level, marks the manager loaded and posts
 * its queued callbacks to the handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultListener extends LoaderCallback {
   public final LoaderHelper loader;

   public ResultListener(LoaderHelper loader) {
      this.loader = loader;
   }

   @Override
   public final void onError(Throwable error) {
      this.loader.manager.onLoadFailed(error);
   }

   @Override
   public final void onSuccess(LoadedData data) {
      LoaderHelper loader = this.loader;
      loader.metadata = data;
      LoadManager manager = loader.manager;
      loader.processor = new DataProcessor(loader.metadata, manager.checker, manager.factory, Build.VERSION.SDK_INT >= 34 ? Api34Defaults.create() : LegacyDefaults.create());
      LoadManager owner = loader.manager;
      ArrayList list = new ArrayList<>();
      ((ReadWriteLock) owner.lock).writeLock().lock();
      try {
         owner.loadState = 1;
         list.addAll(owner.pendingCallbacks);
         owner.pendingCallbacks.clear();
      } finally {
         ((ReadWriteLock) owner.lock).writeLock().unlock();
      }
      owner.handler.post(new CallbackDispatch(list, owner.loadState, null));
   }
}
