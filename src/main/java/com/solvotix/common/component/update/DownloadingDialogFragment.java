/*
 * Shows a modal download-in-progress dialog with a title and message but no buttons, so it stays
 * up until code dismisses the fragment.
 */
package com.solvotix.common.component.update;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.example.component_common.R;

public class DownloadingDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks back-press dismissal at the fragment level; the dialog built below is also made
        // non-cancelable.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.downloading)
                .setMessage(R.string.download_tip)
                .setCancelable(false)
                .create();
        // Also ignores taps outside the dialog, which leaves programmatic dismissal as the only
        // way to close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
