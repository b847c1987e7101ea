/*
 * Keeps a list of child widgets and passes solver resets down to each. addChild appends the child,
 * removes it from whatever container its M() returns, and then calls g1 with this container. v0
 * empties the list before the superclass v0, and updateChildren only walks into nested containers.
 */
package widgets;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();


    public void addChild(ConstraintWidget constraintWidget) {
        this.children.add(constraintWidget);
        // M() is cast to WidgetContainer, so a child whose M() returns another widget type throws
        // ClassCastException.
        if (constraintWidget.M() != null) {
            ((WidgetContainer) constraintWidget.M()).removeChild(constraintWidget);
        }
        constraintWidget.g1(this);
    }

    @Override
    public void v0() {
        this.children.clear();
        super.v0();
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return this.children;
    }

    public void updateChildren() {
        ArrayList<ConstraintWidget> arrayList = this.children;
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.children.get(i);
            if (constraintWidget instanceof WidgetContainer) {
                ((WidgetContainer) constraintWidget).updateChildren();
            }
        }
    }

    @Override
    public void resetSolverVariables(Cache cache) {
        super.resetSolverVariables(cache);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).resetSolverVariables(cache);
        }
    }

    public void removeChild(ConstraintWidget constraintWidget) {
        this.children.remove(constraintWidget);
        // Calls v0 on the child, which for a nested container also clears its own children.
        constraintWidget.v0();
    }

    public void clearChildren() {
        this.children.clear();
    }
}
