/*
 * Executor base with a lock, a fixed pool of four threads and a volatile main-thread Handler, plus
 * a helper that builds asynchronous Handlers.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerDispatcher extends BaseExecutor {
    public final Object lock;
    public final ExecutorService executor;
    public volatile Handler mainHandler;

    public HandlerDispatcher() {
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new PoolThreadFactory(1));
    }

    // Creates an asynchronous handler; before API 28 via the hidden constructor.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.create(looper);
        }
        try {
            // Passes a null callback and true for the asynchronous flag.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If reflection fails, a plain Handler on the same looper is returned, so callers
            // always get a Handler, though not an asynchronous one.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
