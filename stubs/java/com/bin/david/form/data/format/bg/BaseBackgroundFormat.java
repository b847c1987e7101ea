// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.format.bg;

public class BaseBackgroundFormat implements IBackgroundFormat {
    private final int backgroundColor;

    public BaseBackgroundFormat(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
