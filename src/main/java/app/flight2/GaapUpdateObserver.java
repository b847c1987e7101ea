/*
 * Receives the result of the GAAP version check that NaipUpdater starts, delivered on the main
 * thread. When the server reports an update, it posts EventNaipUpdate(true) on the default
 * EventBus for subscribers to act on. Failure and completion have no handling of their own here.
 */
package app.flight2;

import android.content.Context;

import com.brilator.beans.GaapBean;
import com.brilator.beans.event.EventNaipUpdate;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * GAAP更新观察者
 */
class GaapUpdateObserver extends ProgressObserver<ObjectResponse<GaapBean>> {


  final NaipUpdater updater;

  /**
   * 构造函数
   */
  GaapUpdateObserver(NaipUpdater updater, Context context, boolean showProgress, boolean showNoNet,
      boolean showCancelReq) {
    super(context, showProgress, showNoNet, showCancelReq);
    this.updater = updater;
  }

  @Override
  public void onSuccess(ObjectResponse<GaapBean> objectResponse) {
    GaapBean gaapBean = objectResponse.getData();
    // A response with no data ends the callback without calling onComplete.
    if (gaapBean == null) {
      return;
    }

    if (gaapBean.isUpdate()) {
      // 有新数据
      final EventNaipUpdate eventNaipUpdate = new EventNaipUpdate(true);
      EventBus.getDefault().post(eventNaipUpdate);
    }
    // Calls the empty onComplete directly, so nothing else runs after the event is posted.
    onComplete();
  }

  @Override
  public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
  }

  @Override
  public void onComplete() {
  }
}
