/*
 * Shows the user's social logins as a list and lets them unbind a bound account or start binding
 * an unbound one. Taps on bound rows go through a confirmation dialog to viewModel.unbindAccount.
 * The server code then comes back on the result stream and is mapped to success, toast, or a
 * re-login dialog. Taps on unbound rows start Google authorization. The position that comes back
 * opens email verification, while -1 just stops the loading indicator. bindPosition carries the
 * tapped row from the request to the callback that updates it, and observers are attached before
 * the list is loaded.
 */
package com.dravelio.ring.user.account.bindSocialAccount;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityBindSocialAccountsBinding;
import com.dravelio.ring.user.account.emailVerification.BindEmailActivity;
import com.dravelio.ring.user.account.login.LoginActivity;
import com.dravelio.ring.user.account.model.AccountMenuItem;
import com.dravelio.ring.user.account.model.UserLoginInfoEntity;
import com.dravelio.ring.user.account.model.UserRegisterEntity;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.strava.BaseCustomConfirmDialog;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.nova.ring.R;

import app.data.store.PrefsHelper;
import app.track.util.AppUtils;
import app.track.util.JsonUtils;

import util.ToastHelper;

import util.LanguageUtil;

import io.reactivex.disposables.CompositeDisposable;

import logger.Logger;

import java.util.List;

import util.ToastHelper;

public class BindSocialAccountsActivity extends BaseVbActivity<ActivityBindSocialAccountsBinding> {

    private final SocialAccountsAdapter adapter=new SocialAccountsAdapter();
    /**
     * Row index of the pending unbind or bind, read later by onUnbindSuccess when the result
     * arrives.
     */
    private int bindPosition;

    /**
     * Non-null only while a confirmation is in progress, which stops a second tap from building
     * another dialog.
     */
    private CustomConfirmDialog dialog;

    private CompositeDisposable compositeDisposable=new CompositeDisposable();

    private BindSocialAccountsViewModel viewModel;

    private void startBinding(AccountMenuItem bean,int position){
        dismissDialog();
        showLoading();
        viewModel.unbindAccount(bean);
        // The index is stored so that onUnbindResult knows which row to flip once the server
        // answers.
        bindPosition=position;
    }

