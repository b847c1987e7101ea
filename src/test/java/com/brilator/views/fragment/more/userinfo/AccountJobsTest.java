/*
 * Exercises the account screens reached from the More tab, under Robolectric, against a local
 * backend seeded per test with one user, one company with an invite code, and a menu tree. Most
 * tests go through moreTab() or userInfo(), which launch the app, sign in through the driver and
 * open screens by view id. They then poll with until(), because server replies arrive in real
 * time. Some checks read back from the backend through the app's own Retrofit service. Gallery
 * pictures are real PNG files written into shared storage. Two tests skip the driver: one builds
 * RegisterCompanyActivity directly so it can be recreated mid camera result, and one calls
 * FilePathResolver on its own.
 */
package com.brilator.views.fragment.more.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.networks.HttpService;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.login.LoginActivity;
import com.brilator.views.diapopu.Img_MessageDialog;
import com.brilator.views.sanhu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.databinding2.RegisterCompanyBinding;
import app.databinding2.RegisterProgressBinding;
import app.databinding2.UserInfoActivityBinding;
import com.brilator.beans.EnterpriseDetailsBean;
import com.brilator.views.fragment.more.userinfo.registercompany.RegisterCompanyActivity;
import com.brilator.views.fragment.more.userinfo.registercompany.RegisterFailActivity;
import com.brilator.views.fragment.more.userinfo.registercompany.RegisterProgressActivity;
import backend.BackendServer;
import start.AppDriver;

