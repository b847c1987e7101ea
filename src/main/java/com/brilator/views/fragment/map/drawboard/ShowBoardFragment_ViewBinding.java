/*
 * Looks up the board screen's views in a given root view and stores them in fields of a
 * ShowBoardFragment. It also routes clicks on the add image and on the delete, all, cancel and
 * compile texts to the fragment's single onViewClicked handler. The constructor does every lookup
 * at once, so every listed id must exist in the layout. unbind reverses this work by nulling the
 * fragment's fields and detaching the five listeners, and it may run only once per binding.
 */
package com.brilator.views.fragment.map.drawboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class ShowBoardFragment_ViewBinding implements Unbinder {
  private ShowBoardFragment target;

  /**
   * The clickable views are also kept here, apart from the fragment's fields, so that unbind can
   * still detach their listeners after those fields are nulled.
   */
  private View imgAddBoardView;

  private View deleteView;

  private View allView;

  private View cancelView;

  private View compileView;

  public ShowBoardFragment_ViewBinding(final ShowBoardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // absent from source. The same view is then cast for the fragment and also held locally for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_btn_add, "field 'imgAddBoard' and method 'onViewClicked'");
    target.imgAddBoard = Utils.castView(view, R.id.img_btn_add, "field 'imgAddBoard'", ImageView.class);
    imgAddBoardView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap calls onViewClicked once. The handler tells the buttons apart by the
    // clicked view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list, title and management views get only fields and no listeners, so unbind needs no
    // local copy of them.
    target.recyclerAddBoard = Utils.findRequiredViewAsType(source, R.id.recycler_add_board, "field 'recyclerAddBoard'", RecyclerView.class);
    target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.compile, "field 'compile' and method 'onViewClicked'");
    target.compile = Utils.castView(view, R.id.compile, "field 'compile'", TextView.class);
    compileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.management = Utils.findRequiredViewAsType(source, R.id.management, "field 'management'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowBoardFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAddBoard = null;
    target.recyclerAddBoard = null;
    target.commonTitleTV = null;
    target.delete = null;
    target.all = null;
    target.cancel = null;
    target.compile = null;
    target.management = null;

    // Removing the listeners stops these views, which may outlive this binding, from holding the
    // fragment through the anonymous listeners.
    imgAddBoardView.setOnClickListener(null);
    imgAddBoardView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    allView.setOnClickListener(null);
    allView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    compileView.setOnClickListener(null);
    compileView = null;
  }
}
