/*
 * Abstract list-row binding holding four text views fixed at construction, plus record and adapter
 * fields that subclasses fill through the two abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.FlyRecordBean;
import com.brilator.module.ui.flyrecord.FlyRecordAdapter;

public abstract class FlyRecordBinding2 extends ViewDataBinding {
    /**
     * The text views arrive in the order task name, inform mode, status, issue date, which differs
     * from the field declaration order below.
     */
    protected FlyRecordBinding2(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.taskNameView = textView;
        this.informModeView = textView2;
        this.statusView = textView3;
        this.issueDateView = textView4;
    }
    public abstract void setFlyRecord(FlyRecordBean bean);

    public final TextView issueDateView;
    public final TextView statusView;
    public final TextView taskNameView;
    public final TextView informModeView;
    protected FlyRecordBean flyRecord;
    public abstract void setAdapter(FlyRecordAdapter adapter);
    protected FlyRecordAdapter adapter;
}
