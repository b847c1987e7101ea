/*
 * Collects constraint widgets into a growable array that skips null and itself, and uses it for
 * layout grouping and margin lookup. copy rebuilds the list from another chain by mapping each
 * member through the given widget map. analyzeChain adds every member to the helper group before
 * searching each member's dependents.
 */
package widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetChain extends ConstraintWidget implements ChainCollector {
    /**
     * Starts with four slots and doubles when full; only the first widgetCount slots are
     * meaningful.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override
    public void clear() {
        this.widgetCount = 0;
        Arrays.fill(this.widgets, null);
    }

    @Override
    public void add(ConstraintWidget o) {
        if (o == this || o == null) {
            return;
        }
        // The fifth add finds 4 + 1 > 4 and grows the array to 8 slots.
        if (this.widgetCount + 1 > this.widgets.length) {
            this.widgets = Arrays.copyOf(this.widgets, this.widgets.length * 2);
        }
        this.widgets[this.widgetCount] = o;
        this.widgetCount++;
    }

    @Override
    public void applyLayout(ConstraintWidgetContainer container) {

    }

    @Override
    public void copy(ConstraintWidget constraintWidget, HashMap<ConstraintWidget, ConstraintWidget> hashMap) {
        super.copy(constraintWidget, hashMap);
        WidgetChain widgetChain = (WidgetChain) constraintWidget;
        // Members missing from the map come back null and are skipped by add.
        this.widgetCount = 0;

        for(int i = 0; i < widgetChain.widgetCount; ++i) {
            this.add(hashMap.get(widgetChain.widgets[i]));
        }
    }

    public void analyzeChain(ArrayList<WidgetGroup> widgetRows, int orientation, WidgetGroup helper) {
        int i;
        for (i = 0; i < this.widgetCount; i++) {
            helper.add(this.widgets[i]);
        }
        for (i = 0; i < this.widgetCount; i++) {
            Grouping.findDependents(this.widgets[i], orientation, widgetRows, helper);
        }
    }

    /**
     * Returns the first member's S0 for orientation 0, or T0 for orientation 1, that is not -1;
     * returns -1 if none is set or the orientation is neither.
     */
    public int getChainMargin(int orientation) {
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (orientation == 0 && constraintWidget.S0 != -1) {
                return constraintWidget.S0;
            }
            if (orientation == 1 && constraintWidget.T0 != -1) {
                return constraintWidget.T0;
            }
        }
        return -1;
    }
}
