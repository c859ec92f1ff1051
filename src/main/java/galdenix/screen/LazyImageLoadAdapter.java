/*
 * Backs a list with a fixed array of URLs: each row is inflated from custom_layout unless a
 * recycled view is passed, and its imageView goes to this adapter's own ImageLoader. Row clicks
 * pass the position on only when the host is a MenuListVIew.
 */
package galdenix.screen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** List rows that each show the image at one URL, loaded in the background. */
public class LazyImageLoadAdapter extends BaseAdapter {

    private final Activity activity;
    private final String[] data;
    /**
     * Public so the hosting code can reach this adapter's loader and its caches.
     */
    public ImageLoader imageLoader;

    public LazyImageLoadAdapter(Activity activity, String[] data) {
        this.activity = activity;
        this.data = data;
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.custom_layout, parent, false);
        imageLoader.DisplayImage(data[position], vi.findViewById(R.id.imageView));
        // The listener is set again on every bind so a recycled row reports its current position,
        // not the one it was built for.
        vi.setOnClickListener(v -> {
            if (activity instanceof MenuListVIew) {
                ((MenuListVIew) activity).onItemClick(position);
            }
        });
        return vi;
    }
}
