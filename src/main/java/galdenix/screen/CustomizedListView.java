/*
 * Reuses AutoScrollerActivity.requestSlides and, once a non-empty URL list arrives, shows it
 * through a LazyImageLoadAdapter; without network or on failure, the list never gets an adapter.
 */
package galdenix.screen;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/** Screen 0: the screen's images from the slide server as a list. */
public class CustomizedListView extends AppCompatActivity {

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        AutoScrollerActivity.requestSlides(this,
                urls -> list.setAdapter(new LazyImageLoadAdapter(this, urls.toArray(new String[0]))));
    }
}
