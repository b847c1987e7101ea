/*
 * Receives on the main thread the Boolean that NaipUpdater.processNaipResponse computes. True
 * means either the server flagged an update or a local file failed its MD5 check. In both cases it
 * posts EventNaipUpdate(true) on the default EventBus and shows a toast built from the
 * not_new_resource string, using the updater's context.
 */
package app.flight2;

import android.content.Context;

import com.brilator.beans.event.EventNaipUpdate;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.ProgressObserver;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import org.greenrobot.eventbus.EventBus;

/**
 * NAIP更新观察者
 */
class NaipUpdateObserver extends ProgressObserver<Boolean> {

  final NaipUpdater updater;

  /**
   * 构造函数
   */
  NaipUpdateObserver(NaipUpdater updater, Context context, boolean showProgress, boolean showNoNet,
      boolean showCancelReq) {
    super(context, showProgress, showNoNet, showCancelReq);
    this.updater = updater;
  }

  @Override
  public void onSuccess(Boolean hasNewData) {
    // Unboxes the Boolean; false produces neither the event nor the toast.
    if (hasNewData) {
      final EventNaipUpdate eventNaipUpdate = new EventNaipUpdate(true);
      EventBus.getDefault().post(eventNaipUpdate);
      ToastUtil.getDefault().showToast(NaipUpdater.getContext(this.updater).getString(R.string.not_new_resource));
    }
    onComplete();
  }

  @Override
  public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
  }

  @Override
  public void onComplete() {
  }
}
