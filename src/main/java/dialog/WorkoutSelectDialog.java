/*
 * Bottom dialog that lists training types in a RecyclerView for single selection. onCreate
 * inflates the layout, sizes the window, attaches the adapter with this dialog as its click
 * listener and fills it from paired icon and name resource arrays. A click toggles one item,
 * clears the others and records the chosen name resource and a type number derived from the list
 * position; the done button passes both to the listener before dismissing.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.ring.databinding.DetectedDialogWorkoutBinding;
import com.dravelio.ring.health.workout.detected.adapter.WorkoutAdapter;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

import workout.DateTimeConverter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 手环训练类型选择对话框
 * 用于选择运动类型，并回传选中的名称资源和类型
 */
public class WorkoutSelectDialog extends Dialog implements OnItemClickListener {

    DetectedDialogWorkoutBinding binding;
    /**
     * Created with the dialog so it exists before onCreate binds it to the RecyclerView; it holds
     * the TrainingItem list and each item's selected flag.
     */
    WorkoutAdapter adapter = new WorkoutAdapter();
    /**
     * Name string resource of the selected item, or 0 when none is selected.
     */
    int selectedTrainingName;
    /**
     * Type number derived from the clicked position in onItemClick; 0 when nothing is selected.
     */
    int selectedHour;
    private WorkoutSelectListener listener;

    public WorkoutSelectDialog(@NonNull Context context) {
        // 使用自定义样式主题创建 Dialog（可自定义圆角、背景色等）
        super(context, R.style.DialogStyle);
    }

    /**
     * 配置对话框的窗口样式和布局参数
     */
    private void setupWindow() {
        Window window = getWindow();                   // 获取当前窗口
        window.setGravity(Gravity.BOTTOM);             // 对话框在底部出现
        WindowManager.LayoutParams params = window.getAttributes();// 获取当前布局参数
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;// 宽度撑满屏幕
        window.setAttributes(params);                  // 应用布局参数
        setCanceledOnTouchOutside(true);               // 点击外部可关闭对话框
    }

    /**
     * 初始化视图组件并绑定按钮事件
     */
    private void setupViews() {
        // 设置对话框内容视图
        binding = DetectedDialogWorkoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvDone.setOnClickListener(this::onDoneClicked); // "完成"按钮事件绑定
        binding.tvCancel.setOnClickListener(this::onCancelClicked); // "取消"按钮事件绑定
    }

    /**
     * "完成"按钮的点击回调
     */
    private void onDoneClicked(View view) {
        confirmSelection();
    }

    /**
     * "取消"按钮的点击回调
     */
    private void onCancelClicked(View view) {
        dismissDialog();
    }

    /**
     * 加载运动类型数据
     */
    private void loadTrainingItems() {
        List<DateTimeConverter.TrainingItem> items = new ArrayList<>();
        // 获取图标和名称资源
        TypedArray trainingIcons = getContext().getResources().obtainTypedArray(R.array.training_icons);
        TypedArray trainingNames = getContext().getResources().obtainTypedArray(R.array.training_names);

        Log.d("wink", "loadData: trainingIcons.length() == " + trainingIcons.length());
        // The last five entries of the names array are left out, and an icon falls back to the
        // walking icon when its entry has no resource.
        for (int i = 0; i < trainingNames.length() - 5; i++) {
            items.add(new DateTimeConverter.TrainingItem(trainingIcons.getResourceId(i, R.drawable.detected_workout_icon_walking_default), trainingNames.getResourceId(i, 0)));
        }
        // Both TypedArrays are recycled once read, as TypedArray requires; setList then replaces
        // the adapter's data.
        trainingIcons.recycle();
        trainingNames.recycle();
        adapter.setList(items);
    }

    /**
     * 取消除点击位置外其他项的选中状态
     */
    private void clearOtherSelections(@NonNull BaseQuickAdapter<?, ?> adapter, int position) {
        // 获取当前数据列表
        List<?> list = adapter.getData();
        // 遍历数据列表
        for (int i = 0; i < list.size(); i++) {
            // 如果当前位置不是点击的位置，则取消选中状态
            if (i != position) {
                // 获取 TrainingItem 对象
                DateTimeConverter.TrainingItem clickItem = (DateTimeConverter.TrainingItem) list.get(i);
                // 如果 TrainingItem 对象不为空，则取消选中状态
                if (clickItem != null)
                    clickItem.setSelected(false);
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 获取点击的 TrainingItem 对象
        DateTimeConverter.TrainingItem clickItem = (DateTimeConverter.TrainingItem) adapter.getItem(position);
        // 如果 TrainingItem 对象不为空，则切换选中状态
        if (clickItem != null) {
            // Toggling the clicked item and then clearing the rest keeps at most one item
            // selected, and clicking the selected item again leaves none; the full refresh redraws
            // every row whose flag may have changed.
            clickItem.setSelected(!clickItem.isSelected());
            clearOtherSelections(adapter, position);
            adapter.notifyDataSetChanged();
        }
        // 如果选中了，则记录名称资源和类型，并输出日志
        if (clickItem.isSelected()) {
            selectedTrainingName = clickItem.getNameRes();
            // Positions map to type numbers: 0 to 6 stay as they are, 7 to 18 gain 1, and 19 or
            // more gain 11, so position 7 gives 8 and position 19 gives 30. The 19 check must come
            // first; reversed, position 18 would become 19 and then gain 11 more.
            if (position >= 19)
                position += 11;
            if (position >= 7 && position < 19)
                position += 1;
            selectedHour = position;

            String trainingName = getContext().getResources().getString(selectedTrainingName);
            Log.d("TAG", "onItemClick: " + selectedTrainingName + "///" + selectedHour + "///" + trainingName);
        } else {
            selectedTrainingName = 0;
            selectedHour = 0;
        }
    }

    /**
     * 取消并关闭当前对话框
     */
    public void dismissDialog() {
        dismiss();
    }

    /**
     * 确认运动选择，并将选中结果回传给监听器
     */
    public void confirmSelection() {
        // 调用监听器，传递选中的运动名称和类型
        if (listener != null) {
            // selectedHour is passed as startTime. Both values are 0 if nothing is selected.
            listener.onWorkoutSelected(selectedTrainingName, selectedHour);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    /**
     * 设置运动选择完成后的监听器
     */
    public WorkoutSelectDialog setListener(WorkoutSelectListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * 训练选择完成回调接口
     */
    public interface WorkoutSelectListener {
        void onWorkoutSelected(int name, int startTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);     // 调用父类的 onCreate 方法
        setupViews();                         // 初始化视图
        setupWindow();                        // 配置窗口
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()); // 初始化布局管理器
        // setupViews must run before these lines, because binding is created there; the adapter is
        // attached before loadTrainingItems fills it.
        binding.rvWorkoutItem.setLayoutManager(layoutManager); // 设置布局管理器

        binding.rvWorkoutItem.setHasFixedSize(true);           // 设置 RecyclerView 的固定大小
        binding.rvWorkoutItem.setAdapter(adapter);            // 设置适配器
        adapter.setOnItemClickListener(this);                // 设置点击事件监听器
        loadTrainingItems();                                 // 加载运动类型数据
    }


}
