// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.format.draw;

import android.content.Context;

import com.bin.david.form.utils.DensityUtils;

/** Text wrapped at a fixed width, given in dp; every cell of the column is that wide. */
public class MultiLineDrawFormat<T> implements IDrawFormat<T> {
    private final int width;

    public MultiLineDrawFormat(Context context, int dpWidth) {
        width = DensityUtils.dp2px(context, dpWidth);
    }

    @Override
    public int measureWidth() {
        return width;
    }
}
