/*
 * Runs account flows through the app's view models and AccountApi against AccountServer: password
 * login, registration, password reset and change, deregistration, third-party sign-up and
 * unbinding, and profile and avatar upload. setUp starts the server, publishes its address in the
 * ring.account.url system property and clears stored login info and the stored id token. tearDown
 * stops the server and removes the property. Results arrive as LiveData values set from background
 * work, so each is read with await, which idles the main looper and polls. Mailed codes and
 * captcha answers are read back from the server.
 */
package com.dravelio.ring.user.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dravelio.ring.user.account.accountManagement.AccountManagementActivity;
import com.dravelio.ring.user.account.accountManagement.AccountManagementViewModel;
import com.dravelio.ring.user.account.bindSocialAccount.BindSocialAccountsViewModel;
import com.dravelio.ring.user.account.changePassword.ChangePasswordViewModel;
import com.dravelio.ring.user.account.emailVerification.BindEmailActivity;
import com.dravelio.ring.user.account.emailVerification.BindEmailViewModel;
import com.dravelio.ring.user.account.emailVerification.VerifyCodeViewModel;
import com.dravelio.ring.user.account.login.LoginViewModel;
import com.dravelio.ring.user.account.model.AccountMenuItem;
import com.dravelio.ring.user.account.model.UserRegisterEntity;
import com.dravelio.ring.user.account.setPassword.ResetPasswordActivity;
import com.dravelio.ring.user.account.setPassword.ResetPasswordViewModel;
import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.Finger;
import com.nova.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Objects;

import app.data.store.PrefsHelper;

import standin.account.AccountServer;

