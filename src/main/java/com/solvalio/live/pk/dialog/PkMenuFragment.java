/*
 * Main PK menu page hosted in a ContainerDialog. Its buttons open random matching, the buddy list,
 * the page from PkRecordDialog.checkLazyLoad and the sex filter, passing on roomId where needed.
 * open checks access with the server before launching the container with this class name and the
 * room id. The user's own PK info is fetched when the view is created and bound to the layout, and
 * the sex filter reads its current value from that info.
 */
package com.solvalio.live.pk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.PkApi;
import com.solvalio.live.R;
import com.solvalio.live.binding.PkInfoBaseBinding;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.fxloglib.core.FxLog;
import com.rxjava.rxlife.RxLife;

public class PkMenuFragment extends BaseFragment implements View.OnClickListener {
    private long roomId;
    PkInfoBaseBinding binding;

    public static void open(FragmentActivity activity, long id){
        // The container is launched only once checkPkAccess succeeds; failures go to
        // RedirectErrorHandler.instance instead.
        PkApi.checkPkAccess()
                .subscribe(res -> {
                    Bundle bundle = new Bundle();
                    bundle.putLong("roomId", id);
                    ContainerDialog.launch(activity, bundle, PkMenuFragment.class.getName());
                }, RedirectErrorHandler.instance);
    }

    @Override
    public void onClick(View v) {
        // Every branch casts the parent to ContainerDialog, so this fragment must live inside one.
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            ((ContainerDialog) getParentFragment()).goBack();
        } else if (viewId == R.id.ll_random) {
            RandomMatchDialog.showInContainer((ContainerDialog) getParentFragment(), roomId);
        } else if (viewId == R.id.ll_buddy) {
            ((ContainerDialog) getParentFragment()).showFragment(PkBuddyFragment.newInstance(roomId));
        } else if (viewId == R.id.ll_promit) {
            ((ContainerDialog) getParentFragment()).showFragment(PkRecordDialog.checkLazyLoad());
        } else if (viewId == R.id.iv_switch_sex) {
            // getPkInfo() stays null until getMyPkInfo returns, so a tap before then is
            // ignored.
            if (binding.getPkInfo() == null) {
                return;
            }
            FxLog.printLogD("sex1","===="+binding.getPkInfo().getSex());
            ((ContainerDialog) getParentFragment()).showFragment(SexFilterFragment.newInstance(binding.getPkInfo().getSex()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // roomId comes from the bundle built in open; getArguments is assumed non-null.
        this.roomId = getArguments().getLong("roomId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.livepk_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        // Fetch failures are only logged, which leaves getPkInfo null so the sex filter button
        // does nothing.
        PkApi.getMyPkInfo()
                .as(RxLife.as(this))
                .subscribe(pkInfo -> binding.setPkInfo(pkInfo),
                        throwable -> FxLog.printLogD("PkMenuFragment", "getMyPkInfo error: " + throwable));
    }
}
