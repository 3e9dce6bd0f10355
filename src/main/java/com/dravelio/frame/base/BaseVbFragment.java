package com.dravelio.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Base for view-binding fragments: the binding named by the type argument is inflated in
 * onCreateView; onViewCreated runs initViewModel, initBinding and loadData.
 */
public abstract class BaseVbFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseVbActivity.inflateBinding(getClass(), BaseVbFragment.class, inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    protected ViewModelProvider getViewModelProvider() {
        return new ViewModelProvider(this);
    }
}
