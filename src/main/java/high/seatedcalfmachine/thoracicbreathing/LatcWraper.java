/*
 * Sets up the application process: onCreate stores the static instance and context, writes the
 * current process name to a file once, then continues only in the main process and outside the
 * Audience Network ads process. There it sets up tracking and the ad SDKs, Mobile Ads, Audience
 * Network, Firebase, Facebook, keep-alive and analytics, and schedules a delayed alarm. The static
 * returnAdEnabled flag is shared with DownMachineActi, which reads and clears it.
 */
package high.seatedcalfmachine.thoracicbreathing;

import app.keepalive.KeepAliveManager;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import app.analytics.Analytics;
import app.core.ActionTracker;
import app.core.AlarmScheduler;
import app.gate.AdGate;
import app.sync.FetchScheduler;

import ads.AdSdkInitializer;

import androidx.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class LatcWraper extends Application {
    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    public static LatcWraper instance;
    public static Context appContext;
    public static boolean returnAdEnabled;
    public static boolean adsReady;

    public static LatcWraper getInstance() {
        return instance;
    }

    public final boolean getAdsReady() {
        return adsReady;
    }

    /**
     * From API 28 uses Application.getProcessName; older versions scan running processes for this
     * pid. Returns null when no entry matches or any exception is thrown.
     */
    public static String currentProcessName(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return getProcessName();
            }
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static void emptyInit(String[] args) {

    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean getReturnAdEnabled() {
        return returnAdEnabled;
    }

    public static void setReturnAdEnabled(boolean enabled) {
        LatcWraper.returnAdEnabled = enabled;
    }

    /**
     * Writes only when the file is absent, so an existing file is never rewritten. file and
     * filename must name the same path. Null data makes write throw, which is caught and leaves an
     * empty file; the writer is closed either way.
     */
    public void writeFileIfMissing(File file, String filename, String data) {
        if (!file.exists()) {
            try {
                file.createNewFile();
                // 创建文件流，向文件中写入信息
                FileWriter fw = new FileWriter(filename);
                BufferedWriter bw = new BufferedWriter(fw);
                try {
                    bw.write(data);
                } finally {
                    // 关闭该文件，释放资源
                    bw.close();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate runs.
        MultiDex.install(this);
        logResourcePath(base);
    }

    public void logResourcePath(Context context) {
        if (context != null)
            context.getPackageResourcePath();
    }

    /**
     * All initializers share one try, so an exception in one skips the rest, in the order Mobile
     * Ads, Audience Network, Firebase and Facebook, keep-alive, analytics.
     */
    public final void initSdks() {
        if (this.getAdsReady()) {
            LatcWraper.emptyInit(null);
        }
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus b) {
                }
            });
            AudienceNetworkAds
                    .initialize(this);
            initFacebookSdk();
            KeepAliveManager.getInstance(this).start(this);
            initAnalytics();
        } catch (Exception e) {
        }

    }

    public void initFacebookSdk() {
        FirebaseApp.initializeApp(this);
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        FetchScheduler.startTimer(this);
    }

    public void initAnalytics() {
        Analytics.init(this.getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set first because getAppContext is used two lines below.
        appContext = this;
        instance = this;
        String processName = currentProcessName(this);
        String path = getAppContext().getFilesDir().getAbsolutePath() + File.separator + "legExtension";
        File file = new File(path);
        // Runs before the process check, so every process tries the write; only the first creates
        // the file, since existing files are skipped.
        this.writeFileIfMissing(file, path, processName);
        // A null or empty name counts as the main process; any other process name returns here.
        if (!TextUtils.isEmpty(processName) && !this.getPackageName().equals(processName)) {
            return;
        }
        if (!AudienceNetworkAds.isInAdsProcess(this)) {
            ActionTracker.setContext(this.getApplicationContext());
            AdSdkInitializer.initAds(this.getApplicationContext());
            this.initSdks();
            AdGate.countLaunch(this);
            // After 5000 ms on this main-thread handler, schedules doEvent with 600000 ms, which
            // is ten minutes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlarmScheduler.getInstance().scheduleInBackground("doEvent", 600000L);
                }
            }, 5000);

        }

    }
}
