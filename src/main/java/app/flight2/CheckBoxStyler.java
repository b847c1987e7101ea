/*
 * Gives every check box in the array the same on/off drawable on its left side, using the size
 * array and the resources of the stored context.
 */
package app.flight2;

import android.content.Context;
import android.widget.CheckBox;

import com.brilator.utils.AppUtils;
import com.brilator.views.fragment.flightmap.FlightItemWeatherFragment;
import com.brilator.views.sanhu.R;


public class CheckBoxStyler {
    private FlightItemWeatherFragment host;
    private Context context;

    public CheckBoxStyler(FlightItemWeatherFragment host, Context context) {
        this.host = host;
        this.context = context;
    }

    public void styleCheckBoxes(CheckBox[] checkBoxes) {
        int[] size = new int[]{0, 0, 60, 45};
        for (CheckBox checkBox : checkBoxes) {
            // The drawable is looked up again on each pass, so the lookup runs once per check box.
            AppUtils.setCheckBoxDrawable(checkBox, size,
                    context.getResources().getDrawable(R.drawable.checkbox_onoff), "LEFT");
        }
    }
}
