/*
 * Pager adapter holding exactly three BeautyListFragment pages with types 0, 1 and 2, titled from
 * a matching three-entry array.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvotix.echat.activity.main.livevideo.faceunity.fragment.BeautyListFragment;

import java.util.ArrayList;
import java.util.List;

public class BeautyPagerAdapter extends FragmentPagerAdapter {


    private static final String[] titles = {"美颜", "微整形", "滤镜"};

    private List<BeautyListFragment> fragments = new ArrayList<>();

    public BeautyPagerAdapter(FragmentManager fm) {
        super(fm);
        // Pages are built once here, so getItem always returns these same instances;
        // BeautyDialogFragment and ResetConfirmListener rely on that to call methods on the live
        // page.
        fragments.add(BeautyListFragment.newInstance(0));
        fragments.add(BeautyListFragment.newInstance(1));
        fragments.add(BeautyListFragment.newInstance(2));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
