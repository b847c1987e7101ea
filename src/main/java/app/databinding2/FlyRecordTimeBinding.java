/*
 * Binds an observable AddFlyRecordBean to two edit fields in both directions. executeBindings
 * copies takeOff and takeDown of the first logbook entry into the fields, and two inverse
 * listeners copy typed text back into that same entry. setAddFlyRecord registers the
 * ObservableField as local field 0, so a later change to it marks the binding dirty through
 * onFieldChange. Dirty bit 0x1 means the record changed and 0x4 means full invalidation. The text
 * watchers are attached only on full invalidation, which the constructor triggers once.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;

import java.util.List;

public class FlyRecordTimeBinding extends LogbookLegBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts = null;

	@Nullable
	private static final SparseIntArray viewsWithIds = null;

	@NonNull
	private final LinearLayout takeOffRow;
	@NonNull
	private final LinearLayout takeDownRow;
	@NonNull
	private final EditText takeOffInput;
	@NonNull
	private final EditText takeDownInput;

	private InverseBindingListener takeOffListener;
	private InverseBindingListener takeDownListener;

	private long mDirtyFlags = -1L;

	public FlyRecordTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
		// mapBindings collects four tagged views across the roots into slots 0 to 3. No view is
		// found by id alone, which is why includedLayouts and viewsWithIds are null.
		this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includedLayouts, viewsWithIds));
	}

	private FlyRecordTimeBinding(DataBindingComponent bindingComponent, View[] roots,
			Object[] bindings) {
		// The 1 reserves one observable local field, which setAddFlyRecord later fills as
		// registration slot 0.
		super(bindingComponent, roots[0]
				, 1);
		this.takeOffRow = (LinearLayout) bindings[0];
		// Each tag is cleared after mapBindings has used it to place the view in its slot.
		this.takeOffRow.setTag(null);
		this.takeDownRow = (LinearLayout) bindings[1];
		this.takeDownRow.setTag(null);
		this.takeOffInput = (EditText) bindings[2];
		this.takeOffInput.setTag(null);
		this.takeDownInput = (EditText) bindings[3];
		this.takeDownInput.setTag(null);
		setRootTag(roots);
		this.takeOffListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Inverse of flyRecord.flyLogbookInfos[0].takeOff
				String temp0 = TextViewBindingAdapter.getTextString(takeOffInput);
				// Record, bean, list and first entry are each checked for null, and a null at any
				// link drops the typed text. The list must hold at least one entry, because get(0)
				// is called without a size check.
				ObservableField<AddFlyRecordBean> flyRecordField = addFlyRecord;
				if (flyRecordField != null) {
					AddFlyRecordBean flyRecordBean = flyRecordField.get();
					if (flyRecordBean != null) {
						List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfos = flyRecordBean.getFlyLogbookInfos();
						if (flyLogbookInfos != null) {
							AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = flyLogbookInfos.get(0);
							if (flyLogbookInfo != null) {
								flyLogbookInfo.setTakeOff(temp0);
							}
						}
					}
				}
			}
		};
		this.takeDownListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Inverse of flyRecord.flyLogbookInfos[0].takeDown
				String temp1 = TextViewBindingAdapter.getTextString(takeDownInput);
				ObservableField<AddFlyRecordBean> flyRecordField = addFlyRecord;
				if (flyRecordField != null) {
					AddFlyRecordBean flyRecordBean = flyRecordField.get();
					if (flyRecordBean != null) {
						List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfos = flyRecordBean.getFlyLogbookInfos();
						if (flyLogbookInfos != null) {
							AddFlyRecordBean.FlyLogbookInfosBean flyLogbookInfo = flyLogbookInfos.get(0);
							if (flyLogbookInfo != null) {
								flyLogbookInfo.setTakeDown(temp1);
							}
						}
					}
				}
			}
		};
		// invalidateAll sets 0x4, so the first pass both fills the two fields and attaches the
		// watchers.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// mDirtyFlags starts at -1, but the constructor resets it to 0x4. Any nonzero value
			// here therefore means some bit is still waiting for executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of OR-ing drops other pending bits. This is enough because 0x4
			// already passes the 0x5 text mask and the 0x4 watcher mask.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			// Slot 0 is the only registered field, so any other id returns false and no rebind is
			// scheduled.
			return onBeanChanged((ObservableField<AddFlyRecordBean>) object, fieldId);
		}
		return false;
	}

	private boolean onBeanChanged(ObservableField<AddFlyRecordBean> flyRecord, int fieldId) {
		switch (fieldId) {
		// fieldId 0 is what ObservableField reports when its whole value changes. Returning true
		// after setting 0x1 makes ViewDataBinding schedule a rebind.
		case 0: {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		default:
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are read and cleared under the lock. A change that arrives during the pass sets
		// fresh bits and causes another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String flyRecordFlyLogbookInfos0TakeDown = null;
		AddFlyRecordBean flyRecordJavaLangObjectNull = null;
		AddFlyRecordBean.FlyLogbookInfosBean flyRecordFlyLogbookInfos0 = null;
		List<AddFlyRecordBean.FlyLogbookInfosBean> flyRecordFlyLogbookInfos = null;
		String flyRecordFlyLogbookInfos0TakeOff = null;
		ObservableField<AddFlyRecordBean> flyRecord = this.addFlyRecord;

		// Mask 0x5 joins the record bit 0x1 and the invalidation bit 0x4. For example, a
		// setAddFlyRecord call leaves flags at 0x1, and 0x1 & 0x5 is nonzero, so both fields
		// refresh while the watcher step below is skipped.
		if ((dirtyFlags & 0x5) != 0) {

			flyRecordJavaLangObjectNull = (flyRecord != null) ? flyRecord.get() : null;

			flyRecordFlyLogbookInfos = (flyRecordJavaLangObjectNull != null) ? flyRecordJavaLangObjectNull.getFlyLogbookInfos() : null;

			// A null record, bean or list leaves both strings null, which clears both fields. As
			// in the listeners, get(0) needs at least one entry.
			flyRecordFlyLogbookInfos0 = (flyRecordFlyLogbookInfos != null) ? flyRecordFlyLogbookInfos.get(0) : null;

			flyRecordFlyLogbookInfos0TakeDown = (flyRecordFlyLogbookInfos0 != null) ? flyRecordFlyLogbookInfos0.getTakeDown() : null;
			flyRecordFlyLogbookInfos0TakeOff = (flyRecordFlyLogbookInfos0 != null) ? flyRecordFlyLogbookInfos0.getTakeOff() : null;
		}
		if ((dirtyFlags & 0x5) != 0) {

			TextViewBindingAdapter.setText(this.takeOffInput, flyRecordFlyLogbookInfos0TakeOff);
			TextViewBindingAdapter.setText(this.takeDownInput, flyRecordFlyLogbookInfos0TakeDown);
		}
		if ((dirtyFlags & 0x4) != 0) {

			// The inverse listener is passed as the last argument, so the watcher calls it after
			// each edit and the text is written back into the first entry.
			TextViewBindingAdapter.setTextWatcher(this.takeOffInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, takeOffListener);
			TextViewBindingAdapter.setTextWatcher(this.takeDownInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, takeDownListener);
		}
	}

	@Override
	public void setActivity(@Nullable AddFlyRecordActivity activity) {
		// Only stores the activity. No dirty bit is set, no rebind is requested, and
		// executeBindings never reads it.
		this.activity = activity;
	}
	@Override
	public void setAddFlyRecord(@Nullable ObservableField<AddFlyRecordBean> flyRecord) {
		// updateRegistration moves the observer from the previous ObservableField to this one
		// under local field id 0. Later set calls on it then reach onFieldChange.
		updateRegistration(0, flyRecord);
		this.addFlyRecord = flyRecord;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(30);
		super.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the activity and item ids. The casts throw ClassCastException if a
        // value of another type arrives under those ids.
        if (BR.activity == variableId) {
            setActivity((AddFlyRecordActivity) variable);
        } else if (BR.item == variableId) {
            setAddFlyRecord((ObservableField<AddFlyRecordBean>) variable);
        } else {
            return false;
        }
        return true;
    }
}
