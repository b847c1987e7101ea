/*
 * Drives the check sheet signature flow against a backend served from
 * src/test/resources/backend-data, with a real login through the app's Retrofit service so the
 * user's databases open under that user's id. network switches Robolectric's ConnectivityManager
 * between a connected Wi-Fi network and none; await idles the main looper every 20 ms for up to
 * about 5 s; signDialog shows CheekSheetSignatureDialog with one ticked item. Tests read
 * UserCheckSheetBeanDao, emptied in setUp, through kept(). Two tests restart the backend, once
 * with a store that is a plain file and once with copied data whose sheet content is malformed.
 */
package com.brilator.views.diapopu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brilator.beans.CheckSheetBean;
import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.beans.UserCheckSheetBean;
import com.brilator.entities.dao.CheckSheetBeanDao;
import com.brilator.entities.dao.CheckSheetDetailBeanDao;
import com.brilator.entities.dao.UserCheckSheetBeanDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.upload.UploadCheckAndSpecial;
import com.brilator.networks.HttpService;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.SignatureUploader;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import start.AppDriver;

/**
 * Signing a filled check sheet: online the signature goes up and the sheet is submitted; offline
 * the signed sheet waits in UserCheckSheetBeanDao and goes up once the network returns. A failed
 * signature upload is told; the sheets' refresh keeps a sheet's content it cannot read anew.
 */
@RunWith(RobolectricTestRunner.class)
public class CheekSheetSignatureDialogTest {

    private UserCheckSheetBeanDao dao;

    @Before
    public void setUp() throws Exception {
        // A null store here; a test that needs a failing store restarts the backend with its own.
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        // the signature folder the app keeps is on the JVM's one device
        AppDriver.oneDevice();
        network(true);
        logIn();
        dao = DBController.getInstance().getEFBDaoSession().getUserCheckSheetBeanDao();
        dao.deleteAll();
    }

