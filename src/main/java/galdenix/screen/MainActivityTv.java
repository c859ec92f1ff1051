/*
 * TV variant of the home screen, using the same layout, the same stored-id check and the same
 * screen launch handlers as MainActivity. It also owns a MediaSession, created in onCreate and
 * released in onDestroy. The session is flagged to handle media buttons and transport controls,
 * and it points its session activity back at this class. Screen 0 opens CustomizedListView and the
 * other screens open AutoScrollerActivity, each with a fixed "ScreenId" extra; screens 0 and 1
 * also carry the stored id as "UId". Resetting clears the id and restarts this class.
 */
package galdenix.screen;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivityTv extends AppCompatActivity {

    SessionManagement session;
    String ScreenId;
    MediaSession mediaSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mediaSession = new MediaSession(this, "Screen");
        // Both flags ask the system to route hardware media keys and transport commands to this
        // session.
        mediaSession.setFlags(MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS
                | MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);
        Intent intent = new Intent(getApplicationContext(), MainActivityTv.class);
        // A fixed request code of 99 with FLAG_UPDATE_CURRENT makes repeated onCreate calls update
        // one matching PendingIntent rather than create new ones.
        mediaSession.setSessionActivity(PendingIntent.getActivity(getApplicationContext(), 99, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // The session only receives media button events once it is active.
        mediaSession.setActive(true);


        session = new SessionManagement(getApplicationContext());

        ScreenId = session.getScreenId();

        // An empty string means no id has been saved yet, so ActivityScreenId is opened on top of
        // this activity.
        if (ScreenId.equals("")) {
            Intent in = new Intent(MainActivityTv.this, ActivityScreenId.class);
            startActivity(in);
        }
    }

    @Override
    protected void onDestroy() {
        // Each onCreate builds a new session, so releasing it here stops the old one from holding
        // media keys after this instance is gone.
        mediaSession.release();
        super.onDestroy();
    }

    public void goToScreen00(View view) {
        Intent in = new Intent(MainActivityTv.this, CustomizedListView.class);
        in.putExtra("ScreenId", "0");
        // Read at click time, so an id entered after onCreate is still passed on.
        in.putExtra("UId", session.getScreenId());
        startActivity(in);
    }

    public void goToScreen01(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "1");
        in.putExtra("UId", session.getScreenId());
        startActivity(in);
    }

    public void goToScreen02(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "2");
        startActivity(in);
    }

    public void goToScreen03(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "3");
        startActivity(in);
    }

    public void goToScreen04(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "4");
        startActivity(in);
    }

    public void goToScreen05(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "5");
        startActivity(in);
    }

    public void goToScreen06(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "6");
        startActivity(in);
    }

    public void goToScreen07(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "7");
        startActivity(in);
    }

    public void goToScreen08(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "8");
        startActivity(in);
    }

    public void goToScreen09(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "9");
        startActivity(in);
    }

    public void goToScreen10(View view) {
        Intent in = new Intent(MainActivityTv.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "10");
        startActivity(in);
    }

    public void resetScreenId(View view) {
        // Starting a new instance and finishing this one reruns onCreate, which now sees the empty
        // id and asks for a new one.
        session.ResetScreenId();
        Intent in = new Intent(MainActivityTv.this, MainActivityTv.class);
        startActivity(in);
        finish();
    }

    public void goVideoPlay(View view) {
        Intent in = new Intent(MainActivityTv.this, ActivityVideoPlay.class);
        startActivity(in);
        // Finishing drops the home screen from the back stack before video playback starts.
        finish();
    }
}
