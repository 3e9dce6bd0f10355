/*
 * Gives typed access to the fragment_me layout through data binding, exposing its RecyclerView as
 * the public final field rcvUserSetting. Instances come only from the static inflate and bind
 * methods. The short overloads add DataBindingUtil's default component and defer to the deprecated
 * ones, which pass the layout id to ViewDataBinding and cast the subclass it builds.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nova.ring.R;

/**
 * Binding for R.layout.fragment_me. The data binding library picks the concrete subclass from that
 * layout id at runtime, so every bind and inflate here casts the result.
 */
@SuppressWarnings("unused")
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvUserSetting;

  /**
   * The subclass passes the RecyclerView it found, and 0 for _localFieldCount because it observes
   * no fields.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvUserSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvUserSetting = rcvUserSetting;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, so the caller must attach
    // it.
    return (FragmentMeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_me, since that layout id selects the subclass.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
