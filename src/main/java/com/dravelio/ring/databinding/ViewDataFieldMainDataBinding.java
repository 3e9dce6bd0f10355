/*
 * Binds the view_data_field_main_data layout, whose LinearLayout root holds text views for a data
 * type, a date, a description and two value-and-unit pairs. Callers inflate the layout or pass an
 * existing root to bind. bind locates seven text views by id in a fixed order and returns a
 * binding only when all exist; otherwise it throws with the first missing id. The root itself is
 * exposed twice, through getRoot and as llDataFieldMainData.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class ViewDataFieldMainDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here rather than looking it up as a child.
   */
  @NonNull
  public final LinearLayout llDataFieldMainData;

  @NonNull
  public final TextView tvDataPartOneUnit;

  @NonNull
  public final TextView tvDataPartOneValue;

  @NonNull
  public final TextView tvDataPartTwoUnit;

  @NonNull
  public final TextView tvDataPartTwoValue;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  private ViewDataFieldMainDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDataFieldMainData, @NonNull TextView tvDataPartOneUnit,
      @NonNull TextView tvDataPartOneValue, @NonNull TextView tvDataPartTwoUnit,
      @NonNull TextView tvDataPartTwoValue, @NonNull TextView tvDataType, @NonNull TextView tvDate,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.llDataFieldMainData = llDataFieldMainData;
    this.tvDataPartOneUnit = tvDataPartOneUnit;
    this.tvDataPartOneValue = tvDataPartOneValue;
    this.tvDataPartTwoUnit = tvDataPartTwoUnit;
    this.tvDataPartTwoValue = tvDataPartTwoValue;
    this.tvDataType = tvDataType;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataFieldMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataFieldMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_data_field_main_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataFieldMainDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast up front, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup.
      LinearLayout llDataFieldMainData = (LinearLayout) rootView;

      // From here id is overwritten before each lookup. If tv_data_part_one_value and tv_date were
      // both absent, the break at the first would leave tv_data_part_one_value as the reported id.
      id = R.id.tv_data_part_one_unit;
      TextView tvDataPartOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_value;
      TextView tvDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneValue == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_unit;
      TextView tvDataPartTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_value;
      TextView tvDataPartTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_data_type;
      TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ViewDataFieldMainDataBinding((LinearLayout) rootView, llDataFieldMainData,
          tvDataPartOneUnit, tvDataPartOneValue, tvDataPartTwoUnit, tvDataPartTwoValue, tvDataType,
          tvDate, tvDescription);
    }
    // Reached only through a break; the exception message then carries the full resource name of
    // the stored id rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
