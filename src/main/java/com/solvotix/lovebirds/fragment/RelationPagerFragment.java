/*
 * Hosts the three relation tabs (close friends, following, fans) in a ViewPager and opens on the
 * tab named by the "relation_type" argument. onCreate builds the child fragments for types 1, 2
 * and 3 in tab order. onViewCreated attaches them with the titles and selects the starting tab.
 * Without arguments the fragment list stays empty.
 */
package com.solvotix.lovebirds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solvotix.common.component.TabPagerAdapter;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.databinding.RelationFragmentBinding;
import com.yuntun.huayuanvideochat.R;

import java.util.ArrayList;
import java.util.List;

public class RelationPagerFragment extends BaseFragment {

    /**
     * Titles match the child fragments by index, so their order must follow the order in which
     * onCreate adds types 1, 2 and 3.
     */
    private final String[] tabTitles = {"密友", "关注", "粉丝"};
    private List<Fragment> fragments = new ArrayList<>();
    private RelationFragmentBinding binding;
    private int tabIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Relation types start at 1, tab positions at 0
            tabIndex = args.getInt("relation_type") - 1;
            fragments.add(RelationChildFragment.newInstance(1));
            fragments.add(RelationChildFragment.newInstance(2));
            fragments.add(RelationChildFragment.newInstance(3));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.relation_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the tab fragments belong to this fragment instead of
        // the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);

        binding.tabLayout.setViewPager(binding.viewPager, tabTitles);
        // A limit of 2 around any page keeps all three tabs alive, so switching tabs does not
        // rebuild their views.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(tabIndex);
    }
}
