package tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * Computes a result on a background thread and delivers it on the main thread.
 * */
public abstract class BaseCollectorTask<Result> extends RunnableBase implements Runnable {

    public static Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void run() {
        // This lowers the priority of the pool thread itself, and later tasks on that thread keep
        // it.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        final Result result = collect();
        // If collect throws, nothing is posted and onCollected is never called.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onCollected(result);
            }
        });
    }

    // Runs on the background thread and returns the result
    public abstract Result collect();

    // Receives the result on the main thread
    public abstract void onCollected(Result result);
}
