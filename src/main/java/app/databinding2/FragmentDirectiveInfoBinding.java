/*
 * Declares the views of a directive screen: four MaterialButtons, an included title binding and
 * three RecyclerViews, plus a bindable data field. Callers create it with inflate, which inflates
 * R.layout.fragment_directivve_info through the base class with no parent and casts the result.
 * They then supply data through the abstract setData.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentDirectiveInfoBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final MaterialButton fourthButton;
    @NonNull
    public final CommonTitleBinding titleBar;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;

    @Bindable
    protected DirectiveInfoApi.Data mData;

    protected FragmentDirectiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton
        , MaterialButton fourthButton, CommonTitleBinding titleBar, RecyclerView firstList
        , RecyclerView secondList, RecyclerView thirdList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.titleBar = titleBar;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    /**
     * Implemented by a subclass, which stores the value in mData; null is accepted.
     */
    public abstract void setData(
            @Nullable DirectiveInfoApi.Data data);

    @Nullable
    public DirectiveInfoApi.Data getData() {
        // Returns the last value stored by setData, or null before any call.
        return mData;
    }

    @NonNull
    public static FragmentDirectiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, so most callers need only this overload.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDirectiveInfoBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the caller must add the root view itself. The cast
        // fails if the layout maps to another binding type.
        return (FragmentDirectiveInfoBinding)inflateInternal(inflater, R.layout.fragment_directivve_info, null, false, bindingComponent);
    }

}
