/*
 * Fills a grid with one tile per map in data, keyed by strings such as "type", "path" and the two
 * expiration dates, plus one extra tile that stays empty. Each filled tile gets an icon and a
 * validity flag from its dates, then a click listener that reports the tile to
 * OnItemClickListener2. Each filled tile also gets an ItemLongClickListener, which opens a delete
 * dialog whose submit button calls OnItemDeleteListener. The adapter reaches both listeners
 * through its static accessors.
 */
package airport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilator.entities.NaipRwyChart;
import com.brilator.utils.DateUtils;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 机场资料适配器
 */
public class DatabankAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;
	private OnItemDeleteListener deleteListener;
	private OnItemClickListener2 clickListener;
	/**
	 * Shared by all rows: each getView and each click overwrites it, so it holds the flag of
	 * whichever row was bound or clicked last.
	 */
	String validity;

	public interface OnItemDeleteListener {
		void onItemDelete(int position, String validity);
	}

	public interface OnItemClickListener2 {
		void onItemClick(int position, String type, String validity, String id, NaipRwyChart naipRwyChart);
	}

	public DatabankAdapter(Context context, List<Map<String, Object>> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * These static accessors let ItemLongClickListener and SubmitClickListener, in this package,
	 * read the private fields.
	 */
	static Context getContext(DatabankAdapter adapter) {
		return adapter.context;
	}

	static OnItemDeleteListener getDeleteListener(DatabankAdapter adapter) {
		return adapter.deleteListener;
	}

	static OnItemClickListener2 getClickListener(DatabankAdapter adapter) {
		return adapter.clickListener;
	}

	public void setDeleteListener(OnItemDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void setClickListener(OnItemClickListener2 clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		// One more tile than there are maps: with 3 maps the grid shows 4 tiles, and position 3 is
		// left unfilled by getView; null data yields a single tile.
		return data != null ? data.size() + 1 : 1;
	}

	@Override
	public Object getItem(int position) {
		// Only positions below data.size() have a map; the extra position counted by getCount has
		// none.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, so convertView is never reused and each tile
		// starts from the bare layout.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_data_isdownload, parent, false);
		RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.rl_image_databank_fol);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.im_databank_fol_book);
		TextView tv = (TextView) convertView.findViewById(R.id.tv_databank_fol_book_name);
		// The extra last tile fails this test and is returned with no text, icon change or
		// listeners.
		if (position < data.size()) {
			Map<String, Object> map = data.get(position);
			final String type = (String) map.get("type");
			final String saveTime = (String) map.get("saveTime");
			final String expirationTimeStart = (String) map.get("expirationTimeStart");
			final String expirationTimeEnd = (String) map.get("expirationTimeEnd");
			final NaipRwyChart naipRwyChartList = (NaipRwyChart) map.get("naipRwyChartList");
			final String id = (String) map.get("id");
			String downLoadVersion = (String) map.get("downLoadVersion");
			String version = (String) map.get("version");
			try {
				// The icon changes only when both dates are present: an end later than the start
				// gives the pdf icon and "0", and an equal or earlier end gives the expired icon
				// and "1". A parse failure is caught and leaves the layout's default icon.
				if (StringUtils.isNotEmpty(expirationTimeEnd) && StringUtils.isNotEmpty(expirationTimeStart)) {
					if (DateUtils.secondFormat.parse(expirationTimeEnd).getTime() > DateUtils.secondFormat.parse(expirationTimeStart).getTime()) {
						imageView.setImageResource(R.mipmap.pdf);
						validity = "0";
					} else {
						imageView.setImageResource(R.mipmap.pdf_shixiao);
						validity = "1";
					}
				}
			} catch (Exception e){
				e.printStackTrace();
			}
			// "pic" tiles load the image and show the file name only if the file exists; "pdf"
			// tiles show the path without its extension; other types show no text.
			if (type.equals("pic")) {
				String path = (String) map.get("path");
				File file = new File(path);
				if (file.exists()) {
					Glide.with(context).load(path).into(imageView);
					tv.setText(file.getName());
				}
			} else if (type.equals("pdf")) {
				String path = (String) map.get("path");
				// For example, "docs/chart-null.pdf" becomes "docs/chart-null", which is shown as
				// "docs/chart".
				String substring = path.substring(0, path.lastIndexOf("."));
				try {
					if (substring.contains("null")){
						tv.setText(substring.replace("-null", ""));
					} else {
						tv.setText(substring);
					}
				} catch (Exception e){
					e.printStackTrace();
					tv.setText(substring);
				}
			}
			// clickListener is called without a null check, so setClickListener must run before
			// any tile can be clicked.
			rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						// The callback fires only when expirationTimeEnd, expirationTimeStart and saveTime
						// are non-empty; validity is recomputed from the dates at click time.
						if (StringUtils.isNotEmpty(expirationTimeEnd) && StringUtils.isNotEmpty(expirationTimeStart) && StringUtils.isNotEmpty(saveTime)) {
							if (DateUtils.secondFormat.parse(expirationTimeEnd).getTime() > DateUtils.secondFormat.parse(expirationTimeStart).getTime()) {
								validity = "0";
								clickListener.onItemClick(position, type, validity, id, naipRwyChartList);
							} else {
								validity = "1";
								clickListener.onItemClick(position, type, validity, id, naipRwyChartList);
							}
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			});
			// The item's type is passed as the third argument, which SubmitClickListener later
			// hands to onItemDelete as its second argument.
			rl.setOnLongClickListener(new ItemLongClickListener(this,position,type));
		}
		return convertView;
	}
}
