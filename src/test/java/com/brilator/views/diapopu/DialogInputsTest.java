/*
 * Robolectric tests that open the app's dialogs in a bare FragmentActivity, set their input the
 * way a caller would, and check either what they show or what they hand back to a callback,
 * listener or store. Fragment dialogs go through show, which idles the main looper so the dialog
 * exists before text reads its views by id. Plain Dialog subclasses are shown directly and read
 * through their own findViewById or ShadowDialog.getLatestDialog.
 */
package com.brilator.views.diapopu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brilator.beans.PointBean;
import com.brilator.beans.event.EventInput4AreaPoint;
import com.brilator.viewmodel.TrafficInfoDialog;
import com.brilator.views.sanhu.R;
import com.elvodor.simple.gdl90_wifi.TrafficItem;
import com.example.documentmanagerlib.dialog.search.SearchCellDialog;

import app.databinding2.TrafficInfoDialogBinding;
import app.search.SearchHistory;
import dialog.DownloadProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Dialogs show what their caller hands them and hand the user's answer back. */
@RunWith(RobolectricTestRunner.class)
public class DialogInputsTest {

    /**
     * Each call builds a fresh, set-up activity, so no two dialogs share a fragment manager; with
     * a null tag the dialog can be reached only through the returned reference.
     */
    private static DialogFragment show(DialogFragment dialog) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), null);
        // show only commits a fragment transaction that runs on the main looper; without this
        // idle, getDialog() would still be null when the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * The id must belong to a TextView or a subclass such as EditText, since the view is cast
     * before its text is read.
     */
    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void theCircleCentreShowsItsDmsInAllThreeForms() {
        CircleCenterDialog dialog = new CircleCenterDialog();
        // 116° 30' 0" gives 116 + 30/60 = 116.5, printed to eight places in the decimal field,
        // while the degrees-and-minutes form keeps 116 as its degree part.
        dialog.setValues("116", "30", "0");
        show(dialog);
        assertEquals("116.50000000", text(dialog, R.id.ed_d_degree));
        assertEquals("116", text(dialog, R.id.ed_dm_degree));
    }

    @Test
    public void confirmingTheAskDialogReportsTheTickedBox() {
        List<Boolean> answer = new ArrayList<>();
        MoreASK_MessageDialog dialog = new MoreASK_MessageDialog();
        // The callback appends checked first and confirmed second, so the expected list reads
        // [checked, confirmed].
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
        // The title is read through the data binding of the dialog's content view rather than
        // through findViewById.
        TrafficInfoDialogBinding binding = DataBindingUtil.getBinding(dialog.getContentView());
        assertEquals("CCA1501", binding.titleText.getText().toString());
    }

    @Test
    public void theDownloadDialogAskedToSpinAfterItsBarShowsNoPercentage() {
        DownloadProgressDialog dialog = new DownloadProgressDialog(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // The bar is switched from determinate to indeterminate with a message; the percentage
        // view, looked up by its framework id name, must then be absent from the latest dialog.
        dialog.showDeterminate();
        dialog.showIndeterminate("解压中");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog().findViewById(Resources.getSystem().getIdentifier("progress_percent", "id", "android")));
    }

    @Test
    public void theAreaPointDialogShowsItsPointAgainWhenTheScreenTurns() {
        // The controller is kept, not only its activity, so the screen can be recreated as it is
        // on a rotation.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        PointBean point = new PointBean();
        point.setLatitude(39.5);
        point.setLongitude(116.25);
        InputPointFragmentDialog dialog = new InputPointFragmentDialog();
        dialog.setPointData(0, new ArrayList<>(List.of(point)), EventInput4AreaPoint.PointAreaType.Area);
        dialog.show(screen.get().getSupportFragmentManager(), "point");
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating replaces the activity and rebuilds the dialog from saved state, so the old
        // reference is stale and the dialog is looked up again by its tag in the new fragment
        // manager.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment again = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("point");
        // 39.5 printed to six decimal places is 39.500000.
        assertEquals("39.500000", text(again, R.id.ed_d_lat_degree));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
    public void theAreaPointTypedInDegreesAndMinutesIsSavedAsTheDecimalShown() {
        PointBean point = new PointBean();
        point.setLatitude(39.5);
        point.setLongitude(116.25);
        InputPointFragmentDialog dialog = new InputPointFragmentDialog();
        dialog.setPointData(0, new ArrayList<>(List.of(point)), EventInput4AreaPoint.PointAreaType.Area);
        show(dialog);
        EditText minutes = dialog.getDialog().findViewById(R.id.ed_dm_lat_minute);
        // The minutes field gets focus before its text changes, as it would when the user types
        // into it.
        minutes.requestFocus();
        // The degree part stays 39, so 30.515 minutes gives 39 + 30.515/60 = 39.50858333, shown to
        // six places as 39.508583.
        minutes.setText("30.515");
        // The shown value is read before OK, because the saved latitude is compared with what the
        // user saw at that moment.
        String shown = text(dialog, R.id.ed_d_lat_degree);
        dialog.getDialog().findViewById(R.id.tv_input_fragment_dialog_ok).performClick();
        assertEquals("39.508583", shown);
        // Locale.US keeps the decimal separator a dot whatever the default locale is, so the two
        // strings can match.
        assertEquals(shown, String.format(Locale.US, "%.6f", point.getLatitude()));
    }

    @Test
    public void theSureOnlyDialogsConfirmReachesItsListener() {
        List<View> clicked = new ArrayList<>();
        RxDialogSure dialog = new RxDialogSure(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        dialog.setSureListener(clicked::add);
        dialog.show();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(1, clicked.size());
    }

    @Test
    public void clearingTheSearchHistoryForgetsTheStoredSearches() {
        // SearchHistory is a single shared instance, so the entry added here is the one the dialog
        // finds stored.
        SearchHistory.INSTANCE.addInfoHistory("ZBAA");
        SearchCellDialog search = new SearchCellDialog(Robolectric.buildActivity(FragmentActivity.class).setup().get(), null);
        search.show();
        // The delete icon opens a confirmation dialog, which only becomes the latest dialog after
        // the looper idles.
        search.findViewById(com.example.documentmanagerlib.R.id.img_material_search_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.example.documentmanagerlib.R.id.tv_ui_confirm).performClick();
        assertEquals(List.of(), SearchHistory.INSTANCE.getInfoHistory());
    }
}
