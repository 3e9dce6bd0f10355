package com.dravelio.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for data-binding fragments: the layout from getLayoutId is bound in onCreateView with the
 * view lifecycle as owner; onViewCreated runs initViewModel, initBinding and loadData.
 */
public abstract class BaseDbFragment<DB extends ViewDataBinding> extends Fragment {

    protected DB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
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

    protected ViewModelProvider getViewModelProvider() {
        return new ViewModelProvider(this);
    }
}
