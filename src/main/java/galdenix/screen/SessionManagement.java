package galdenix.screen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the screen id in a private preferences file. An empty string means unset.
 */
public class SessionManagement {
    // Shared Preferences reference
    SharedPreferences pref;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "GaldeNixPref";

    // All Shared Preferences Keys
    private static final String IS_SCREEN_ID = "IsScreenId";

    // Screen id key (public to access from outside)
    public static final String KEY_SCREEN_ID = "ScreenId";

    // Constructor
    public SessionManagement(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Store screen id in pref
     */
    public void setScreenId(String uId) {
        SharedPreferences.Editor edit = pref.edit();
        // commit writes synchronously and blocks the calling thread until the value is on disk.
        edit.putString(KEY_SCREEN_ID, uId).commit();
    }

    /**
     * Get stored session data
     */
    public String getScreenId() {
        // Returns "" rather than null when no id is stored, so callers can call equals directly.
        return(pref.getString(KEY_SCREEN_ID,""));
    }

    /**
     * Reset Screen uId
     */
    public void ResetScreenId(){
        SharedPreferences.Editor edit = pref.edit();
        // Writes "" instead of removing the key, which getScreenId reads the same as unset.
        edit.putString(KEY_SCREEN_ID, "").commit();
    }
}
