package com.dravelio.frame.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for data-binding screens: the layout from getLayoutId is bound into {@link #binding} with
 * this activity as lifecycle owner, then initViewModel, initBinding and loadData run in order.
 */
public abstract class BaseDbActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    protected DB binding;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        BaseVbActivity.applyStatusBar(this, false, getStatusBarColor());
        setActionBar();
        initViewModel();
        initBinding();
        loadData();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initBinding();

    protected abstract void loadData();

    protected void initViewModel() {
    }

    /** Sets up the title bar; runs once the binding exists, before initViewModel. */
    protected void setActionBar() {
    }

    /** The screens title their bars in views of their own, so the bar drops its own title (the app's name). */
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected int getStatusBarColor() {
        return Color.BLACK;
    }

    protected ViewModelProvider getViewModelProvider() {
        return new ViewModelProvider(this);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = BaseVbActivity.createLoadingDialog(this);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
