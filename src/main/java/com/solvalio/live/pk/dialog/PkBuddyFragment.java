/*
 * Shows a list of PK candidates from a fragment-scoped PkUserListViewModel, with refresh and
 * load-more, and lets the user invite a candidate or open their profile. It also has a switch for
 * whether invites are received. Loading starts in onCreate, and onViewCreated binds the list to
 * the view model, building the adapter on the first emission. A shared refusal value updates the
 * matching row's request state and is cleared in onDestroy. The parent must be a ContainerDialog,
 * which handles back navigation.
 */
package com.solvalio.live.pk.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.PkApi;
import com.solvalio.live.R;
import com.solvalio.live.binding.LiveSettingsBinding;
import com.solvalio.live.adapter.PkBuddyAdapter;
import com.solvalio.live.pk.entity.UserForPK;
import com.solvalio.live.pk.entity.VariablePk;
import com.solvalio.live.pk.viewmodel.PkUserListViewModel;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.utils.ToastUtils2;
import com.rxjava.rxlife.RxLife;

public class PkBuddyFragment extends BaseFragment implements View.OnClickListener, OnItemChildClickListener<UserForPK> {

    PkUserListViewModel viewModel;
    BaseRecyclerAdapter<UserForPK, ? extends ViewDataBinding> adapter;
    private long roomId;
    LiveSettingsBinding binding;

    /**
     * Stores roomId in the arguments bundle so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static PkBuddyFragment newInstance(long roomId) {
        PkBuddyFragment fragment = new PkBuddyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the parent fragment to be a ContainerDialog; any other parent throws
        // ClassCastException.
        if (v.getId() == R.id.iv_back) {
            ((ContainerDialog) getParentFragment()).goBack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getArguments().getLong("roomId");
        viewModel = ViewModelProviders.of(this).get(PkUserListViewModel.class);
        // Starts loading in onCreate, before the view exists; the users observer registered in
        // onViewCreated receives the result.
        viewModel.refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.livepk_buddy_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared refusal value to null when this fragment goes; the refusal observer
        // returns early on null.
        VariablePk.pkInviteRefuseInfo.setValue(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setClick(this);
        viewModel.getUsers().observe(this, list -> {
            binding.setRefreshing(list != null && list.size() > 0);
            binding.recyclerView.setLoading(false);
            binding.refreshLayout.setRefreshing(false);
            // The adapter is built only once, from the view model's current list; later emissions
            // just notify it of changes.
            if (adapter == null) {
                adapter = new PkBuddyAdapter(viewModel.getUsers().getValue());
                adapter.setOnItemChildClick(this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        });
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.reload());
        binding.recyclerView.setOnLoadMoreListener(() -> viewModel.loadMore());
        // Finds the first row whose user id equals the refusal's target id: receive code 2 sets
        // its request state to 2, and any other code sets it to 0. E.g. to=42 with code 1 sets
        // user 42's state to 0.
        VariablePk.pkInviteRefuseInfo.observe(this, refuseInfo -> {
            if (adapter == null || refuseInfo == null) {
                return;
            }
            for (UserForPK userForPK : adapter.getData()) {
                if (userForPK.getUserId() != refuseInfo.getTo()) {
                    continue;
                }
                if (refuseInfo.getReceiveCode() == 2) {
                    userForPK.setIsReq(2);
                } else {
                    userForPK.setIsReq(0);
                }
                break;
            }
        });

        // The switch only changes its checked state once the server has accepted the new setting.
        binding.switchView.setOnTouchListener((vv, event) -> {
            // Returning true consumes every touch, so the switch never toggles itself. On release,
            // a checked switch sends status 2 and an unchecked one sends 1, matching the config
            // read below where status 1 means checked.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (binding.switchView.isChecked()) {
                    PkApi.setPkReceiveStatus(2)
                            .as(RxLife.as(this))
                            .subscribe(o -> {
                                binding.switchView.setChecked(false);
                                ToastUtils2.showShortToast("操作成功");
                            }, ToastErrorHandler.instance);
                } else {
                    PkApi.setPkReceiveStatus(1)
                            .as(RxLife.as(this))
                            .subscribe(o -> {
                                binding.switchView.setChecked(true);
                                ToastUtils2.showShortToast("操作成功");
                            }, ToastErrorHandler.instance);
                }
            }
            return true;
        });

        // Sets the initial switch state from the server, checked only when the status is 1;
        // failures go to ToastErrorHandler.instance.
        PkApi.getPkReceiveConfig()
                .as(RxLife.as(this))
                .subscribe(pkReceiveConfigRes -> binding.switchView.setChecked(pkReceiveConfigRes.getStatus() == 1), ToastErrorHandler.instance);

    }

    @Override
    public void onItemChildClick(View view, int i, UserForPK userForPK) {
        if (view.getId() == R.id.tv_invite) {
            // Invites the tapped user to a PK from roomId; on success the row's request state
            // becomes 1.
            PkApi.invitePk(roomId, userForPK.getUserId())
                    .as(RxLife.as(this))
                    .subscribe(voidResp -> {
                        userForPK.setIsReq(1);
                    }, DelegatingErrorHandler.instance);
        } else if (view.getId() == R.id.iv_head) {
            // The profile screen's class is looked up at run time by the name UserCenterActivity,
            // and the user id is passed as toUserId.
            Intent intent = new Intent(requireActivity(), ObjectInject.getInstance().getClass("UserCenterActivity"));
            intent.putExtra("toUserId", userForPK.getUserId());
            requireActivity().startActivity(intent);
        }
    }
}
