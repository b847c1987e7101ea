// Stand-in for Huawei HMS (no reachable registry serves it): a task's failure callback.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
