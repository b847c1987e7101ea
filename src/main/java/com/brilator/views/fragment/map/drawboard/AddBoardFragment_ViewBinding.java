/*
 * Looks up the views of an AddBoardFragment layout by id under the given root, stores each one in
 * the fragment's fields, and sends clicks on eight of them (pen, pen setting, eraser, save, share,
 * undo, redo, clear) to the fragment's single onViewClicked handler. The constructor does all
 * lookups and listener wiring at once, and unbind reverses it by nulling the fragment's fields and
 * detaching those eight listeners. The clickable views are also kept in this object's own fields,
 * so unbind can still reach them after the fragment's references are gone. The order is construct
 * once, then unbind once; a second unbind throws.
 */
package com.brilator.views.fragment.map.drawboard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.customview.PaletteView;
import com.brilator.views.sanhu.R;

public class AddBoardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddBoardFragment target;

  /**
   * This field and the seven below hold the same objects as the matching fragment fields; they
   * exist only so unbind can remove each click listener.
   */
  private View penView;

  private View penSettingView;

  private View eraserView;

  private View redoView;

  private View saveView;

  private View shareView;

  private View undoView;

  private View clearView;

  /**
   * source must be the root that holds every id below; each required lookup fails with an
   * exception whose message names the quoted field when the id is missing under source.
   */
  public AddBoardFragment_ViewBinding(final AddBoardFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment field,
    // remembered in this object's matching field, and then given its listener.
    View view;
    // Bound without a click handler, so taps on it are not routed through this object.
    target.imgBackAddBoard = Utils.findRequiredViewAsType(source, R.id.img_back_add_board, "field 'imgBackAddBoard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_pen_add_board, "field 'imgPenAddBoard' and method 'onViewClicked'");
    target.imgPenAddBoard = Utils.castView(view, R.id.img_pen_add_board, "field 'imgPenAddBoard'", ImageView.class);
    penView = view;
    // The debouncing listener drops a click that arrives immediately after another one, so a rapid
    // double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler with itself, so the fragment has to tell the
        // buttons apart from the view it receives, for example by id.
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View because no cast type is requested.
    target.vPenColorAddBoard = Utils.findRequiredView(source, R.id.v_pen_color_add_board, "field 'vPenColorAddBoard'");
    target.tvPenWidthAddBoard = Utils.findRequiredViewAsType(source, R.id.tv_pen_width_add_board, "field 'tvPenWidthAddBoard'", TextView.class);
    target.imgXiaAddBoard = Utils.findRequiredViewAsType(source, R.id.img_xia_add_board, "field 'imgXiaAddBoard'", ImageView.class);
    // The pen setting row is a LinearLayout, and the listener is set on the row itself.
    view = Utils.findRequiredView(source, R.id.ll_pen_setting_add_board, "field 'llPenSettingAddBoard' and method 'onViewClicked'");
    target.llPenSettingAddBoard = Utils.castView(view, R.id.ll_pen_setting_add_board, "field 'llPenSettingAddBoard'", LinearLayout.class);
    penSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eraser_add_board, "field 'imgEraserAddBoard' and method 'onViewClicked'");
    target.imgEraserAddBoard = Utils.castView(view, R.id.img_eraser_add_board, "field 'imgEraserAddBoard'", ImageView.class);
    eraserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameAddBoard = Utils.findRequiredViewAsType(source, R.id.tv_name_add_board, "field 'tvNameAddBoard'", TextView.class);
    target.tvTimeAddBoard = Utils.findRequiredViewAsType(source, R.id.tv_time_add_board, "field 'tvTimeAddBoard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_save_add_board, "field 'imgSaveAddBoard' and method 'onViewClicked'");
    target.imgSaveAddBoard = Utils.castView(view, R.id.img_save_add_board, "field 'imgSaveAddBoard'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_add_board, "field 'imgShareAddBoard' and method 'onViewClicked'");
    target.imgShareAddBoard = Utils.castView(view, R.id.img_share_add_board, "field 'imgShareAddBoard'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_undo_add_board, "field 'imgUndoAddBoard' and method 'onViewClicked'");
    target.imgUndoAddBoard = Utils.castView(view, R.id.img_undo_add_board, "field 'imgUndoAddBoard'", ImageView.class);
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_redo_add_board, "field 'imgRedoAddBoard' and method 'onViewClicked'");
    target.imgRedoAddBoard = Utils.castView(view, R.id.img_redo_add_board, "field 'imgRedoAddBoard'", ImageView.class);
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_add_board, "field 'imgClearAddBoard' and method 'onViewClicked'");
    target.imgClearAddBoard = Utils.castView(view, R.id.img_clear_add_board, "field 'imgClearAddBoard'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Neither the palette nor the edit text gets a listener here; only the fragment's fields are
    // filled.
    target.paletteAddBoard = Utils.findRequiredViewAsType(source, R.id.palette_add_board, "field 'paletteAddBoard'", PaletteView.class);
    target.editAddBoard = Utils.findRequiredViewAsType(source, R.id.edit_add_board, "field 'editAddBoard'", EditText.class);
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before any other work, so a second call finds null and
    // throws at the check below.
    AddBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these means the fragment keeps no view references once its layout is torn down.
    target.imgBackAddBoard = null;
    target.imgPenAddBoard = null;
    target.vPenColorAddBoard = null;
    target.tvPenWidthAddBoard = null;
    target.imgXiaAddBoard = null;
    target.llPenSettingAddBoard = null;
    target.imgEraserAddBoard = null;
    target.tvNameAddBoard = null;
    target.tvTimeAddBoard = null;
    target.imgSaveAddBoard = null;
    target.imgShareAddBoard = null;
    target.imgUndoAddBoard = null;
    target.imgRedoAddBoard = null;
    target.imgClearAddBoard = null;
    target.paletteAddBoard = null;
    target.editAddBoard = null;

    // Uses this object's own copies because the fragment fields were just nulled; each listener
    // captures target, so removing it stops the views from keeping the fragment reachable.
    penView.setOnClickListener(null);
    penView = null;
    penSettingView.setOnClickListener(null);
    penSettingView = null;
    eraserView.setOnClickListener(null);
    eraserView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    redoView.setOnClickListener(null);
    redoView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
