package app.messaging;

import android.os.Message;

/**
 * Receives the messages AsyncRunner's main-thread handler takes in.
 */
public interface MessageListener {
    void onMessage(Message message);
}
