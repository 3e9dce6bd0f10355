/*
 * Runs the screen where a user types an emailed verification code and then sends them on to login,
 * password reset or the main screen. The two intent factories carry either a registration entity
 * or a bare email, plus a verification type, and initBinding copies these into
 * VerifyCodeViewModel. It dereferences viewModel, so initViewModel must run first. loadData
 * subscribes to the view model's result LiveData, and most handlers read 0 as success, 401 as a
 * rejected session that opens the security dialog, and any other code as an error hint from
 * AccountErrorUtil. Resending runs sendVerifyCode, the captcha dialog, verifyCaptcha and then
 * onSendCodeResult, which restarts the 60-second countdown.
 */
package com.dravelio.ring.user.account.emailVerification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityEmailVerificationVerifyCodeBinding;
import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.dravelio.ring.user.account.model.UserRegisterEntity;
import com.dravelio.ring.user.account.setPassword.ResetPasswordActivity;
import com.dravelio.ring.user.account.util.AccountErrorUtil;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.account.util.CaptchaDialog;
import com.dravelio.ring.user.strava.BaseCustomConfirmDialog;
import com.nova.ring.R;
import com.wynsbin.vciv.VerificationCodeInputView;

import util.ToastHelper;

import app.track.util.AppUtils;

import java.util.Objects;

import util.NetworkUtil;

import logger.Logger;

public class VerifyCodeActivity extends BaseDbActivity<ActivityEmailVerificationVerifyCodeBinding> {
    VerifyCodeViewModel viewModel;

