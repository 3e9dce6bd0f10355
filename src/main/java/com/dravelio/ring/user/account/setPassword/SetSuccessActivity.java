/*
 * Confirms a successful password reset by showing the account email and offers a way back to
 * login. The email arrives as an intent extra, is put into SetSuccessViewModel, and reaches the
 * views through the observer registered in loadData. The done button opens LoginActivity, choosing
 * the entry type from the "is_first_open" preference. Back and the close icon only finish this
 * screen.
 */
package com.dravelio.ring.user.account.setPassword;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.data.store.PrefsHelper;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.databinding.ActivitySetSuccessBinding;
import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;

public class SetSuccessActivity extends BaseDbActivity<ActivitySetSuccessBinding> {

    /**
     * initViewModel replaces this with the ViewModelProvider instance that the layout and observer
     * use.
     */
    SetSuccessViewModel viewModel = new SetSuccessViewModel();

    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, SetSuccessActivity.class);
        intent.putExtra("user_email", email);
        return intent;
    }

    private void showSuccessEmail(String email) {
        // The email is formatted into the hint string and also shown as the title text.
        binding.tvEmailVerificationHint.setText(getString(R.string.account_manager_reset_password_success_content, email));
        binding.tvEmailTitle.setText(email);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText("");
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.icon_title_bar_close);
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        // LiveData passes its latest value to an observer when it becomes active, so this value
        // reaches showSuccessEmail even though the observer is added in loadData.
        viewModel.email.setValue(getIntent().getStringExtra("user_email"));

        // A missing "is_first_open" flag counts as true, which gives the first-login entry type;
        // this screen stays in the stack behind the login screen.
        binding.btnDone.setOnClickListener(v -> startActivity(LoginActivity.createIntent(SetSuccessActivity.this, PrefsHelper.getInstance().getBoolean("is_first_open", true) ? AccountUtil.LoginEnterType.FIRST_LOGIN.getValue() : AccountUtil.LoginEnterType.SETTING_LOGIN.getValue())));
    }

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(SetSuccessViewModel.class);
        binding.setVariable(7, viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_success;
    }

    @Override
    protected void loadData() {
        viewModel.getEmail().observe(this, this::showSuccessEmail);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
    }
}
