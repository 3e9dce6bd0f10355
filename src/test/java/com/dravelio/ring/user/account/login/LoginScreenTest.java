/*
 * Drives the log-in, password-reset, code-entry and account-management screens under Robolectric
 * against an AccountServer that is started for each test and reached through the ring.account.url
 * system property. Each test builds an activity, types into its views and clicks. It then builds
 * the next activity from the intent the previous one started, so a flow such as the
 * forgotten-password reset runs screen by screen. Server replies arrive off the main thread, so
 * checks go through await, which runs the main looper until a condition yields a non-null value.
 * setUp clears saved login info and registers one account, so every test begins logged out with a
 * known email and password.
 */
package com.dravelio.ring.user.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.user.account.EmailSteps;
import com.dravelio.ring.user.account.accountManagement.AccountManagementActivity;
import com.dravelio.ring.user.account.emailVerification.BindEmailActivity;
import com.dravelio.ring.user.account.emailVerification.VerifyCodeActivity;
import com.dravelio.ring.user.account.setPassword.ResetPasswordActivity;
import com.dravelio.ring.user.account.setPassword.SetSuccessActivity;
import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import standin.account.AccountServer;

/** The log-in screen, typed into and clicked, against the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    /**
     * The one address every test uses; setUp registers it on the server with the password secret12
     * before each test.
     */
    private static final String EMAIL = "ann@mail.test";
    /**
     * JUnit makes a new test instance per test method, so each test gets its own server with its
     * own accounts, codes and clock.
     */
    private final AccountServer server = new AccountServer();

    @Before
    public void setUp() throws Exception {
        // start() returns the address the server listens on; the property has to be set before any
        // screen is built, since every request in the test follows it.
        System.setProperty("ring.account.url", server.start());
        // Clearing saved login info keeps a token left by an earlier test from deciding the null
        // and non-null token assertions below.
        AccountUtil.clearLoginInfo();
        // The display name is given here; the tests check only the email and password against this
        // account.
        server.addAccount(EMAIL, "secret12", "Ann");
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property leaves nothing for the next test, which
        // starts its own server on a new address.
        server.stop();
        System.clearProperty("ring.account.url");
    }

    @Test
    public void typedPasswordLogsInAndOpensTheMainScreen() {
        LoginActivity login = typeAndClick("secret12", true);
        // getNextStartedActivity stays null until the login reply has been handled on the main
        // thread, so await polls it.
        Intent next = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Email and token are in the saved login info only once the server has accepted the
        // password.
        assertEquals(EMAIL, AccountUtil.getLoginInfo().getEmail());
        assertNotNull(AccountUtil.getLoginInfo().getToken());
    }

    @Test
    public void wrongPasswordAndEmptyEmailAreRefused() {
        // The password differs from the registered one in its last character, so the server
        // refuses it.
        LoginActivity login = typeAndClick("secret13", true);
        TextView error = login.findViewById(R.id.tv_error);
        String expected = login.getString(R.string.account_manager_error_login_error_account_or_password);
        // The refusal arrives asynchronously, so the test waits for the exact message text rather
        // than for the view to be visible.
        await(() -> expected.contentEquals(error.getText()) ? error : null);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(AccountUtil.getLoginInfo().getToken());

        EmailSteps.type(login, R.id.et_login_account, "");
        shadowOf(Looper.getMainLooper()).idle();
        // The idle runs the text-change handling; with the email empty it leaves the login button
        // disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // performClick calls the click listener even on a disabled view, so this reaches the
        // screen's own empty-email check without any request.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.account_manager_error_mailbox_cant_empty), error.getText().toString());
        assertNull(AccountUtil.getLoginInfo().getToken());
    }

    @Test
    public void unreachableServerShowsTheCommonError() {
        // With the server stopped before the click, the request cannot connect, and the screen
        // shows the common error instead of a login error.
        server.stop();
        TextView error = typeAndClick("secret12", true).findViewById(R.id.tv_error);
        String expected = error.getContext().getString(R.string.account_manager_error_common_error);
        await(() -> expected.contentEquals(error.getText()) ? error : null);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void loginWaitsForPrivacyConsent() {
        LoginActivity login = typeAndClick("secret12", false);
        // A full second of looper time lets any delayed work run, so the null checks below mean
        // nothing was started rather than not yet started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AccountUtil.getLoginInfo().getToken());
        // Without consent the screen shows a dialog and sends nothing; only its presence and
        // showing state are checked.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheEmailedCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        // Building each screen from the intent its predecessor started carries that intent's
        // extras forward, as on a device.
        BindEmailActivity bindEmail = Robolectric.buildActivity(BindEmailActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        EmailSteps.type(bindEmail, R.id.et_bind_email, EMAIL);
        shadowOf(Looper.getMainLooper()).idle();
        bindEmail.findViewById(R.id.btn_send_code).performClick();
        // The send-code click brings up the captcha dialog; answerCaptcha waits for it and enters
        // the answer the server last drew.
        EmailSteps.answerCaptcha(server);
        Intent next = await(() -> shadowOf(bindEmail).getNextStartedActivity());
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, next).setup().get();
        // The server keeps the last code it mailed to each address, and the test types exactly
        // that code.
        EmailSteps.typeCode(verify, server.lastCode(EMAIL));
        next = await(() -> shadowOf(verify).getNextStartedActivity());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        EmailSteps.type(reset, R.id.et_new_password, "better34");
        EmailSteps.type(reset, R.id.et_new_password_second, "better34");
        shadowOf(Looper.getMainLooper()).idle();
        reset.findViewById(R.id.btn_done).performClick();
        next = await(() -> shadowOf(reset).getNextStartedActivity());
        SetSuccessActivity success = Robolectric.buildActivity(SetSuccessActivity.class, next).setup().get();
        success.findViewById(R.id.btn_done).performClick();
        // The success screen's done button leads back to the log-in screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        // Logging in with the new password shows the reset reached the server, not just the
        // screens.
        LoginActivity again = typeAndClick("better34", true);
        await(() -> shadowOf(again).getNextStartedActivity());
        assertNotNull(AccountUtil.getLoginInfo().getToken());
    }

    @Test
    public void expiredResetCodeShowsTheCodeError() {
        // The code is requested through AccountApi directly, so the server clock can be moved
        // between sending the code and using it.
        MutableLiveData<String> captchaKey = new MutableLiveData<>();
        AccountApi.fetchCaptcha(captchaKey, new MutableLiveData<>());
        // fetchCaptcha posts the captcha key into the first LiveData; await reads it with getValue
        // until it is set.
        String key = await(captchaKey::getValue);
        MutableLiveData<Integer> sent = new MutableLiveData<>();
        AccountApi.sendVerificationCode(EMAIL, "forget_password", server.lastCaptchaAnswer(), key, sent);
        await(sent::getValue);
        // 11 × 60 × 1000 = 660000 ms of server time pass before the code is used; the test expects
        // it to be refused as a code error.
        server.advanceClock(11 * 60 * 1000L);
        // createIntent hands email, code and purpose straight to the reset screen, skipping the
        // code-entry screen.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, ResetPasswordActivity.createIntent(
                RuntimeEnvironment.getApplication(), EMAIL, server.lastCode(EMAIL), "forget_password")).setup().get();
        EmailSteps.type(reset, R.id.et_new_password, "better34");
        EmailSteps.type(reset, R.id.et_new_password_second, "better34");
        shadowOf(Looper.getMainLooper()).idle();
        reset.findViewById(R.id.btn_done).performClick();
        TextView error = reset.findViewById(R.id.tv_error);
        String expected = reset.getString(R.string.account_manager_error_code_error);
        await(() -> expected.contentEquals(error.getText()) ? error : null);
    }

    @Test
    public void resetMistakesShowTheScreensOwnMessages() {
        // Both mistakes are asserted right after the click with no wait, so their messages must be
        // set by the screen before any request goes out.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, ResetPasswordActivity.createIntent(
                RuntimeEnvironment.getApplication(), EMAIL, "123456", "forget_password")).setup().get();
        TextView error = reset.findViewById(R.id.tv_error);
        EmailSteps.type(reset, R.id.et_new_password, "better34");
        EmailSteps.type(reset, R.id.et_new_password_second, "better35");
        shadowOf(Looper.getMainLooper()).idle();
        reset.findViewById(R.id.btn_done).performClick();
        assertEquals(reset.getString(R.string.account_manager_forget_password_input_new_password_error_message_two_passwords_not_match),
                error.getText().toString());
        // Matching passwords of letters only, unlike better34, bring the password-format message
        // instead of the mismatch message.
        EmailSteps.type(reset, R.id.et_new_password, "betterpw");
        EmailSteps.type(reset, R.id.et_new_password_second, "betterpw");
        shadowOf(Looper.getMainLooper()).idle();
        reset.findViewById(R.id.btn_done).performClick();
        assertEquals(reset.getString(R.string.account_manager_error_password_error), error.getText().toString());
    }

    @Test
    public void wrongCodeShowsItsMessageOnScreen() {
        // No code was ever sent for this address, so 000000 is refused.
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, VerifyCodeActivity.newEmailIntent(
                RuntimeEnvironment.getApplication(), EMAIL, "forget_password")).setup().get();
        EmailSteps.typeCode(verify, "000000");
        TextView error = verify.findViewById(R.id.tv_verify_error_hint);
        String expected = verify.getString(R.string.account_manager_error_code_error);
        await(() -> expected.contentEquals(error.getText()) ? error : null);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        error.getLocationInWindow(at);
        // The hint's top in the window plus its height must fit within the decor view's height, so
        // the message is not pushed off the bottom of the screen.
        assertTrue(at[1] + error.getHeight() <= verify.getWindow().getDecorView().getHeight());
    }

    @Test
    public void accountScreenLogsOutThenDeletesTheAccount() {
        logInAndOpenAccountScreen().findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // EMAIL serves only as a non-null marker telling await that the token has been cleared.
        await(() -> AccountUtil.getLoginInfo().getToken() == null ? EMAIL : null);

        // Logout cleared the token, so the account screen needs a second login.
        AccountManagementActivity account = logInAndOpenAccountScreen();
        RecyclerView rows = account.findViewById(R.id.rv_account_management);
        // Measuring and laying out the list at 1080 × 1920 makes the RecyclerView create its row
        // views; before that it has no children to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // the last row deletes the account, after its confirm dialog
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Deleting the account finishes the account screen, which is the signal the reply was
        // handled.
        await(() -> account.isFinishing() ? account : null);
        assertTrue(server.getAccount(EMAIL).isCancelled());
        assertNull(AccountUtil.getLoginInfo().getToken());
        // A later login as the deleted account is refused with its own logged-out-account message,
        // not the wrong-password one.
        TextView error = typeAndClick("secret12", true).findViewById(R.id.tv_error);
        String refused = error.getContext().getString(R.string.account_manager_error_login_error_account_logout);
        await(() -> refused.contentEquals(error.getText()) ? error : null);
    }

    /**
     * The account screen is built fresh, not from an intent, once the login has started its next
     * screen.
     */
    private AccountManagementActivity logInAndOpenAccountScreen() {
        LoginActivity login = typeAndClick("secret12", true);
        await(() -> shadowOf(login).getNextStartedActivity());
        return Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
    }

    /**
     * Creates a new log-in screen on each call, enters EMAIL, the given password and consent
     * state, then idles so text handling enables the button before the click; it returns without
     * waiting for any reply.
     */
    private LoginActivity typeAndClick(String password, boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_policy)).setChecked(agree);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Each round moves the main looper's clock 50 ms forward, so delayed tasks come due too, then
     * sleeps 20 ms of real time so the server's thread can answer; the ten-second limit is
     * measured in real time.
     */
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
                // Restoring the interrupt flag makes later sleeps throw at once, so the loop keeps
                // polling without pausing until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // fail throws an AssertionError, so the null return is never reached.
        fail("timed out");
        return null;
    }
}
