package app.ui.adapters;

import android.app.Dialog;
import android.content.Intent;

import com.brilator.networks.RetrofitClient;
import com.brilator.views.activity.more.media.ShowImageActivity;

import java.util.TimerTask;

/**
 * Delayed step of an image click: it closes the loading dialog and opens ShowImageActivity with
 * the full OSS URL. fileNames is read at run time, so a list swapped in during the 500 ms delay
 * changes which image opens.
 */
class ShowImageTask extends TimerTask {
    final DataBankAdapter this$0;
    final Dialog val$dialog;
    final int val$position;

    ShowImageTask(DataBankAdapter this$0, Dialog dialog, int i) {
        this.this$0 = this$0;
        this.val$dialog = dialog;
        this.val$position = i;
    }

    @Override
    public void run() {
        this.val$dialog.dismiss();
        Intent intent = new Intent(DataBankAdapter.getContext(this.this$0), ShowImageActivity.class);
        intent.putExtra("imagePath", RetrofitClient.ossUrl + DataBankAdapter.getFileNames(this.this$0).get(this.val$position));
        DataBankAdapter.getContext(this.this$0).startActivity(intent);
    }
}
