/*
 * ButterKnife binding for AirportDetailDataFragment. It assigns no fields and only routes clicks
 * on the download and delete views to onClick through debouncing listeners. unbind clears those
 * listeners and throws if it is called a second time.
 */
package com.brilator.views.fragment.airport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class AirportDetailDataFragment_ViewBinding implements Unbinder {
  private AirportDetailDataFragment target;

  /**
   * Held only so that unbind can detach its listener.
   */
  private View viewDownload;

  private View viewDelete;

  public AirportDetailDataFragment_ViewBinding(final AirportDetailDataFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
