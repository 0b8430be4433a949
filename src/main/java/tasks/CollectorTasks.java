/*
 * Runs submitted Runnables on fixed-size thread pools that are cached by pool size and label.
 * TaskRunner builds a TaskKey, looks up or creates the matching pool under a class lock, and then
 * hands the command to that pool. Because the size and label are fixed, every call shares one
 * three-thread pool.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs tasks on shared fixed-size thread pools.
 * */
public class CollectorTasks {

    public static final int DEFAULT_INDEX = 0;

    static {
        new Handler(Looper.getMainLooper());

    }

    /**
     * Value key for the pool map, where an equal size and label give equal keys and equal hash
     * codes.
     */
    public static class TaskKey {
        public final String label;
        public final int poolSize;


        private TaskKey(int poolSize, String label) {
            this.poolSize = poolSize;
            this.label = label;

        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || TaskKey.class != other.getClass()) {
                return false;
            }

            TaskKey taskKey = (TaskKey) other;

            if (poolSize != taskKey.poolSize) return false;
            // label must be non-null, or equals and hashCode throw NullPointerException.
            return label.equals(taskKey.label);
        }

        @Override
        public int hashCode() {
            int result = poolSize;
            // For example, size 3 and "default" give 31 * 3 + "default".hashCode().
            result = 31 * result + label.hashCode();

            return result;
        }

    }

    public static class TaskRunner implements Executor {

        public static Map<TaskKey, Executor> pools = new HashMap<TaskKey, Executor>();

        @Override
        public void execute(Runnable command) {

            final int poolSize = 3;
            final String label = "default";

            TaskKey key = new TaskKey(poolSize, label);

            Executor pool;
            // The class lock makes the lookup and the creation one step, so two threads cannot
            // each build a pool for the same key.
            synchronized (TaskRunner.class) {

                pool = pools.get(key);
                if (pool == null) {
                    pool = Executors.newFixedThreadPool(poolSize);
                    pools.put(key, pool);
                }
            }
            // The command is submitted outside the lock, so callers hold the lock only while
            // finding the pool.
            pool.execute(command);
        }
    }
}
