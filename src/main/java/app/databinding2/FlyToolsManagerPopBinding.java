/*
 * Gives typed access to the tool-manager popup's close icon, title and two recycler lists by
 * binding onto a view that has already been inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class FlyToolsManagerPopBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final RecyclerView toolsList;
    public final RecyclerView otherToolsList;
    public final TextView titleText;
    protected FlyToolsManagerPopBinding(Object obj,View view,int i,ImageView closeImage,RecyclerView toolsList,RecyclerView otherToolsList,TextView titleText){
        super(obj,view,i);
        this.closeImage=closeImage;
        this.toolsList=toolsList;
        this.otherToolsList=otherToolsList;
        this.titleText=titleText;
    }
    /**
     * Uses the process-wide default component from DataBindingUtil, which is null unless one has
     * been set.
     */
    public static FlyToolsManagerPopBinding bind(View view){
        return bind(view,DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FlyToolsManagerPopBinding bind(View view,Object obj){
        // The view must come from layout_flytoolsmanager_pop; binding a view from another layout
        // gives a mismatched binding type.
        return (FlyToolsManagerPopBinding)ViewDataBinding.bind(obj,view,R.layout.layout_flytoolsmanager_pop);
    }
}
