package app.task;

/**
 * Handed to a TaskSource while it runs. The splash's asset copy emits nothing.
 */
public interface TaskEmitter<T> {
}
