package app.task.handle;

/**
 * Stands for one subscribed run of a Task.
 */
public interface TaskHandle {
}
