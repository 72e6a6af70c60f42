package auxiliaryexercise.barehandexercise.endcap.recorder;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener: the splash's prompt asks the user to enable it in the system
 * settings, and the main screen starts it.
 */
public class VerticalLegPres extends NotificationListenerService {
}
