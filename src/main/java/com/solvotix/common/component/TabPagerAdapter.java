/*
 * Feeds a ViewPager from two parallel lists: position i shows fragments.get(i) titled
 * titles.get(i). The page count comes from fragments alone, so titles needs at least as many
 * entries.
 */
package com.solvotix.common.component;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titleStrings) {
        // Arrays.asList wraps the array as a fixed-size view rather than copying it.
        this(fm, fragments, Arrays.asList(titleStrings));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
