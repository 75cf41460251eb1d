/*
 * Bottom sheet holding two contribution rank lists in one container, switched by a radio group:
 * mineFragment is built with type 0 and allFragment with type 1. onCreate reads the arguments
 * saved by newInstance. onViewCreated then checks the radio for the starting rankType and adds
 * only that list. Later radio changes create the other list on first use and then hide and show
 * the two fragments instead of replacing them, so both stay added. Any click routed to onClick
 * dismisses the dialog.
 */
package com.solvalio.live.pk.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvalio.live.R;
import com.solvalio.live.binding.RankTabBinding;
import com.solvalio.live.pk.rank.PkContribRankFragment;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.BaseDialogFragment;

public class PkContributionDialog extends BaseDialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private int clientType;
    /**
     * A value of 0 starts on mineFragment and any other value starts on allFragment; it is read
     * only in onViewCreated.
     */
    private int rankType;
    private long roomId;
    private long pkRoomId;
    private RankTabBinding binding;
    private PkContribRankFragment mineFragment;
    private PkContribRankFragment allFragment;

    /**
     * Builds the dialog with its arguments and shows it on fm at once, so callers get back a
     * dialog that is already showing.
     */
    public static PkContributionDialog newInstance(FragmentManager fm, int clientType, int rankType, long roomId, long pkRoomId) {
        PkContributionDialog dialog = new PkContributionDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        bundle.putInt("clientType", clientType);
        bundle.putLong("roomId", roomId);
        bundle.putLong("pkRoomId", pkRoomId);
        dialog.setArguments(bundle);
        dialog.show(fm);
        return dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both branches do the same steps. They create the chosen fragment if needed, add it if it
        // is not yet added or else show it, and hide the other one only if it exists. E.g.
        // starting at rankType 0 and tapping the other radio creates allFragment, hides
        // mineFragment and adds allFragment.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (checkedId == R.id.rb_livepk_contribiution_mine) {
            if (mineFragment == null) {
                mineFragment = PkContribRankFragment.newInstance(clientType, 0, roomId, pkRoomId);
            }
            if (!mineFragment.isAdded()) {
                if (allFragment == null) {
                    // commitAllowingStateLoss lets the switch commit even after state is saved, at
                    // the cost of the change being lost if the activity is recreated.
                    transaction.add(R.id.fl_livepk_contribiution_ranklist, mineFragment).commitAllowingStateLoss();
                } else {
                    transaction.hide(allFragment).add(R.id.fl_livepk_contribiution_ranklist, mineFragment).commitAllowingStateLoss();
                }
            } else {
                if (allFragment == null) {
                    transaction.show(mineFragment).commitAllowingStateLoss();
                } else {
                    transaction.hide(allFragment).show(mineFragment).commitAllowingStateLoss();
                }
            }
        } else {
            if (allFragment == null) {
                allFragment = PkContribRankFragment.newInstance(clientType, 1, roomId, pkRoomId);
            }
            if (!allFragment.isAdded()) {
                if (mineFragment == null) {
                    transaction.add(R.id.fl_livepk_contribiution_ranklist, allFragment).commitAllowingStateLoss();
                } else {
                    transaction.hide(mineFragment).add(R.id.fl_livepk_contribiution_ranklist, allFragment).commitAllowingStateLoss();
                }
            } else {
                if (mineFragment == null) {
                    transaction.show(allFragment).commitAllowingStateLoss();
                } else {
                    transaction.hide(mineFragment).show(allFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clientType = getArguments().getInt("clientType");
        rankType = getArguments().getInt("rankType");
        roomId = getArguments().getLong("roomId");
        pkRoomId = getArguments().getLong("pkRoomId");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        // Without a window there is nothing to style, so the plain dialog is returned.
        if (dialogWindow == null) {
            return dialog;
        }
        // A zero dim amount plus clearing FLAG_DIM_BEHIND leaves the screen behind the sheet
        // undimmed.
        dialogWindow.setDimAmount(0);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setWindowAnimations(com.example.component_common.R.style.actionsheetdialoganimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfragment_live_pk_contribiution, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes and places the window each time it starts. The arguments are bottom-centre
        // gravity, screen width less 20dp (1080px at density 3 gives 1080 - 60 = 1020px), 325dp, 0
        // and 58dp.
        setWindowAttr(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20), dp2px(325), 0, SizeUtils.dp2px(58));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // Adds the starting list directly because the radio listener is not set yet; attaching it
        // last keeps setChecked here from running onCheckedChanged.
        if (rankType == 0) {
            binding.leftRadio.setChecked(true);
            mineFragment = PkContribRankFragment.newInstance(clientType, 0, roomId, pkRoomId);
            getChildFragmentManager().beginTransaction().add(R.id.fl_livepk_contribiution_ranklist, mineFragment).commitAllowingStateLoss();
        } else {
            binding.rightRadio.setChecked(true);
            allFragment = PkContribRankFragment.newInstance(clientType, 1, roomId, pkRoomId);
            getChildFragmentManager().beginTransaction().add(R.id.fl_livepk_contribiution_ranklist, allFragment).commitAllowingStateLoss();
        }
        binding.radioGroup.setOnCheckedChangeListener(this);
    }
}
