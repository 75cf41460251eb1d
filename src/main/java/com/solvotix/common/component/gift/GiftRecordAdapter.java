/*
 * Binds one gift record row: the sender's avatar at 36 dp square, name, send time, gift name and
 * the integral it added. The gift name gets an x-count suffix only when the count is above one,
 * e.g. a count of 3 adds x3, while a count of 1 shows the bare name.
 */
package com.solvotix.common.component.gift;

import com.example.component_common.R;
import androidx.annotation.NonNull;

import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.entity.LiveGiftRecordEntity;
import com.solvotix.common.component.util.WindowUtil;
import com.example.album.ImageLoader;
import com.example.component_common.binding.LiveGiftRecordBaseBinding;

import java.util.List;

public class GiftRecordAdapter extends BaseRecyclerAdapter<LiveGiftRecordEntity.LiveGiftRecordInfo, LiveGiftRecordBaseBinding> {

    public GiftRecordAdapter(List<LiveGiftRecordEntity.LiveGiftRecordInfo> mDatas) {
        super(mDatas, R.layout.adapter_live_giftrecord);
    }

    @Override
    protected void convert(@NonNull LiveGiftRecordBaseBinding binding, LiveGiftRecordEntity.LiveGiftRecordInfo item, int position) {
        ImageLoader.load(item.getUserPic(), binding.civHead, WindowUtil.dp2px(36), WindowUtil.dp2px(36));
        binding.tvName.setText(item.getName());
        binding.tvTime.setText(item.getSend_time());
        if (item.getCounts() > 1) {
            binding.tvGiftName.setText(item.getGiftName() + "x" + item.getCounts());
        } else {
            binding.tvGiftName.setText(item.getGiftName());
        }
        // The integral always gets a plus sign in front, e.g. 20 becomes +20.
        binding.tvGiftValue.setText("+" + item.getAddIntegral());
    }
}
