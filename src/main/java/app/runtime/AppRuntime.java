/*
 * Holds a lazily created runtime built on a worker pool, and posts runnables to the Android main
 * looper. After the first call creates it, getInstance returns that same instance. postToMain
 * creates the main-looper handler in the shared HandlerHolder on its first call and reuses it
 * afterwards.
 */
package app.runtime;

import android.os.Looper;

import base.AbstractWorkerPool;

public final class AppRuntime extends AbstractWorkerPool {

    // Singleton instance.
    private static volatile AppRuntime instance;

    /**
     * Static, so it exists before any runtime does; each execute call goes through getInstance,
     * which creates the runtime on first use.
     */
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    /** Holds the executor and the lazily created main-thread handler. */
    public final HandlerHolder handlerHolder;

    public AppRuntime() {
        super(8);
        handlerHolder = new HandlerHolder();
    }

    /**
     * Get a singleton instance.
     */
    public static AppRuntime getInstance() {
        // Reads the volatile field without locking once it is set; the second null check inside
        // the lock keeps two racing first callers from each creating an instance.
        if (instance != null) {
            return instance;
        }

        synchronized (AppRuntime.class) {
            if (instance == null) {
                instance = new AppRuntime();
            }
        }

        return instance;
    }

    /**
     * Post a runnable to the main loop.
     */
    public void postToMain(Runnable r) {
        HandlerHolder holder = handlerHolder;
        // Creation happens only inside the holder's lock after a recheck, so at most one handler
        // is made per holder.
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = HandlerHolder.createAsync(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(r);
    }

}