    private void logoutToMain(){
        AccountUtil.clearLoginInfo();
        // CLEAR_TOP removes the screens stacked above an existing main screen instead of adding a
        // new one.
        startActivity(new Intent(BindSocialAccountsActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void logoutToLogin(){
        AccountUtil.clearLoginInfo();
        startActivity(new Intent(BindSocialAccountsActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Only the reference is dropped, so showUnbindDialog builds a fresh dialog on the next tap.
     */
    private void dismissDialog(){
        if(dialog!=null) {
            dialog = null;
        }
    }

    private void showUnbindDialog(AccountMenuItem bean,int position) {
        if(dialog==null) {
            dialog = new CustomConfirmDialog(BindSocialAccountsActivity.this);
            dialog.setTitleTxt(getString(R.string.account_manager_social_accounts_unbind_title));
            dialog.setContentTxt(getString(R.string.account_manager_social_accounts_unbind_alert_message, getString(bean.getIconRes())));
            // The cancel-side button carries the unbind-done label and starts the unbind. The
            // OK-side button carries the cancel label, in warning colour, and only drops the
            // dialog.
            dialog.setCancelTxt(getString(R.string.account_manager_social_accounts_unbind_alert_done_title));
            dialog.setOkTxt(R.string.dialog_cancel);
            dialog.getOkTv().setTextColor(ContextCompat.getColor(BindSocialAccountsActivity.this,R.color.assist_14_warn));
            dialog.setOnCancelClick(() -> startBinding(bean,position));
            dialog.show();
            dialog.setOnOkClick(() -> dismissDialog());
        }
    }

    //授权
    private void authorizeGoogle(AccountMenuItem socialAccountBean,int position) {
        // Only rows titled "google" start authorization; the loading indicator was shown by the
        // caller.
        if (socialAccountBean.getTitle().equals("google")){
            viewModel.authorizeIfNetworkAvailable(this,position);
        }
    }

    private void startEmailVerification(){
        UserLoginInfoEntity loginInfo= AccountUtil.getLoginInfo();
        UserRegisterEntity userRegisterEntity=new UserRegisterEntity();
        userRegisterEntity.setAccount(loginInfo.getEmail());
        // The id token stored by the Google sign-in callback is used here, or null if none is
        // stored.
        String user_login_id_token = PrefsHelper.getInstance().getString("user_login_id_token", null);
        userRegisterEntity.setId_token(user_login_id_token);
        userRegisterEntity.setLang(LanguageUtil.getLanguage());
        userRegisterEntity.setApp_name(AppUtils.getAppLabel(this,getPackageName()));
        // The platform is fixed to "google", matching the only row the view model builds.
        userRegisterEntity.setPlatform("google");
        startActivity(BindEmailActivity.createIntent(this,userRegisterEntity,AccountUtil.VerificationCodeType.AUTHORIZATION.getValue()));
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText("");
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_actionbar_back_new);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(BindSocialAccountsActivity.this);
        binding.rcvSocialAccounts.setLayoutManager(linearLayoutManager);
        binding.rcvSocialAccounts.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
        AccountMenuItem socialAccountBean = this.adapter.getItem(position);
        if (socialAccountBean != null) {
            Logger.i("setOnItemClickListener SocialAccountBean:" + JsonUtils.toJson(socialAccountBean));
            // The enabled flag marks a bound account, so enabled rows offer unbinding and the rest
            // offer binding.
            if (socialAccountBean.isEnabled()){
                showUnbindDialog(socialAccountBean,position);
            }else {
                showLoading();
                authorizeGoogle(socialAccountBean,position);
            }
        }
    }

    private void showSocialAccounts(List<AccountMenuItem> socialAccountList) {
        adapter.setNewData(socialAccountList);
    }

    /**
     * Codes: 0 unbinds the row at bindPosition, -1 gives a network toast, -2 gives a parameter
     * toast, and 401 forces a re-login. Any other code only hides the loading indicator.
     */
    private void onUnbindResult(Integer code){
        hideLoading();
        if (code == 0) {//解绑成功
            onUnbindSuccess(bindPosition);
        } else if (code == -1) {//非网络 网络异常（code值：-1） 弹toast提示，弹窗消失
            showCommonError();
        } else if (code == -2) {//参数错误（code值：-2） 弹toast提示，弹窗消失
            showParameterError();
        } else if (code == 401) {//401（过期）  用户需要重新登录 弹窗提示，点击OK自动退出到登录界面
            showSecurityDialog();
        }
    }

    private void onAuthorizationResult(Integer position){
        // -1 is posted on sign-in error or cancel; any other value is the row that was authorized.
        if (position==-1){
            hideLoading();
        }else {
            showLoading();
            bindPosition=position;
            startEmailVerification();
        }
    }

    private void onNetworkDisconnected(Boolean disconnected){
        if (disconnected){
            hideLoading();
            ToastHelper.show(this, getString(R.string.net_disconnected),R.drawable.bg_toast_error);
            // Resetting the flag to false makes the toast show once per failure; the false value
            // then does nothing here.
            viewModel.setNetworkError(false);
        }
    }

    private void onBackClick(View view){
        onBackPressed();
    }

    public void showCommonError(){
        ToastHelper.show(this,getString(R.string.account_manager_error_common_error));
    }

    public void showParameterError(){
        ToastHelper.show(this, getString(R.string.account_manager_error_parameter_error));
    }

    public void onUnbindSuccess(int position) {
        AccountMenuItem item = adapter.getItem(position);
        if (item != null) {
            // The stored Google id token is cleared so that a later verification cannot reuse it.
            PrefsHelper.getInstance().putString("user_login_id_token", null);
            item.setEnabled(false);
            adapter.notifyItemChanged(position);
            UserLoginInfoEntity loginInfo= AccountUtil.getLoginInfo();
            // Every "google" entry is removed from the saved bound platforms, and the login info
            // is written back.
            loginInfo.setBound_platforms(BindSocialAccountsViewModel.removeBoundPlatform(loginInfo.getBound_platforms(),item.getTitle()));
            AccountUtil.saveLoginInfo(loginInfo);
        }
    }
    
    public void showSecurityDialog(){
        BaseCustomConfirmDialog securityAlertDialog=new BaseCustomConfirmDialog(this);
        securityAlertDialog.setTitleTxt(R.string.account_manager_security_title);
        securityAlertDialog.setContentTxt(R.string.account_manager_security_hint);
        securityAlertDialog.setCancelTxt(R.string.account_manager_security_know);
        securityAlertDialog.setOkTxt(R.string.account_manager_security_login_again);
        securityAlertDialog.setOkTxtColor(getResources().getColor(R.color.main_1));
        securityAlertDialog.show();
        // The acknowledge button clears the login and returns to the main screen. The login-again
        // button clears it and opens the login screen, then closes this one.
        securityAlertDialog.setOnCancelClick(() -> logoutToMain());
        securityAlertDialog.setOnOkClick(() -> logoutToLogin());
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        initRecyclerView();
    }

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(BindSocialAccountsViewModel.class);
    }

    @Override
    protected void loadData() {
        // Observers are attached before loadSocialAccounts, so its posted list reaches
        // showSocialAccounts.
        viewModel.getAccountsLiveData().observe(this, accountsList -> showSocialAccounts(accountsList));
        viewModel.getResultLiveData().observe(this, result -> onUnbindResult(result));
        viewModel.getBindPositionLiveData().observe(this, position -> onAuthorizationResult(position));
        viewModel.getNetworkErrorLiveData().observe(this, disconnected -> onNetworkDisconnected(disconnected));
        viewModel.loadSocialAccounts();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called again after the default back handling to make sure this screen closes.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }
}