/** Account jobs through the app's view models, against the account stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String EMAIL = "ann@mail.test";

    /**
     * JUnit makes a new instance for each test, so every test gets its own server and no accounts
     * carry over.
     */
    private final AccountServer server = new AccountServer();

    @Before
    public void setUp() throws Exception {
        // start() returns the server's base address, published here before any view model is
        // created.
        System.setProperty("ring.account.url", server.start());
        // The app's preferences object outlives a single test.
        AccountUtil.clearLoginInfo();
        // The id token is removed as well, because registerWithTheMailedCode and googleSignUp
        // store one and it would otherwise reach later tests.
        PrefsHelper.getInstance().remove("user_login_id_token");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ring.account.url");
    }

    @Test
    public void logInWithPasswordSavesTheSession() {
        server.addAccount(EMAIL, "secret12", "Ann");
        // logIn returns the error code, with 0 as success; the saved login info must then hold the
        // e-mail and a token.
        assertEquals(Integer.valueOf(0), logIn("secret12"));
        assertEquals(EMAIL, AccountUtil.getLoginInfo().getEmail());
        assertNotNull(AccountUtil.getLoginInfo().getToken());
    }

    @Test
    public void wrongPasswordIsRefused() {
        server.addAccount(EMAIL, "secret12", "Ann");
        // A wrong password yields the account-or-password message resource id as the code, and no
        // token gets saved.
        assertEquals(Integer.valueOf(R.string.account_manager_error_login_error_account_or_password), logIn("secret13"));
        assertEquals(null, AccountUtil.getLoginInfo().getToken());
    }

    @Test
    public void registerWithTheMailedCode() {
        // an earlier Google sign-in on this phone left its id token (LoginViewModel keeps it)
        PrefsHelper.getInstance().putString("user_login_id_token", "google-id-1");
        VerifyCodeViewModel vm = verifyStep("register");
        UserRegisterEntity info = new UserRegisterEntity();
        info.setAccount(EMAIL);
        info.setPassword("secret12");
        info.setNickname("Ann");
        vm.setRegisterInfo(info);
        // The code comes from what the server mailed during verifyStep; with register info set,
        // submitting it produces the register result, after which the new password logs in.
        vm.submitCode(server.lastCode(EMAIL));
        assertEquals(Integer.valueOf(0), await(vm.getRegisterResult(), null));
        assertEquals(Integer.valueOf(0), logIn("secret12"));
    }

    @Test
    public void bindEmailScreenRecreatedAfterTheCodeWasSentDoesNotActAgain() {
        UserRegisterEntity info = new UserRegisterEntity();
        info.setAccount(EMAIL);
        ActivityController<BindEmailActivity> screen = Robolectric.buildActivity(BindEmailActivity.class,
                BindEmailActivity.createIntent(RuntimeEnvironment.getApplication(), info, "register")).setup();
        BindEmailViewModel vm = new ViewModelProvider(screen.get()).get(BindEmailViewModel.class);
        // Sending a code first fetches a captcha image; its answer, read from the server, is typed
        // into the captcha dialog and confirmed.
        Finger.tap(screen.get().findViewById(R.id.btn_send_code));
        await(vm.getCaptchaImage(), null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_input)).setText(server.lastCaptchaAnswer());
        Finger.tap(captcha.findViewById(R.id.tv_ok));
        assertEquals(Integer.valueOf(0), await(vm.getResultCode(), null));
        assertNotNull(shadowOf(screen.get()).getNextStartedActivity());
        // Counts the dialogs shown so far; any dialog raised again after recreation would change
        // this count.
        int dialogs = ShadowDialog.getShownDialogs().size();

        // The retained view model still holds its earlier result and captcha values; the recreated
        // screen must neither navigate again nor reopen a dialog from them.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void forgottenPasswordIsReset() {
        server.addAccount(EMAIL, "secret12", "Ann");
        VerifyCodeViewModel vm = verifyStep("forget_password");
        vm.submitCode(server.lastCode(EMAIL));
        assertEquals(Integer.valueOf(0), await(vm.getVerifyResult(), null));

        ResetPasswordViewModel reset = new ResetPasswordViewModel();
        reset.setEmail(EMAIL);
        // The reset reuses the same mailed code that already passed verification.
        reset.setVerificationCode(server.lastCode(EMAIL));
        reset.getNewPassword().setValue("better34");
        reset.getConfirmPassword().setValue("better34");
        reset.submitReset();
        assertEquals(Integer.valueOf(0), await(reset.getResetResult(), null));
        assertEquals(Integer.valueOf(0), logIn("better34"));
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        server.addAccount(EMAIL, "secret12", "Ann");
        logIn("secret12");
        ChangePasswordViewModel vm = new ChangePasswordViewModel();
        vm.getOldPassword().setValue("wrong99");
        vm.getNewPassword().setValue("better34");
        vm.getConfirmPassword().setValue("better34");
        vm.changePassword();
        // -3 is what the view model reports when the server rejects the old password.
        assertEquals(Integer.valueOf(-3), await(vm.getResultCode(), null));

        // Cleared to null so that await waits for the second answer instead of returning the stale
        // -3.
        vm.getResultCode().setValue(null);
        vm.getOldPassword().setValue("secret12");
        vm.changePassword();
        assertEquals(Integer.valueOf(0), await(vm.getResultCode(), null));
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() {
        server.addAccount(EMAIL, "secret12", "Ann");
        logIn("secret12");
        AccountManagementViewModel vm = new AccountManagementViewModel();
        vm.deregister();
        assertEquals(Integer.valueOf(0), await(vm.getDeregisterResult(), null));
        // Deregistration marks the server account cancelled, and a later login reports the
        // account-logout message id instead of succeeding.
        assertTrue(server.getAccount(EMAIL).isCancelled());
        assertEquals(Integer.valueOf(R.string.account_manager_error_login_error_account_logout), logIn("secret12"));
    }

    @Test
    public void googleSignInWithoutAccountSignsUpByEmailCode() {
        assertEquals(Integer.valueOf(0), googleSignUp());
        LoginViewModel again = new LoginViewModel();
        again.thirdLogin("google-id-1", "google");
        assertEquals(Integer.valueOf(0), await(again.getThirdLoginResult(), null));
        assertEquals(EMAIL, AccountUtil.getLoginInfo().getEmail());
    }

    @Test
    public void unbindGoogle() {
        googleSignUp();
        BindSocialAccountsViewModel vm = new BindSocialAccountsViewModel();
        vm.loadSocialAccounts();
        // Takes the first menu item as the third-party binding googleSignUp just created.
        AccountMenuItem google = await(vm.getAccountsLiveData(), null).get(0);
        vm.unbindAccount(google);
        assertEquals(Integer.valueOf(0), await(vm.getResultLiveData(), null));
        assertFalse(server.getAccount(EMAIL).isBound("google"));
    }

    @Test
    public void accountWithoutPasswordSetsOneByTappingItsRow() {
        googleSignUp();
        LoginViewModel login = new LoginViewModel();
        login.thirdLogin("google-id-1", "google");
        await(login.getThirdLoginResult(), null);
        AccountManagementActivity screen = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView words = screen.findViewById(R.id.tv_account_hint_2);
        // An account made by third-party sign-up has no password, so the hint text is shown;
        // tapping it must start ResetPasswordActivity in set_password mode.
        assertFalse(words.getText().toString().isEmpty());
        Finger.tap(words);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("set_password", next.getStringExtra("user_verification_code_type"));
    }

    @Test
    public void profileAndAvatarReachTheServer() throws Exception {
        server.addAccount(EMAIL, "secret12", "Ann");
        logIn("secret12");
        String token = AccountUtil.getLoginInfo().getToken();
        MutableLiveData<Integer> profile = new MutableLiveData<>();
        // The result lands in the passed LiveData; afterwards the server must hold the new name
        // and a height of "168".
        AccountApi.updateUserInfo(token, "Annie", 1, "1990-04-02", 60, 168, 70, profile);
        assertEquals(Integer.valueOf(0), await(profile, null));
        assertEquals("Annie", server.getAccount(EMAIL).getName());
        assertEquals("168", server.getAccount(EMAIL).getHeight());

        File avatar = File.createTempFile("avatar", ".png");
        // A few bytes opening with the PNG signature; the server must store exactly these bytes.
        Files.write(avatar.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        MutableLiveData<Integer> upload = new MutableLiveData<>();
        AccountApi.uploadAvatar(token, avatar, upload);
        assertEquals(Integer.valueOf(0), await(upload, null));
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), server.getAvatar(EMAIL));
    }

    /** Google sign-in finds no account (-3), so the e-mail code step registers one for the token. */
    private Integer googleSignUp() {
        LoginViewModel login = new LoginViewModel();
        login.thirdLogin("google-id-1", "google");
        // A third-party login with an unknown token answers -3, which is the cue to sign up
        // through the e-mail step.
        assertEquals(Integer.valueOf(-3), await(login.getThirdLoginResult(), null));
        // Stored as the login screen keeps it, before the e-mail code step runs.
        PrefsHelper.getInstance().putString("user_login_id_token", "google-id-1");
        VerifyCodeViewModel vm = verifyStep("register");
        UserRegisterEntity info = new UserRegisterEntity();
        info.setAccount(EMAIL);
        // Register info carries the id token and platform instead of a password, so the answer
        // arrives on the third-register LiveData rather than the register one.
        info.setId_token("google-id-1");
        info.setPlatform("google");
        vm.setRegisterInfo(info);
        vm.submitCode(server.lastCode(EMAIL));
        return await(vm.getThirdRegisterResult(), null);
    }

    /** The e-mail step as VerifyCodeActivity runs it: captcha, then the code is mailed. */
    private VerifyCodeViewModel verifyStep(String type) {
        VerifyCodeViewModel vm = new VerifyCodeViewModel();
        vm.getEmail().setValue(EMAIL);
        vm.getVerifyType().setValue(type);
        vm.getAppName().setValue("NovaRing");
        vm.sendVerifyCode();
        // sendVerifyCode first publishes a captcha as a PNG data URI; answering it through
        // verifyCaptcha is what makes the server mail the code.
        assertTrue(await(vm.getCaptchaRequired(), null).startsWith("data:image/png;base64,"));
        vm.getCaptchaValue().setValue(server.lastCaptchaAnswer());
        vm.verifyCaptcha();
        assertEquals(Integer.valueOf(0), await(vm.getSendCodeResult(), null));
        assertFalse(server.lastCode(EMAIL).isEmpty());
        return vm;
    }

    private Integer logIn(String password) {
        LoginViewModel vm = new LoginViewModel();
        // Sets the privacy-agreed flag that the login screen's checkbox would set, before the
        // login click.
        vm.privacyAgreed.setValue(true);
        vm.getAccount().setValue(EMAIL);
        vm.getPassword().setValue(password);
        vm.onLoginClick();
        // -1 counts as unset, so await skips that value and waits for the real answer.
        return await(vm.getErrorCode(), -1);
    }

    /** Runs the main looper until the value is set and differs from {@code unset}. */
    private static <T> T await(LiveData<T> data, T unset) {
        // Ten-second limit; sleeping between idles gives the background network calls time to post
        // their result.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            // Both null and the unset value mean no answer yet, so a LiveData that starts at the
            // unset value is never mistaken for a result.
            if (value != null && !Objects.equals(value, unset)) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // fail throws an AssertionError, so the return below is never reached.
        fail("no answer from the account server");
        return null;
    }
}
