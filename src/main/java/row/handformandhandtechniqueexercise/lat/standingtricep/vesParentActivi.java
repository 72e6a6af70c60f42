/*
 * Gates entry to DownMachineActi behind notification-policy and storage permissions and
 * notification listener access, then opens that screen three seconds after the gate is passed. On
 * Android 6.0 and later a PermissionRequester reports through permissionCallback. Granted
 * permissions lead either straight on or to a NotificationAccessDialog whose confirm button opens
 * the system listener settings, and onActivityResult picks up the return. Each path that goes on
 * schedules a NavigateTask on the shared timer and starts the background asset copy, while denial
 * finishes the activity. onDestroy cancels the timer.
 */
package row.handformandhandtechniqueexercise.lat.standingtricep;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.workout.play.goal.fitness.R;

import app.fitness.LogHelper;
import app.fitness.PermissionHelper;
import app.fitness.PermissionRequester;
import app.dialog.NotificationAccessDialog;

import ads.FullScreenVideoManager;

import app.db.DatabaseHelper;
import app.core.ActionTracker;
import app.ui.base.BaseActivity;

import app.ads2.AdManager;

import app.task.Task;
import app.task.TaskEmitter;
import app.task.TaskObserver;
import app.task.TaskSource;
import app.task.handle.TaskHandle;
import app.task.scheduler.TaskSchedulers;