    /** Logs in as the app does (its own login call, then the user's info), opening the user's databases. */
    private static void logIn() {
        // blockingFirst waits for each call's first result, so the token and user id are stored
        // before the databases are opened.
        HttpService service = RetrofitClient.getInstance().createService(HttpService.class);
        String token = service.login("{\"username\":\"pilot\",\"password\":\"pilot123\"}").blockingFirst().getData().getToken();
        UserPrefs.putPref("token", token);
        UserPrefs.putPref("userId", service.getUserInfo(token).blockingFirst().getData().getId());
        // Resetting makes the next getInstance open the databases for the userId just stored.
        DBController.resetInstance();
    }

    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means no active network, which is how offline is set up.
        NetworkInfo info = on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
        if (on) {
            // Connected also gets Wi-Fi capabilities on the active network, so NetworkInfo and
            // NetworkCapabilities both report a connection.
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 250 rounds, about 5 s; the assertions that follow are what fail
        // when the condition never became true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A sheet of one section whose single item was ticked. */
    private static CheekSheetSignatureDialog signDialog(FragmentActivity activity) {
        CheckSheetDetailBean.ContentItemsBean item = new CheckSheetDetailBean.ContentItemsBean();
        item.setSubject("燃油");
        item.setCheck(1);
        List<CheckSheetDetailBean.ContentItemsBean> items = new ArrayList<>();
        items.add(item);
        List<CheckSheetDetailBean> details = new ArrayList<>();
        // The sheet's single section belongs to sheet CS-1 and holds the one item ticked above.
        details.add(new CheckSheetDetailBean("D-1", "CS-1", 1, 1, "起飞前", "#000000", 1, "", items));
        CheckSheetBean sheet = new CheckSheetBean();
        sheet.setId("CS-1");
        sheet.setName("起飞前检查单");
        sheet.setAircraftId("AC-1");
        CheekSheetSignatureDialog dialog = new CheekSheetSignatureDialog(activity, details, sheet);
        dialog.show();
        return dialog;
    }

    private UserCheckSheetBean kept() {
        List<UserCheckSheetBean> all = dao.loadAll();
        // Null both when no row was saved and when more than one was.
        return all.size() == 1 ? all.get(0) : null;
    }

    @Test
    public void onlineTheSignedSheetIsSubmitted() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        network(true);
        CheekSheetSignatureDialog dialog = signDialog(activity);
        // The dialog's OK starts signing and submitting; results arrive asynchronously, hence the
        // wait.
        dialog.findViewById(R.id.bt_point_dialog_ok).performClick();
        await(() -> kept() != null);

        UserCheckSheetBean sheet = kept();
        // "1" marks the sheet as uploaded, and the signature field holds what the upload returned.
        assertEquals("1", sheet.getIsUpload());
        assertEquals("CS-1", sheet.getCheckId());
        assertFalse(sheet.getSignature().isEmpty());
        // The ticked item survives into the stored sheet's contents.
        assertEquals(1, sheet.getContents().get(0).getContentItems().get(0).getCheck());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSignatureTheServerCannotKeepIsToldToTheUser() throws Exception {
        // the server's store is a plain file: the uploaded signature cannot be kept there
        BackendServer.startForApp(new File("src/test/resources/backend-data"), File.createTempFile("store", ""));
        logIn();
        // Permission for the signature image written to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SignatureUploader().showSignatureDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The submit button of the signature dialog that showSignatureDialog opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sig_submit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The failure is shown to the user as this toast.
        assertEquals("签字上传失败，请重试", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aSheetKeepsItsContentWhenItsNewContentCannotBeRead() throws Exception {
        // the server lists the aircraft and their sheets, but each sheet's content comes malformed
        Path from = Paths.get("src/test/resources/backend-data"), data = Files.createTempDirectory("data");
        // Only the users, aircraft and check paper lists are copied from the normal data; the
        // content file is written by hand below.
        for (String kept : new String[]{"users.json", "mutualEfb/api/v1/company/checkAircrafts.json", "mutualEfb/api/v1/aircraft/checkPapers.json"}) {
            Files.createDirectories(data.resolve(kept).getParent());
            Files.copy(from.resolve(kept), data.resolve(kept));
        }
        Path content = Files.createDirectories(data.resolve("mutualEfb/api/v1/checkPaper")).resolve("contentAndItems.json");
        // contentItems is a number here where a list is read, so this sheet's new content cannot
        // be parsed.
        Files.writeString(content, "[{\"id\": \"CS-1-A\", \"checkId\": \"CS-1\", \"contentItems\": 1}]");
        BackendServer.startForApp(data.toFile(), null);
        logIn();
        CheckSheetDetailBeanDao details = DBController.getInstance().getEFBDaoSession().getCheckSheetDetailBeanDao();
        details.deleteAll();
        // The sheet's existing content, which the refresh must keep.
        details.insertOrReplace(new CheckSheetDetailBean("CS-1-A", "CS-1", 1, 1, "座舱", "#1565C0", 1, "", new ArrayList<>()));
        CheckSheetBeanDao sheets = DBController.getInstance().getEFBDaoSession().getCheckSheetBeanDao();
        sheets.deleteAll();

        UploadCheckAndSpecial.Companion.getInstance().uploadCheckSheets();
        // CS-2 appearing shows the refresh has reached the sheet list; the extra second lets the
        // content requests finish before counting.
        await(() -> sheets.load("CS-2") != null);
        Thread.sleep(1000);
        // Still exactly one detail for CS-1: the unreadable content has not replaced or removed
        // it.
        assertEquals(1, details.queryBuilder().where(CheckSheetDetailBeanDao.Properties.CheckId.eq("CS-1")).count());
    }

    @Test
    public void offlineTheSignedSheetWaitsAndGoesUpWhenTheNetworkReturns() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        network(false);
        signDialog(activity).findViewById(R.id.bt_point_dialog_ok).performClick();

        UserCheckSheetBean waiting = kept();
        // Offline the sheet is kept with isUpload "0" and no signature yet, while the signature
        // image waits in efb/signature on external storage.
        assertEquals("0", waiting.getIsUpload());
        assertEquals("", waiting.getSignature());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "efb/signature/" + waiting.getSignaturePath()).exists());

        // the uploader keeps the signature folder it first saw (a device has one; this JVM gave an
        // earlier test its own): the signature stands there too
        UploadCheckAndSpecial uploader = UploadCheckAndSpecial.Companion.getInstance();
        // Read by reflection because the uploader keeps this Lazy value for its whole life; the
        // signature is copied to the folder it holds so the upload can find it.
        java.lang.reflect.Field dir = UploadCheckAndSpecial.class.getDeclaredField("signatureDirProvider");
        dir.setAccessible(true);
        File kept = new File(((kotlin.Lazy<?>) dir.get(uploader)).getValue() + waiting.getSignaturePath());
        kept.getParentFile().mkdirs();
        java.nio.file.Files.copy(new File(Environment.getExternalStorageDirectory(), "efb/signature/" + waiting.getSignaturePath()).toPath(),
                kept.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        network(true);
        // Back online, submitting the waiting sheets uploads the signature and marks the sheet
        // "1".
        uploader.submitCheckPapers();
        await(() -> "1".equals(kept().getIsUpload()));
        assertEquals("1", kept().getIsUpload());
        assertFalse(kept().getSignature().isEmpty());
    }
}
