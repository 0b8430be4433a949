package tasks;

/**
 * Base type for tasks that run as a {@link Runnable}.
 * */
public abstract class RunnableBase implements Runnable {

}
