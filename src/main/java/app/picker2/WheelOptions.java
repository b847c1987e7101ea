/*
 * Drives up to three linked WheelView columns found in a root view, where the second column's
 * items depend on the first selection and the third column's items depend on the first two.
 * setPickerData stores the nested lists, fills each wheel from index 0 of its parent lists, hides
 * wheels whose list is null and installs scroll listeners. Scrolling the first wheel rebuilds the
 * second wheel's adapter and then calls the second listener so the third is rebuilt too. Style
 * setters store a value and push it to all three wheels, and getCurrentItems reads back the three
 * indices checked against the current lists.
 */
package app.picker2;

import android.graphics.Typeface;
import android.view.View;

import com.brilator.views.sanhu.R;
import com.contrarywind.view.WheelView;

import java.util.List;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * The three lists must nest in step: options2Items.get(i) holds the children of first-level item
 * i, and options3Items.get(i).get(j) holds the children of that pair.
 */
public class WheelOptions<T> {
    private View rootView;
    private WheelView option1Wheel;
    private WheelView option2Wheel;
    private WheelView option3Wheel;
    private OnItemSelectedListener options1Listener;
    private OnItemSelectedListener options2Listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    /**
     * No method in this class assigns it, so it stays true; it makes setSelectedItems rebuild the
     * dependent adapters and lets setPickerData attach the cascading listeners.
     */
    private boolean linkage = true;
    private int textColorOut;
    private int textColorCenter;
    private int dividerColor;
    private WheelView.DividerType dividerType;
    private float lineSpacingMultiplier;
    /**
     * When true, a change in a higher wheel moves the lower wheels to index 0; when false, they
     * keep their index, cut back to the last valid one.
     */
    private boolean resetPosition;

