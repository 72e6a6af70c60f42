package app.task;

import app.task.handle.TaskHandle;

/**
 * Told when a subscribed Task starts, and of the error that ends it, if any.
 */
public interface TaskObserver<T> {
    void onStart(TaskHandle handle);

    void onError(Throwable e);
}
