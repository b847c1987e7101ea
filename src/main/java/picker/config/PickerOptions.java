/*
 * Carries the settings for a picker view as public mutable fields that callers fill in and picker
 * code reads. Defaults are given for colors, text sizes, gravity, the wheel divider style and
 * several flags. The constructor only chooses the layout resource, and every other field keeps its
 * default until set. Colors are ARGB ints with full alpha; 0xFF000000, for example, is opaque
 * black.
 */
package picker.config;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.brilator.views.sanhu.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import listeners.DateClickListener;
import listeners.ItemClickListener;

public class PickerOptions {
    public String cancelText;
    public String submitText;
    public String titleText;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;
    public String labelExtra;
    public String unit;

    public int startYear;
    public int endYear;

    public int startMonth;
    public int endMonth;

    public int startDay;
    public int endDay;

    public int option1;
    public int option2;
    public int option3;

    public int offsetOne;
    public int offsetTwo;
    public int offsetThree;

    public int visibleItemCount;

    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;

    public int spacing;

    public String format;

    public boolean cyclic = false;
    public boolean centerLabel = false;
    public boolean dividerVisible = false;

    public boolean lunar = false;

    /**
     * Six flags, with the first three on by default.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};

    public boolean isDialog = false;
    public boolean isAnimated = false;
    public int gravity = Gravity.CENTER;
    //选项的布局
    public int layoutRes;

    /**
     * These references start null, and callers must supply whichever ones the picker code reads.
     */
    public ViewGroup decorView;
    public Context context;
    public View.OnClickListener clickListener;
    public ItemClickListener itemClickListener;
    public DateClickListener dateClickListener;

    public int dividerColor = 0xFF000000;

    public int backgroundColor = 0xFFFFFFFF;
    public int bgColor = 0xFFF5F5F5;

    public int textGravity = Gravity.CENTER;

    /**
     * The center and outer text sizes both default to 18.
     */
    public int textSize = 18;
    public int textSizeOut = 18;

    public int lineColor = 0xFFA8A8A8;
    public int textColorDisabled = 0xFFD5D5D5;
    public int bgColorSelected = 0xFFFFFFFF;
    public float lineSpacingMultiplier = 1.6f;
    public boolean showLines = true;
    public boolean isCyclicLoop;
    public boolean isDismissable = false;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorSelected = 0xFF057DFF;
    public int textColorOut = 0xFF057DFF;

    /**
     * The parameter shadows the type field, which keeps its default array. A value of 1 picks the
     * options layout and any other value picks the time layout.
     */
    public PickerOptions(int type) {
        if (type == 1) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }
}
