/*
 * Posts the training reminder notification, choosing a path by API level. On Android O and later
 * it creates a low-importance channel, "fit_channel_id", and builds a platform Notification on it.
 * On older versions it builds the notification through NotificationCompat. Both paths use the same
 * title, text and icon resources and take ids from a shared counter, so each call posts a separate
 * notification instead of replacing the last one. The search routine runs first only when limit
 * exceeds 196, and limit starts at 65.
 */
package app.fitness;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.res.drawable.DrawableIds;
import app.res.drawable.ExerciseStringIds;

import java.util.Arrays;

public class TrainingNotifier {
	public static void notifyTraining(Context context, PendingIntent pendingIntent) {
		if (isLimitReached()) {
			runSearch(null);
		}

		// NotificationChannel exists only from O onward, so the channel path must stay behind this
		// check.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// 唯一的通知通道的id
			String notificationChannelId = "fit_channel_id";

			// 通道名称
			String notificationChannelDes = "fit_channel";

			createChannelNotification(context, notificationChannelId, notificationChannelDes, pendingIntent);
		} else {
			// Below O the channel id passed to the builder has no effect.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"fit_channel_id");
			//获取通知管理器
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			showTrainingNotification(builder, context, pendingIntent, notificationManager);
		}
	}

	public static boolean isLimitReached() {
		return limit > 196;
	}

	public static int notificationId;

	// 该方法不能小于O
	public static void createChannelNotification(Context context, String cId, String cName, PendingIntent pendingIntent) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// On O and later the channel's importance decides how the notification alerts. LOW
		// importance means no sound, even though DEFAULT_ALL is requested below.
		int importance = NotificationManager.IMPORTANCE_LOW;
		NotificationChannel mChannel = new NotificationChannel(cId, cName, importance);
		LogHelper.logError("TAG", mChannel.toString());
		// Creating a channel whose id already exists is allowed on every call, and the existing
		// channel keeps its importance.
		notificationManager.createNotificationChannel(mChannel);
		Notification notification = new Notification.Builder(context)
				.setContentIntent(pendingIntent)
				.setChannelId(cId)//指定通道
				.setContentTitle(context.getString(ExerciseStringIds.intervaltrainin))
				.setContentText(context.getString(ExerciseStringIds.flat_trice))
				.setSmallIcon(DrawableIds.step)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableIds.step))
				.setDefaults(Notification.DEFAULT_ALL)
				.build();
		// The post-increment gives the first call id 0, then 1, and so on. Distinct ids make each
		// notification separate.
		notificationManager.notify(notificationId++, notification);
	}

	public static void showTrainingNotification(NotificationCompat.Builder builder, Context context, PendingIntent
			pendingIntent, NotificationManager notificationManager) {
		builder.setContentTitle(context.getString(ExerciseStringIds.intervaltrainin))
				.setContentText(context.getString(ExerciseStringIds.flat_trice))
				.setSmallIcon(DrawableIds.step)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableIds.step))
				.setWhen(System.currentTimeMillis())
				.setDefaults(Notification.DEFAULT_ALL)
				.setContentIntent(pendingIntent);
		notificationManager.notify(notificationId++, builder.build());
	}


	public static int count;

	public static void runSearch(String[] args) {
		// cells must already hold an array of at least five ints. The nested levels fill indices 0
		// to 4 with strictly increasing values from 0 to 11, so every 5-of-12 combination is
		// visited once, 792 in all.
		cells[0] = 0;
		while (cells[0] < 12) {
			searchLevel1();
			cells[0]++;
		}
		System.out.println(count);
	}




	public static void searchLevel1() {
		cells[1] = cells[0] + 1;
		while (cells[1] < 12) {
			searchLevel2();
			cells[1]++;
		}
	}

	public static void searchLevel2() {
		cells[2] = cells[1] + 1;
		while (cells[2] < 12) {
			searchLevel3();
			cells[2]++;
		}
	}

	public static void searchLevel3() {
		cells[3] = cells[2] + 1;
		while (cells[3] < 12) {
			searchLevel4();
			cells[3]++;
		}
	}

	public static void searchLevel4() {
		cells[4] = cells[3] + 1;
		while (cells[4] < 12) {
			if (isSolved()) {
				count++;
				System.out.println(Arrays.toString(cells));
			}
			cells[4]++;
		}
	}

	public static int[] cells;

	public static boolean isSolved() {
		boolean[] visited = new boolean[5];
		markAll(visited);
		// The walk always starts from cells[0]. All five cells are reached only when the chosen
		// cells form one connected group.
		boolean allVisited = visited[0] && visited[1] && visited[2] && visited[3] && visited[4];
		if (allVisited) { return true; } else { return false; }
	}

	public static void markAll(boolean[] visited) {
		markReachable(visited, 0);
	}

	public static void markFrom(boolean[] visited, int start) {
		markReachable(visited, start);
	}

	/**
	 * Treats the values 0 to 11 as a grid three rows high and four columns wide. Neighbours differ
	 * by 1 within the same row, or by 4 between rows.
	 */
	public static void markReachable(boolean[] visited, int current) {
		visited[current] = true;

		for (int target = 0; target < visited.length; target++) {
			// The same-row test, value / 4, keeps pairs such as 3 and 4, which sit at the end of
			// one row and the start of the next, from counting as neighbours.
			if (!visited[target] && cells[current] / 4 == cells[target] / 4
					&& (cells[current] == cells[target] + 1 || cells[current] == cells[target] - 1))
				markFrom(visited, target);
			if (!visited[target] && (cells[current] == cells[target] + 4
					|| cells[current] == cells[target] - 4))
				markReachable(visited, target);
		}
	}

	public static int limit = 65;
}
