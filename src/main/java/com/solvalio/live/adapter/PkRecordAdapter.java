/*
 * Renders PK history entries, one PkRecord per row of the adapter_pk_record layout. Each row pairs
 * the record's user avatar with the current user's own avatar. The own avatar is read once in the
 * constructor and reused on every row. The row shows the record's name, time and integral. Win or
 * loss badges are chosen from the isWin code.
 */
package com.solvalio.live.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.RankItemBaseBinding;
import com.solvalio.live.pk.entity.PkRecord;
import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.entity.User;
import com.example.album.ImageLoader;

import java.util.List;

/**
 * PK战绩适配器
 *
 */

public class PkRecordAdapter extends BaseRecyclerAdapter<PkRecord, RankItemBaseBinding> {

    /**
     * The current user's picture, captured when the adapter is created; later changes to the user
     * do not reach it.
     */
    private String userPic;

    public PkRecordAdapter(List<PkRecord> c) {
        super(c, R.layout.adapter_pk_record);
        userPic = User.get().getUserPic();
    }

    @Override
    protected void onBindItem(@NonNull RankItemBaseBinding T, PkRecord infoBean, int p) {
        // Both avatars use this circle-crop with the default avatar for failed or null URLs.
        RequestOptions options = new RequestOptions().error(R.drawable.icon_contrbution_defaultavatar).
                fallback(R.drawable.icon_contrbution_defaultavatar).
                        circleCrop();
        ImageLoader.load(infoBean.getUserPic(), T.avatarImage, options);
        ImageLoader.load(userPic, T.secondAvatar, options);

        T.nameText.setText(infoBean.getName());
        // rankText holds the record's creation time, shown as the string it arrives in.
        T.rankText.setText(infoBean.getCreateTime());
        T.valueText.setText("" + infoBean.getIntegral());

        // isWin 1 puts the win badge on the left and shows topBadge. A value of 2 mirrors this and
        // shows bottomBadge. Any other value, 0 included, gives both sides the fail badge and
        // hides both top and bottom badges.
        if (infoBean.getIsWin() == 1) {
            T.leftBadge.setImageResource(R.drawable.shape_pkrecord_win);
            T.rightBadge.setImageResource(R.drawable.shape_pkrecord_fail);

            T.topBadge.setVisibility(View.VISIBLE);
            T.bottomBadge.setVisibility(View.GONE);

        } else if (infoBean.getIsWin() == 2) {
            T.leftBadge.setImageResource(R.drawable.shape_pkrecord_fail);
            T.rightBadge.setImageResource(R.drawable.shape_pkrecord_win);

            T.topBadge.setVisibility(View.GONE);
            T.bottomBadge.setVisibility(View.VISIBLE);
        } else {
            T.leftBadge.setImageResource(R.drawable.shape_pkrecord_fail);
            T.rightBadge.setImageResource(R.drawable.shape_pkrecord_fail);

            T.topBadge.setVisibility(View.GONE);
            T.bottomBadge.setVisibility(View.GONE);
        }
    }
}
