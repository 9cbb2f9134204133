/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentPagerAdapter, with optional
 * tab titles.
 */
package com.elvonia.aibar.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvonia.aibar.utils.tools.ToolUtil;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    /**
     * This constructor leaves mTitles unset, and getPageTitle then relies on ToolUtil.isEmpty to
     * fall back to Other.
     */
    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments){
        super(fm);
        this.mFragments = fragments;
    }

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles){
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        return ToolUtil.isEmpty(mFragments) ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the list needs an entry for each fragment position, because
        // get(position) is read directly.
        return ToolUtil.isEmpty(mTitles) ? "Other" : mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
