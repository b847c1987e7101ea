/*
 * A wrap-content popup menu with add, edit, drag and delete actions. The constructors store which
 * of the add, edit and delete rows to show, and initView then inflates the layout, routes clicks
 * on all four items to this popup's onClick, and collapses the rows whose flag is false. The drag
 * item's visibility is never changed here. Each click is turned into a ClickItem and passed to the
 * listener registered through setClickListener. When no listener is set, the click is ignored.
 */
package com.brilator.module.ui.flight.plotting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brilator.views.sanhu.R;

public class LineEditPopup extends PopupWindow implements View.OnClickListener {

    private boolean showAdd, showEdit;
    private boolean showDelete;

    private ClickListener listener;

    /**
     * Convenience constructor that always shows the add row and forwards the other two flags.
     */
    public LineEditPopup(Context context, boolean showEdit, boolean showDelete) {
        this(context, true, showEdit, showDelete);
    }

    /**
     * The flags must be assigned before initView runs, because initView reads them once to set row
     * visibility; changing them later has no effect.
     */
    public LineEditPopup(Context context, boolean showAdd, boolean showEdit, boolean showDelete) {
        super(context);
        this.showAdd = showAdd;
        this.showEdit = showEdit;
        this.showDelete = showDelete;
        initView(context);
    }

    private void initView(Context context) {
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.lineedit_popup, null, false);
        contentView.findViewById(R.id.itemAdd).setOnClickListener(this);
        contentView.findViewById(R.id.itemEdit).setOnClickListener(this);
        contentView.findViewById(R.id.itemDrag).setOnClickListener(this);
        contentView.findViewById(R.id.itemDelete).setOnClickListener(this);
        // The whole root row is hidden with GONE instead of just the clickable item, so the row
        // takes no space and the popup shrinks to fit.
        contentView.findViewById(R.id.itemAddRootView).setVisibility(showAdd ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.itemEditRootView).setVisibility(showEdit ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.itemDeleteRootView).setVisibility(showDelete ? View.VISIBLE : View.GONE);
        setContentView(contentView);
    }

    public void setClickListener(ClickListener l) {
        this.listener = l;
    }

    /**
     * Switching on R.id values triggers a lint warning because resource ids may not be
     * compile-time constants in every build setup.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Maps the clicked view's id to a ClickItem. Unknown ids fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.itemAdd:
                if (null != listener){
                    listener.onItemClick(ClickItem.Add);
                }
                break;
            case R.id.itemEdit:
                if (null != listener){
                    listener.onItemClick(ClickItem.Edit);
                }
                break;
            case R.id.itemDelete:
                if (null != listener){
                    listener.onItemClick(ClickItem.Delete);
                }
                break;
            case R.id.itemDrag:
                if (null != listener){
                    listener.onItemClick(ClickItem.Drag);
                }
                break;
            default:
                break;
        }
    }

    public enum ClickItem {

        Add, Edit, Delete, Drag

    }

    /**
     * Callback that receives the selected action. The popup does not dismiss itself on click.
     */
    public interface ClickListener {

        void onItemClick(ClickItem clickItem);

    }

}
