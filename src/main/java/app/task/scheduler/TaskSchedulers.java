package app.task.scheduler;

import java.util.concurrent.Executor;

import app.core.AsyncRunner;

public class TaskSchedulers {

    /**
     * Runs each task on a background thread of its own.
     */
    public static Executor background() {
        return new Executor() {
            @Override
            public void execute(Runnable task) {
                AsyncRunner.runInBackground(task);
            }
        };
    }
}
