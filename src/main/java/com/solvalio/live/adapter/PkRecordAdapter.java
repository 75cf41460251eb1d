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

    private String userPic;

    public PkRecordAdapter(List<PkRecord> c) {
        super(c, R.layout.adapter_pk_record);
        // The current user's avatar is read once and shown on every row as the own side.
        userPic = User.get().getUserPic();
    }

    @Override
    protected void onBindItem(@NonNull RankItemBaseBinding T, PkRecord infoBean, int p) {
        // The default avatar is used for both the loading and failed image states.
        RequestOptions options = new RequestOptions().a(R.drawable.icon_contrbution_defaultavatar).
                b(R.drawable.icon_contrbution_defaultavatar).
                        c();
        ImageLoader.load(infoBean.getUserPic(), T.opponentAvatar, options);
        ImageLoader.load(userPic, T.myAvatar, options);

        T.nameText.setText(infoBean.getName());
        T.timeText.setText(infoBean.getCreateTime());
        // The empty-string prefix keeps the integral from being taken as a resource id.
        T.integralText.setText("" + infoBean.getIntegral());

        // isWin 1 marks this user as winner, 2 the opponent; any other value shows both as failed
        // with no win label.
        if (infoBean.getIsWin() == 1) {
            T.myResultIcon.setImageResource(R.drawable.shape_pkrecord_win);
            T.opponentResultIcon.setImageResource(R.drawable.shape_pkrecord_fail);

            T.myWinLabel.setVisibility(View.VISIBLE);
            T.opponentWinLabel.setVisibility(View.GONE);

        } else if (infoBean.getIsWin() == 2) {
            T.myResultIcon.setImageResource(R.drawable.shape_pkrecord_fail);
            T.opponentResultIcon.setImageResource(R.drawable.shape_pkrecord_win);

            T.myWinLabel.setVisibility(View.GONE);
            T.opponentWinLabel.setVisibility(View.VISIBLE);
        } else {
            T.myResultIcon.setImageResource(R.drawable.shape_pkrecord_fail);
            T.opponentResultIcon.setImageResource(R.drawable.shape_pkrecord_fail);

            T.myWinLabel.setVisibility(View.GONE);
            T.opponentWinLabel.setVisibility(View.GONE);
        }
    }
}
