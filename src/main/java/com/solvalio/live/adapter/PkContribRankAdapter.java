/*
 * Shows the PK contribution ranking, one PkContribRankInfo per row. The rank number is derived
 * from the list position and coloured by place. The row also shows a wealth-level badge, a
 * circle-cropped avatar, a name and the contributed energy formatted with grouping separators. The
 * current user's id is read once in the constructor and handed to every row's binding. Taps on the
 * nickname or the avatar are forwarded to the inherited itemChildClickListener.
 */
package com.solvalio.live.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.PkContribRankBinding;
import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.entity.User;
import com.example.album.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * PK 贡献榜
 *
 */

public class PkContribRankAdapter extends BaseRecyclerAdapter<PkContribRankInfo, PkContribRankBinding> {

    /**
     * Read once from User.get() when the adapter is built. If a different user logs in later, the
     * adapter keeps the old id until it is recreated.
     */
    private int userId;
    /**
     * The colours are parsed once per class load rather than on every bind.
     */
    private static final int rank1Color = Color.parseColor("#FED530");
    private static final int rank2Color = Color.parseColor("#CDCDCD");
    private static final int rank3Color = Color.parseColor("#F39D4C");
    private static final int otherRankColor = Color.parseColor("#999999");

    public PkContribRankAdapter(List<PkContribRankInfo> c) {
        super(c, R.layout.adapter_livepk_contribiution);
        userId = User.get().getUserId();
    }

    @Override
    protected void onBindItem(@NonNull PkContribRankBinding T, PkContribRankInfo infoBean, int p) {
        // The row's data is taken from dataList at position p, and every later step in this method
        // uses this value.
        PkContribRankInfo rankInfo = dataList.get(p);
        T.setRankInfo(rankInfo);
        T.setUserId(userId);

        // The first three positions each get their own colour, and every position from 3 on shares
        // otherRankColor. The displayed number is p + 1, so position 0 shows "1".
        if (p == 0) {
            T.countView.setTextColor(rank1Color);
        } else if (p == 1) {
            T.countView.setTextColor(rank2Color);
        } else if (p == 2) {
            T.countView.setTextColor(rank3Color);
        } else {
            T.countView.setTextColor(otherRankColor);
        }
        T.countView.setText("" + (p + 1));

        int vLevel = rankInfo.getvLevel();
        // Level 0 selects the v0 icon and the gray background; any other level selects the regular
        // badge.
        if (vLevel == 0) {
            T.rankBadge.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v0_grade_icon, 0, 0, 0);
            T.rankBadge.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_gray_v_bg);
        } else {
            T.rankBadge.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v_grade_icon, 0, 0, 0);
            T.rankBadge.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_v_bg);
        }
        T.rankBadge.wealthlevelText.setText("" + vLevel);
        T.rankBadge.getRoot().setVisibility(View.VISIBLE);

        // Glide shows the default avatar when the load fails (error) or when the URL is null
        // (fallback). circleCrop makes the image round.
        RequestOptions options = new RequestOptions().error(R.drawable.icon_contrbution_defaultavatar).
                fallback(R.drawable.icon_contrbution_defaultavatar).
                        circleCrop();
        ImageLoader.load(rankInfo.getUserPic(), T.avatarView, options);
        T.contribText.setText(rankInfo.getName());
        // The number is formatted with the default locale's grouping. For example, 1234567 shows
        // as "1,234,567" in an English locale.
        T.rankText.setText("" + DecimalFormat.getNumberInstance().format(rankInfo.getContribEnergy()));


        // The specific view is passed rather than the lambda argument; both are the same object.
        // The receiver can therefore compare it to the binding fields.
        T.nicknameText.setOnClickListener(view -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(T.nicknameText, p, rankInfo);
            }
        });

        T.avatarView.setOnClickListener(view -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(T.avatarView, p, rankInfo);
            }
        });
    }

}
