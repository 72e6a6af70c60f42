package app.event;

/**
 * Posted on the EventBus when the user enters the app; HomeFragment shows the rate dialog for it.
 */
public class EnterAppEvent {
}
