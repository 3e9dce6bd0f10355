/*
 * Drives the registration screen by wiring its layout to a RegisterViewModel and reacting to that
 * model's LiveData. Tapping register shows a spinner and asks the model to validate. A failed
 * check comes back as an error code, and a passing form produces a captcha image, whose dialog
 * answer triggers sending a verification code. A successful send opens the verification screen
 * with the typed values. Both initBinding and loadData dereference viewModel, so initViewModel has
 * to assign it first.
 */
package com.dravelio.ring.user.account.register;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.databinding.ActivityRegisterBinding;
import com.dravelio.ring.user.account.emailVerification.ToVerifyActivity;
import com.dravelio.ring.user.account.model.UserRegisterEntity;
import com.dravelio.ring.user.account.util.AccountErrorUtil;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.account.util.CaptchaDialog;
import com.nova.ring.R;

import app.track.util.AppUtils;

import util.ToastHelper;

import util.LanguageUtil;

import util.NetworkUtil;

public class RegisterActivity extends BaseDbActivity<ActivityRegisterBinding> {

    /**
     * Null until initViewModel assigns it.
     */
    RegisterViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        viewModel.setLanguage(LanguageUtil.getLanguage());
        // The spinner is shown before validation because the error path, through showErrorCode, is
        // what hides it again.
        binding.btnRegister.setOnClickListener(v -> {
            showLoading();
            viewModel.validateRegisterForm();
        });
        // The hint is a format string filled with the app's display label.
        binding.tvRegisterBeforeLoginHint.setText(getString(R.string.account_manager_register_button_login_title, AppUtils.getAppLabel(this, getPackageName())));
        binding.tvRegisterLogIn.setOnClickListener(v -> {
            onBackPressed();
        });
        // 过滤空格
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects the whole inserted chunk if it holds any space, not just the space
                // itself. Pasting "ab cd" inserts nothing, while typing "a" then "b" passes.
                // Returning null keeps the input unchanged.
                if (source.toString().contains(" ")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters swaps in this array, so any filter set earlier on these fields, including one
        // created from a maxLength attribute, is dropped.
        binding.etRegisterAbroadEmail.setFilters(new InputFilter[]{spaceFilter});
        binding.etRegisterAbroadPassword.setFilters(new InputFilter[]{spaceFilter});
    }

    @Override
    protected void initViewModel() {
        // The model is scoped to this activity, so the same instance survives configuration
        // changes and keeps the typed values.
        viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        // data binding variable id of the view model
        binding.setVariable(5, viewModel);
    }

