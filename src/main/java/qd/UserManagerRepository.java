/*
 * Keeps the signed-in email and the auto-download choice in the private "user" preferences; the
 * newsstand id comes from resources instead.
 */
package qd;

import android.app.Application;
import android.content.SharedPreferences;

import com.audiencemedia.app1049.R;

import javax.inject.Inject;

/**
 * The signed-in user and the user's own settings, kept on the device.
 */
public class UserManagerRepository {
    private static final String KEY_EMAIL = "email";
    private static final String KEY_AUTO_DOWNLOAD = "auto_download";

    private final Application application;
    private final SharedPreferences preferences;

    @Inject
    public UserManagerRepository(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences("user", Application.MODE_PRIVATE);
    }

    /**
     * Signed in means a non-empty stored email; with nothing stored the default is empty, so the
     * user starts signed out.
     */
    public boolean isUserLogged() {
        return !getUserEmail().isEmpty();
    }

    public String getUserEmail() {
        return preferences.getString(KEY_EMAIL, "");
    }

    /** Signs the user in; null signs out. */
    public void setUserEmail(String email) {
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // isUserLogged sees the change immediately; an empty string signs out like null.
        preferences.edit().putString(KEY_EMAIL, email == null ? "" : email).apply();
    }

    /**
     * Fixed per build: read from resources, never from the saved preferences.
     */
    public int getNewsstandId() {
        return application.getResources().getInteger(R.integer.zenith_newsstand_id);
    }

    /** Whether new issues are downloaded automatically. */
    public boolean getAutomaticallyDownloadIssues() {
        return preferences.getBoolean(KEY_AUTO_DOWNLOAD, false);
    }

    public void setAutomaticallyDownloadIssues(boolean automaticallyDownloadIssues) {
        preferences.edit().putBoolean(KEY_AUTO_DOWNLOAD, automaticallyDownloadIssues).apply();
    }
}