    /**
     * Registration entry: initBinding uses the entity's account as the email, and its id token
     * later decides between plain and third-party registration.
     */
    public static Intent newRegisterIntent(Context context, UserRegisterEntity registerEntity, String type) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("user_register_info", registerEntity);
        intent.putExtra("user_verification_code_type", type);
        return intent;
    }

    /**
     * Entry without a registration entity, so submitCode's REGISTER branch finds no entity and
     * sends nothing; it suits the forget-password, authorization and plain check paths.
     */
    public static Intent newEmailIntent(Context context, String email, String type) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("user_email", email);
        intent.putExtra("user_verification_code_type", type);
        return intent;
    }

    /**
     * Zero goes to onVerifySuccess, which branches on the verify type. Any other code, including
     * -5 set by sendVerifyCode when ready is false, is logged and shown as VERIFY_CODE error text.
     */
    private void onVerifyResult(Integer verifyResult) {
        if (verifyResult == 0) {
            onVerifySuccess();
            return;
        }
        if (verifyResult == 401) {
            showSecurityDialog();
        } else {
            Logger.log("getVerifyCodeResult verifyResult:" + verifyResult);
            binding.tvVerifyErrorHint.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.VERIFY_CODE, verifyResult));
        }
    }

    /**
     * hideLoading balances the showLoading from the resend click or the captcha input. On 0 the
     * resend view restarts a 60-second countdown.
     */
    private void onSendCodeResult(Integer sendCodeResult) {
        hideLoading();
        if (sendCodeResult == 0) {
            AccountUtil.startCountDown(binding.tvEmailVerificationCodeResend, binding.tvVerifyErrorHint, 60);
        } else if (sendCodeResult == 401) {
            showSecurityDialog();
        } else {
            binding.tvVerifyErrorHint.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.SEND_CODE, sendCodeResult));
        }
    }

    /**
     * Only true triggers a refresh; refreshAccountState sets checking back to false, so the
     * observer fires once more with false and stops.
     */
    private void onStateChanged(Boolean isChecking) {
        if (isChecking) {
            refreshAccountState();
        }
    }

    /**
     * Setting netError back to false after the toast means a re-delivered latest value, as after a
     * configuration change, shows no second toast.
     */
    private void onNetError(Boolean isNetError) {
        if (isNetError) {
            ToastHelper.show(this, getString(R.string.net_disconnected), 2131231433);
            viewModel.setNetError(false);
        }
    }

    /**
     * Success opens login as a first login with CLEAR_TOP and NEW_TASK. Failures stay here with
     * REGISTER error text.
     */
    private void onRegisterResult(Integer registerResult) {
        if (registerResult == 0) {
            startActivity(LoginActivity.createIntent(this, AccountUtil.LoginEnterType.FIRST_LOGIN.getValue())
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (registerResult == 401) {
            showSecurityDialog();
        } else {
            Logger.log("getRegisterCodeResult registerResult:" + registerResult);
            binding.tvVerifyErrorHint.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.REGISTER, registerResult));
        }
    }

    private void showEmailHint(String email) {
        binding.tvEmailVerificationCodeHint.setText(getString(R.string.account_manager_email_verify_code_header_subtitle, email));
    }

    /**
     * Fires each time the type is set, which initBinding does once. Only these three types start
     * the 60-second countdown on entry; any other type shows none until a resend succeeds.
     */
    private void onVerifyTypeChanged(String type) {
        if (type.equals(AccountUtil.VerificationCodeType.FORGET_PASSWORD.getValue())
         || type.equals(AccountUtil.VerificationCodeType.AUTHORIZATION.getValue())
         || type.equals(AccountUtil.VerificationCodeType.REGISTER.getValue()))
        {
            AccountUtil.startCountDown(binding.tvEmailVerificationCodeResend, binding.tvVerifyErrorHint, 60);
        }
    }

    /**
     * On success the saved login info is given a bound-platform array holding only "google", which
     * replaces any earlier array, and is saved before the main screen opens.
     */
    private void onGoogleBindResult(Integer googleBindResult) {
        if (googleBindResult == 0) {
            UserLoginInfoEntity userLoginInfoEntity = AccountUtil.getLoginInfo();
            userLoginInfoEntity.setBound_platforms(new String[]{"google"});
            AccountUtil.saveLoginInfo(userLoginInfoEntity);
            goToMainScreen();
        } else if (googleBindResult == 401) {
            showSecurityDialog();
        } else {
            binding.tvVerifyErrorHint.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.REGISTER, googleBindResult));
        }
    }

    private void onThirdRegisterResult(Integer thirdRegisterResult) {
        if (thirdRegisterResult == 0) {
            startActivity(LoginActivity.createIntent(this, AccountUtil.LoginEnterType.FIRST_LOGIN.getValue())
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (thirdRegisterResult == 401) {
            showSecurityDialog();
        } else {
            binding.tvVerifyErrorHint.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.REGISTER, thirdRegisterResult));
        }
    }

    /**
     * An empty image skips the dialog, but loading is still hidden. The dialog cannot be
     * cancelled, so the user must either enter a code or refresh.
     */
    private void onCaptchaRequired(String captchaImage) {
        hideLoading();
        if (!captchaImage.isEmpty()) {
            CaptchaDialog dialog = new CaptchaDialog(this);
            dialog.showCaptcha(captchaImage);
            dialog.setListener(new CaptchaDialog.CaptchaListener() {
                @Override
                public void onInput(String code) {
                    if (!code.isEmpty()) {
                        showLoading();
                        // The value must be stored before verifyCaptcha, which reads captchaValue
                        // together with the token from the same fetch.
                        viewModel.getCaptchaValue().setValue(code);
                        viewModel.verifyCaptcha();
                    }
                }

                @Override
                public void onRefresh() {
                    dialog.dismiss();
                    showLoading();
                    // A refresh fetches a new captcha and token, and the new image comes back
                    // through this method as a fresh dialog.
                    viewModel.sendVerifyCode();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Both security-dialog buttons clear the login info. This one returns to the main screen with
     * CLEAR_TOP and does not finish this screen itself.
     */
    private void logoutAndGoMain() {
        AccountUtil.clearLoginInfo();
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void logoutAndGoLogin() {
        AccountUtil.clearLoginInfo();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * For forget-password, the email, the accepted code and the type go to the reset screen, and
     * this screen finishes so Back does not return here. Every other type opens the main screen
     * and leaves this one open.
     */
    private void onVerifySuccess() {
        if (Objects.equals(viewModel.getVerifyType().getValue(), AccountUtil.VerificationCodeType.FORGET_PASSWORD.getValue())) {
            startActivity(ResetPasswordActivity.createIntent(this,
                            viewModel.getEmail().getValue(),
                            viewModel.getCode().getValue(),
                            viewModel.getVerifyType().getValue())
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            goToMainScreen();
        }
    }

    private void goToMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText("");
        binding.barTitle.ivTitleBack.setImageResource(2131231002);
    }

    /**
     * ready and netError get opposite values from two connectivity checks. ready=false later makes
     * the request methods return early.
     */
    void refreshAccountState() {
        viewModel.setReady(NetworkUtil.isConnected(this));
        viewModel.setNetError(!NetworkUtil.isConnected(this));
        viewModel.setChecking(false);
    }

    /**
     * Each completed code goes to submitCode, which picks the request by verification type.
     * Partial input does nothing.
     */
    public void initCodeInput() {
        binding.inputCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() { }

            @Override
            public void onComplete(String code) {
                viewModel.submitCode(code);
            }
        });
    }

    /**
     * Listeners are attached after show(). Cancel leads to logoutAndGoMain and OK to
     * logoutAndGoLogin.
     */
    public void showSecurityDialog() {
        BaseCustomConfirmDialog dialog = new BaseCustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.account_manager_security_title);
        dialog.setContentTxt(R.string.account_manager_security_hint);
        dialog.setCancelTxt(R.string.account_manager_security_know);
        dialog.setOkTxt(R.string.account_manager_security_login_again);
        dialog.setOkTxtColor(getResources().getColor(R.color.main_1));
        dialog.show();
        dialog.setOnCancelClick(() -> logoutAndGoMain());
        dialog.setOnOkClick(() -> logoutAndGoLogin());
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();

        // sendVerifyCode and verifyCaptcha do nothing while appName is null or empty, so it has to
        // be set before any resend.
        viewModel.getAppName().setValue(AppUtils.getAppLabel(this, getPackageName()));

        // With an entity, its account is the email and it is kept for registration. Otherwise only
        // the "user_email" extra is used, and registerInfo stays null.
        UserRegisterEntity entity = getIntent().getParcelableExtra("user_register_info");
        if (entity != null) {
            viewModel.setRegisterInfo(entity);
            viewModel.getEmail().setValue(entity.getAccount());
        } else {
            viewModel.getEmail().setValue(getIntent().getStringExtra("user_email"));
        }
        viewModel.getVerifyType().setValue(getIntent().getStringExtra("user_verification_code_type"));
        // Clears the old error and the typed code before requesting, so a stale hint or code does
        // not remain beside the new request.
        binding.tvEmailVerificationCodeResend.setOnClickListener(view -> {
            binding.tvVerifyErrorHint.setText("");
            binding.inputCode.clearCode();
            showLoading();
            viewModel.sendVerifyCode();
        });
        initCodeInput();
    }

    @Override
    protected void initViewModel() {
        // The provider is scoped to this activity, so the view model and its values outlive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
        // Hands the view model to the layout's data binding under the generated variable id.
        binding.setVariable(12, viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_verification_verify_code;
    }

    @Override
    protected void loadData() {
        // Every observer is tied to this activity's lifecycle, so results arrive only while it is
        // started.
        viewModel.getVerifyResult().observe(this, this::onVerifyResult);
        viewModel.getChecking().observe(this, this::onStateChanged);
        viewModel.getNetError().observe(this, this::onNetError);
        viewModel.getRegisterResult().observe(this, this::onRegisterResult);
        viewModel.getEmail().observe(this, this::showEmailHint);
        viewModel.getVerifyType().observe(this, this::onVerifyTypeChanged);
        viewModel.getThirdBindResult().observe(this, this::onGoogleBindResult);
        viewModel.getThirdRegisterResult().observe(this, this::onThirdRegisterResult);
        viewModel.getCaptchaRequired().observe(this, this::onCaptchaRequired);
        viewModel.getSendCodeResult().observe(this, this::onSendCodeResult);
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        // The toolbar back arrow acts like the system Back button.
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }
}
