/*
 * Pager adapter that holds the caller's list of SliderUtils entries and shows one page per entry.
 * Each page is inflated from custom_layout and its image is loaded through the shared
 * CustomVolleyRequest ImageLoader, with the launcher icon while loading and an alert icon on
 * error. When the last page is built, a posted runnable appends the list to itself and notifies
 * the pager, so the page count grows and paging can go on.
 */
package galdenix.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<SliderUtils> sliderImg;
	private ImageLoader imageLoader;
	private LayoutInflater layoutInflater;
	private Context context;

	// Constructor
	public ViewPagerAdapter(List SliderArray, Context ctx) {
		this.sliderImg = SliderArray;
		this.context = ctx;
	}

	// Duplicates the slides and refreshes the pager
	private final Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Appending the list to itself doubles it, for example from 3 to 6 slides. This
			// happens again each time the new last page is built.
			sliderImg.addAll(sliderImg);
			notifyDataSetChanged();
		}
	};

	@Override	
	public int getCount() {
		return sliderImg.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated view itself as the page key, so an identity check
		// is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, int position) {

		// Getting Slider Images [Url]
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.custom_layout,null);

		final SliderUtils img = sliderImg.get(position);
		ImageView imageView = view.findViewById(R.id.imageView);
		// The loader is fetched for every page from the shared CustomVolleyRequest instance, so
		// all pages use its single cache and queue.
		imageLoader = CustomVolleyRequest.getInstance(context).getImageLoader();
		imageLoader.get(img.getSliderImageUrl(), ImageLoader.getImageListener(imageView, R.mipmap.ic_launcher, android.R.drawable.ic_dialog_alert));
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		container.addView(view, 0);
		// The list is grown through a post rather than inline, so it changes after this call
		// returns and not while the pager is still adding pages.
		if (position == sliderImg.size() - 1) container.post(runnable);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view that instantiateItem returned, so it can be cast and removed
		// directly.
		container.removeView((View) object);
	}
}
