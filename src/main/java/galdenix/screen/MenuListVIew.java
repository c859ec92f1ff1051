/*
 * Shows a fixed array of image URLs in a ListView through LazyImageLoadAdapter. A button clears
 * the adapter's image cache and redraws the rows, so the images are fetched again. onItemClick
 * shows the URL at a given position in a toast.
 */
package galdenix.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

public class MenuListVIew extends Activity {

    private String[] mStrings = {
            "https://images.example/ad_folder/1.jpg",
            "https://images.example/ad_folder/2.jpg"
    };

    ListView list;
    LazyImageLoadAdapter adapter;

    public View.OnClickListener listener=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Clearing the cache before notifying makes the rebound rows fetch their images again
            // instead of reusing cached ones.
            adapter.imageLoader.clearCache();
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_list_view);
        list=findViewById(R.id.list);
        adapter=new LazyImageLoadAdapter(this, mStrings);
        list.setAdapter(adapter);
        findViewById(R.id.button).setOnClickListener(listener);
    }
    @Override
    public void onDestroy()
    {
        // Detaching the adapter on destroy drops the list's reference to it and to its loader.
        list.setAdapter(null);
        super.onDestroy();
    }

    public void onItemClick(int mPosition)
    {
        // mPosition must be 0 or 1, because any other index throws ArrayIndexOutOfBoundsException.
        Toast.makeText(MenuListVIew.this, "Image URL : "+mStrings[mPosition], Toast.LENGTH_LONG).show();
    }


}
