package com.dravelio.frame.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base for view-binding screens. The binding class is the type argument the subclass gives; its
 * static inflate(LayoutInflater) builds {@link #binding}. onCreate then styles the status bar and
 * runs initViewModel, initBinding and loadData in that order.
 */
public abstract class BaseVbActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getClass(), BaseVbActivity.class, getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBar(this, isStatueBarTranslucent(), getStatusBarColor());
        setActionBar();
        initViewModel();
        initBinding();
        loadData();
    }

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

    /** True lets the content draw under a transparent status bar. */
    protected boolean isStatueBarTranslucent() {
        return false;
    }

    protected int getStatusBarColor() {
        return Color.BLACK;
    }

    protected ViewModelProvider getViewModelProvider() {
        return new ViewModelProvider(this);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(this);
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

    /** A small undecorated dialog holding a spinner, not cancelable by touch. */
    static Dialog createLoadingDialog(android.content.Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new android.widget.ProgressBar(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    static void applyStatusBar(AppCompatActivity activity, boolean translucent, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (translucent) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(color);
        }
    }

    /**
     * Finds the concrete ViewBinding class given to {@code base} somewhere up from {@code cls} and
     * calls its static inflate with {@code args}.
     */
    @SuppressWarnings("unchecked")
    static <T> T inflateBinding(Class<?> cls, Class<?> base, Object... args) {
        Class<?> bindingClass = findBindingClass(cls, base);
        Class<?>[] types = args.length == 1
                ? new Class<?>[]{LayoutInflater.class}
                : new Class<?>[]{LayoutInflater.class, android.view.ViewGroup.class, boolean.class};
        try {
            Method inflate = bindingClass.getMethod("inflate", types);
            return (T) inflate.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass, e);
        }
    }

    private static Class<?> findBindingClass(Class<?> cls, Class<?> base) {
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException("no ViewBinding type argument on " + cls);
    }
}
