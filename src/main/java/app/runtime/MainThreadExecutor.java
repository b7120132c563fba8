package app.runtime;

import java.util.concurrent.Executor;

/**
 * {@link java.util.concurrent.Executor} that hands tasks to the shared
 * runtime's executor.
 */
public final class MainThreadExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        // Looks up the singleton on each call, creating the runtime on first use.
        AppRuntime.getInstance().handlerHolder.executor.execute(command);
    }

}
