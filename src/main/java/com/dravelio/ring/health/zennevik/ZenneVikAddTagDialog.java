/*
 * Opens a dialog where the user types a custom tag and hands it to the shared view model. The
 * constructor wires the cancel and confirm buttons. Confirm builds a selection from the typed text
 * and the given type, passes it to addCustomTag, then closes the dialog. Empty text does nothing,
 * and the dialog stays open. showDialog is the one-call way to build and show it.
 */
package com.dravelio.ring.health.zennevik;

import android.content.Context;
import android.view.View;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogAddZenneVikBinding;

import app.zennevik.ZenneVikSelection;

public class ZenneVikAddTagDialog extends BaseDialog<DialogAddZenneVikBinding> {

    ZenneVikViewModel viewModel;

    public ZenneVikAddTagDialog(Context context,
                                ZenneVikViewModel viewModel,
                                ZenneVikType type) {
        // The binding is used right after this call, so the base constructor must already have
        // created it.
        super(context);
        this.viewModel = viewModel;
        binding.tvAddTagCancel.setOnClickListener(this::onCancelClicked);
        binding.tvAddTagConfirm.setOnClickListener(v -> onConfirmClicked(type, viewModel, v));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(ZenneVikType type, ZenneVikViewModel viewModel, View view) {
        // Only an empty string is refused; text made only of spaces is not trimmed and is accepted
        // as a tag.
        if(!binding.etDailyAddTag.getText().toString().isEmpty()){
            ZenneVikSelection selection = new ZenneVikSelection();
            selection.setSourceArrayIndex(-1);
            selection.setTagStr(binding.etDailyAddTag.getText().toString());
            selection.setType(type);
            viewModel.addCustomTag(selection);
            dismiss();
        }
    }

    @Override
    protected DialogAddZenneVikBinding getViewBinding() {
        return DialogAddZenneVikBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initBinding() {

    }

    public static void showDialog(Context context, ZenneVikViewModel viewModel, ZenneVikType type){
        ZenneVikAddTagDialog dialog = new ZenneVikAddTagDialog(context,
                viewModel,
                type);
        dialog.show();
    }
}
