/*
 * Stores, per level, a list of inclusive end positions of consecutive spans, and measures how many
 * units a cell covers by widening its range level by level. Lists are built only while enabled;
 * clear empties them but keeps maxIndex, enabled and the spans list.
 */
package app.grid.cell;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class SpanIndex {
    private int maxIndex;
    private List<Integer> spans;
    private boolean enabled;
    private SparseArray<List<Integer>> spanMap = new SparseArray<>();

    /**
     * Span p runs from one past the previous end, or 0, to its own end: [1, 4] gives [0, 1] for p
     * 0 and [2, 4] for p 1; null if the level or position is missing.
     */
    private int[] findRange(int index, int position) {
        List<Integer> spanList = this.spanMap.get(index);
        if (spanList == null || spanList.size() <= position) return null;
        int max = spanList.get(position);
        return new int[]{position > 0 ? 1 + spanList.get(position - 1) : 0, max};
    }

    /**
     * Widens positions min and max to their spans' start and end, then repeats on the next level
     * until a level is missing or a position is out of range.
     */
    private int[] resolveRange(int index, int min, int max) {
        if (this.spanMap.get(index) != null) {
            int[] minRange = findRange(index, min);
            int[] maxRange = findRange(index, max);
            if (minRange == null || maxRange == null) {
                return new int[]{min, max};
            }
            return resolveRange(index + 1, minRange[0], maxRange[1]);
        }
        return new int[]{min, max};
    }

    private void shiftValues(List<Integer> spans, int increment) {
        int count = spans.size();
        for (int i = 0; i < count; i++) {
            spans.set(i, spans.get(i) + increment);
        }
    }

    /**
     * An empty list takes value - 1 as its first end; appending adds value after the last end,
     * while prepending shifts every end by value and puts value - 1 first, so [1, 4] with 2
     * becomes [1, 4, 6] or [1, 3, 6].
     */
    private void appendValue(List<Integer> spans, int value, boolean append) {
        int count = spans.size();
        if (count == 0) {
            spans.add(value - 1);
            return;
        }
        int last = spans.get(count - 1);
        if (append) {
            spans.add(last + value);
        } else {
            shiftValues(spans, value);
            spans.add(0, value - 1);
        }
    }

    public void clear() {
        this.spanMap.clear();
    }

    public List<Integer> getSpans() {
        return this.spans;
    }

    public int getSpanLength(int index, int cell) {
        // Levels at or above maxIndex count as one unit; otherwise, with level 0 as [1, 4] and no
        // level 1, getSpanLength(-1, 1) resolves to [2, 4] and returns 3.
        if (this.maxIndex <= index) return 1;
        int[] range = findRange(index + 1, cell);
        if (range != null) {
            int[] range2 = resolveRange(index + 2, range[0], range[1]);
            return (range2[1] - range2[0]) + 1;
        }
        return 1;
    }

    public int getMaxIndex() {
        return this.maxIndex;
    }

    public void addSpan(int index, int value, boolean append) {
        List<Integer> spanList;
        if (!this.enabled)
            return;
        if (this.spanMap.get(index) != null) {
            spanList = this.spanMap.get(index);
        } else {
            spanList = new ArrayList<>();
            this.spanMap.put(index, spanList);
        }
        appendValue(spanList, value, append);
    }

    public void addSpans(int spans, boolean append) {
        if (!this.enabled || spans > this.maxIndex) {
            return;
        }
        // Adds a span of length 1 to every level from the given one through maxIndex.
        for (int i = spans; i <= this.maxIndex; i++) {
            addSpan(i, 1, append);
        }
    }

    public void setSpans(List<Integer> spans) {
        this.spans = spans;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }
}
