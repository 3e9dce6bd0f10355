/*
 * Runs the register form against an AccountServer started per test and reached through
 * ring.account.url. fillAndSubmit types the fields and clicks register; the captcha dialog
 * follows, then ToVerifyActivity, the code-entry screen and finally the log-in screen, each built
 * from the intent the previous screen started. The first test ends by logging in with the new
 * account, so registration is checked end to end; the second shows a malformed email is caught by
 * the form. await and type are private copies of the same steps in EmailSteps.
 */
package com.dravelio.ring.user.account.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dravelio.ring.user.account.EmailSteps;
import com.dravelio.ring.user.account.emailVerification.ToVerifyActivity;
import com.dravelio.ring.user.account.emailVerification.VerifyCodeActivity;
import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

import standin.account.AccountServer;

/** The register form, typed into and clicked, against the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest {
    /**
     * A new server per test instance, so accounts and codes from one test never reach another.
     */
    private final AccountServer server = new AccountServer();

    @Before
    public void setUp() throws Exception {
        // The property has to be set before any screen is built, since every request in the test
        // follows it.
        System.setProperty("ring.account.url", server.start());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ring.account.url");
    }

    @Test
    public void registerWithCaptchaAndEmailedCodeThenLogIn() {
        RegisterActivity register = fillAndSubmit("ann@mail.test", "secret12");
        // Clicking register with a valid form opens the captcha dialog; answerCaptcha enters the
        // answer the server drew.
        EmailSteps.answerCaptcha(server);
        // With a well-formed email and the captcha answered, the form's error line stays hidden.
        assertEquals(View.GONE, register.findViewById(R.id.tv_register_abroad_error).getVisibility());
        Intent next = await(() -> shadowOf(register).getNextStartedActivity());
        ToVerifyActivity toVerify = Robolectric.buildActivity(ToVerifyActivity.class, next).setup().get();
        // The to-verify screen starts the code-entry screen only once its button is clicked.
        toVerify.findViewById(R.id.btn_to_verify).performClick();
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class,
                shadowOf(toVerify).getNextStartedActivity()).setup().get();
        // The code is the one the server mailed to the new address.
        EmailSteps.typeCode(verify, server.lastCode("ann@mail.test"));
        next = await(() -> shadowOf(verify).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The account now exists on the server under the nickname typed in fillAndSubmit.
        assertEquals("Ann", server.getAccount("ann@mail.test").getName());

        // The log-in screen is built from the intent the code screen started, as on a device.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.et_login_account, "ann@mail.test");
        type(login, R.id.et_login_password, "secret12");
        ((CheckBox) login.findViewById(R.id.cb_policy)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        // The token itself is the awaited value, non-null only once the login reply has been
        // stored.
        await(() -> AccountUtil.getLoginInfo().getToken());
        assertEquals("ann@mail.test", AccountUtil.getLoginInfo().getEmail());
    }

    @Test
    public void malformedEmailIsRefused() {
        RegisterActivity register = fillAndSubmit("ann.mail.test", "secret12");
        // A plain idle with no wait is enough here, since the email check happens on the screen
        // before any request.
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = register.findViewById(R.id.tv_register_abroad_error);
        assertEquals(register.getString(R.string.account_manager_error_email_is_error), error.getText().toString());
    }

    /**
     * Builds a new register screen, types every field and idles so text handling can enable the
     * button before the click; it returns without waiting for the server.
     */
    private RegisterActivity fillAndSubmit(String email, String password) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_nickname, "Ann");
        type(register, R.id.et_register_abroad_first_name, "Ann");
        type(register, R.id.et_register_abroad_last_name, "Lee");
        type(register, R.id.et_register_abroad_email, email);
        type(register, R.id.et_register_abroad_password, password);
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.btn_register).performClick();
        return register;
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each round moves the looper clock 50 ms forward so delayed tasks run, then sleeps 20 ms of
     * real time for the server thread; ten real seconds without a non-null value fail the test.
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
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
        return null;
    }
}
