/*
 * Closes the delete-confirmation dialog that ItemLongClickListener builds, leaving the grid tile
 * in place; the dialog's cancel button gets this listener.
 */
package airport;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class CancelClickListener implements View.OnClickListener {
    final ItemLongClickListener longClickListener;
    final AlertDialog dialog;

    CancelClickListener(ItemLongClickListener longClickListener, AlertDialog dialog) {
        this.longClickListener = longClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
