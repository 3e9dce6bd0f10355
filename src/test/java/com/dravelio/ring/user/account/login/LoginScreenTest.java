package com.dravelio.ring.user.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.user.account.accountManagement.AccountManagementActivity;
import com.dravelio.ring.user.account.emailVerification.BindEmailActivity;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import standin.account.AccountServer;

/** The log-in screen, typed into and clicked, against the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private static final String EMAIL = "ann@mail.test";
    private final AccountServer server = new AccountServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty("ring.account.url", server.start());
        AccountUtil.clearLoginInfo();
        server.addAccount(EMAIL, "secret12", "Ann");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ring.account.url");
    }

    @Test
    public void typedPasswordLogsInAndOpensTheMainScreen() {
        LoginActivity login = typeAndClick("secret12", true);
        Intent next = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EMAIL, AccountUtil.getLoginInfo().getEmail());
        assertNotNull(AccountUtil.getLoginInfo().getToken());
    }

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = typeAndClick("secret13", true);
        TextView error = login.findViewById(R.id.tv_error);
        String expected = login.getString(R.string.account_manager_error_login_error_account_or_password);
        await(() -> expected.contentEquals(error.getText()) ? error : null);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(AccountUtil.getLoginInfo().getToken());
    }

    @Test
    public void loginWaitsForPrivacyConsent() {
        LoginActivity login = typeAndClick("secret12", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AccountUtil.getLoginInfo().getToken());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forgotPasswordLinkOpensTheEmailStep() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindEmailActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(BindEmailActivity.class, next).setup();
    }

    @Test
    public void accountScreenLogsOut() {
        LoginActivity login = typeAndClick("secret12", true);
        await(() -> shadowOf(login).getNextStartedActivity());
        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        account.findViewById(R.id.btn_logout).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        await(() -> account.isFinishing() ? account : null);
        assertNull(AccountUtil.getLoginInfo().getToken());
    }

    private LoginActivity typeAndClick(String password, boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_policy)).setChecked(agree);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
        return null;
    }
}
