/*
 * Exercises RegisterViewModel directly, without any screen, against an AccountServer started per
 * test. validateRegisterForm either sets an error string id or sets -1 and fetches a captcha. Once
 * the captcha answer is set, sendVerificationCode has the server mail a code. AppContext is given
 * the Robolectric application before each test, and the server's address reaches the app through
 * ring.account.url.
 */
package com.dravelio.ring.user.account.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.Supplier;

import app.util2.AppContext;
import standin.account.AccountServer;

/** Registering asks for a captcha, then the server e-mails a code to the new address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterCodeTest {
    private final AccountServer server = new AccountServer();

    @Before
    public void startServer() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        System.setProperty("ring.account.url", server.start());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("ring.account.url");
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, about ten
     * seconds, then returns whatever the supplier gives, null included, so a timeout shows up as a
     * failed assertion.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    /**
     * Fills every field with valid values, so the email is the only input that differs between
     * tests.
     */
    private static RegisterViewModel filledForm(String email) {
        RegisterViewModel viewModel = new RegisterViewModel();
        viewModel.getNicknameText().setValue("Ada");
        viewModel.getFirstnameText().setValue("Ada");
        viewModel.getLastnameText().setValue("Lovelace");
        viewModel.getEmailText().setValue(email);
        viewModel.getPasswordText().setValue("Secret123");
        return viewModel;
    }

    @Test
    public void validFormGetsACaptchaThenAnEmailedCode() throws Exception {
        RegisterViewModel viewModel = filledForm("ada@example.org");
        viewModel.validateRegisterForm();
        // -1 as the error code means validation passed; the captcha request then follows on its
        // own.
        assertEquals(Integer.valueOf(-1), viewModel.getErrorCode().getValue());
        assertNotNull(await(() -> viewModel.getCaptchaResult().getValue()));

        // The server records the answer to the captcha it drew, so the view model is handed that
        // answer.
        viewModel.getCaptchaAnswer().setValue(server.lastCaptchaAnswer());
        viewModel.sendVerificationCode();
        // A send result of 0 means the server accepted the request and mailed a code.
        assertEquals(Integer.valueOf(0), await(() -> viewModel.getSendCodeResult().getValue()));
        assertNotNull(server.lastCode("ada@example.org"));
    }

    @Test
    public void invalidEmailStopsBeforeAnyRequest() {
        RegisterViewModel viewModel = filledForm("not-an-address");
        viewModel.validateRegisterForm();
        assertEquals(Integer.valueOf(R.string.account_manager_error_email_is_error), viewModel.getErrorCode().getValue());
        // No request at all reached the server, so a bad email stops the flow before the captcha
        // fetch.
        assertEquals(0, server.getRequests().size());
    }

    @Test
    public void addressWithALongTopLevelDomainIsAccepted() {
        RegisterViewModel viewModel = filledForm("ada@example.online");
        viewModel.validateRegisterForm();
        // Validation passes for a top-level domain of six letters, just as for a three-letter one.
        assertEquals(Integer.valueOf(-1), viewModel.getErrorCode().getValue());
    }
}