/**
 * The account jobs from the More tab, against the server replacement: the user info screen,
 * changing the avatar, registering a company (its licence photo kept when the form is made anew), joining a company by its invite code, cancelling the account (the dialer), logging out, and
 * the server ending the session (reLogin).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver driver;
    /**
     * Kept as a field so a test can overwrite users.json and add registrations.json before it
     * signs in.
     */
    private File data;

    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder("data");
        Files.writeString(new File(data, "users.json").toPath(),
                "[{\"username\":\"pilot\",\"password\":\"pilot123\",\"phoneNum\":\"13800000000\",\"realname\":\"Demo Pilot\"}]");
        // The company the join test reaches by typing its inviteCode one character per box.
        Files.writeString(new File(data, "companies.json").toPath(),
                "[{\"id\":\"7\",\"name\":\"Blue Sky Aviation\",\"inviteCode\":\"AB12CD\"}]");
        // The menu tree holds a single top-level node with no children. Its parent directories are
        // created first because the nested path does not exist in the fresh folder.
        File tree = new File(data, "mutualEfb/permission/menu/app/getMenuTree.json");
        tree.getParentFile().mkdirs();
        Files.writeString(tree.toPath(), "[{\"id\":1,\"alias\":\"更多\",\"name\":\"更多\",\"showType\":0,\"children\":[]}]");
        BackendServer.startForApp(data, tmp.newFolder("store"));
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        // CAMERA is granted as well, for the tests that take the licence photo with the camera.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        driver.step("network:on");
    }

    @After
    public void closed() {
        driver.close();
    }

    /** Runs the app until the condition holds (server replies arrive in real time). */
    private Activity until(BooleanSupplier condition) throws Exception {
        // The condition is checked before each 200 ms settle, for at most 30 s (30_000_000_000
        // ns).
        for (long end = System.nanoTime() + 30_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) {
            driver.settle(Duration.ofMillis(200));
        }
        // A timeout ends here as a failed assertion, instead of letting later steps run against
        // the wrong screen.
        assertTrue(condition.getAsBoolean());
        // Returns the activity in front once the condition holds; callers use it as the screen
        // they waited for.
        return driver.current();
    }

    /** Signs in as the data folder's pilot through the login screen and opens the More tab. */
    private void moreTab() throws Exception {
        driver.launch();
        driver.signIn("pilot", "pilot123");
        driver.step("tap:rb_setting");
        driver.settle(Duration.ofSeconds(1));
    }

    private UserInfoActivityBinding userInfo() throws Exception {
        moreTab();
        driver.step("tap:ll_user_info");
        // The new activity starts asynchronously, so its content is read only after it is in
        // front.
        until(() -> driver.current() instanceof UserInfoActivity);
        ViewGroup content = driver.current().findViewById(android.R.id.content);
        // The first child of the content frame is the layout root. getBinding returns its binding
        // only if that root was inflated through DataBindingUtil; otherwise it returns null.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    private static void confirmLatestDialog() {
        // Takes the most recently shown dialog. The cast fails if that dialog is not an androidx
        // AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void userInfoShowsTheAccountAndKeepsAPickedCroppedAvatar() throws Exception {
        UserInfoActivityBinding info = userInfo();
        // genderText shows the seeded realname and nameText shows the seeded phoneNum.
        assertEquals("Demo Pilot", info.genderText.getText().toString());
        assertEquals("13800000000", info.nameText.getText().toString());

        // the device's gallery answers with its newest picture, the crop screen with its result
        galleryPicture("face.png");
        // The gallery file was written just before this tap, so it is the newest picture when the
        // pick starts.
        info.infoContainer.performClick();
        // Completes once the stored avatar path ends with the picked file's name.
        until(() -> UserPrefs.getPref("avatar", "").endsWith("face.png"));

        // the server keeps it: the account's picture is the uploaded file
        String token = UserPrefs.getPref("token", "");
        // blockingFirst makes a synchronous call with the current token, so the comparison uses
        // the server's own copy of the head picture URL.
        assertEquals(UserPrefs.getPref("avatar", ""), RetrofitClient.getInstance().createService(HttpService.class)
                .getUserInfo(token).blockingFirst().getData().getHeadUrl());
    }

    @Test
    public void joiningACompanyByItsInviteCodeLogsOutToSignInAgain() throws Exception {
        UserInfoActivityBinding info = userInfo();
        info.emailText.performClick();
        Activity join = until(() -> driver.current() instanceof com.brilator.views.fragment.more.userinfo.joincompany.JoinCompanyActivity);
        // The six single-character boxes, in order, for the six-character code.
        int[] boxes = {R.id.edt_join1, R.id.edt_join2, R.id.edt_join3, R.id.edt_join4, R.id.edt_join5, R.id.edt_join6};
        String code = "AB12CD";
        // Box i gets character i of the code, so edt_join1 gets "A" and edt_join6 gets "D".
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) join.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // The default "x" makes sure a missing token preference does not count as cleared; only an
        // empty token passes.
        until(() -> UserPrefs.getPref("token", "x").isEmpty());
        ((FragmentActivity) join).getSupportFragmentManager().executePendingTransactions();
        driver.settle(Duration.ofMillis(500));
        // The Img_MessageDialog is looked up among the join activity's fragments. get() throws if
        // it was never shown.
        View done = ((FragmentActivity) join).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Img_MessageDialog).findFirst().get().requireView();
        assertEquals("加入成功", ((TextView) done.findViewById(R.id.tv_msg)).getText().toString());
        // Confirming the message is what leads back to LoginActivity.
        done.findViewById(R.id.tv_submit).performClick();
        until(() -> driver.current() instanceof LoginActivity);

        // the server keeps the membership: the next sign-in brings the company
        moreTab();
        // The company name is stored during this second sign-in, which shows that the server kept
        // the membership.
        assertEquals("Blue Sky Aviation", UserPrefs.getPref("CompanyName", ""));
    }

    @Test
    public void aRegisteredCompanyWaitsForReviewAndShowsItsProgress() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: bytes that are no picture decode to none
        UserInfoActivityBinding info = userInfo();
        info.addressText.performClick();
        // until returns the form activity so the test can later wait for it to finish.
        Activity form = until(() -> driver.current() instanceof RegisterCompanyActivity);
        // each field found by its hint, the pickers by the views that take their taps, the licence from the gallery
        galleryPicture("licence.png");
        // Step syntax as used here: type:text=hint=value fills the field with that hint, tap:id or
        // tap:text=label taps, row:recyList=0 taps the first grid cell, and wait:500 pauses. The
        // three region taps pick the district that is checked below as 420106.
        for (String step : new String[] {"type:text=请输入企业全称=Blue Ridge General Aviation", "type:text=简称=Blue Ridge",
                "type:text=请输入18位统一信用代码=91110101MA01ABCD2X", "tap:view_1", "tap:text=通用航空运营企业",
                "type:text=企业法人=Li Ming", "tap:view_3", "tap:text=湖北省", "tap:text=武汉市", "tap:text=武昌区",
                "type:text=请输入企业详细地址=1 Airport Road", "type:text=联系人=Wang Fang", "type:text=请输入联系人手机号=13912345678",
                "row:recyList=0", "tap:tv_photo_pick_album", "wait:500", "tap:text=提交"}) {
            // Each step runs in order; the licence picker is opened only after the gallery picture
            // exists.
            driver.step(step);
        }
        // The form finishing is taken as the sign that the submission went through.
        until(form::isFinishing);

        // under review: the same row now shows the application's progress
        driver.settle(Duration.ofSeconds(1));
        // The same row is tapped again; with an application pending it now opens the progress
        // screen.
        info.addressText.performClick();
        until(() -> driver.current() instanceof RegisterProgressActivity);
        // The progress screen receives the application as a Serializable "data" extra, which the
        // assertions read.
        EnterpriseDetailsBean sent = (EnterpriseDetailsBean) driver.current().getIntent().getSerializableExtra("data");
        assertEquals("待审核", sent.getStatus());
        assertEquals("Blue Ridge General Aviation", sent.getName());
        assertEquals("通用航空运营企业", sent.getOperateType());
        assertEquals(420106, sent.getDistrictId());
        // The uploaded licence URL keeps the gallery file's name.
        assertTrue(sent.getLicensePicUrl().endsWith("licence.png"));
        // the uploaded 8x8 photo is shown below the rows, fitted to the 240x180dp frame (not the 48x48 error picture)
        ImageView avatar = ((RegisterProgressBinding) DataBindingUtil.getBinding(
                ((ViewGroup) driver.current().findViewById(android.R.id.content)).getChildAt(0))).avatar;
        // Polls until a real bitmap is shown whose height equals the view's height, meaning the
        // picture was fitted into the frame.
        until(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getHeight() == avatar.getHeight());
    }

    @Test
    public void aRejectedRegistrationShowsItsReasonAndIsReappliedPrefilled() throws Exception {
        // the server holds the user's registration as refused (data/registrations.json, by username)
        Files.writeString(new File(data, "users.json").toPath(), "[{\"username\":\"pilot\",\"password\":\"pilot123\","
                + "\"phoneNum\":\"13800000000\",\"realname\":\"Demo Pilot\",\"userBelongCompanyStatus\":1}]");
        // Both files are rewritten before userInfo() signs in. The registration is matched to the
        // user by username and carries a refused status and a reason.
        Files.writeString(new File(data, "registrations.json").toPath(), "[{\"username\":\"pilot\",\"name\":\"Red Hill General Aviation\","
                + "\"jianName\":\"Red Hill\",\"licenseNo\":\"91110105MA02EFGH3Y\",\"operateType\":\"通用航空运营企业\",\"legalPerson\":\"Zhao Lei\","
                + "\"districtId\":420106,\"address\":\"8 Runway Road\",\"contact\":\"Zhao Lei\",\"cellPhone\":\"13712345678\","
                + "\"status\":\"被拒\",\"refuseReason\":\"照片不清晰\"}]");
        UserInfoActivityBinding info = userInfo();
        info.addressText.performClick();
        // A refused registration opens the failure screen instead of the form.
        until(() -> driver.current() instanceof RegisterFailActivity);
        // The screen's visible texts are compared exactly and in order: title, reason label,
        // reason, re-apply button.
        assertEquals(java.util.List.of("企业审核", "拒绝原因", "照片不清晰", "重新申请"), driver.texts());

        driver.step("tap:text=重新申请");
        Activity form = until(() -> driver.current() instanceof RegisterCompanyActivity);
        RegisterCompanyBinding filled = DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        // The re-apply form is prefilled from the refused registration; its name field is checked.
        assertEquals("Red Hill General Aviation", filled.secondItemBinding.titleEdit.getText().toString());
        // the licence photographed this time, by the device's camera app
        driver.step("row:recyList=0");
        // This time the camera is chosen instead of the album.
        driver.step("tap:tv_photo_pick_camera");
        driver.step("wait:500");
        driver.step("tap:text=提交");
        until(form::isFinishing);
        // The settle lets the finished form close before the row is tapped again.
        driver.settle(Duration.ofSeconds(1));
        info.addressText.performClick();
        until(() -> driver.current() instanceof RegisterProgressActivity);
        EnterpriseDetailsBean sent = (EnterpriseDetailsBean) driver.current().getIntent().getSerializableExtra("data");
        assertEquals("待审核", sent.getStatus());
        // The assertion message shows the URL on failure. Ending in .jpg marks the camera photo,
        // as opposed to the gallery's .png.
        assertTrue(sent.getLicensePicUrl(), sent.getLicensePicUrl().endsWith(".jpg"));
    }

    @Test
    public void aLicencePhotographedWhileTheFormIsMadeAnewIsKept() throws Exception {
        // Built without the driver or a sign-in. setup() takes the activity through create, start
        // and resume.
        ActivityController<RegisterCompanyActivity> form = Robolectric.buildActivity(RegisterCompanyActivity.class).setup();
        RecyclerView grid = form.get().findViewById(R.id.recyList);
        // The first grid cell opens the photo chooser dialog.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_pick_camera).performClick();
        // the camera is asked for once the permissions' follow-up work is done
        for (long end = System.nanoTime() + 30_000_000_000L; Shadows.shadowOf(form.get()).peekNextStartedActivityForResult() == null
                && System.nanoTime() < end; Thread.sleep(20)) {
            // Runs the main looper in 20 ms steps, for up to 30 s, until a for-result start is
            // recorded. Peeking does not consume the start, so it can be read next.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The camera intent is kept so it can be answered after the activity is recreated.
        Intent camera = Shadows.shadowOf(form.get()).getNextStartedActivityForResult().intent;
        // the screen turns while the camera app is in front; the photo comes to the new one
        form.recreate();
        // The result is delivered to the recreated instance with null data; the photo must reach
        // its adapter anyway.
        Shadows.shadowOf(form.get()).receiveResult(camera, Activity.RESULT_OK, null);
        // Exactly one image is kept: the photo from before the recreate.
        assertEquals(1, form.get().getAdapter().getImageFiles().size());
    }

    @Test
    public void aPickedPictureThatCannotBeReadGivesNoPath() {
        // No provider serves this content authority, so resolving the URI must give null instead
        // of a path.
        assertEquals(null, new com.brilator.utils.FilePathResolver().getRealPathFromUri(
                RuntimeEnvironment.getApplication(), android.net.Uri.parse("content://media.gone/images/1")));
    }

    /** A picture taken now, in the device's gallery (the shared storage's DCIM folder). */
    private static void galleryPicture(String name) throws Exception {
        // Pictures go into DCIM under the external storage root.
        File picture = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/" + name);
        picture.getParentFile().mkdirs();
        // ImageIO writes a real 8x8 PNG, so it decodes even with invalid image data disallowed.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        // The modification time is set to now so this file counts as the newest picture.
        picture.setLastModified(System.currentTimeMillis());
    }

    @Test
    public void cancellingTheAccountOpensTheDialerWithTheServiceNumber() throws Exception {
        userInfo().idText.performClick();
        until(() -> driver.current() instanceof CancelAccountActivity);
        driver.step("tap:btn_submit_cancel");
        // Confirming the dialog is what requests the dialer.
        confirmLatestDialog();
        // Idling runs the posted work so the activity start is recorded before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent dial = Shadows.shadowOf(driver.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer is opened with the service number as a tel: URI.
        assertEquals("tel:010-55550123", dial.getDataString());
    }

    @Test
    public void logoutReturnsToLoginAndClearsTheToken() throws Exception {
        moreTab();
        driver.step("tap:tv_exit");
        // Confirming the logout dialog starts the return to login.
        confirmLatestDialog();
        until(() -> driver.current() instanceof LoginActivity);
        // The token is cleared to an empty string, not removed, so the "x" default is not
        // returned.
        assertEquals("", UserPrefs.getPref("token", "x"));
    }

    @Test
    public void aSignInElsewhereSendsTheUserBackToLogin() throws Exception {
        moreTab();
        // the same account signs in on another device through the app's login call
        RetrofitClient.getInstance().createService(HttpService.class)
                .login("{\"username\":\"pilot\",\"password\":\"pilot123\",\"verifycode\":\"1121\"}").blockingFirst();
        // The next request after the second login uses the token this app still holds.
        driver.step("tap:ll_user_info");
        until(() -> driver.current() instanceof LoginActivity);
        // The token is cleared when the server ends the session.
        assertEquals("", UserPrefs.getPref("token", "x"));
    }
}
