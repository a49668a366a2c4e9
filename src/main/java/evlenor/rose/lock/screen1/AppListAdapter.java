package evlenor.rose.lock.screen1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ads.made.AdLinks;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Fills the grid of promoted apps. It inflates one item per position, sizes the icon from the
 * screen width, and loads the icon from AdLinks.icons. It also wires a progress bar and a click
 * handler to each item.
 */
public class AppListAdapter extends BaseAdapter {
	final MainActivity owner;
	private ArrayList apps;

	public AppListAdapter(MainActivity owner, ArrayList apps) {
		this.owner = owner;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		// The count comes from the list passed in, while icons come from AdLinks.icons, so the two
		// must stay index-aligned.
		return apps.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater;
		View itemView;
			try {
				inflater = (LayoutInflater) owner
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// A new view is inflated on every call. convertView is returned only if inflation
				// fails.
				itemView = inflater.inflate(R.layout.a0item, null);
			} catch (Exception e) {
				return convertView;
			}
			try {
				ImageView imageIcon = (ImageView) itemView
				.findViewById(R.id.appicon);
				// The icon is roughly a third of the screen width. For example, 1080 / 3.1 =
				// 348.38, truncated to 348 px on each side.
				imageIcon.getLayoutParams().width = (int)(AppConfig.screenWidth/3.1);
				imageIcon.getLayoutParams().height = (int)(AppConfig.screenWidth/3.1);
		
				ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb);
		
				ImageLoader.getInstance().displayImage((String) AdLinks.icons.get(position),
					imageIcon, owner.displayOptions, new ImageLoadListener(this, progressBar), new ProgressListener(this, progressBar));
				// AppItemClick later reads this position back to pick the link.
				itemView.setTag(position);
				itemView.setOnClickListener(new AppItemClick(this));
			} catch (Exception e) {
				
			}
		return itemView;
		
	}
}
