// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.format.bg;

public abstract class BaseCellBackgroundFormat<T> implements ICellBackgroundFormat<T> {
    /** No colour: the table's own text colour is used. */
    public static final int INVALID_COLOR = 0;

    @Override
    public abstract int getBackGroundColor(T t);

    @Override
    public int getTextColor(T t) {
        return INVALID_COLOR;
    }
}
