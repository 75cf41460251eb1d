/*
 * Renders a contribution ranking list from which the first three entries are left out, so row k
 * shows dataList entry k + 3. getItemCount and convert both depend on that offset of three and
 * must change together. Each row receives the rank entry, the current user id, which is read once
 * when the adapter is built, and the rankStart value from the constructor through data binding.
 * The row also gets a wealth-level badge, a circular avatar, a formatted contribution value and a
 * one-based rank number. Taps on the score and avatar views are forwarded to the inherited
 * listener.
 */
package com.solvalio.live.adapter2;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvalio.live.R;
import com.solvalio.live.binding.RankItemBaseBinding2;
import com.solvalio.live.entity.RankInfo;
import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.entity.User;
import com.example.album.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ContributionAdapter extends BaseRecyclerAdapter<RankInfo, RankItemBaseBinding2> {
    int rankStart;
    /**
     * Field initializers run once per adapter, so this id stays fixed for the adapter's lifetime.
     */
    int userId = User.get().getUserId();

    public ContributionAdapter(List<RankInfo> list, int start) {
        super(list, R.layout.adapter_contribution);
        this.rankStart = start;
    }

    // the first three entries are shown elsewhere, so the list starts at the fourth
    public int getItemCount() {
        // A list of 0 to 3 entries, or a null list, gives zero rows; a list of 10 gives 7 rows,
        // covering indexes 3 to 9.
        return this.dataList != null && this.dataList.size() >= 4 ? this.dataList.size() - 3 : 0;
    }

    @Override
    protected void convert(@NonNull RankItemBaseBinding2 itemBinding, RankInfo info, int position) {
        // The info parameter holds the entry at position, which is not the one shown here. The
        // entry is read at position + 3 instead, e.g. row 0 reads index 3, which stays in bounds
        // only because getItemCount subtracts 3.
        final RankInfo pos = this.dataList.get(position + 3);
        itemBinding.setRankInfo(pos);
        itemBinding.setUserId(userId);
        // The same rankStart value goes to every row; the row's own rank number is set on ageView
        // below.
        itemBinding.setRankIndex(rankStart);
        int vLevel = pos.getVlevel();
        if (vLevel == 0){
            itemBinding.avatarFrame.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v0_grade_icon,0,0,0);
            itemBinding.avatarFrame.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_gray_v_bg);
        }else {
            itemBinding.avatarFrame.wealthlevelIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v_grade_icon,0,0,0);
            itemBinding.avatarFrame.wealthlevelContainer.setBackgroundResource(com.solvotix.message.R.drawable.shape_v_bg);
        }

        itemBinding.avatarFrame.wealthlevelText.setText("" + vLevel);
        itemBinding.avatarFrame.getRoot().setVisibility(View.VISIBLE);
        // Error covers a failed load and fallback covers a null model; both show the default
        // contribution avatar, and the result is cropped to a circle.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_contrbution_defaultavatar)
                .fallback(R.drawable.icon_contrbution_defaultavatar)
                .circleCrop();
        ImageLoader.load(pos.getUserPic(), itemBinding.avatarView, options);
        itemBinding.nameView.setText(pos.getNickName());
        // The number is formatted with the default locale's grouping, e.g. 1234567 shows as
        // "1,234,567" in English locales.
        itemBinding.rankView.setText(DecimalFormat.getNumberInstance().format(pos.getContributionValue()));
        // The shown rank is one-based and starts after the top three: row 0 shows "4", row 5 shows
        // "9".
        itemBinding.ageView.setText((position + 4) + "");
        // Both handlers report the row position together with the shifted entry pos, so a listener
        // gets the correct entry without indexing dataList itself.
        itemBinding.scoreView.setOnClickListener((view) -> {
            if (this.itemChildClickListener != null) {
                this.itemChildClickListener.onItemChildClick(itemBinding.scoreView, position, pos);
            }

        });
        itemBinding.avatarView.setOnClickListener((view) -> {
            if (this.itemChildClickListener != null) {
                this.itemChildClickListener.onItemChildClick(itemBinding.avatarView, position, pos);
            }

        });
    }

}
