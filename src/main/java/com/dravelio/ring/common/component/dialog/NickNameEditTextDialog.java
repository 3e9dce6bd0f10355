/*
 * Bottom dialog for editing a nickname, with a live character counter. Callers chain setNickName
 * and setConfirmListener. initBinding sets bottom placement, wires the buttons and text watcher,
 * then fills in the stored name. Done passes the current text to the listener and then dismisses;
 * Cancel only dismisses.
 */
package com.dravelio.ring.common.component.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogEditTextInputBinding;
import com.nova.ring.R;

public class NickNameEditTextDialog extends BaseDialog<DialogEditTextInputBinding> {

    /**
     * Read only in initBinding, so setting it after binding does not change the text field.
     */
    private String nickName;

    public NickNameEditTextDialog(@NonNull Context context) {
        super(context, R.style.UserInfoChoiceDialog);
    }

    private NickNameConfirmListener listener;

    private void bindListeners() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvDone.setOnClickListener(this::onDoneClick);

        binding.tvEdittextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter shows the current length over 20, for example "7/20".
                binding.tvEdittextCount.setText(s.toString().length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onDoneClick(View v) {
        // With no listener set, Done only closes the dialog. Otherwise an empty string is passed
        // on unchanged.
        if (listener != null) {
            listener.onConfirm(binding.tvEdittextContent.getText().toString());
        }
        dismiss();
    }

    private void showNickName(String nickName) {
        if (nickName != null) {
            binding.tvEdittextContent.setText(nickName);
        }
    }

    @Override
    protected DialogEditTextInputBinding getViewBinding() {

        return DialogEditTextInputBinding.inflate(getLayoutInflater());
    }

    public NickNameEditTextDialog setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    @Override
    protected void initBinding() {
        setShowBottom();
        bindListeners();
        // Runs after bindListeners so that setText fires the watcher and the counter matches the
        // prefilled name.
        showNickName(nickName);
    }

    public NickNameEditTextDialog setConfirmListener(NickNameConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface NickNameConfirmListener {
        void onConfirm(String nickName);
    }
}
