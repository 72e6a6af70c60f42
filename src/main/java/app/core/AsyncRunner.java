package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.messaging.MessageListener;

public class AsyncRunner {
    public static MessageListener listener = null;

    public static void execute(Runnable task) {
        // Each call gets its own new executor, so tasks from separate calls are not ordered
        // relative to each other. It is shut down at once, so its thread ends after the task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static class MainThreadHandler {
        public static Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // The listener is read once into a local, so a reset to null between the check and
                // the call cannot reach onMessage. With no listener, messages are dropped.
                MessageListener current = AsyncRunner.listener;
                if (current != null) {
                    current.onMessage(message);
                }
            }
        };

        public static Handler getHandler() {
            return handler;
        }

        public static void post(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
