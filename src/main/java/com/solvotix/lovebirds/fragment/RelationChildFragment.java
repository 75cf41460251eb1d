/*
 * Shows one relation list: type 1 is close friends, 2 is following and 3 is fans. onCreate reads
 * the type, gets a ViewModel scoped to this fragment, gives it the paths for that type and calls
 * init. onCreateView picks the empty-page text and image, and onViewCreated observes the list and
 * wires refresh and load-more. Tapping a row opens that user's centre page. On the close-friends
 * tab, a long press shows a delete menu at the last touch-down point. relationViewModel is set
 * only when arguments exist, so newInstance is the way to build this fragment.
 */
package com.solvotix.lovebirds.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.base.adapter.OnItemLongClickListener;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.popup.MenuPopup;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.databinding.EmptyRefreshBinding;
import com.solvotix.lovebirds.entity.Relation;
import com.solvotix.lovebirds.adapter.RelationAdapter;
import com.solvotix.lovebirds.viewmodel.RelationListViewModel;

public class RelationChildFragment extends BaseFragment implements OnItemClickListener<Relation>,
        OnItemLongClickListener<Relation> {

    /**
     * Set from arguments in onCreate, and left at 0, which matches no case, when there are no
     * arguments.
     */
    private int relationType;
    private RelationListViewModel relationViewModel;
    private EmptyRefreshBinding binding;
    private RelationAdapter adapter;
    /**
     * Last touch-down position, kept as one Point that is overwritten in place and used to anchor
     * the long-press menu.
     */
    private Point downPoint = new Point();

    /**
     * Stores the type under "relation_type", the key that onCreate reads back.
     */
    static RelationChildFragment newInstance(int relationType) {
        RelationChildFragment fragment = new RelationChildFragment();
        Bundle args = new Bundle();
        args.putInt("relation_type", relationType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(ViewGroup adapter, View view, Relation data, int position) {
        if (data == null) {
            return;
        }
        activity.startActivity(UserCenterActivity.createIntent(activity, data.getUserid()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.yuntun.huayuanvideochat.R.layout.relation_child_fragment,
                container, false);
        // A type outside 1 to 3 leaves the empty layout at its defaults.
        switch (relationType) {
            case 1:
                binding.emptyLayout.setEmptyText(com.yuntun.huayuanvideochat.R.string.no_friend);
                binding.emptyLayout.setEmptyImage(R.drawable.friend_empty_page);
                break;
            case 2:
                binding.emptyLayout.setEmptyText(com.yuntun.huayuanvideochat.R.string.no_attention);
                binding.emptyLayout.setEmptyImage(R.drawable.attention_empty_page);
                break;
            case 3:
                binding.emptyLayout.setEmptyText(com.yuntun.huayuanvideochat.R.string.no_fans);
                binding.emptyLayout.setEmptyImage(com.yuntun.huayuanvideochat.R.drawable.fan_empty_page);
                break;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Coordinates are cut to int and saved on every touch-down, so the menu opens where the
        // finger pressed.
        binding.pointLayout.setOnDownPointListener((x, y) -> {
            this.downPoint.x = (int) x;
            this.downPoint.y = (int) y;
        });

        relationViewModel.getRelationList().observe(this, relations -> {
            // Both the load-more and the pull-to-refresh indicators stop on every emission,
            // whichever request produced it.
            binding.recyclerView.setLoading(false);
            binding.swipeRefreshLayout.setRefreshing(false);
            // Loading is set true for a non-empty list, for example 5 rows, and false for 0 rows.
            binding.setLoading(relations.size() > 0);

            // The adapter is built from the first emitted list and reuses that list after that, so
            // later emissions only reattach it to a rebuilt view and trigger notifyDataSetChanged.
            if (adapter == null) {
                adapter = new RelationAdapter(relationType, relations);
                binding.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                adapter.setOnItemLongClickListener(this);
            } else {
                if (binding.recyclerView.getAdapter() != adapter) {
                    binding.recyclerView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(() -> relationViewModel.refresh());
        binding.recyclerView.setOnLoadMoreListener(() -> relationViewModel.loadMore());

        // Only the following tab listens to the shared follow signal: true reloads the list and
        // false is ignored.
        if (relationType == 2) {
            Variable.liveRefreshFollow.observe(this, isRefresh -> {
                if (isRefresh) {
                    relationViewModel.refresh();
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            relationType = args.getInt("relation_type");
            // Scoped to this fragment, so each of the three tabs gets its own ViewModel with its
            // own paths.
            relationViewModel = ViewModelProviders.of(this).get(RelationListViewModel.class);
            FxLog.printLogD("RelationChildFragment", "relationType:" + relationType + "---relationVM:" + relationViewModel);
            // 1: close friends, 2: following, 3: fans
            switch (relationType) {
                case 1:
                    // Only close friends get a second path, which lines up with the long-press
                    // delete in onItemLongClick.
                    relationViewModel.setUrls("/userTabel/getMySweetRankList", "/friend/delSweetUser");
                    break;
                case 2:
                    relationViewModel.setUrls("/userTabel/getMyFocusRankList", "");
                    break;
                case 3:
                    relationViewModel.setUrls("/userTabel/getMyFansRankList", "");
                    break;
            }
            // init is called only after setUrls, so it runs with the paths chosen above.
            relationViewModel.init();
        }
    }

    @Override
    public void onItemLongClick(ViewGroup parent, View view, Relation data, int pos) {
        // Only close friends can be removed through the long-press menu
        if (relationType == 1) {
            MenuPopup popMenu = new MenuPopup(requireActivity());
            // The row's background goes back to white whenever the menu closes, whether or not
            // delete was picked.
            popMenu.setOnDismissListener(() -> view.setBackgroundResource(R.drawable.bg_white));
            popMenu.setItems(new String[]{"删除"});
            popMenu.showAt(downPoint);
            // The menu has a single item, so any item click deletes the relation of the row that
            // was long-pressed.
            popMenu.setOnItemClickListener((view1, pos1) -> relationViewModel.deleteRelation(data));
        }
    }
}
