/*
 * Looks up the nine child views of a shared title bar layout and keeps them, with the LinearLayout
 * root, in final fields. bind walks the children one id at a time and builds an instance only when
 * every lookup succeeds. getRoot returns the root for callers that attach or inspect it. Other
 * bindings in this package call bind on an included title view, so a title bar without one of
 * these children also fails their setup.
 */
package myevent.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.comm.commonmodul.view.StatusBarView;
import com.example.myeventlibrary.R;

public final class CommonTitleBinding implements ViewBinding {
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final FrameLayout titleBackView;
    @NonNull
    public final RelativeLayout titleCardView;
    @NonNull
    public final ImageView titleBackIcon;
    @NonNull
    public final TextView titleRightText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView selectDateText;
    @NonNull
    public final LinearLayout selectDateLayout;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Parameter names follow the layout ids while the fields use other names: imgBtnAdd becomes
     * addIcon, imgBtnSelectDate becomes selectDateText, and llBtnSelectDate becomes
     * selectDateLayout.
     */
    private CommonTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout commonTitleBackView, @NonNull RelativeLayout commonTitleCardView, @NonNull ImageView commonTitleIVBack, @NonNull TextView commonTitleRight, @NonNull TextView commonTitleTV, @NonNull ImageView imgBtnAdd, @NonNull TextView imgBtnSelectDate, @NonNull LinearLayout llBtnSelectDate, @NonNull StatusBarView statusBar) {
        this.rootLayout = rootView;
        this.titleBackView = commonTitleBackView;
        this.titleCardView = commonTitleCardView;
        this.titleBackIcon = commonTitleIVBack;
        this.titleRightText = commonTitleRight;
        this.titleText = commonTitleTV;
        this.addIcon = imgBtnAdd;
        this.selectDateText = imgBtnSelectDate;
        this.selectDateLayout = llBtnSelectDate;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CommonTitleBinding bind(@NonNull View rootView) {
        // id always holds the last id searched, so when a lookup returns null the nested checks
        // fall through with id naming the first view not found.
        int id = R.id.commonTitleBackView;
        // Searches inside rootView's children, never rootView itself.
        FrameLayout commonTitleBackView = ViewBindings.findChildViewById(rootView, id);
        if (commonTitleBackView != null) {
            id = R.id.commonTitleCardView;
            RelativeLayout commonTitleCardView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleCardView != null) {
                id = R.id.commonTitleIVBack;
                ImageView commonTitleIVBack = ViewBindings.findChildViewById(rootView, id);
                if (commonTitleIVBack != null) {
                    id = R.id.commonTitleRight;
                    TextView commonTitleRight = ViewBindings.findChildViewById(rootView, id);
                    if (commonTitleRight != null) {
                        id = R.id.commonTitleTV;
                        TextView commonTitleTV = ViewBindings.findChildViewById(rootView, id);
                        if (commonTitleTV != null) {
                            id = R.id.img_btn_add;
                            ImageView imgBtnAdd = ViewBindings.findChildViewById(rootView, id);
                            if (imgBtnAdd != null) {
                                id = R.id.img_btn_select_date;
                                TextView imgBtnSelectDate = ViewBindings.findChildViewById(rootView, id);
                                if (imgBtnSelectDate != null) {
                                    id = R.id.ll_btn_select_date;
                                    LinearLayout llBtnSelectDate = ViewBindings.findChildViewById(rootView, id);
                                    if (llBtnSelectDate != null) {
                                        id = R.id.statusBarView;
                                        StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
                                        if (statusBar != null) {
                                            // The cast assumes the root is a LinearLayout; any
                                            // other root type throws ClassCastException here, even
                                            // if every child was found.
                                            return new CommonTitleBinding(
                                                    (LinearLayout) rootView,
                                                    commonTitleBackView,
                                                    commonTitleCardView,
                                                    commonTitleIVBack,
                                                    commonTitleRight,
                                                    commonTitleTV,
                                                    imgBtnAdd,
                                                    imgBtnSelectDate,
                                                    llBtnSelectDate,
                                                    statusBar
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message. Example: if commonTitleTV is absent, the first
        // four lookups succeed, id is R.id.commonTitleTV, and the message ends with that id's
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers never receive a
        // partly bound title bar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
