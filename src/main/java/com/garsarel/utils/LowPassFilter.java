/*
 * Smooths a stream of floats by exponential smoothing, starting from 0 and jumping straight to a
 * new value when it differs by more than 170.
 */
package com.garsarel.utils;

/**
 * 低通滤波器
 */
public class LowPassFilter {
    /** 上一次输出值 **/
    float lastOutput = 0;
    /** 权重**/
    float ALPHA;

    public LowPassFilter(float ALPHA) {
        this.ALPHA = ALPHA;
    }

    /**
     * @param new_value : 新值
     * @return 滤波后数据
     */
    public float lowPass(float new_value) {
        //跳变大于 170 时直接采用新值
        if (Math.abs(new_value - lastOutput) > 170) {
            this.lastOutput = new_value;
            return new_value;
        }

        // Example: ALPHA 0.2, last output 10 and input 20 give 12, which is stored as the next
        // lastOutput.
        return lastOutput += ALPHA * (new_value - lastOutput);
    }
}
