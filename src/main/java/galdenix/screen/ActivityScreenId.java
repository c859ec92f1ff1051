/*
 * Trims the typed id and, if anything is left, stores it through SessionManagement and finishes; a
 * blank entry only shows the screen_id message and keeps the activity open.
 */
package galdenix.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** Asks once for this device's screen id and stores it. */
public class ActivityScreenId extends AppCompatActivity {

    EditText screenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_id);
        screenId = findViewById(R.id.screenId);
    }

    public void saveScreenId(View view) {
        // Trimming first means an id made only of spaces counts as empty and is never stored.
        String id = screenId.getText().toString().trim();
        if (id.isEmpty()) {
            Toast.makeText(this, R.string.screen_id, Toast.LENGTH_SHORT).show();
            return;
        }
        new SessionManagement(getApplicationContext()).setScreenId(id);
        finish();
    }
}
