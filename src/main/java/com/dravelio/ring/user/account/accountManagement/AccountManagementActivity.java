/*
 * Shows the signed-in user's account screen (email, nickname, avatar and a list of account
 * actions) and runs the logout and deregister flows. The data comes from
 * AccountManagementViewModel: loadData attaches the adapter and observes the view model's
 * LiveData, and onResume pushes freshly stored login info into it, which reaches showUserInfo.
 * Logout and deregister ask the view model to call the server, and the resulting codes come back
 * through onLogoutResult and onDeregisterResult. viewModel is assigned in initViewModel and must
 * be set before loadData, onResume or any click handler uses it.
 */
package com.dravelio.ring.user.account.accountManagement;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityAccountManagementBinding;
import com.dravelio.ring.user.account.bindSocialAccount.BindSocialAccountsActivity;
import com.dravelio.ring.user.account.changePassword.ChangePasswordActivity;
import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.model.AccountItemModel;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.dravelio.ring.user.account.setPassword.ResetPasswordActivity;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.strava.BaseCustomConfirmDialog;
import com.nova.ring.R;

import util.FastClickChecker;

public class AccountManagementActivity extends BaseDbActivity<ActivityAccountManagementBinding> implements OnItemClickListener {
    AccountManagementViewModel viewModel;
    AccountManagementAdapter adapter = new AccountManagementAdapter();
    private final FastClickChecker clickDebounce = new FastClickChecker();
    /**
     * Hides the loading indicator that logout() showed. Code 0 or -11 ends the session locally,
     * 401 offers a re-login, and any other code keeps the screen open without a message.
     */
    private void onLogoutResult(Integer code) {
        hideLoading();
        // The comparison unboxes the Integer, so the posted value must not be null.
        if (code == 0 || code == -11) {
            AccountUtil.clearLoginInfo();
            finish();
        } else if (code == 401) {
            showSecurityDialog();
        }
    }
    /**
     * Mirrors onLogoutResult, but the deregister path never shows a loading indicator, so there is
     * none to hide.
     */
    private void onDeregisterResult(Integer code) {
        if (code == 0 || code == -11) {
            AccountUtil.clearLoginInfo();
            finish();
        } else if (code == 401) {
            showSecurityDialog();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void logout() {
        showLoading();
        viewModel.logout();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes every activity above an existing MainActivity in the task,
     * this one included, so no finish() call is made here.
     */
    private void goToMain() {
        AccountUtil.clearLoginInfo();
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Finishing after the start keeps Back on the login screen from returning to an account page
     * whose login info was just cleared.
     */
    private void goToLogin() {
        AccountUtil.clearLoginInfo();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void showDeregisterDialog() {
        BaseCustomConfirmDialog dialog = new BaseCustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.account_manager_deregister_alert_title);
        dialog.setContentTxt(R.string.account_manager_deregister_alert_message);
        dialog.setCancelTxt(R.string.account_manager_deregister_alert_cancel_title);
        dialog.setOkTxt(R.string.account_manager_deregister_alert_done_title);
        dialog.setOkTxtColor(getResources().getColor(R.color.assist_14_warn));
        dialog.show();
        dialog.setOnCancelClick(dialog::dismiss);
        dialog.setOnOkClick(this::deregister);
    }

    public void showLogoutDialog() {
        BaseCustomConfirmDialog dialog = new BaseCustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.account_manager_logout_alert_title);
        dialog.setContentTxt(R.string.account_manager_logout_alert_message);
        dialog.setCancelTxt(R.string.dialog_cancel);
        dialog.setOkTxt(R.string.account_manager_logout_title);
        dialog.setOkTxtColor(getResources().getColor(R.color.assist_14_warn));
        dialog.show();
        dialog.setOnCancelClick(dialog::dismiss);
        dialog.setOnOkClick(this::logout);
    }

    public void showSecurityDialog() {
        BaseCustomConfirmDialog dialog = new BaseCustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.account_manager_security_title);
        dialog.setContentTxt(R.string.account_manager_security_hint);
        dialog.setCancelTxt(R.string.account_manager_security_know);
        dialog.setOkTxt(R.string.account_manager_security_login_again);
        // The re-login action uses the main color, while the logout and deregister confirmations
        // use the warning color.
        dialog.setOkTxtColor(getResources().getColor(R.color.main_1));
        dialog.show();
        dialog.setOnCancelClick(this::goToMain);
        dialog.setOnOkClick(this::goToLogin);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Drops rapid repeat taps so a destination is not opened twice.
        if (clickDebounce.isFastClick()) {
            return;
        }
        // Reads the item from the field adapter, which is the instance registered in loadData, so
        // position indexes the list currently shown.
        AccountItemModel item = this.adapter.getData().get(position);
        // Function types without a case here do nothing.
        switch (item.getFunctionType()) {
            case CHANGE_PASSWORD:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case BIND_SOCIAL_ACCOUNTS:
                startActivity(new Intent(this, BindSocialAccountsActivity.class));
                break;
            case CANCEL_ACCOUNT:
                showDeregisterDialog();
                break;
        }
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        binding.btnLogout.setOnClickListener(view -> showLogoutDialog());
        binding.rlAccountHint.setOnClickListener(view -> {
            // The row is visible only when the user has no password (see showUserInfo). Its email
            // comes from the view model's user info, which must be non-null here, and is passed
            // with an empty second argument and the "set_password" mode.
            startActivity(ResetPasswordActivity.createIntent(this, viewModel.getUserInfo().getValue().getEmail(), "", "set_password"));
        });
    }

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(AccountManagementViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_management;
    }

    @Override
    protected void loadData() {
        // 设置列表
        adapter.setOnItemClickListener(this);
        binding.rvAccountManagement.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAccountManagement.setAdapter(adapter);
        // The list is built once, from the user info the view model holds at this call. Later
        // setUserInfo calls refresh the header through showUserInfo but do not rebuild the list.
        viewModel.loadAccountItems().observe(this, adapter::setNewInstance);
        viewModel.getUserInfo().observe(this, this::showUserInfo);
        viewModel.getLogoutResult().observe(this, this::onLogoutResult);
        viewModel.getDeregisterResult().observe(this, this::onDeregisterResult);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a password or binding screen shows the current
        // stored info and the matching hint visibility.
        viewModel.setUserInfo(AccountUtil.getLoginInfo());
    }

    public void deregister() {
        viewModel.deregister();
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

    void setTitle() {
        binding.barTitle.tvTitle.setText(getString(R.string.account_manager_manager_title));
    }
    
    public void showUserInfo(UserLoginInfoEntity userInfo) {
        binding.tvAccountUserAccount.setText(userInfo.getEmail());
        binding.tvAccountUserNickname.setText(userInfo.getNickname());
        // Password 0 shows the set-password hint. The view model uses the same field the other way
        // round: it adds CHANGE_PASSWORD only when the value is non-zero.
        binding.rlAccountHint.setVisibility(userInfo.getPassword() == 0 ? View.VISIBLE : View.GONE);
        AccountUtil.loadAvatar(this, binding.ivAccountUserAvatar,true);
    }
}
