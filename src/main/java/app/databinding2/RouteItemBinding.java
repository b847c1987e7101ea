/*
 * Concrete data binding for a route list item that declares no variables. The public constructor
 * maps the layout's views into a six-slot array. The private constructor passes those slots to the
 * superclass in its parameter order. A dirty-flag field tracks whether a rebind is pending, and
 * executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class RouteItemBinding extends DirectFlightItemBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each child view id to its slot in the bindings array; slot 0 is not mapped here and is
	 * passed on as the LinearLayout.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.itemIVType, 1);
		sViewsWithIds.put(R.id.itemTVTitle, 2);
		sViewsWithIds.put(R.id.itemTVDistance, 3);
		sViewsWithIds.put(R.id.itemIVLocation, 4);
		sViewsWithIds.put(R.id.itemDivider, 5);
	}

	public RouteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private RouteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order follows the superclass constructor, not slot order. Slot 5 goes first as
		// a plain View, and itemTVDistance in slot 3 lands fifth.
		super(bindingComponent, root, 0
			, (android.view.View) bindings[5]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.LinearLayout) bindings[0]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			);
		this.contentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Starts with all bits set. Field initialisers run after super returns, so invalidateAll in
	 * the constructor body then narrows the value to 0x1.
	 */
	private long mDirtyFlags = -1;
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero value means a rebind was requested and executeBindings has not yet
			// cleared it.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
