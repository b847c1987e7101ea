/*
 * Opens a delete-confirmation dialog for one grid tile on long press. The dialog's cancel button
 * gets a CancelClickListener and its submit button gets a SubmitClickListener, and both read the
 * adapter, position and value stored here.
 */
package airport;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brilator.views.sanhu.R;

class ItemLongClickListener implements View.OnLongClickListener{
     final DatabankAdapter adapter;
     final int position;
     final String validity;

    ItemLongClickListener(DatabankAdapter adapter,int position,String validity) {
        this.adapter = adapter;
        this.position = position;
        this.validity = validity;
    }

    @Override
    public boolean onLongClick(View view) {
        View rootView = LayoutInflater.from(DatabankAdapter.getContext(adapter)).inflate(R.layout.dialog_custom_delete, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DatabankAdapter.getContext(adapter));
        alertDialog.setView(rootView);
        AlertDialog alert = alertDialog.create();

        rootView.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this,alert));
        rootView.findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this,alert));
        alert.show();
        // Returning true consumes the long press, so the tile's click listener does not also fire.
        return true;
    }
}
