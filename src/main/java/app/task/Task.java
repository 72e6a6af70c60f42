package app.task;

import java.util.concurrent.Executor;

import app.task.handle.TaskHandle;

/**
 * A piece of work that runs on a scheduler once it is subscribed to.
 */
public class Task<T> implements TaskHandle {
    public TaskSource<T> source;
    public Executor scheduler;

    public Task(TaskSource<T> source, Executor scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    public static <T> Task<T> create(TaskSource<T> source) {
        return new Task<T>(source, null);
    }

    public Task<T> runOn(Executor scheduler) {
        return new Task<T>(source, scheduler);
    }

    /**
     * Reports the start on the calling thread, then runs the source on the scheduler given to
     * runOn. A failure of the source goes to onError.
     */
    public void subscribe(final TaskObserver<T> observer) {
        observer.onStart(this);
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    source.run(new TaskEmitter<T>() {
                    });
                } catch (Throwable e) {
                    observer.onError(e);
                }
            }
        };
        scheduler.execute(run);
    }
}
