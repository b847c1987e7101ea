/*
 * Typed references for the time-calculation history dialog: close, share, delete and export icons,
 * an empty-state container, a frame, the history list and a title. inflate builds the dialog
 * layout with no parent, leaving the caller to place the root view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class TimeCalculationHistoryDialogBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final ImageView shareImage;
    public final ImageView deleteImage;
    public final ImageView exportImage;
    /**
     * Kept separate from historyList so the screen can show one or the other when there is no
     * history.
     */
    public final LinearLayout emptyContainer;
    public final FrameLayout frameContainer;
    public final RecyclerView historyList;
    public final TextView titleView;

    protected TimeCalculationHistoryDialogBinding(Object obj, View view, int i, ImageView closeImage, ImageView shareImage, ImageView deleteImage, ImageView exportImage, LinearLayout emptyContainer, FrameLayout frameContainer,RecyclerView historyList, TextView titleView) {
        super(obj, view, i);
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.deleteImage = deleteImage;
        this.exportImage = exportImage;
        this.emptyContainer = emptyContainer;
        this.frameContainer = frameContainer;
        this.historyList = historyList;
        this.titleView = titleView;
    }
    /**
     * Uses the default component from DataBindingUtil, which is null unless one has been set.
     */
    public static TimeCalculationHistoryDialogBinding inflate(LayoutInflater layoutInflater){
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TimeCalculationHistoryDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The null parent and false attach mean the root is created detached, and the root's own
        // layout_ attributes in the XML are not turned into layout params.
        return (TimeCalculationHistoryDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.time_calculation_history_dialog, null, false, obj);
    }
}
