/*
 * Opens the image viewer for a tapped data-bank image once DataBankAdapter's timer fires, 500 ms
 * after the tap. It runs on the timer's thread and dismisses the loading dialog. It then starts
 * ShowImageActivity with the full address, RetrofitClient.ossUrl plus the file name, under the
 * "imagePath" extra.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.content.Intent;

import com.brilator.networks.RetrofitClient;
import com.brilator.views.activity.more.media.ShowImageActivity;

import java.util.TimerTask;

class ShowImageTask extends TimerTask {
    final DataBankAdapter adapter;
    final Dialog dialog;
    final int position;

    ShowImageTask(DataBankAdapter adapter, Dialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
        Intent intent = new Intent(DataBankAdapter.getContext(this.adapter), ShowImageActivity.class);
        intent.putExtra("imagePath", RetrofitClient.ossUrl + DataBankAdapter.getFileNames(this.adapter).get(this.position));
        DataBankAdapter.getContext(this.adapter).startActivity(intent);
    }
}
