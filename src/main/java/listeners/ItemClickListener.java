/*
 * Callback for a click that reports section, dayOfWeek and position indexes with the clicked View.
 */
package listeners;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int section, int dayOfWeek, int position, View view);
}
