/*
 * Lists a host's PK contributors from PkContribRankInfo items in rows of the
 * adapter_pk_host_contribution layout. Each row shows a circle-cropped avatar, a name, the raw
 * contributed energy and a rank number taken from position + 1. The first three ranks get their
 * own colours. Taps on the whole row and on the avatar both go to itemChildClickListener.
 */
package com.solvalio.live.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.PkContributionBaseBinding;
import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.example.album.ImageLoader;

import java.util.List;

/**
 * 直播PK 主播贡献值列表
 *
 */
public class PkHostContributionAdapter extends BaseRecyclerAdapter<PkContribRankInfo, PkContributionBaseBinding> {

    public PkHostContributionAdapter(List<PkContribRankInfo> c) {
        super(c, R.layout.adapter_pk_host_contribution);
    }

    @Override
    protected void onBindItem(@NonNull PkContributionBaseBinding T, PkContribRankInfo infoBean, int p) {
        T.setRankInfo(infoBean);

        // A fresh RequestOptions is built on each bind. Both a failed load and a null URL fall
        // back to the default contribution avatar.
        RequestOptions options = new RequestOptions().error(R.drawable.icon_contrbution_defaultavatar).
                fallback(R.drawable.icon_contrbution_defaultavatar).
                        circleCrop();
        ImageLoader.load(infoBean.getUserPic(), T.avatarView, options);

        T.nameText.setText(infoBean.getName());
        // Energy is shown as a plain number with no grouping, unlike the separate contribution
        // ranking adapter.
        T.contribText.setText("" + infoBean.getContribEnergy());
        T.rankText.setText("" + (p + 1));

        // Positions 0, 1 and 2 each get their own colour, and every later position shares one. The
        // colours are parsed again on each bind.
        if (p == 0) {
            T.rankText.setTextColor(Color.parseColor("#FFFED530"));
        } else if (p == 1) {
            T.rankText.setTextColor(Color.parseColor("#FFCDCDCD"));
        } else if (p == 2) {
            T.rankText.setTextColor(Color.parseColor("#FFF39D4C"));
        } else {
            T.rankText.setTextColor(Color.parseColor("#FF999999"));
        }

        // The root and the avatar both report this row. The passed view tells a row tap from an
        // avatar tap.
        T.getRoot().setOnClickListener(view -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(T.getRoot(), p, infoBean);
            }
        });

        T.avatarView.setOnClickListener(view -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(T.avatarView, p, infoBean);
            }
        });
    }
}
