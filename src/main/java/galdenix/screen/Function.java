/*
 * Offers two device helpers: a static check of whether the active network is connected or still
 * connecting, and an instance method that makes sure a GaldeNixScreen folder exists at the root of
 * external storage.
 */
package galdenix.screen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class Function {
    // check network is connected or not
    public static boolean isConnectingToInternet(Context con) {

        ConnectivityManager connectivity = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();

        // A null active network means no default network, so the method returns false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            return true;
        }

        return false;
    }

    public void checkFolder() {

        String s1 = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        s1 = s1 + "/GaldeNixScreen/";
        System.out.println(s1);
        File localFile = new File(s1);

        boolean exists = localFile.exists();
        // mkdir creates only the last level of the path; the log line runs both when the folder
        // already existed and when it was just made.
        if (!exists) exists = localFile.mkdir();
        if (exists)
            Log.d("Folder", "Already Created");
    }
}
