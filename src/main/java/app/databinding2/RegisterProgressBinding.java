/*
 * Abstract ViewDataBinding for activity_register_progress that presents an EnterpriseDetailsBean
 * through an included title bar, a QMUIRadiusImageView2 avatar, nine included ItemTextBinding rows
 * and a LinearLayout. Subclasses store the bean in details via setDetails, and getDetails reads it
 * back. inflate builds the tree with no parent, so the caller must attach the root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.beans.EnterpriseDetailsBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 注册进度页面
 */
public abstract class RegisterProgressBinding extends ViewDataBinding {


    protected EnterpriseDetailsBean details;

    public abstract void setDetails(@Nullable EnterpriseDetailsBean details);


    public final CommonTitleBinding toolbar;

    public final QMUIRadiusImageView2 avatar;

    /**
     * Each entry is the binding of an included row layout, so its views are reached through that
     * binding rather than directly.
     */
    public final ItemTextBinding itemName, itemType, itemNumber, itemDate, itemStatus, itemRemark, itemPhone, itemAddress, itemEmail;

    public final LinearLayout contentLayout;

    protected RegisterProgressBinding(Object bindingComponent, View rootView, int localFieldCount, CommonTitleBinding toolbar,
                                      QMUIRadiusImageView2 avatar, ItemTextBinding itemName,
                                      ItemTextBinding itemType, ItemTextBinding itemNumber,
                                      ItemTextBinding itemDate, ItemTextBinding itemStatus,
                                      ItemTextBinding itemRemark, ItemTextBinding itemPhone,
                                      ItemTextBinding itemAddress, ItemTextBinding itemEmail,
                                      LinearLayout contentLayout) {
        super(bindingComponent, rootView, localFieldCount);
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.itemName = itemName;
        this.itemType = itemType;
        this.itemNumber = itemNumber;
        this.itemDate = itemDate;
        this.itemStatus = itemStatus;
        this.itemRemark = itemRemark;
        this.itemPhone = itemPhone;
        this.itemAddress = itemAddress;
        this.itemEmail = itemEmail;
        this.contentLayout = contentLayout;
    }


    @Nullable
    public EnterpriseDetailsBean getDetails() {
        // Returns whatever the subclass stored; it is null until a bean has been set.
        return details;
    }

   public static RegisterProgressBinding inflate(LayoutInflater inflater) {
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
 
  /**
    * Inflates the view hierarchy from the activity_register_progress layout.
    */
   @Deprecated
   @Nullable
   public static RegisterProgressBinding inflate(LayoutInflater inflater, 
       Object bindingComponent) {
           // With no parent and attach set to false, the root's layout parameters are not applied
           // until the caller adds it to a container; the cast requires the layout's binding to
           // extend this class.
           return (RegisterProgressBinding)inflateInternal(
               inflater, com.brilator.views.sanhu.R.layout.activity_register_progress, null, false, bindingComponent
           );
   }
}
