/*
 * Confirms deletion: passes the stored position and value to the adapter's delete listener, then
 * closes the dialog.
 */
package airport;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class SubmitClickListener implements View.OnClickListener {
    final ItemLongClickListener longClickListener;
    final AlertDialog dialog;

    SubmitClickListener(ItemLongClickListener longClickListener, AlertDialog dialog) {
        this.longClickListener = longClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With no delete listener set, the tap does nothing and the dialog stays open.
        if (DatabankAdapter.getDeleteListener(longClickListener.adapter) != null) {
            DatabankAdapter.getDeleteListener(longClickListener.adapter).onItemDelete(longClickListener.position, longClickListener.validity);
            dialog.dismiss();
        }
    }
}
