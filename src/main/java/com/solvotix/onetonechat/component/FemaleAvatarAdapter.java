package com.solvotix.onetonechat.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvalio.marqueeview.a_2;
import com.solvotix.onetonechat.R;

/**
 * Same as MaleAvatarAdapter but draws from maleMatchTwoIds, so count and bound images come from
 * one array.
 */
class FemaleAvatarAdapter extends a_2 {
    final MaleMatchVideochatFragment parent;

    FemaleAvatarAdapter(MaleMatchVideochatFragment maleMatchVideochatFragment) {
        this.parent = maleMatchVideochatFragment;
    }

    @Override
    public int a() {
        // Its length sets the count, which keeps the index bound from this array in range.
        return MaleMatchVideochatFragment.maleMatchTwoIds.length;
    }

    @Override
    public View a(ViewGroup viewGroup, int i) {
        return parent.createAdapterView(viewGroup);
    }

    @Override
    public void a(ViewGroup viewGroup, View view, int i) {
        ((ImageView) view.findViewById(R.id.civ_male_match)).setImageResource(MaleMatchVideochatFragment.maleMatchTwoIds[i]);
    }
}
