// Stand-in for Huawei HMS (no reachable registry serves it): a task's success callback.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
