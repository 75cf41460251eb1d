/*
 * Shows a marquee whose items are one image per entry of the fragment's shared static
 * maleMatchThreeIds array; the fragment builds each item view and this adapter only sets its
 * image.
 */
package com.solvotix.onetonechat.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvalio.marqueeview.MarqueeViewAdapter;
import com.solvotix.onetonechat.R;

class MatchAvatarAdapter extends MarqueeViewAdapter {

    final MaleMatchVideochatFragment owner;

    MatchAvatarAdapter( MaleMatchVideochatFragment mmv )
    {
        owner = mmv;
    }

    @Override
    public int getCount() {
        return MaleMatchVideochatFragment.maleMatchThreeIds.length;
    }

    @Override
    public View onCreateView(ViewGroup parent, int pos) {
        return owner.createAdapterView( parent );
    }

    @Override
    public void onBindView(ViewGroup parent, View view, int pos) {
        ImageView ivAd = (ImageView) view.findViewById( R.id.civ_male_match );
        // pos indexes maleMatchThreeIds directly, so it stays valid only because getCount()
        // reports that same array's length.
        ivAd.setImageResource( MaleMatchVideochatFragment.maleMatchThreeIds[pos] );
    }
}