    @Override
    protected void loadData() {
        // Observers are bound to this activity's lifecycle. The last five re-run the register
        // button check whenever any form field changes.
        viewModel.getPasswordVisible().observe(this, this::onPasswordVisibilityChanged);
        viewModel.getErrorCode().observe(this, this::showErrorCode);
        viewModel.getNetworkError().observe(this, this::showNetworkError);
        // loading also triggers a connectivity check: each time it turns true, onConnectionChanged
        // refreshes connected and networkError.
        viewModel.getLoading().observe(this, this::onConnectionChanged);
        viewModel.getSendCodeResult().observe(this, this::onSendCodeResult);
        viewModel.getCaptchaResult().observe(this, this::showCaptchaDialog);
        viewModel.getNickname().observe(this, this::updateButtonWithoutNickname);
        viewModel.getEmail().observe(this, this::updateButtonWithoutEmail);
        viewModel.getPassword().observe(this, this::updateButtonWithoutPassword);
        viewModel.getFirstName().observe(this, this::updateButtonWithoutFirstName);
        viewModel.getLastName().observe(this, this::updateButtonWithoutLastName);
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * Runs when the nickname changes, with s as its new value. The button is enabled only when s
     * and the other four fields (email, first name, last name, password) are all non-null and
     * non-empty. The next four methods apply the same rule, each taking a different field as s.
     */
    private void updateButtonWithoutNickname(String s) {
        if (s != null && !s.isEmpty()) {
            if (viewModel.getEmail().getValue() != null
                    && !viewModel.getEmail().getValue().isEmpty()
                    && viewModel.getFirstName().getValue() != null
                    && !viewModel.getFirstName().getValue().isEmpty()
                    && viewModel.getLastName().getValue() != null
                    && !viewModel.getLastName().getValue().isEmpty()
                    && viewModel.getPassword().getValue() != null
                    && !viewModel.getPassword().getValue().isEmpty()) {
                binding.btnRegister.setEnabled(true);
            } else {
                binding.btnRegister.setEnabled(false);
            }
        } else {
            binding.btnRegister.setEnabled(false);
        }
    }

    private void updateButtonWithoutEmail(String s) {
        if (s != null && !s.isEmpty()) {
            if (viewModel.getNickname().getValue() != null
                    && !viewModel.getNickname().getValue().isEmpty()
                    && viewModel.getFirstName().getValue() != null
                    && !viewModel.getFirstName().getValue().isEmpty()
                    && viewModel.getLastName().getValue() != null
                    && !viewModel.getLastName().getValue().isEmpty()
                    && viewModel.getPassword().getValue() != null
                    && !viewModel.getPassword().getValue().isEmpty()) {
                binding.btnRegister.setEnabled(true);
            } else {
                binding.btnRegister.setEnabled(false);
            }
        } else {
            binding.btnRegister.setEnabled(false);
        }
    }

    private void updateButtonWithoutPassword(String s) {
        if (s != null && !s.isEmpty()) {
            if (viewModel.getNickname().getValue() != null
                    && !viewModel.getNickname().getValue().isEmpty()
                    && viewModel.getFirstName().getValue() != null
                    && !viewModel.getFirstName().getValue().isEmpty()
                    && viewModel.getLastName().getValue() != null
                    && !viewModel.getLastName().getValue().isEmpty()
                    && viewModel.getEmail().getValue() != null
                    && !viewModel.getEmail().getValue().isEmpty()) {
                binding.btnRegister.setEnabled(true);
            } else {
                binding.btnRegister.setEnabled(false);
            }
        } else {
            binding.btnRegister.setEnabled(false);
        }
    }

    private void updateButtonWithoutFirstName(String s) {
        if (s != null && !s.isEmpty()) {
            if (viewModel.getNickname().getValue() != null
                    && !viewModel.getNickname().getValue().isEmpty()
                    && viewModel.getEmail().getValue() != null
                    && !viewModel.getEmail().getValue().isEmpty()
                    && viewModel.getLastName().getValue() != null
                    && !viewModel.getLastName().getValue().isEmpty()
                    && viewModel.getPassword().getValue() != null
                    && !viewModel.getPassword().getValue().isEmpty()) {
                binding.btnRegister.setEnabled(true);
            } else {
                binding.btnRegister.setEnabled(false);
            }
        } else {
            binding.btnRegister.setEnabled(false);
        }
    }

    private void updateButtonWithoutLastName(String s) {
        if (s != null && !s.isEmpty()) {
            if (viewModel.getNickname().getValue() != null
                    && !viewModel.getNickname().getValue().isEmpty()
                    && viewModel.getFirstName().getValue() != null
                    && !viewModel.getFirstName().getValue().isEmpty()
                    && viewModel.getEmail().getValue() != null
                    && !viewModel.getEmail().getValue().isEmpty()
                    && viewModel.getPassword().getValue() != null
                    && !viewModel.getPassword().getValue().isEmpty()) {
                binding.btnRegister.setEnabled(true);
            } else {
                binding.btnRegister.setEnabled(false);
            }
        } else {
            binding.btnRegister.setEnabled(false);
        }
    }

    private void onPasswordVisibilityChanged(Boolean visible) {
        // Toggles between visible and hidden password input types. The next line moves the cursor
        // to the end of the current text so it stays after the last character.
        binding.etRegisterAbroadPassword.setInputType(visible ?
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.etRegisterAbroadPassword.setSelection(binding.etRegisterAbroadPassword.getText().toString().length());
    }

    /**
     * Follows the model's convention. 0 closes the screen, and -1 only clears the error line while
     * leaving the spinner up, since validation goes on after clearing. Any other value is a string
     * resource id shown as the message; for example, an empty nickname shows
     * account_manager_error_name_cant_be_empty and hides the spinner.
     */
    private void showErrorCode(Integer code) {
        if (code == 0) {
            onBackPressed();
        } else if (code == -1) {
            binding.tvRegisterAbroadError.setVisibility(View.GONE);
        } else {
            hideLoading();
            binding.tvRegisterAbroadError.setVisibility(View.VISIBLE);
            binding.tvRegisterAbroadError.setText(getString(code));
        }
    }


    /**
     * Resetting the flag to false means an observer attached later, for example after rotation,
     * receives false and does not toast again.
     */
    private void showNetworkError(Boolean error) {
        if (error) {
            ToastHelper.show(this, getString(R.string.net_disconnected), R.drawable.shape_toast_error_bg);
            viewModel.setNetworkError(false);
        }
    }

    /**
     * Receives true when a validation starts. refreshConnectionState then sets loading back to
     * false, which calls this method again with false, and that call does nothing.
     */
    private void onConnectionChanged(Boolean connected) {
        if (connected) {
            refreshConnectionState();
        }
    }

    private void onSendCodeResult(Integer code) {
        hideLoading();
        // On a successful send, the email and password are trimmed before being handed on and the
        // nickname is passed as typed. The verification screen also receives the register code
        // type.
        if (code == 0) {
            UserRegisterEntity entity = new UserRegisterEntity();
            entity.setAccount(viewModel.getEmail().getValue().trim());
            entity.setApp_name(AppUtils.getAppLabel(this, getPackageName()));
            entity.setPassword(viewModel.getPassword().getValue().trim());
            entity.setLang(LanguageUtil.getLanguage());
            entity.setNickname(viewModel.getNickname().getValue());
            startActivity(ToVerifyActivity.createIntent(this, entity,
                    AccountUtil.VerificationCodeType.REGISTER.getValue()));
        } else {
            // Any other code is mapped to a message through AccountErrorUtil for the send-code
            // operation.
            binding.tvRegisterAbroadError.setVisibility(View.VISIBLE);
            binding.tvRegisterAbroadError.setText(AccountErrorUtil.getErrorStringRes(
                    AccountErrorUtil.OperationType.SEND_CODE, code));
        }
    }

    private void showCaptchaDialog(String image) {
        // The spinner is hidden first, so it goes away whether or not a dialog opens. An empty
        // image opens nothing.
        hideLoading();
        if (!image.isEmpty()) {
            CaptchaDialog d = new CaptchaDialog(this);
            d.showCaptcha(image);
            d.setListener(new CaptchaDialog.CaptchaListener() {
                @Override
                public void onInput(String s) {
                    if (!s.isEmpty()) {
                        showLoading();
                        // The answer must be stored before sendVerificationCode runs, because that
                        // method reads it from captchaAnswer. An empty answer sends nothing and
                        // leaves the dialog open.
                        viewModel.getCaptchaAnswer().setValue(s);
                        viewModel.sendVerificationCode();
                    }
                }

                @Override
                public void onRefresh() {
                    // Refreshing re-runs the whole validation, which fetches a new captcha and
                    // opens a new dialog through this same observer.
                    d.dismiss();
                    showLoading();
                    viewModel.validateRegisterForm();
                }
            });
            // Not cancelable, so back presses and outside touches do not close the dialog.
            d.setCancelable(false);
            d.show();
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setTitle() {
        // The title text is left empty, so only the back icon shows.
        binding.barTitle.tvTitle.setText("");
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    /**
     * Queries the network state twice: once for connected, and once, negated, for networkError. It
     * then clears loading. When the device is offline, connected becomes false, which stops
     * validateRegisterForm before the captcha request, and the disconnection toast is raised.
     */
    void refreshConnectionState() {
        viewModel.setConnected(NetworkUtil.isNetworkConnected(this));
        viewModel.setNetworkError(!NetworkUtil.isNetworkConnected(this));
        viewModel.setLoading(false);
    }
}