import high.seatedcalfmachine.thoracicbreathing.DownMachineActi;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class vesParentActivi extends BaseActivity {

    public static final String TAG = vesParentActivi.class.getSimpleName();
    /**
     * Shared by every NavigateTask this activity schedules; onDestroy cancels it and sets it to
     * null.
     */
    public Timer timer = new Timer();
    /**
     * Holds only the most recently scheduled NavigateTask, because each path that schedules one
     * overwrites this field.
     */
    public NavigateTask timerTask;
    /**
     * Refers to the activity's own launch intent, because Intent.putExtra returns the same object
     * it was called on; the permission callbacks read their extras from it.
     */
    public Intent launchIntent;
    public boolean standingFlag;
    public float liteValue;
    public PermissionRequester permissionRequester;
    /**
     * Set by setAction on launchIntent, which returns the same Intent, so once assigned this field
     * and launchIntent point at one object.
     */
    public Intent actionIntent;
    /**
     * Compared with 145 in isLimitExceeded; at its initial 21 the check is false.
     */
    public static long limitValue = 21L;
    public Uri pendingUri;
    public long delayMillis;

    @Override
    public int getLayoutId() {
        return R.layout.legpressmachine;
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        FullScreenVideoManager.getInstance(this).scheduleLoad(0);
        Intent intent = getIntent();
        if (null != intent) {
            String notify = intent.getStringExtra("notify");
            if (null != intent) {
                // The extra is written onto the launch intent itself, and the returned reference
                // is kept for later reads.
                launchIntent = intent.putExtra("alcablecolumn_l", 9);
            }
            if (!TextUtils.isEmpty(notify)) {
                ActionTracker.logEvent(this, "770014", "content_770014", "770014");
            }
        }

        // Runtime permissions exist from API 23, so only there is the requester built; older
        // versions skip straight to timed navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 is passed along with the permission list; results come back through
            // onRequestPermissionsResult, which forwards them to this requester.
            permissionRequester = new PermissionRequester(this, new String[]{
                    Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 100);

            permissionRequester.setCallback(permissionCallback);
        } else {
            // Below API 23 no permission step runs: navigation is scheduled for 3000 ms later and
            // the asset copy starts at once.
            timerTask = new NavigateTask();
            timer.schedule(timerTask, 3000);
            startDatabaseCopy();
            if (null != intent) {
                intent.getExtras();
            }
        }
        // Runs on both branches, so ad loading and the event log do not wait for permissions.
        setupAds(intent);
    }

    public void setupAds(Intent intent) {
        AdManager adManager = AdManager.obtain(this);
        if (null != intent) {
            intent.getData();
        }
        adManager.clearState();
        adManager.loadAdByType("YOUR_FACEBOOK_PLACEMENT_ID", 1, "home");
        ActionTracker.logEvent(this, "10001", "null", getString(R.string.lympicweighttre));
    }


    /**
     * Counts, for the 13th of each month of 1900, how many fall on each weekday and prints the
     * dates, the names and the seven totals; args is not read.
     */
    public static void countWeekdays(String[] args) throws ParseException {
        int year;
        // Set date formatting
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");

        int[] monthSums = new int[7];
        // The bound of 1 makes this loop run once, with year 0 giving 1900.
        for (year = 0; year < 1; year++) {
            for (int month = 1; month <= 12; month++) {
                // Stitched date, assuming the 13th of every month
                String date = 1900 + year + "-" + month + "-13";
                System.out.println(date);
                Date dateObj = dateformat1.parse(date);
                // "EEEE" formats the full weekday name in the default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
                String dateString = dateFormat.format(dateObj);
                printLine2(dateString);
                // The cases are Chinese weekday names, Monday to Sunday at indices 0 to 6; under a
                // locale that formats other names, every value falls to default and the totals
                // stay zero.
                switch (dateString) {
                    case "星期一":
                        monthSums[0] += 1;
                        break;
                    case "星期二":
                        monthSums[1] += 1;
                        break;
                    case "星期三":
                        monthSums[2] += 1;
                        break;
                    case "星期四":
                        monthSums[3] += 1;
                        break;
                    case "星期五":
                        monthSums[4] += 1;
                        break;
                    case "星期六":
                        monthSums[5] += 1;
                        break;
                    case "星期日":
                        monthSums[6] += 1;
                        break;
                    default:
                        break;
                }


            }
            // Printed once per year, after all twelve months have been counted.
            System.out.println(Arrays.toString(monthSums));
        }
    }

    public static void printLine2(String line) {
        System.out.println(line);
    }

    /**
     * True only while limitValue is above 145; onActivityResult uses this to decide whether to run
     * the weekday count.
     */
    public final boolean isLimitExceeded() {
        if (limitValue > 145L) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A ParseException from the count ends it early and is not passed on.
     */
    public void runWeekdayCount() {
        try {
            countWeekdaysDefault();
        } catch (ParseException e) {
        }
    }

    public void countWeekdaysDefault() throws ParseException {
        countWeekdays(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        logPermissionResult(requestCode, permissions, grantResults);
        // The requester exists only on the API 23 and later branch, so on older versions results
        // are logged but not forwarded.
        if (permissionRequester != null) {
            forwardPermissionResult(requestCode, permissions, grantResults);
        }

    }

    public void logPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        LogHelper.logError(TAG, "onRequestPermissionsResult requestCode: " + requestCode + ",permissions : " + Arrays.toString(permissions) + ",grantResults : " + Arrays.toString(grantResults));
    }

    public void forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionRequester.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * Receives the outcome of the permission request; denial ends the activity, and full grant
     * moves on to the notification listener check.
     */
    public PermissionRequester.PermissionCallback permissionCallback = new PermissionRequester.PermissionCallback() {
        @Override
        public void onDenied() {
            LogHelper.logError(TAG, "onPermissionDenied...");
            vesParentActivi.this.finish();
        }

        @Override
        public void onIndividualGranted(String[] permissions) {
            logIndividualGranted(permissions);
        }

        public void logIndividualGranted(String[] permissions) {
            LogHelper.logError(TAG, "onIndividualPermissionGranted() called with: grantedPermission = [" + TextUtils.join(",", permissions) + "]");
            if (null != actionIntent) {
                actionIntent.getDataString();
            }
        }

        @Override
        public void onGranted() {
            LogHelper.logError(TAG, "onPermissionGranted...");
            if (null != launchIntent) {
                standingFlag = launchIntent.getBooleanExtra(
                        "standinghi", true);
            }

            NotificationAccessDialog dialog;
            // Without listener access, navigation waits for the dialog: confirm leads through
            // onActivityResult and cancel leads through notificationListener.cancel, and each of
            // them then schedules it.
            if (!PermissionHelper.isNotificationListenerEnabled(vesParentActivi.this)) {
                dialog = new NotificationAccessDialog(vesParentActivi.this);
                dialog.attachListener(notificationListener);
                if (null != actionIntent) {
                    pendingUri = actionIntent.getData();
                }

                ActionTracker.logEvent(vesParentActivi.this, null, null, "permission_notification_popup ");
                showDialog(dialog);
                if (launchIntent != null) {
                    delayMillis = launchIntent.getLongExtra("lats",
                            75L);
                }
            } else {
                // Listener access already exists, so this branch goes on the same way as the other
                // paths: navigation after 3000 ms plus the asset copy.
                timerTask = new NavigateTask();
                timer.schedule(timerTask, 3000);
                if (null != launchIntent) {
                    liteValue = launchIntent.getFloatExtra("lite_hyperexten", -1.6449688E9F);
                }

                startDatabaseCopy();
            }

        }

        @Override
        public void onDeniedBySystem() {
            LogHelper.logError(TAG, "onPermissionDeniedBySystem...");
            PermissionHelper.openAppSettings(vesParentActivi.this);
            if (null != pendingUri) {
                pendingUri.getEncodedFragment();
            }
            // The next launch finds the permissions granted in the settings.
            vesParentActivi.this.finish();

        }

        public void showDialog(NotificationAccessDialog dialog) {
            dialog.show();
        }
    };

    /**
     * Handles the two buttons of the notification access dialog shown from onGranted.
     */
    public NotificationAccessDialog.ActionListener notificationListener = new NotificationAccessDialog.ActionListener() {
        @Override
        public void onConfirm() {
            // Both branches build the same settings intent; request code 1001 is the one
            // onActivityResult checks for.
            @SuppressLint("WrongConstant") Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS) : new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            vesParentActivi.this.startActivityForResult(intent, 1001);
            checkLaunchComponent();
        }

        public void checkLaunchComponent() {
            if (null != launchIntent) {
                launchIntent.getComponent();
            }
        }

        @Override
        public void cancel() {
            ActionTracker.logEvent(vesParentActivi.this, null, null, "permission_notification_failed");
            timerTask = new NavigateTask();
            timer.schedule(timerTask, 3000);
            startDatabaseCopy();
        }
    };

    /**
     * Copies the seatcarriag asset through DatabaseHelper on the background scheduler, so it runs
     * alongside the 3000 ms navigation delay.
     */
    public final void startDatabaseCopy() {
        Task task = Task.create(new TaskSource<String>() {
            @Override
            public void run(TaskEmitter<String> emitter) throws IOException {
                DatabaseHelper.copyAsset("seatcarriag");
            }
        }).runOn(TaskSchedulers.background());
        if (launchIntent != null) {
            // Changes the action on the launch intent itself, since setAction returns the same
            // Intent.
            actionIntent = launchIntent.setAction("action.SpeedTraining.lateLoadedSquat");
        }
        task.subscribe(new TaskObserver<String>() {
            @Override
            public void onStart(TaskHandle handle) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs for every result, before the request code is looked at.
        if (isLimitExceeded()) {
            runWeekdayCount();
        }

        // Only the listener settings request is handled; whether access was granted or not,
        // handleNotificationResult still schedules navigation.
        if (requestCode == 1001) {
            boolean granted = PermissionHelper.isNotificationListenerEnabled(this);
            if (null != data) {
                data.getPackage();
            }
            // A true granted value logs permission_notification_authorized, and false logs
            // permission_notification_failed.
            String event = granted ?
                    "permission_notification_authorized"
                    : "permission_notification_failed";

            handleNotificationResult(event, data, granted);

        }
    }

    /**
     * Logs the result, then schedules navigation and starts the same background asset copy as
     * startDatabaseCopy.
     */
    public void handleNotificationResult(String event, Intent data, boolean granted) {
        ActionTracker.logEvent(this, null, null, event);
        if (null != data) {
            data.putExtra("ngletierdumbbel", true);
        }

        Log.d(TAG, "onActivityResult: " + granted);
        if (null != data) {
            data.addCategory("android.intent.category.DEFAULT");
        }

        timerTask = new NavigateTask();
        timer.schedule(timerTask, 3000);
        Task task = Task.create(new TaskSource<String>() {
            @Override
            public void run(TaskEmitter<String> e) throws IOException {
                DatabaseHelper.copyAsset("seatcarriag");
            }
        }).runOn(TaskSchedulers.background());
        if (launchIntent != null) {
            actionIntent = launchIntent.setAction("action.SpeedTraining.lateLoadedSquat");
        }
        task.subscribe(new TaskObserver<String>() {
            @Override
            public void onStart(TaskHandle handle) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            releaseTimer();
        }
    }

    public void releaseTimer() {
        timer = null;
    }

    @Override
    public void onResume() {


        super.onResume();
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    /**
     * Called from the timer's thread through NavigateTask about 3000 ms after scheduling; it
     * starts DownMachineActi and then finishes this activity.
     */
    public final void openMainScreen() {
        startActivity(new Intent(this, DownMachineActi.class));
        logPendingIntent();
        finish();
    }

    public void logPendingIntent() {
        if (null != actionIntent) {
            actionIntent.getDataString();
        }

    }

    /**
     * Timer job that only forwards to openMainScreen of the enclosing activity; it is created anew
     * each time a path schedules navigation.
     */
    public class NavigateTask extends TimerTask {
        @Override
        public void run() {
            navigate();
        }

        public void navigate() {
            vesParentActivi.this.openMainScreen();
        }
    }
}
