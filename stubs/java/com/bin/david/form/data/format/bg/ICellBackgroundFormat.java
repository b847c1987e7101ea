// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.format.bg;

/** Background and text colour of one cell, from what the table hands it (a cell, a row index). */
public interface ICellBackgroundFormat<T> {
    int getBackGroundColor(T t);

    int getTextColor(T t);
}
