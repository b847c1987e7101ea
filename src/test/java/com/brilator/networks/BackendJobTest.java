/*
 * Drives the app's Retrofit HttpService against the backend, which is started once for the class
 * from the backend-data folder. One test logs in and saves the returned token under "token" in
 * UserPrefs, then checks that a user info request answers for that user. It then saves "expired"
 * and expects the request to throw IllegalStateException with the expiry message, with
 * LoginActivity as the next started activity. The other test expects a wrong password to throw
 * with a message containing the refusal text.
 */
package com.brilator.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brilator.beans.UserInfoBean;
import com.brilator.beans.userBeans.TokenBean;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;

/**
 * The job: the app talks to its backend through the setting. A request carries the saved token
 * (TokenInterceptor); a refused token (10009) sends the user back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendJobTest {

    @BeforeClass
    public static void server() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
    }

    @Test
    public void signedInRequestsCarryTheTokenAndAnExpiredTokenLeadsToLogin() {
        HttpService service = RetrofitClient.getInstance().createService(HttpService.class);
        TokenBean token = service.login("{\"username\":\"pilot\",\"password\":\"pilot123\"}").blockingFirst().getData();
        UserPrefs.putPref("token", token.getToken());

        // the header comes from the saved token, whatever the caller passes
        UserInfoBean me = service.getUserInfo("").blockingFirst().getData();
        assertEquals("pilot", me.getUsername());

        // The saved value is what the request uses, so this line alone makes the next call fail.
        UserPrefs.putPref("token", "expired");
        try {
            service.getUserInfo("expired").blockingFirst();
            fail("an expired token must fail");
        } catch (IllegalStateException e) {
            assertEquals("登录过期，请重新登录", e.getMessage());
        }
        // Idling the main looper runs the work queued there before the started activity is read,
        // so the check sees the login screen being opened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        HttpService service = RetrofitClient.getInstance().createService(HttpService.class);
        try {
            service.login("{\"username\":\"pilot\",\"password\":\"wrong\"}").blockingFirst();
            fail("a wrong password must be refused");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("密码错误"));
        }
    }
}
