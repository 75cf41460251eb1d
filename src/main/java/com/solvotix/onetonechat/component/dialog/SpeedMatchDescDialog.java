/*
 * A non-cancellable dialog that shows a title and description passed in through arguments and
 * closes only from its close button. showDescription packs both strings into a Bundle, so they
 * survive re-creation of the fragment, and then shows the dialog. onCreateView reads them back
 * into the bound views.
 */
package com.solvotix.onetonechat.component.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.databinding.TitleContentBinding;

public class SpeedMatchDescDialog extends BaseDialogFragment implements View.OnClickListener {

    private TitleContentBinding binding;

    /**
     * Always returns true; it has no condition that could skip showing.
     */
    public static boolean showDescription(final FragmentActivity context, String title, String description) {
        SpeedMatchDescDialog dialog = new SpeedMatchDescDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager());
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps are ignored, leaving iv_close as the only way out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.description_speedmatch_df, container, false);
        binding.setClick(this);
        // Arguments are read here rather than in onViewCreated; either works, since the binding
        // exists from this point on.
        Bundle bundle = getArguments();
        if (bundle != null) {
            binding.tvTitle.setText(bundle.getString("title"));
            binding.tvDescription.setText(bundle.getString("description"));
        }
        return binding.getRoot();
    }
}
