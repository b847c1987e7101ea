// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.format.bg;

/** A background of one colour for a part of the table (the column titles, for example). */
public interface IBackgroundFormat {
    int getBackgroundColor();
}
