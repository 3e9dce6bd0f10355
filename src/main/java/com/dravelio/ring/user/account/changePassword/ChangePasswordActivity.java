/*
 * Runs the change-password screen. The three password fields live in ChangePasswordViewModel as
 * LiveData, and loadData attaches observers that recheck whether Save may be enabled each time a
 * field changes. Tapping Save calls the view model's changePassword, and its result code comes
 * back through handleResult: success closes the screen, 401 opens a dialog offering a fresh login,
 * and other codes show an error message. Both dialog choices clear the stored login info before
 * navigating away.
 */
package com.dravelio.ring.user.account.changePassword;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityChangePasswordBinding;
import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.util.AccountErrorUtil;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.strava.BaseCustomConfirmDialog;
import com.nova.ring.R;

public class ChangePasswordActivity extends BaseDbActivity<ActivityChangePasswordBinding> {

    /**
     * Replaced in initViewModel by the ViewModelProvider instance, which is the one bound to the
     * layout and kept across configuration changes.
     */
    ChangePasswordViewModel viewModel = new ChangePasswordViewModel();


    /**
     * Result codes work as follows: 0 is success and 401 opens the security dialog. The
     * two-passwords-not-match string resource id, which the view model posts itself, is shown
     * directly as text. Any other code is mapped by AccountErrorUtil for the CHANGE_PASSWORD
     * operation.
     */
    private void handleResult(Integer resultCode)  {

        if (resultCode == 0) {
            finish();
        } else if (resultCode == 401) {
            showSecurityDialog();
        } else if (resultCode.equals(R.string.account_manager_forget_password_input_new_password_error_message_two_passwords_not_match)){
            binding.tvError.setText(resultCode);
        }else {
            binding.tvError.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.CHANGE_PASSWORD, resultCode));
        }
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText("");
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_title_back_black);
    }

    /**
     * Save is enabled only when all three fields are non-null and non-empty. This check also runs
     * when the old password changes, with the current new password value.
     */
    private void updateSaveStateFromNewPassword(String tempNewPassword) {
        if (tempNewPassword != null && !tempNewPassword.isEmpty()
                && viewModel.getOldPassword().getValue() != null && !viewModel.getOldPassword().getValue().isEmpty()
                && viewModel.getConfirmPassword().getValue() != null && !viewModel.getConfirmPassword().getValue().isEmpty()) {
            viewModel.setButtonEnabled(true);
        } else {
            viewModel.setButtonEnabled(false);
        }
    }

    /**
     * Mirrors updateSaveStateFromNewPassword for the confirm field. The fresh value comes from the
     * observer argument and the other two fields are read from the view model. Whether new and
     * confirm match is not checked here; changePassword does that when Save is tapped.
     */
    private void updateSaveStateFromConfirmPassword(String tempConfirmPassword) {
        if (tempConfirmPassword != null && !tempConfirmPassword.isEmpty()
                && viewModel.getOldPassword().getValue() != null && !viewModel.getOldPassword().getValue().isEmpty()
                && viewModel.getNewPassword().getValue() != null && !viewModel.getNewPassword().getValue().isEmpty()) {
            viewModel.setButtonEnabled(true);
        } else {
            viewModel.setButtonEnabled(false);
        }
    }

    /**
     * Sets both the enabled flag and the text color, switching between the two assist colors so
     * the button's look follows its state.
     */
    private void updateSaveButton(Boolean enabled) {

        binding.btnSave.setTextColor(enabled ? getResources().getColor(R.color.assist_1_white) : getResources().getColor(R.color.assist_5_white_50));
        binding.btnSave.setEnabled(enabled);

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Clears login info, then starts MainActivity with CLEAR_TOP, which removes activities above
     * an existing MainActivity in the task. This screen is not finished explicitly.
     */
    private void navigateToMain() {
        AccountUtil.clearLoginInfo();
        startActivity(new Intent(ChangePasswordActivity.this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Finishing after starting LoginActivity keeps back navigation from returning to a screen
     * whose login info has just been cleared.
     */
    private void navigateToLogin() {
        AccountUtil.clearLoginInfo();
        startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
        finish(); // 结束当前 Activity
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        // Save only triggers the view model. The outcome arrives through the resultCode observer
        // registered in loadData, including the local mismatch case.
        binding.btnSave.setOnClickListener(v -> viewModel.changePassword());
    }

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        // 3: data-binding variable id of the view model
        binding.setVariable(3, viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void loadData() {
        viewModel.getResultCode().observe(this, this::handleResult);
        viewModel.getNewPassword().observe(this, this::updateSaveStateFromNewPassword);
        // An old-password change reuses the new-password check with the current new value, so all
        // three fields feed the same enable rule.
        viewModel.getOldPassword().observe(this, oldPassword -> updateSaveStateFromNewPassword(viewModel.getNewPassword().getValue()));
        viewModel.getConfirmPassword().observe(this, this::updateSaveStateFromConfirmPassword);
        viewModel.getButtonEnabled().observe(this, this::updateSaveButton);
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Shown for code 401. Cancel leads to navigateToMain and OK leads to navigateToLogin, and both
     * clear stored login info first.
     */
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
}
