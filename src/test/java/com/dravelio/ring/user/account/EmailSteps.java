package com.dravelio.ring.user.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravelio.ring.user.account.util.CaptchaDialog;
import com.nova.ring.R;
import com.wynsbin.vciv.VerificationCodeInputView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import standin.account.AccountServer;

/** The steps a user takes on the account screens: the captcha dialog and the e-mailed code. */
public final class EmailSteps {
    private EmailSteps() {
    }

    /** Types the captcha the server drew into the dialog the screen shows, and confirms it. */
    public static void answerCaptcha(AccountServer server) {
        Dialog captcha = await(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        ((EditText) captcha.findViewById(R.id.et_input)).setText(server.lastCaptchaAnswer());
        captcha.findViewById(R.id.tv_ok).performClick();
    }

    /** Types the code into the code boxes as the keyboard would. */
    public static void typeCode(Activity screen, String code) {
        VerificationCodeInputView input = screen.findViewById(R.id.input_code);
        input.onCreateInputConnection(new EditorInfo()).commitText(code, 1);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the value is there (the stand-in answers on its own thread). */
    public static <T> T await(Supplier<T> value) {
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
