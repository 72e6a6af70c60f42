package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * Returns false when there is no connectivity service or no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn == null)
            return false;

        NetworkInfo ni = conn.getActiveNetworkInfo();
        return ni != null && ni.isAvailable();
    }
}
