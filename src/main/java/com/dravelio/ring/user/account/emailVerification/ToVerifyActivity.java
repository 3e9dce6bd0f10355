/*
 * Shows a prompt before email verification and routes the user when they tap. With a register
 * entity that has an account, it goes straight to VerifyCodeActivity and finishes. Otherwise it
 * opens BindEmailActivity with the same entity so an email can be entered first. The code type
 * extra is passed along unchanged on both routes.
 */
package com.dravelio.ring.user.account.emailVerification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.databinding.ActivityEmailVerificationToVerifyBinding;
import com.dravelio.ring.user.account.model.UserRegisterEntity;
import com.nova.ring.R;

import logger.Logger;

public class ToVerifyActivity extends BaseDbActivity<ActivityEmailVerificationToVerifyBinding> {

    ToVerifyViewModel viewModel;

    public static Intent createIntent(Context context, UserRegisterEntity userRegisterEntity, String USER_VERIFICATION_CODE_TYPE) {
        Intent intent = new Intent(context, ToVerifyActivity.class);
        intent.putExtra("user_register_info", userRegisterEntity);
        intent.putExtra("user_verification_code_type", USER_VERIFICATION_CODE_TYPE);
        return intent;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * A null entity or null account leads to BindEmailActivity, which pre-fills nothing when the
     * account is empty, and this screen stays on the back stack. The direct route finishes this
     * screen.
     */
    private void onVerifyClick() {
        UserRegisterEntity userRegisterEntity = getIntent().getParcelableExtra("user_register_info");
        if (userRegisterEntity == null || userRegisterEntity.getAccount() == null) {
            Logger.log("ToVerifyActivity USER_VERIFICATION_CODE_TYPE: " + getIntent().getStringExtra("user_verification_code_type") + "  thirdLoginResult userRegisterEntity = " + userRegisterEntity);
            startActivity(BindEmailActivity.createIntent(ToVerifyActivity.this, userRegisterEntity, getIntent().getStringExtra("user_verification_code_type")));
        } else {
            startActivity(VerifyCodeActivity.newRegisterIntent(ToVerifyActivity.this, userRegisterEntity, getIntent().getStringExtra("user_verification_code_type")));
            finish();
        }

    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText("");
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_title_back_black);
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        viewModel.setEmail(getIntent().getStringExtra("user_email"));
        viewModel.setCodeType(getIntent().getStringExtra("user_verification_code_type"));
        binding.btnToVerify.setOnClickListener(v -> onVerifyClick());

    }

    @Override
    protected void initViewModel() {

        // Unlike the other screens here, this view model is not set as a layout variable. It only
        // stores the values given in initBinding.
        viewModel = new ViewModelProvider(this).get(ToVerifyViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_verification_to_verify;
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClick);
    }

}
