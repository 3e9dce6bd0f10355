/*
 * Collects an email address and requests a verification code for it behind a captcha. The send
 * button rechecks connectivity and asks BindEmailViewModel for a captcha image. The image observer
 * shows CaptchaDialog, and the typed answer is stored in the view model before submitVerification
 * sends the code request. The result code drives onSendCodeResult: 0 moves on to
 * VerifyCodeActivity by a route chosen from the user_verification_code_type extra, 401 offers a
 * fresh login, and other codes show an error. The same extra switches the title texts for the
 * forget-password flow.
 */
package com.dravelio.ring.user.account.emailVerification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityEmailVerificationBindEmailBinding;
import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.model.UserRegisterEntity;
import com.dravelio.ring.user.account.util.AccountErrorUtil;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.account.util.CaptchaDialog;
import com.dravelio.ring.user.strava.BaseCustomConfirmDialog;
import com.nova.ring.R;

import app.track.util.AppUtils;
import util.ToastHelper;
import logger.Logger;
import util.NetworkUtil;

import java.util.Objects;

public class BindEmailActivity extends BaseDbActivity<ActivityEmailVerificationBindEmailBinding> {

    BindEmailViewModel viewModel;


    /**
     * Observes the processing flag. When the flag is true, which initBinding sets if the device is
     * offline at start, this shows a disconnected toast and resets the flag to false. The false
     * update that follows does nothing.
     */
    private void handleNetworkError(Boolean connected) {
        if (connected) {
            ToastHelper.show(this, getString(R.string.net_disconnected), R.drawable.bg_toast_warn);
            viewModel.setProcessing(false);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Clears login info and brings MainActivity forward with CLEAR_TOP. This screen is not
     * finished explicitly.
     */
    private void navigateToMain() {
        AccountUtil.clearLoginInfo();
        startActivity(new Intent(BindEmailActivity.this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void navigateToLogin() {
        AccountUtil.clearLoginInfo();
        startActivity(new Intent(BindEmailActivity.this, LoginActivity.class));
        finish(); // 结束当前 Activity
    }

    private void submit() {
        viewModel.submitVerification();
    }

    /**
     * Picks one of three routes by code type. Forget-password passes the typed field text to
     * VerifyCodeActivity and finishes this screen. Authorization or register writes the view
     * model's email into the user_register_info extra, which must be present, and keeps this
     * screen on the back stack. Any other type opens VerifyCodeActivity with no extras.
     */
    private void navigateToVerifyCode() {
        if (Objects.equals(getIntent().getStringExtra("user_verification_code_type"), AccountUtil.VerificationCodeType.FORGET_PASSWORD.getValue())) {
            startActivity(VerifyCodeActivity.newEmailIntent(
                    BindEmailActivity.this,
                    binding.etBindEmail.getText().toString(),
                    getIntent().getStringExtra("user_verification_code_type")));
            finish();
        } else if (Objects.equals(getIntent().getStringExtra("user_verification_code_type"), AccountUtil.VerificationCodeType.AUTHORIZATION.getValue()) ||
                Objects.equals(getIntent().getStringExtra("user_verification_code_type"), AccountUtil.VerificationCodeType.REGISTER.getValue())) {
            UserRegisterEntity userRegisterEntity = getIntent().getParcelableExtra("user_register_info");
            userRegisterEntity.setAccount(viewModel.getEmail().getValue());
            Logger.log("BindEmailActivity USER_VERIFICATION_CODE_TYPE: " + getIntent().getStringExtra("user_verification_code_type") + "  thirdLoginResult userRegisterEntity = " + userRegisterEntity.toString());
            startActivity(VerifyCodeActivity.newRegisterIntent(BindEmailActivity.this, userRegisterEntity, getIntent().getStringExtra("user_verification_code_type")));
        } else {
            startActivity(new Intent(BindEmailActivity.this, VerifyCodeActivity.class));

        }


    }

    /**
     * Default texts come from the layout. Only the forget-password type swaps in the
     * reset-password title, hint and button label.
     */
    private void setTitle() {
        binding.barTitle.tvTitle.setText("");
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_title_back_black);
        if (Objects.equals(getIntent().getStringExtra("user_verification_code_type"), AccountUtil.VerificationCodeType.FORGET_PASSWORD.getValue())) {
            binding.tvBindEmailTitle.setText(R.string.account_manager_reset_password_send_code_header_title);
            binding.tvBindEmailHint.setText(R.string.account_manager_reset_password_send_code_header_subtitle);
            binding.btnSendCode.setText(R.string.account_manager_reset_password_send_code_button_title);
        }
    }

    /**
     * Carries the register entity and code type. When the entity's account is non-empty,
     * initBinding uses it to pre-fill the email.
     */
    public static Intent createIntent(Context context, UserRegisterEntity userRegisterEntity, String USER_VERIFICATION_CODE_TYPE) {
        Intent intent = new Intent(context, BindEmailActivity.class);
        intent.putExtra("user_register_info", userRegisterEntity);
        intent.putExtra("user_verification_code_type", USER_VERIFICATION_CODE_TYPE);
        return intent;
    }

    /**
     * Sets no register entity, although navigateToVerifyCode's authorization and register branches
     * read that extra.
     */
    public static Intent createTypeIntent(Context context, String USER_VERIFICATION_CODE_TYPE) {
        Intent intent = new Intent(context, BindEmailActivity.class);
        intent.putExtra("user_verification_code_type", USER_VERIFICATION_CODE_TYPE);
        return intent;
    }

    /**
     * hideLoading pairs with the showLoading calls made before each captcha fetch and submit. The
     * -5 posted by fetchCaptcha when offline falls to the last branch and is mapped by
     * AccountErrorUtil for SEND_CODE.
     */
    private void onSendCodeResult(Integer resultCode) {

        hideLoading();
        if (resultCode == 0) {
            navigateToVerifyCode();
        } else if (resultCode == 401) {
            showSecurityDialog();
        } else {
            binding.tvBindingEmailErrorHint.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.SEND_CODE, resultCode));
        }

    }

    /**
     * Runs on every email change, including the pre-fill from the register entity, so the button
     * follows AccountUtil.isValidEmail for the current value.
     */
    private void updateSendButtonState(String email) {
        binding.btnSendCode.setEnabled(AccountUtil.isValidEmail(email));
    }

    /**
     * An empty image string only ends the loading state and shows no dialog. A refresh dismisses
     * the dialog and fetches again, and the new image arrives through the same observer and opens
     * a new dialog. setCancelable(false) keeps back presses and outside taps from dismissing it.
     */
    private void showCaptchaDialog(String captchaImage) {
        hideLoading();
        if (!captchaImage.isEmpty()) {
            CaptchaDialog captchaDialog = new CaptchaDialog(this);
            captchaDialog.showCaptcha(captchaImage);
            captchaDialog.setListener(new CaptchaDialog.CaptchaListener() {
                @Override
                public void onInput(String captchaInputValue) {
                    // Empty input is ignored. Non-empty input is stored before submit so that
                    // submitVerification sends it with the request.
                    if (!captchaInputValue.isEmpty()) {
                        showLoading();
                        viewModel.getCaptchaInput().setValue(captchaInputValue);
                        submit();
                    }
                }

                @Override
                public void onRefresh() {
                    captchaDialog.dismiss();
                    showLoading();
                    viewModel.fetchCaptcha();
                }
            });
            captchaDialog.setCancelable(false);
            captchaDialog.show();
        }
    }

    public void showSecurityDialog() {
        BaseCustomConfirmDialog baseCustomConfirmDialog = new BaseCustomConfirmDialog(this);
        baseCustomConfirmDialog.setTitleTxt(R.string.account_manager_security_title);
        baseCustomConfirmDialog.setContentTxt(R.string.account_manager_security_hint);
        baseCustomConfirmDialog.setCancelTxt(R.string.account_manager_security_know);
        baseCustomConfirmDialog.setOkTxt(R.string.account_manager_security_login_again);
        baseCustomConfirmDialog.setOkTxtColor(getResources().getColor(R.color.main_1));
        baseCustomConfirmDialog.show();
        baseCustomConfirmDialog.setOnCancelClick(() -> navigateToMain());
        baseCustomConfirmDialog.setOnOkClick(() -> navigateToLogin());
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();

        // Connectivity is sampled here and again on each send tap. processing starts true when
        // offline, so handleNetworkError shows its toast once the observers are attached.
        viewModel.setNetworkConnected(NetworkUtil.isConnected(this));
        viewModel.setProcessing(!NetworkUtil.isConnected(this));
        viewModel.setAppName(AppUtils.getAppLabel(this, getPackageName()));
        viewModel.setCodeType(getIntent().getStringExtra("user_verification_code_type"));
        binding.btnSendCode.setOnClickListener(v -> {
            viewModel.setNetworkConnected(NetworkUtil.isConnected(this));
            showLoading();
            viewModel.fetchCaptcha();
        });
        // Get user register entity from intent
        UserRegisterEntity userRegisterEntity = getIntent().getParcelableExtra("user_register_info");
        // Pre-fills only a non-empty account; otherwise the email stays unset until the user types
        // one.
        if (userRegisterEntity != null && userRegisterEntity.getAccount() != null && !userRegisterEntity.getAccount().isEmpty()) {
            viewModel.setEmail(userRegisterEntity.getAccount());
        }
    }

    @Override
    protected void initViewModel() {
        // initBinding dereferences this field, so it relies on this method having run first.
        viewModel = new ViewModelProvider(this).get(BindEmailViewModel.class);
        // 1: data-binding variable id of the view model
        binding.setVariable(1, viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_verification_bind_email;
    }

    @Override
    protected void loadData() {
        viewModel.getResultCode().observe(this, this::onSendCodeResult);
        viewModel.getEmail().observe(this, this::updateSendButtonState);
        viewModel.getCaptchaImage().observe(this, this::showCaptchaDialog);
        viewModel.getProcessing().observe(this, this::handleNetworkError);
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

}
