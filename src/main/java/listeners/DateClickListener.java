/*
 * Callback for a click that carries a Date and the View that was clicked.
 */
package listeners;

import android.view.View;

import java.util.Date;

public interface DateClickListener {
    void onDateClick(Date jCalendar, View view);
}
