/*
 * Declares the base view holder for a layout with a header include, a search field, a container, a
 * footer include, a title and a close icon. Subclasses locate the views and pass them in through
 * the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {
	@NonNull
	public final CommonTitleBinding header;
	@NonNull
	public final EditText searchInput;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final WeatherInfoBinding footer;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final ImageView closeIcon;

	protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBinding header,
			EditText searchInput, LinearLayout container, WeatherInfoBinding footer, TextView titleText,
			ImageView closeIcon) {
		// ViewDataBinding receives the binding component, the root and the observable field count
		// before the views are stored. Each view field is final, so it stays fixed for the life of
		// the binding.
		super(_bindingComponent, _root, _localFieldCount);
		this.header = header;
		this.searchInput = searchInput;
		this.container = container;
		this.footer = footer;
		this.titleText = titleText;
		this.closeIcon = closeIcon;
	}

}
