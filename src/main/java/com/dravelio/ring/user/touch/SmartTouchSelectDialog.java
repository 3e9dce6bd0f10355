/*
 * A bottom-anchored dialog lists touch models in a vertical RecyclerView and lets the user pick
 * one. Tapping a row remembers that model and leaves only that row checked. The OK button passes
 * the remembered model to the registered listener and then closes the dialog. The adapter is only
 * built in onCreate, so setSmartTouchList does nothing until the dialog has been created.
 */
package com.dravelio.ring.user.touch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.DialogSmartTouchBinding;
import com.nova.ring.R;

import java.util.List;

public class SmartTouchSelectDialog extends Dialog {

    public interface OnDoneClickListener {
        void onDoneClick(SmartTouchModel touchModel);
    }

    /**
     * Stays null until a row is tapped, so pressing OK before any tap closes the dialog without
     * calling the listener.
     */
    private SmartTouchModel touchModel;
    private OnDoneClickListener onDoneClickListener;
    DialogSmartTouchBinding binding;
    SmartTouchAdapter smartTouchAdapter;

    public SmartTouchSelectDialog(Context context) {
        super(context, R.style.UserInfoChoiceDialog);
    }

    private void initLayout() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The dialog is 72% of the screen height and the full screen width, e.g. 2000 px tall
        // gives a height of 1440 px.
        lp.height = (int) (dm.heightPixels * 0.72);
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void initTouchList() {
        smartTouchAdapter = new SmartTouchAdapter();
        smartTouchAdapter.setOnItemClickListener(new SmartTouchAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(SmartTouchModel model) {
                touchModel = model;
                List<SmartTouchModel> list = smartTouchAdapter.getData();

                for (int i = 0; i < list.size(); i++) {
                    // Each row's index is compared with the tapped model's position, so the tapped
                    // row is checked and every other row is cleared.
                    if ( i == smartTouchAdapter.getItemPosition(touchModel)) {
                        list.get(i).setChecked(true);

                        if (touchModel.getTouchType() == CRPRemoteControlType.SHORT_VIDEO) {
                        }

                    } else {
                        list.get(i).setChecked(false);
                    }
                }

                // The whole list is refreshed because any row's checked state may have changed.
                smartTouchAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(RingApplication.getAppContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.rcvSmartTouchList.setAdapter(smartTouchAdapter);
        binding.rcvSmartTouchList.setLayoutManager(layoutManager);
    }

    private void initView() {
        binding = DialogSmartTouchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnOk.setOnClickListener(v -> {
            // The listener is called only when it is set and a model has been chosen, but the
            // dialog is dismissed in every case.
            if (onDoneClickListener != null && touchModel != null) {
                onDoneClickListener.onDoneClick(touchModel);
            }
            dismiss();
        });

        // This must run after inflation because initTouchList attaches the adapter to the
        // binding's RecyclerView.
        initTouchList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initLayout();
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public SmartTouchSelectDialog setOnDoneClickListener(OnDoneClickListener listener) {
        onDoneClickListener = listener;
        return this;
    }

    public void setSmartTouchList(List<SmartTouchModel> smartTouchModels) {
        // Before onCreate the adapter is null, so a list passed in too early is ignored.
        if (smartTouchAdapter != null && smartTouchModels != null) {
            smartTouchAdapter.setNewInstance(smartTouchModels);
        }
    }
}
