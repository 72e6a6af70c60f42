package app.task;

import java.io.IOException;

/**
 * The work a Task runs; it may hand results to the emitter.
 */
public interface TaskSource<T> {
    void run(TaskEmitter<T> emitter) throws IOException;
}
