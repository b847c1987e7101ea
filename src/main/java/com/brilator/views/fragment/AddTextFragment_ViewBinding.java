/*
 * ButterKnife binding for AddTextFragment. The constructor looks up four views in the inflated
 * layout and assigns them to the fragment's fields. It also routes clicks on the back and save
 * images to onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.brilator.views.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class AddTextFragment_ViewBinding implements Unbinder {
  private AddTextFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View viewBackAddText;

  private View viewSaveAddText;

  public AddTextFragment_ViewBinding(final AddTextFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without these
    // views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_btn_back_add_text, "field 'imgBtnBackAddText' and method 'onViewClicked'");
    target.imgBtnBackAddText = Utils.castView(view, R.id.img_btn_back_add_text, "field 'imgBtnBackAddText'", ImageView.class);
    viewBackAddText = view;
    // The debouncing listener swallows clicks that follow the previous one too quickly, which
    // keeps a rapid double tap from running save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_save_add_text, "field 'imgSaveAddText' and method 'onViewClicked'");
    target.imgSaveAddText = Utils.castView(view, R.id.img_save_add_text, "field 'imgSaveAddText'", ImageView.class);
    viewSaveAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editAddText = Utils.findRequiredViewAsType(source, R.id.edit_add_text, "field 'editAddText'", EditText.class);
    target.tvNameAddText = Utils.findRequiredViewAsType(source, R.id.tv_name_add_text, "field 'tvNameAddText'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTextFragment target = this.target;
    // A second call throws, so the fragment must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackAddText = null;
    target.imgSaveAddText = null;
    target.editAddText = null;
    target.tvNameAddText = null;

    // Removing the listeners drops the anonymous listeners that still reference the fragment.
    viewBackAddText.setOnClickListener(null);
    viewBackAddText = null;
    viewSaveAddText.setOnClickListener(null);
    viewSaveAddText = null;
  }
}
