/*
 * Turns a list of goal options into picker rows. Each row is built in code as a horizontal
 * LinearLayout holding one centred TextView. Binding formats the option's value with the shared
 * formatGoal of BaseGpsTrainingGoalFragment, using the goal type given at construction, so the
 * same number reads as minutes on the time page and as pace on the pace page.
 */
package com.dravelio.ring.health.workout.goalsetting;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.nova.ring.R;

import java.util.List;

import goal.GoalOption;

/**
 * Rows of the goal picker: the formatted value in tv_content, followed by the option's label
 * when it has one. Blank padding rows (value 0) show nothing.
 */
public class TrainingGoalPickAdapter extends RecyclerView.Adapter<TrainingGoalPickAdapter.ViewHolder> {
    /**
     * The list is kept by reference, not copied, so changes the caller makes show up once the
     * adapter is notified.
     */
    private final List<GoalOption> options;
    private final CRPGoalsType goalsType;

    public TrainingGoalPickAdapter(List<GoalOption> options, CRPGoalsType goalsType) {
        this.options = options;
        this.goalsType = goalsType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView content = new TextView(parent.getContext());
        // With this id, code that holds only the row view, such as a picker style listener, can
        // find the text view with findViewById.
        content.setId(R.id.tv_content);
        content.setTextSize(20);
        content.setGravity(Gravity.CENTER);
        row.addView(content);
        return new ViewHolder(row, content);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoalOption option = options.get(position);
        // A row counts as padding only when its value is 0 and it has no label, so a labelled zero
        // is still shown. The three blanks at each end of the time and pace pages bind to empty
        // text here.
        if (option.value == 0 && TextUtils.isEmpty(option.label)) {
            holder.content.setText("");
            return;
        }
        String text = BaseGpsTrainingGoalFragment.formatGoal(option.value, goalsType);
        // The two spaces set the label apart from the formatted value, for example a formatted
        // value followed by "  " and then the label.
        if (!TextUtils.isEmpty(option.label)) {
            text = text + "  " + option.label;
        }
        holder.content.setText(text);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return options == null ? 0 : options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView content;

        ViewHolder(@NonNull View itemView, TextView content) {
            super(itemView);
            this.content = content;
        }
    }
}
