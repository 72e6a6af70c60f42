package app.event.rate;

/**
 * Posted on the EventBus by RateDialog for a rating below five stars; the main screen answers
 * with its feedback dialog.
 */
public class Event {
}
