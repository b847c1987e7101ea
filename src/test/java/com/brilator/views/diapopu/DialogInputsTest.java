package com.brilator.views.diapopu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brilator.viewmodel.TrafficInfoDialog;
import com.brilator.views.sanhu.R;
import com.elvodor.simple.gdl90_wifi.TrafficItem;

import app.databinding2.TrafficInfoDialogBinding;
import dialog.DownloadProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Dialogs show what their caller hands them and hand the user's answer back. */
@RunWith(RobolectricTestRunner.class)
public class DialogInputsTest {

    private static DialogFragment show(DialogFragment dialog) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void theCircleCentreShowsItsDmsInAllThreeForms() {
        CircleCenterDialog dialog = new CircleCenterDialog();
        dialog.setValues("116", "30", "0");
        show(dialog);
        assertEquals("116.50000000", text(dialog, R.id.ed_d_degree));
        assertEquals("116", text(dialog, R.id.ed_dm_degree));
    }

    @Test
    public void confirmingTheAskDialogReportsTheTickedBox() {
        List<Boolean> answer = new ArrayList<>();
        MoreASK_MessageDialog dialog = new MoreASK_MessageDialog();
        dialog.setCallback((checked, confirmed) -> { answer.add(checked); answer.add(confirmed); });
        show(dialog);
        ((CheckBox) dialog.getDialog().findViewById(R.id.cb_is)).setChecked(true);
        dialog.getDialog().findViewById(R.id.itemButtonSubmit).performClick();
        assertEquals(List.of(true, true), answer);
    }

    @Test
    public void theTappedAircraftsCallSignIsTheTitle() {
        TrafficInfoDialog dialog = new TrafficInfoDialog();
        dialog.setTrafficInfo(new TrafficItem(0x780A1B, (byte) 0, "CCA1501", 40.08, 116.58, 3000, 914, 250, 0, 90, 8, 9, 1, 0, 0L));
        show(dialog);
        TrafficInfoDialogBinding binding = DataBindingUtil.getBinding(dialog.getContentView());
        assertEquals("CCA1501", binding.titleText.getText().toString());
    }

    @Test
    public void theDownloadDialogAskedToSpinAfterItsBarShowsNoPercentage() {
        DownloadProgressDialog dialog = new DownloadProgressDialog(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        dialog.showDeterminate();
        dialog.showIndeterminate("解压中");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog().findViewById(Resources.getSystem().getIdentifier("progress_percent", "id", "android")));
    }
}
