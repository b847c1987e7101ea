/*
 * Abstract data binding for a list screen holding a title bar binding, a RecyclerView and a
 * SmartRefreshLayout, all fixed at construction. inflate supplies the default binding component to
 * inflateWithComponent, which inflates the layout through ViewDataBinding and casts the result to
 * this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StudentBoardingCheckListBinding extends ViewDataBinding {

    public final CommonTitleBinding commonTitle;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected StudentBoardingCheckListBinding(Object obj, View view, int i,
                                              CommonTitleBinding commonTitleBinding, RecyclerView recyclerView,
                                              SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.commonTitle = commonTitleBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @Deprecated
    public static StudentBoardingCheckListBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        return (StudentBoardingCheckListBinding)ViewDataBinding.inflateInternal(
                layoutInflater,
                R.layout.fragment_student_boarding_check_list,
                null,
                false,
                obj
        );
    }

    public static StudentBoardingCheckListBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
