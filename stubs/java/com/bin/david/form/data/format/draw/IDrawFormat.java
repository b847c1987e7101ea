// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.format.draw;

/** How a column's cells are measured; the width in pixels. */
public interface IDrawFormat<T> {
    int measureWidth();
}
