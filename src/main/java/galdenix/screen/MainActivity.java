/*
 * Home screen that launches the display screens from layout button callbacks. On creation it reads
 * the stored screen id through SessionManagement and, if none is stored, opens ActivityScreenId on
 * top so one can be entered. Each goToScreen handler starts an activity with a fixed "ScreenId"
 * extra: screen 0 opens CustomizedListView and the rest open AutoScrollerActivity. Only screens 0
 * and 1 also pass the stored id as "UId". Reset clears the stored id and restarts this activity so
 * the empty-id check runs again.
 */
package galdenix.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    SessionManagement session;
    String ScreenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        session = new SessionManagement(getApplicationContext());

        ScreenId = session.getScreenId();

        // getScreenId returns an empty string rather than null when nothing is stored, so calling
        // equals here cannot fail on a missing value; this activity is not finished and stays
        // underneath.
        if (ScreenId.equals("")) {
            Intent in = new Intent(MainActivity.this, ActivityScreenId.class);
            startActivity(in);
        }
    }

    public void goToScreen00(View view) {
        Intent in = new Intent(MainActivity.this, CustomizedListView.class);
        in.putExtra("ScreenId", "0");
        // The id is read again at click time, so a value saved in ActivityScreenId after onCreate
        // is still sent.
        in.putExtra("UId", session.getScreenId());
        startActivity(in);
    }

    public void goToScreen01(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "1");
        in.putExtra("UId", session.getScreenId());
        startActivity(in);
    }

    public void goToScreen02(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "2");
        startActivity(in);
    }

    public void goToScreen03(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "3");
        startActivity(in);
    }

    public void goToScreen04(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "4");
        startActivity(in);
    }

    public void goToScreen05(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "5");
        startActivity(in);
    }

    public void goToScreen06(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "6");
        startActivity(in);
    }

    public void goToScreen07(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "7");
        startActivity(in);
    }

    public void goToScreen08(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "8");
        startActivity(in);
    }

    public void goToScreen09(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "9");
        startActivity(in);
    }

    public void goToScreen10(View view) {
        Intent in = new Intent(MainActivity.this, AutoScrollerActivity.class);
        in.putExtra("ScreenId", "10");
        startActivity(in);
    }

    public void resetScreenId(View view) {
        // Clears the stored id, then starts a fresh instance and finishes this one, so the new
        // onCreate finds an empty id and opens ActivityScreenId.
        session.ResetScreenId();
        Intent in = new Intent(MainActivity.this, MainActivity.class);
        startActivity(in);
        finish();
    }
    public void goVideoPlay(View view) {
        Intent in = new Intent(MainActivity.this, ActivityVideoPlay.class);
        startActivity(in);
        // Finishing removes the home screen from the back stack, so going back from video playback
        // does not return here.
        finish();
    }
}
