/*
 * Runs the login screen for email/password and Google sign-in, driving the views from
 * LoginViewModel's LiveData. initBinding wires the clicks and input filters, and loadData attaches
 * the observers. Result codes from the view model lead to error text, the privacy dialog, a toast,
 * the verification screen or onward navigation. The "user_login_enter_type" extra decides whether
 * the toolbar is hidden, Skip is shown and success may lead to the first guide. The loading flag
 * also triggers a connectivity re-check: each time it turns true, applyRegionDefaults refreshes
 * the network flags and sets it back to false.
 */
package com.dravelio.ring.user.account.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.data.store.PrefsHelper;
import app.device.settings.PrivacyPolicy;
import app.track.util.AppUtils;
import app.track.util.SpanClickMovementMethod;

import com.amap.api.location.AMapLocationClient;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityLoginBinding;
import com.dravelio.ring.user.about.WebActivity;
import com.dravelio.ring.user.account.emailVerification.BindEmailActivity;
import com.dravelio.ring.user.account.emailVerification.ToVerifyActivity;
import com.dravelio.ring.user.account.model.UserRegisterEntity;
import com.dravelio.ring.user.account.register.RegisterActivity;
import com.dravelio.ring.user.account.util.AccountErrorUtil;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.firstguide.FirstGuideActivity;
import com.nova.ring.R;

import widget.PrivacyDialog;
import util.ToastHelper;

import util.LanguageUtil;

import logger.Logger;

import util.ChinaRegionHelper;
import util.NetworkUtil;

import guide.GuideStateHelper;

import java.util.Objects;

public class LoginActivity extends BaseDbActivity<ActivityLoginBinding> {

    private LoginViewModel viewModel;

