/*
 * Callback through which a chosen direct-flight point is handed to its consumer.
 */
package com.brilator.module.ui.flight.direct;

import com.brilator.module.di.persistence.direct.DirectPointPoi;

/**
 * 定义点击条目的回调接口。
 */
public interface DirectPointCallback {
    void onPointSelected(DirectPointPoi point);
}
