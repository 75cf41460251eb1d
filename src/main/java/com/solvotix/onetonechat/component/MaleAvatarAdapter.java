/*
 * Marquee adapter for the images in MaleMatchVideochatFragment.maleMatchOneIds. getCount returns
 * that array's length, and each view is created by the parent fragment's createAdapterView.
 * onBindView puts the resource at index i into the civ_male_match ImageView.
 */
package com.solvotix.onetonechat.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvalio.marqueeview.MarqueeViewAdapter;
import com.solvotix.onetonechat.R;

class MaleAvatarAdapter extends MarqueeViewAdapter {
    final MaleMatchVideochatFragment parent;

    MaleAvatarAdapter(MaleMatchVideochatFragment maleMatchVideochatFragment) {
        this.parent = maleMatchVideochatFragment;
    }

    @Override
    public int getCount() {
        return MaleMatchVideochatFragment.maleMatchOneIds.length;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup, int i) {
        return parent.createAdapterView(viewGroup);
    }

    @Override
    public void onBindView(ViewGroup viewGroup, View view, int i) {
        ((ImageView) view.findViewById(R.id.civ_male_match)).setImageResource(MaleMatchVideochatFragment.maleMatchOneIds[i]);
    }
}