    /**
     * Builds the launch intent, storing enterType under the same "user_login_enter_type" key that
     * setTitle, initBinding and onLoginSuccess read; passing LoginEnterType.FIRST_LOGIN's value
     * turns on the Skip button and the guide route.
     */
    public static Intent createIntent(Context context, String enterType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("user_login_enter_type", enterType);
        return intent;
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        // Seeds loading as true so the loading observer, once attached in loadData, receives it
        // and runs applyRegionDefaults, which fills thirdLoginAllowed and netError from the
        // current connection and resets loading.
        viewModel.setLoading(true);
        viewModel.setAppName(AppUtils.getAppLabel(this, getPackageName()));
        binding.btnLogin.setOnClickListener(v -> {
            // Loading is shown before validation; onLoginResult hides it for every code except -1,
            // which onLoginClick always posts first, and onShowPrivacyDialog hides it when consent
            // is still missing.
            showLoading();
            viewModel.onLoginClick();
        });
        binding.ivGoogleLogin.setOnClickListener(v -> {
            viewModel.onGoogleLoginClick();
        });
        binding.tvLoginSignIn.setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
        });
        binding.tvForgetPassword.setOnClickListener(v -> {
            startActivity(BindEmailActivity.createTypeIntent(this, AccountUtil.VerificationCodeType.FORGET_PASSWORD.getValue()));
        });
        // Skip is offered only when launched as the first login; every other entry type hides it.
        binding.tvSkip
                .setVisibility(Objects.equals(getIntent().getStringExtra("user_login_enter_type"), AccountUtil.LoginEnterType.FIRST_LOGIN.getValue()) ? View.VISIBLE : View.GONE);
        binding.tvSkip.setOnClickListener(this::onSkipClick);
        initPolicyText();
        // Rejects any inserted chunk that contains a space: returning "" drops the whole
        // insertion, while null keeps it as typed. Pasting "ab cd" inserts nothing, and typing
        // "abcd" passes.
        InputFilter noBlankFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.toString();
                if (input.contains(" ")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces each field's whole filter array, so both fields end up with only
        // this shared filter.
        binding.etLoginAccount.setFilters(new InputFilter[]{noBlankFilter});
        binding.etLoginPassword.setFilters(new InputFilter[]{noBlankFilter});
    }

    /**
     * Builds the agreement sentence with the two document titles as colored, non-underlined tap
     * targets. The formatted string must contain each title verbatim, and indexOf takes the first
     * occurrence, so a title repeated earlier in the sentence would get the span there.
     */
    private void initPolicyText() {
        final String TERMS_OF_SERVICE = getString(R.string.account_manager_login_terms_of_service);
        final String PRIVACY_POLICY = getString(R.string.account_manager_login_privacy_policy);
        final String agreementString = getString(R.string.account_manager_agreement_title, AppUtils.getAppLabel(this, getPackageName()), TERMS_OF_SERVICE, PRIVACY_POLICY);
        SpannableString agreementSpannable = new SpannableString(agreementString);
        int termsStart = agreementString.indexOf(TERMS_OF_SERVICE);
        int termsEnd = termsStart + TERMS_OF_SERVICE.length();
        agreementSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_1)), termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LoginActivity.this.openTermsOfService();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the underline that ClickableSpan draws by default; the color comes from
                // the separate ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        }, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int policyStart = agreementString.indexOf(PRIVACY_POLICY);
        int policyEnd = policyStart + PRIVACY_POLICY.length();
        agreementSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_1)), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LoginActivity.this.openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPolicyContent.setText(agreementSpannable);
        // Span taps are dispatched by SpanClickMovementMethod, while the TextView itself is given
        // no focus, click or long-click handling of its own.
        binding.tvPolicyContent.setMovementMethod(SpanClickMovementMethod.getInstance());
        binding.tvPolicyContent.setFocusable(false);
        binding.tvPolicyContent.setClickable(false);
        binding.tvPolicyContent.setLongClickable(false);
    }

    private void onSkipClick(View view) {
        goToFirstGuide();
    }

    @Override
    protected void initViewModel() {
        // Scoped to this activity, so the same view model and its form values survive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setVariable(4, viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void loadData() {
        // Region is checked once per load; the two branches of updateHintsByRegion differ only in
        // the forgot-password label.
        boolean isAbroad = AccountUtil.isAbroadIp();
        Logger.info("LoginActivity isAbroadIp: " + isAbroad);
        updateHintsByRegion(isAbroad);
        // Needs viewModel from initViewModel; each result stream maps to one handler below.
        viewModel.getErrorCode().observe(this, this::onLoginResult);
        viewModel.getShowPrivacyDialog().observe(this, this::onShowPrivacyDialog);
        viewModel.getNetError().observe(this, this::onNetError);
        // Fires whenever loading changes and acts only on true, so every login attempt re-reads
        // connectivity before onLoginClick or onGoogleLoginClick tests thirdLoginAllowed.
        viewModel.getLoading().observe(this, this::onRegionChanged);
        viewModel.getIdToken().observe(this, this::onThirdLoginIdToken);
        viewModel.getThirdLoginResult().observe(this, this::onThirdLoginResult);
        viewModel.getAccount().observe(this, this::onAccountChanged);
        viewModel.getPassword().observe(this, this::onPasswordChanged);
    }

    /**
     * Login is enabled only when both fields are non-empty. The other field is read from the view
     * model, so the state is correct whichever field changed last; onPasswordChanged mirrors this.
     */
    private void onAccountChanged(String account) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(viewModel.getPassword().getValue())) {
            binding.btnLogin.setEnabled(false);
        } else {
            binding.btnLogin.setEnabled(true);
        }
    }

    private void onPasswordChanged(String password) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(viewModel.getAccount().getValue())) {
            binding.btnLogin.setEnabled(false);
        } else {
            binding.btnLogin.setEnabled(true);
        }
    }

    /**
     * Codes are 0 for success, -1 to clear the previous error, or a string resource id to show.
     * Loading stays visible for -1 because that code opens every attempt.
     */
    private void onLoginResult(Integer code) {
        if (code == 0) {
            hideLoading();
            onLoginSuccess();
        } else if (code == -1) {
            binding.tvError.setVisibility(View.GONE);
        } else {
            hideLoading();
            binding.tvError.setVisibility(View.VISIBLE);
            // setText(int) resolves code as a string resource id, such as
            // account_manager_error_password_cant_empty.
            binding.tvError.setText(code);
        }
    }

    /**
     * Acts only on true; onPrivacyAgreed resets the flag to false through the view model.
     */
    private void onShowPrivacyDialog(Boolean show) {
        if (show) {
            hideLoading();
            showPrivacyDialog();
        }
    }

    private void onNetError(Boolean hasError) {
        if (hasError) {
            ToastHelper.show(this, getString(R.string.net_disconnected), 2131231433);
            // Clearing the flag right after the toast lets a later true show it again.
            viewModel.setNetError(false);
        }
    }

    /**
     * Called for every loading value; the false that applyRegionDefaults sets ends here, so the
     * cycle does not repeat.
     */
    private void onRegionChanged(Boolean ready) {
        if (ready) {
            applyRegionDefaults();
        }
    }

    /**
     * The token arrives about one second after Google authorization completes. Null or empty
     * tokens are ignored; otherwise the token goes to thirdLogin tagged "google".
     */
    private void onThirdLoginIdToken(String idToken) {
        if (!TextUtils.isEmpty(idToken)) {
            showLoading();
            viewModel.thirdLogin(idToken, "google");
        }
    }

    /**
     * Loading is hidden for every code. -2 is mapped through AccountErrorUtil for the login
     * operation, and -3 or -4 open the verification screen in register mode. Any other code leaves
     * the screen unchanged.
     */
    private void onThirdLoginResult(Integer code) {
        Logger.info("thirdLoginResult result = " + code);
        hideLoading();
        if (code == 0) {
            onLoginSuccess();
        } else if (code == -1) {
            binding.tvError.setVisibility(View.GONE);
        } else if (code == -2) {
            binding.tvError.setVisibility(View.VISIBLE);
            binding.tvError.setText(AccountErrorUtil.getErrorStringRes(AccountErrorUtil.OperationType.LOGIN, code));
        } else if (code == -3 || code == -4) {
            // The registration entity reuses the id token held in the view model, plus the current
            // language and app label.
            UserRegisterEntity userRegisterEntity = new UserRegisterEntity();
            userRegisterEntity.setId_token(viewModel.getIdToken().getValue());
            userRegisterEntity.setLang(LanguageUtil.getLanguage());
            userRegisterEntity.setApp_name(AppUtils.getAppLabel(this, getPackageName()));
            userRegisterEntity.setPlatform("google");
            Logger.info("LoginActivity  thirdLoginResult userRegisterEntity = " + userRegisterEntity.toString());
            startActivity(ToVerifyActivity.createIntent(this, userRegisterEntity, AccountUtil.VerificationCodeType.REGISTER.getValue()));
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    /**
     * On first-login entry the whole toolbar, back button included, is hidden, leaving Skip as the
     * way forward without logging in.
     */
    private void setTitle() {
        binding.barTitle.tvTitle.setText("");
        binding.barTitle.ivTitleBack.setImageResource(2131231002);
        if (Objects.equals(getIntent().getStringExtra("user_login_enter_type"), AccountUtil.LoginEnterType.FIRST_LOGIN.getValue())) {
            binding.barTitle.toolbar.setVisibility(View.GONE);
            binding.tvSkip.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showPrivacyDialog() {
        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.setClickListener(this::onPrivacyAgreed);
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(privacyDialog.getWindow())
                .setBackgroundDrawable(getDrawable(R.drawable.shape_dialog_agree_privacy_policy_bg));
        privacyDialog.show();
    }

    /**
     * Hides the dialog, resets the dialog flag, ticks the policy checkbox and records consent with
     * the SDKs. The user must tap login again to continue.
     */
    private void onPrivacyAgreed(PrivacyDialog dialog) {
        dialog.dismiss();
        viewModel.setShowPrivacyDialog(false);
        binding.cbPolicy.setChecked(true);
        initThirdPartySdk();
    }

    /**
     * Records acceptance for the app and reports to the AMap location SDK that the privacy notice
     * was shown and agreed.
     */
    private void initThirdPartySdk() {
        PrivacyPolicy.acceptPrivacyPolicy();
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    /**
     * Reached from the loading observer. Sets thirdLoginAllowed from the connection, raises
     * netError when offline and resets loading to false, which ends the observer cycle.
     */
    void applyRegionDefaults() {
        viewModel.setThirdLoginAllowed(NetworkUtil.isConnected(this));
        viewModel.setNetError(!NetworkUtil.isConnected(this));
        viewModel.setLoading(false);
    }

    private void updateHintsByRegion(boolean isAbroad) {
        if (isAbroad) {
            binding.etLoginAccount.setHint(R.string.account_manager_login_input_email_placeholder);
            binding.etLoginPassword.setHint(R.string.account_manager_login_input_password_placeholder);
            binding.tvForgetPassword.setText(R.string.account_manager_login_button_forget_title);
        } else {
            binding.etLoginAccount.setHint(R.string.account_manager_login_input_email_placeholder);
            binding.etLoginPassword.setHint(R.string.account_manager_login_input_password_placeholder);
            binding.tvForgetPassword.setText(R.string.account_manager_email_verify_send_code_button_title);
        }
    }

    /**
     * Unlike goToMain this does not finish, so back from the guide returns to this screen.
     */
    private void goToFirstGuide() {
        Intent intent = new Intent(this, FirstGuideActivity.class);
        startActivity(intent);
    }

    private void goToMain() {
        // Clears the first-open preference before opening the main screen; finish keeps back from
        // returning to login.
        PrefsHelper.getInstance().putBoolean("is_first_open", false);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Only the first-login entry can lead to the first guide, and only while GuideStateHelper
     * reports it is needed; every other case goes to the main screen.
     */
    private void onLoginSuccess() {
        String loginEnterType = getIntent().getStringExtra("user_login_enter_type");
        if (Objects.equals(loginEnterType, AccountUtil.LoginEnterType.FIRST_LOGIN.getValue())) {
            if (GuideStateHelper.getInstance().needsGuide()) {
                goToFirstGuide();
            } else {
                goToMain();
            }
        } else {
            goToMain();
        }
    }

    /**
     * Picks the Chinese or English terms page by ChinaRegionHelper.isChina() and opens it in
     * WebActivity with an empty title and no dark status bar.
     */
    public void openTermsOfService() {
        StringBuilder link = new StringBuilder();
        if (ChinaRegionHelper.isChina()) {
            link.append("https://cdn.vendor.example/HTML/ring_terms_of_Service_zh.html");
        } else {
            link.append("https://cdn.vendor.example/HTML/ring_terms_of_Service_en.html");
        }
        openWebPage("", link.toString(), false);
    }


    /**
     * Same region choice as the terms page, but the privacy page is opened with a dark status bar.
     */
    public void openPrivacyPolicy() {
        StringBuilder link = new StringBuilder();
        if (ChinaRegionHelper.isChina()) {
            link.append("https://cdn.vendor.example/HTML/ring_privacy_policy_china.html");
        } else {
            link.append("https://cdn.vendor.example/HTML/ring_privacy_policy_us.html");
        }
        openWebPage("", link.toString(), true);
    }

    private void openWebPage(String title, String url, boolean showDarkStatusBar) {
        startActivity(WebActivity.createIntent(this, title, url, showDarkStatusBar));
    }
}
