/*
 * Lets the user type a new password twice and submits it either as a forgotten-password reset or
 * as a password change for a logged-in account. createIntent puts the email, verification code and
 * code type into extras, and initBinding copies them into ResetPasswordViewModel. loadData
 * observes that view model's LiveData to toggle password masking, enable the done button and
 * handle results. Each result handler hides the loading shown on submit, then shows a string
 * resource id as is, opens a re-login dialog on 401, or maps other codes through AccountErrorUtil.
 */
package com.dravelio.ring.user.account.setPassword;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.track.util.AppUtils;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivitySetPasswordBinding;
import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.dravelio.ring.user.account.util.AccountErrorUtil;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.strava.BaseCustomConfirmDialog;
import com.nova.ring.R;

import java.util.Objects;

public class ResetPasswordActivity extends BaseDbActivity<ActivitySetPasswordBinding> {

    /**
     * initViewModel replaces this with the instance from ViewModelProvider, which is the one bound
     * to the layout and observed in loadData.
     */
    ResetPasswordViewModel viewModel = new ResetPasswordViewModel();

    /**
     * Handles the change-password path; the code is 0 on success, 401, a view model validation
     * string id, or another code.
     */
    private void onChangePasswordResult(Integer resultCode) {
        hideLoading();

        if (resultCode == 0) {
            UserLoginInfoEntity loginInfo = AccountUtil.getLoginInfo();
            // Sets the stored login info's password field to 1 and writes it back before closing
            // the screen.
            loginInfo.setPassword(1);
            AccountUtil.saveLoginInfo(loginInfo);
            finish();
        } else if (resultCode == 401) {
            // A 401 opens the dialog that offers to log in again; nothing is written to tvError.
            showReloginDialog();
        } else if (resultCode == R.string.account_manager_error_password_error
                || resultCode == R.string.account_manager_forget_password_input_new_password_error_message_two_passwords_not_match) {
            binding.tvError.setText(resultCode);
        } else {
            // Codes other than the two validation ids are looked up in the change-password table,
            // not the reset one.
            binding.tvError.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.CHANGE_PASSWORD, resultCode));
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Cancel action of the re-login dialog: clears the stored login and returns to MainActivity.
     */
    private void logoutToMain() {
        AccountUtil.clearLoginInfo();
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished, including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * OK action of the re-login dialog: clears the stored login and opens LoginActivity.
     */
    private void logoutToLogin() {
        AccountUtil.clearLoginInfo();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing here means Back from the login screen does not return to this form.
        finish();
    }

    private void setTitle() {
        // The title stays blank, and the back icon is replaced with a close icon.
        binding.barTitle.tvTitle.setText("");
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.icon_title_bar_close);
    }

    /**
     * The extra keys must match the ones read in initBinding.
     */
    public static Intent createIntent(Context context, String email, String verificationCode, String verificationCodeType) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("user_email", email);
        intent.putExtra("user_verification_code", verificationCode);
        intent.putExtra("user_verification_code_type", verificationCodeType);
        return intent;
    }

    private void setNewPasswordVisible(Boolean visible) {
        binding.etNewPassword.setInputType(visible
                ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
        );
        // Moves the caret back to the end of the text after the input type switches between masked
        // and visible.
        binding.etNewPassword.setSelection(binding.etNewPassword.getText().toString().length());
    }

    private void setNewPasswordSecondVisible(Boolean visible) {
        binding.etNewPasswordSecond.setInputType(visible
                ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
        );
        binding.etNewPasswordSecond.setSelection(binding.etNewPasswordSecond.getText().toString().length());
    }

    private void onResetPasswordResult(Integer code) {
        hideLoading();
        if (code == 0) {
            // Passes the email on so the success screen can show which account was reset.
            startActivity(SetSuccessActivity.createIntent(this, viewModel.getEmail().getValue()));
            finish();
        } else if (code == 401) {
            showReloginDialog();
        } else if (code == R.string.account_manager_error_password_error
                || code == R.string.account_manager_forget_password_input_new_password_error_message_two_passwords_not_match) {
            // The view model's own validation results are string resource ids, shown as they are.
            binding.tvError.setText(code);
        } else {
            // Every other code is shown through the reset table of AccountErrorUtil.
            binding.tvError.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.RESET_PASSWORD, code));
        }
    }

    private void updateDoneEnabledBySecond(String text) {
        // Observed on newPassword, so text is the new password; both fields must be non-empty,
        // e.g. new "abc" with confirm null gives false.
        if (text != null && !text.isEmpty() && viewModel.getConfirmPassword().getValue() != null && !viewModel.getConfirmPassword().getValue().isEmpty()) {
            viewModel.doneEnabled.setValue(true);
        } else {
            viewModel.doneEnabled.setValue(false);
        }
    }

    private void updateDoneEnabledByFirst(String text) {
        // Observed on confirmPassword, so text is the confirmation; it is enabled only when the
        // new password is also non-empty.
        if (text != null && !text.isEmpty() && viewModel.getNewPassword().getValue() != null && !viewModel.getNewPassword().getValue().isEmpty()) {
            viewModel.doneEnabled.setValue(true);
        } else {
            viewModel.doneEnabled.setValue(false);
        }
    }

    public void showReloginDialog(){
        BaseCustomConfirmDialog confirm=new BaseCustomConfirmDialog(ResetPasswordActivity.this);
        confirm.setTitleTxt(R.string.account_manager_security_title);
        confirm.setContentTxt(R.string.account_manager_security_hint);
        confirm.setCancelTxt(R.string.account_manager_security_know);
        confirm.setOkTxt(R.string.account_manager_security_login_again);
        confirm.setOkTxtColor(getResources().getColor(R.color.main_1));
        confirm.show();
        // The listeners are attached after show(); cancel leads to the main screen and OK to the
        // login screen.
        confirm.setOnCancelClick(this::logoutToMain);
        confirm.setOnOkClick(this::logoutToLogin);
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        // Stores the app's label in the view model's signature field.
        viewModel.setSignature(AppUtils.getAppLabel(this, this.getPackageName()));
        viewModel.setEmail(getIntent().getStringExtra("user_email"));
        viewModel.setVerificationCode(getIntent().getStringExtra("user_verification_code"));
        viewModel.getVerificationType().setValue(getIntent().getStringExtra("user_verification_code_type"));

        binding.btnDone.setOnClickListener(v -> {
            // The loading shown here is hidden only by onResetPasswordResult or
            // onChangePasswordResult.
            showLoading();
            // Only the FORGET_PASSWORD type uses the email-and-code reset; any other type, null
            // included, changes the password with the stored token.
            if (Objects.equals(viewModel.getVerificationType().getValue(), AccountUtil.VerificationCodeType.FORGET_PASSWORD.getValue())) {
                viewModel.submitReset();
            } else {
                viewModel.submitChange();
            }
        });
    }

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        binding.setVariable(6, viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void loadData() {
        // Each observer is tied to this activity's lifecycle, so it stops receiving values once
        // the activity is destroyed.
        viewModel.getNewPasswordVisible().observe(this, this::setNewPasswordVisible);
        viewModel.getConfirmPasswordVisible().observe(this, this::setNewPasswordSecondVisible);
        viewModel.getResetResult().observe(this, this::onResetPasswordResult);
        // Each password field drives the done button through its own observer, which also checks
        // the other field.
        viewModel.getNewPassword().observe(this, this::updateDoneEnabledBySecond);
        viewModel.getConfirmPassword().observe(this, this::updateDoneEnabledByFirst);
        viewModel.getChangeResult().observe(this, this::onChangePasswordResult);
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        // The close icon runs the normal back handling.
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }
}
