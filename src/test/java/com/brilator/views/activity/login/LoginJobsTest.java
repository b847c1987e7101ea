/*
 * Drives the app's login screens under Robolectric against a local backend served from files that
 * setUp writes into a temporary folder, through an AppDriver that launches, settles and steps the
 * app. Every test starts from the same state: one user record, a menu tree, storage permissions
 * granted, preferences set past the first-run screens, and the network on. The helpers chain:
 * toLogin launches and checks for the login screen, page turns the ViewPager2 and returns that
 * page's view, passwordLogin fills it in, submits and waits, and smsCodeAfter reads the code the
 * backend prints. Tests assert on the resulting activity, the latest toast and the stored
 * preferences.
 */
package com.brilator.views.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.brilator.utils.AppVersionUtils;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.activity.register.AccountinformationActivity;
import com.brilator.views.activity.register.RegisterEndActivity;
import com.brilator.views.activity.register.RegisterLoginActivity;
import com.brilator.views.sanhu.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import start.AppDriver;

/**
 * The login jobs from the app's start, through the screens a user takes, against the server
 * replacement: password login (and its refusals), SMS login, offline login, forgotten password,
 * registration; then the splash routing rules.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        // The single user here is the account every password and offline login below uses; its
        // phoneNum is the value later expected under the "mobile" preference.
        Files.writeString(new File(data, "users.json").toPath(),
                "[{\"username\":\"pilot\",\"password\":\"pilot123\",\"phoneNum\":\"13800000000\",\"realname\":\"Demo Pilot\"}]");
        File tree = new File(data, "mutualEfb/permission/menu/app/getMenuTree.json");
        // Files.writeString does not create missing parent folders, so the nested folders are made
        // first.
        tree.getParentFile().mkdirs();
        Files.writeString(tree.toPath(), "[{\"id\":1,\"alias\":\"更多\",\"name\":\"更多\",\"showType\":0,\"children\":[]}]");
        // The backend must be up before the driver is built and the network is turned on, since
        // the first launch may already send requests.
        BackendServer.startForApp(data, tmp.newFolder("store"));
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        // past the guide and the privacy dialog: the first run's screens are the start's own job
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        // Granted for the application before any launch, so no run depends on answering a
        // permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The default for every test; the offline and splash tests switch it off themselves.
        driver.step("network:on");
    }

    private Activity toLogin() throws Exception {
        // With a version guide set and no token, the start routes to the login screen; the splash
        // test below checks that rule.
        driver.launch();
        Activity a = driver.settle(Duration.ofSeconds(3));
        assertTrue(a instanceof LoginActivity);
        return a;
    }

    /** The login page at position (0 password, 1 SMS code), shown. */
    private View page(int position) throws Exception {
        FragmentActivity a = (FragmentActivity) driver.current();
        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        driver.settle(Duration.ofMillis(300));
        // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position for
        // a default adapter; requireView throws if the page's view is not yet created.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + position);
        return f.requireView();
    }

    private Activity passwordLogin(String account, String password) throws Exception {
        View p = page(0);
        ((EditText) p.findViewById(R.id.et_phone_account_login)).setText(account);
        ((EditText) p.findViewById(R.id.et_code_password_login)).setText(password);
        // The count before the click lets a new toast be told apart from an old one with the same
        // text.
        int toasts = ShadowToast.shownToastCount();
        p.findViewById(R.id.btn_login).performClick();
        // until Home opens or the app answers with a toast (a run's first requests load slowly)
        Activity a = driver.settle(Duration.ofSeconds(1));
        // At most 14 more one-second settles, about 15 s in all; the loop ends as soon as another
        // activity is current or the toast count has grown, and returns whatever activity is
        // current then.
        for (int i = 0; i < 14 && a instanceof LoginActivity && ShadowToast.shownToastCount() == toasts; i++) {
            a = driver.settle(Duration.ofSeconds(1));
        }
        return a;
    }

    @Test
    public void passwordLoginGetsInAndRefusesWrongOrEmptyInput() throws Exception {
        toLogin();
        // An empty password is refused on the screen with this exact toast, before any token is
        // stored.
        assertTrue(passwordLogin("pilot", "") instanceof LoginActivity);
        assertEquals("请输入正确的账户或密码!", latestToast());

        assertTrue(passwordLogin("pilot", "wrong") instanceof LoginActivity);
        // Only that some toast appeared is checked for a wrong password, and the token must still
        // be empty afterwards.
        assertFalse(latestToast().isEmpty());
        assertEquals("", UserPrefs.getPref("token", ""));

        assertTrue(passwordLogin("pilot", "pilot123") instanceof HomeActivity);
        // A successful login leaves a token and the user's phone number, 13800000000 from
        // users.json, under "mobile".
        assertFalse(((String) UserPrefs.getPref("token", "")).isEmpty());
        assertEquals("13800000000", UserPrefs.getPref("mobile", ""));
    }

    @Test
    public void smsLoginWithTheIssuedCode() throws Exception {
        toLogin();
        View p = page(1);
        ((EditText) p.findViewById(R.id.et_phone_account_login)).setText("13800000000");
        // Page 1 is the SMS page; the code is read from what the backend prints while get_info is
        // clicked and the app settles.
        String code = smsCodeAfter(() -> p.findViewById(R.id.get_info).performClick());
        ((EditText) p.findViewById(R.id.et_code_password_login)).setText(code);
        p.findViewById(R.id.btn_login).performClick();
        assertTrue(driver.settle(Duration.ofSeconds(3)) instanceof HomeActivity);
    }

    @Test
    public void offlineLoginFromTheStoredCredentials() throws Exception {
        toLogin();
        // The first, online login is what leaves credentials for the offline check later in this
        // test.
        assertTrue(passwordLogin("pilot", "pilot123") instanceof HomeActivity);
        // With no token and remember_password false, the next launch stops at the login screen
        // instead of going on to Home.
        UserPrefs.putPref("token", "");
        UserPrefs.putPref("remember_password", false);
        driver.step("network:off");

        toLogin();
        // Offline, the app has to answer from what it stored: the wrong password keeps the login
        // screen and the right one reaches Home.
        assertTrue(passwordLogin("pilot", "wrong") instanceof LoginActivity);
        assertTrue(passwordLogin("pilot", "pilot123") instanceof HomeActivity);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCodeThenLogsIn() throws Exception {
        toLogin();
        driver.step("tap:tv_forget_password");
        assertTrue(driver.current() instanceof ForgetPasswordActivity);
        driver.step("type:et_phone_forget=13800000000");
        // The code is captured around the click on the screen's own get-code button, as in the SMS
        // login test.
        String code = smsCodeAfter(() -> driver.view("tv_btn_get_ver_code_forget").performClick());
        driver.step("type:et_sms_code=" + code);
        driver.step("type:et_password_forget=New#Pass123");
        driver.step("tap:btn_forget_password");
        // After the reset the app returns to the login screen, where the new password must then
        // work.
        assertTrue(driver.settle(Duration.ofSeconds(3)) instanceof LoginActivity);
        assertTrue(passwordLogin("pilot", "New#Pass123") instanceof HomeActivity);
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        toLogin();
        driver.step("tap:tv_register_acount");
        assertTrue(driver.current() instanceof RegisterLoginActivity);
        driver.step("type:et_phone_register=13900000000");
        String code = smsCodeAfter(() -> driver.view("get_info").performClick());
        driver.step("type:et_code_register=" + code);
        ((CheckBox) driver.view("cb_xy")).setChecked(true);
        driver.step("tap:bt_next_register");
        assertTrue(driver.settle(Duration.ofSeconds(3)) instanceof AccountinformationActivity);
        driver.view("ed_username_register").requestFocus();
        driver.step("type:ed_username_register=newpilot");
        driver.view("ed_set_pas").requestFocus();
        driver.settle(Duration.ofSeconds(2));
        driver.step("type:ed_set_pas=Reg#Pass123");
        driver.step("type:ed_set_pasnext=Reg#Pass123");
        driver.step("type:ed_name=New Pilot");
        driver.step("tap:bt_register");
        assertTrue(driver.settle(Duration.ofSeconds(3)) instanceof RegisterEndActivity);
        driver.step("tap:bt_register_end");
        // The account created through the registration screens logs in with the password set
        // there.
        assertTrue(passwordLogin("newpilot", "Reg#Pass123") instanceof HomeActivity);
    }

    @Test
    public void splashRoutesByGuideVersionTokenNetworkAndRememberedCredentials() throws Exception {
        // An empty guide version sends the start to the guide screen.
        UserPrefs.putPref("versionNameGuide", "");
        driver.launch();
        assertTrue(driver.settle(Duration.ofSeconds(3)) instanceof GuideActivity);

        UserPrefs.putPref("versionNameGuide", "1");
        // Guide version set but no token: the login screen.
        UserPrefs.putPref("token", "");
        driver.launch();
        assertTrue(driver.settle(Duration.ofSeconds(3)) instanceof LoginActivity);
        // a token the server gave
        assertTrue(passwordLogin("pilot", "pilot123") instanceof HomeActivity);

        // With the stored version name equal to the installed one and a token from the login
        // above, the start goes straight to Home.
        UserPrefs.putPref("versionName", AppVersionUtils.getVersionName(RuntimeEnvironment.getApplication()));
        driver.launch();
        assertTrue(driver.settle(Duration.ofSeconds(3)) instanceof HomeActivity);

        // No token and no network, but remembered credentials with a mobile and a stored password:
        // the start still reaches Home.
        UserPrefs.putPref("token", "");
        driver.step("network:off");
        UserPrefs.putPref("remember_password", true);
        UserPrefs.putPref("mobile", "13800000000");
        UserPrefs.putPref("password_public", "stored");
        driver.launch();
        assertTrue(driver.settle(Duration.ofSeconds(3)) instanceof HomeActivity);

        // The same state without remember_password falls back to the login screen.
        UserPrefs.putPref("remember_password", false);
        driver.launch();
        assertTrue(driver.settle(Duration.ofSeconds(3)) instanceof LoginActivity);
    }

    /** The latest toast's text: the app's toasts (Toaster) show it in their style's view. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Fails the test with this message when no toast was shown at all.
        assertNotNull("no toast was shown", toast);
        // A toast with a custom TextView has its text read from that view; any other toast falls
        // back to the shadow's recorded text.
        return toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The code the server replacement prints when the action asks it for one. */
    private String smsCodeAfter(Runnable action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Standard output goes to a buffer only while the action runs and the app settles for up
        // to 3 s; the finally block puts the real stream back even if the action throws.
        System.setOut(new PrintStream(seen, true, StandardCharsets.UTF_8));
        try {
            action.run();
            driver.settle(Duration.ofSeconds(3));
        } finally {
            System.setOut(out);
        }
        // Only the first match counts; for example, a printed line "SMS code for 13800000000:
        // 4711" gives "4711".
        Matcher m = Pattern.compile("SMS code for \\d+: (\\d+)").matcher(seen.toString(StandardCharsets.UTF_8));
        assertTrue("no SMS code was issued", m.find());
        assertNotNull(m.group(1));
        return m.group(1);
    }
}