    private void applyLineSpacing() {
        this.option1Wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        this.option2Wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        this.option3Wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    private void applyTextColorOut() {
        this.option1Wheel.setTextColorOut(textColorOut);
        this.option2Wheel.setTextColorOut(textColorOut);
        this.option3Wheel.setTextColorOut(textColorOut);
    }

    private void applyTextColorCenter() {
        this.option1Wheel.setTextColorCenter(textColorCenter);
        this.option2Wheel.setTextColorCenter(textColorCenter);
        this.option3Wheel.setTextColorCenter(textColorCenter);
    }

    private void applyDividerColor() {
        this.option1Wheel.setDividerColor(dividerColor);
        this.option2Wheel.setDividerColor(dividerColor);
        this.option3Wheel.setDividerColor(dividerColor);
    }

    private void applyDividerType() {
        this.option1Wheel.setDividerType(dividerType);
        this.option2Wheel.setDividerType(dividerType);
        this.option3Wheel.setDividerType(dividerType);
    }


    /**
     * The view must contain wheels with ids options1, options2 and options3; they are looked up
     * once here and reused by every other method.
     */
    public WheelOptions(View view, boolean reset) {
        super();
        this.resetPosition = reset;
        this.rootView = view;
        option1Wheel = (WheelView) view.findViewById(R.id.options1);
        option2Wheel = (WheelView) view.findViewById(R.id.options2);
        option3Wheel = (WheelView) view.findViewById(R.id.options3);
    }

    public void setTextXOffsets(int xOffset1, int xOffset2, int xOffset3) {
        option1Wheel.setTextXOffset(xOffset1);
        option2Wheel.setTextXOffset(xOffset2);
        option3Wheel.setTextXOffset(xOffset3);
    }

    public void setTypeface(Typeface typeface) {
        option1Wheel.setTypeface(typeface);
        option2Wheel.setTypeface(typeface);
        option3Wheel.setTypeface(typeface);
    }

    /**
     * A lower index past the end of the list it would select from falls back to 0: if
     * options2Items.get(first) has 3 items and the second wheel reports 5, slot 1 is 0. The
     * checked second index then picks the third list.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = option1Wheel.getCurrentItem();
        if (options2Items != null && options2Items.size() > 0) {
            currentItems[1] = option2Wheel.getCurrentItem() > options2Items.get(currentItems[0]).size() - 1 ? 0 : option2Wheel.getCurrentItem();
        } else {
            currentItems[1] = option2Wheel.getCurrentItem();
        }

        if (options3Items != null && options3Items.size() > 0) {
            currentItems[2] = option3Wheel.getCurrentItem() > (options3Items.get(currentItems[0]).get(currentItems[1]).size() - 1) ? 0 : option3Wheel.getCurrentItem();
        } else {
            currentItems[2] = option3Wheel.getCurrentItem();
        }
        return currentItems;
    }

    public void setIsCenterLabel(boolean isCenterLabel) {
        this.option1Wheel.isCenterLabel(isCenterLabel);
        this.option2Wheel.isCenterLabel(isCenterLabel);
        this.option3Wheel.isCenterLabel(isCenterLabel);
    }

    /**
     * With linkage the second and third adapters are first swapped to the lists for option1 and
     * option2, so the indices land in the right lists.
     */
    public void setSelectedItems(int option1, int option2, int option3) {
        if (linkage) {
            itemSelectedChanged(option1, option2, option3);
        } else {
            option1Wheel.setCurrentItem(option1);
            option2Wheel.setCurrentItem(option2);
            option3Wheel.setCurrentItem(option3);
        }
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        option1Wheel.setCyclic(cyclic1);
        option2Wheel.setCyclic(cyclic2);
        option3Wheel.setCyclic(cyclic3);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyDividerColor();
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        applyDividerType();
    }

    /**
     * A null label leaves that wheel's current label unchanged.
     */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) {
            option1Wheel.setLabel(label1);
        }
        if (label2 != null) {
            option2Wheel.setLabel(label2);
        }
        if (label3 != null) {
            option3Wheel.setLabel(label3);
        }
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener optionsSelectListener) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        applyLineSpacing();
    }

    /**
     * A null second or third list hides that wheel; a non-null but empty one throws on get(0).
     */
    public void setPickerData(List<T> items1,
                              List<List<T>> items2,
                              List<List<List<T>>> items3) {
        this.options1Items = items1;
        this.options2Items = items2;
        this.options3Items = items3;
        option1Wheel.setAdapter(new ArrayWheelAdapter<>(options1Items));
        option1Wheel.setCurrentItem(0);
        if (options2Items != null) {
            option2Wheel.setAdapter(new ArrayWheelAdapter<>(options2Items.get(0)));
        }
        // Re-applies the wheel's existing index to the newly set adapter rather than resetting it
        // to 0.
        option2Wheel.setCurrentItem(option2Wheel.getCurrentItem());
        if (options3Items != null) {
            option3Wheel.setAdapter(new ArrayWheelAdapter<>(options3Items.get(0).get(0)));
        }
        option3Wheel.setCurrentItem(option3Wheel.getCurrentItem());
        option1Wheel.setIsOptions(true);
        option2Wheel.setIsOptions(true);
        option3Wheel.setIsOptions(true);
        if (this.options2Items == null) {
            option2Wheel.setVisibility(View.GONE);
        } else {
            option2Wheel.setVisibility(View.VISIBLE);
        }
        if (this.options3Items == null) {
            option3Wheel.setVisibility(View.GONE);
        } else {
            option3Wheel.setVisibility(View.VISIBLE);
        }
        options1Listener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int length = 0;
                if (options2Items == null) {
                    return;
                }
                // With reset off the second wheel keeps its position, cut to the new list's last
                // index: position 4 with a new 3-item list becomes 2. With reset on, length stays
                // 0.
                if (!resetPosition) {
                    length = option2Wheel.getCurrentItem();
                    if (length >= options2Items.get(index).size() - 1) {
                        length = options2Items.get(index).size() - 1;
                    }
                }
                option2Wheel.setAdapter(new ArrayWheelAdapter<>(options2Items.get(index)));
                option2Wheel.setCurrentItem(length);
                if (options3Items != null) {
                    // Called directly so the third wheel's list follows the new first and second
                    // selection.
                    options2Listener.onItemSelected(length);
                }
            }
        };
        options2Listener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (options3Items != null) {
                    int option1 = option1Wheel.getCurrentItem();
                    // Both indices are cut to the last valid index before they are used to look up
                    // the third-level sizes.
                    if (option1 >= options3Items.size() - 1) {
                        option1 = options3Items.size() - 1;
                    }
                    if (index >= options2Items.get(option1).size() - 1) {
                        index = options2Items.get(option1).size() - 1;
                    }
                    int option3p = 0;
                    // The same keep-or-reset rule as the first listener, applied to the third
                    // wheel's position.
                    if (!resetPosition) {
                        option3p = option3Wheel.getCurrentItem();
                        if (option3p >= options3Items.get(option1).get(index).size() - 1) {
                            option3p = options3Items.get(option1).get(index).size() - 1;
                        }
                    }
                    option3Wheel.setAdapter(new ArrayWheelAdapter<>(options3Items.get(option1Wheel.getCurrentItem()).get(index)));
                    option3Wheel.setCurrentItem(option3p);
                }
            }
        };
        // Listeners are attached only when the list that drives them exists, so a single-column
        // picker never triggers cascading rebuilds.
        if (items1 != null && linkage) {
            option1Wheel.setOnItemSelectedListener(options1Listener);
        }
        if (items2 != null && linkage) {
            option2Wheel.setOnItemSelectedListener(options2Listener);
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyTextColorCenter();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyTextColorOut();
    }

    public void setTextSize(int textSize) {
        this.option1Wheel.setTextSize(textSize);
        this.option2Wheel.setTextSize(textSize);
        this.option3Wheel.setTextSize(textSize);
    }

    /**
     * Unlike the listeners, nothing is clamped here: an option1 or option2 beyond its list's size
     * throws.
     */
    private void itemSelectedChanged(int option1, int option2, int option3) {
        if (this.options1Items != null) {
            this.option1Wheel.setCurrentItem(option1);
        }
        if (this.options2Items != null) {
            this.option2Wheel.setAdapter(new ArrayWheelAdapter<>(this.options2Items.get(option1)));
            this.option2Wheel.setCurrentItem(option2);
        }
        if (this.options3Items != null) {
            this.option3Wheel.setAdapter(new ArrayWheelAdapter<>(this.options3Items.get(option1).get(option2)));
            this.option3Wheel.setCurrentItem(option3);
        }
    }
}
