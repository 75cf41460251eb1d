/*
 * Marquee adapter that shows the images listed in MaleMatchVideochatFragment.maleMatchTwoIds. The
 * item count is that array's length, and item views are built by the owning fragment's
 * createAdapterView. Binding position i loads the drawable resource at index i into the
 * civ_male_match ImageView.
 */
package com.solvotix.onetonechat.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvalio.marqueeview.MarqueeViewAdapter;
import com.solvotix.onetonechat.R;

class FemaleAvatarAdapter extends MarqueeViewAdapter {
    final MaleMatchVideochatFragment parent;

    FemaleAvatarAdapter(MaleMatchVideochatFragment maleMatchVideochatFragment) {
        this.parent = maleMatchVideochatFragment;
    }

    @Override
    public int getCount() {
        return MaleMatchVideochatFragment.maleMatchTwoIds.length;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup, int i) {
        return parent.createAdapterView(viewGroup);
    }

    @Override
    public void onBindView(ViewGroup viewGroup, View view, int i) {
        ((ImageView) view.findViewById(R.id.civ_male_match)).setImageResource(MaleMatchVideochatFragment.maleMatchTwoIds[i]);
    }
}
