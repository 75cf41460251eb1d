/*
 * Renders live-room chat messages in a list: each message's numeric code picks one of four row
 * layouts, and the matching bind method builds a styled span string from a level icon or badge,
 * the sender name and the message text. Levels 0 to 10 show as an inline icon from vipIcons.
 * Higher levels go through setVerifiedBadge, which GiftSpanTarget also calls. Gift rows are filled
 * later by that target once their image loads, while every other row is filled during binding. The
 * size set through setTextSize applies to rows bound after the call.
 */
package com.solvalio.live.base.chatboard;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.R;
import com.solvalio.live.base.bean.BaseChatMsg;
import com.solvalio.live.base.bean.LiveChatMsg;
import com.solvalio.live.base.bean.LiveGiftMsg;
import com.solvalio.live.base.bean.LiveHttpSystemMsg;
import com.solvalio.live.base.bean.LiveLuckyWinMsg;
import com.solvalio.live.base.bean.LivePromptMsg;
import com.solvalio.live.base.bean.LiveSystemMsg;
import com.solvalio.live.base.bean.LiveUserCommonMsg;
import com.solvalio.live.base.bean.LiveUserForbidMsg;
import com.solvalio.live.base.bean.LiveUserMasterMsg;
import com.solvalio.live.binding.SingleTextBindingBase;
import com.solvalio.live.binding.TextLayoutBinding;
import com.solvalio.live.binding.TitleBaseBinding;
import com.solvalio.live.binding.WealthLevelSummaryBinding;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.adapter.BaseBindingAdapter;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.utils.SpanUtils;
import com.example.album.ImageLoader;

import java.util.List;

public class ChatMessageAdapter extends BaseBindingAdapter<BaseChatMsg> {

    /**
     * Registers view types 1 to 4, which are the values getItemViewType returns, each with its own
     * row layout.
     */
    public ChatMessageAdapter(List<BaseChatMsg> items) {
        super(items);
        addItemType(1, R.layout.adapter_livechat_text);
        addItemType(2, R.layout.adapter_livechat_gift);
        addItemType(3, R.layout.adapter_livechat_tip);
        addItemType(4,R.layout.adapter_livechat_prompt);
    }

    /**
     * Text size in sp applied to each row's text view when it is bound; the default is 14.
     */
    int textSize = 14;

    /**
     * Indexed directly by level, so the 11 entries cover levels 0 to 10; every caller checks the
     * level is at most 10 before indexing and uses setVerifiedBadge for higher levels.
     */
    static final int[] vipIcons = new int[]{R.drawable.v0,
            R.drawable.v1,R.drawable.v2,
            R.drawable.v3,R.drawable.v4,
            R.drawable.v5,R.drawable.v6,
            R.drawable.v7,R.drawable.v8,
            R.drawable.v9,R.drawable.v10};

    /**设置消息字体大小*/
    public void setTextSize(int textSize) {
        // No notify is issued here, so rows already on screen keep their old size until they are
        // rebound.
        this.textSize = textSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes 601, 603 and 604 map to type 1 and 605 maps to type 2. Codes 600, 621 and 606 to
        // 610 map to type 3, and 1601 and 1602 map to type 4. Any other code falls back to type 1.
        int code = items.get(position).code;
        switch (code) {
            case 601:
            case 603:
            case 604:
                return 1;
            case 605:
                return 2;
            case 1601:
            case 1602:
                return 4;
            case 600:
            case 621:
            case 606:
            case 607:
            case 608:
            case 609:
            case 610:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    protected void bindItem(@NonNull ViewDataBinding binding, BaseChatMsg item, int position) {
        // Dispatches on the generated binding class rather than the view type, so each layout must
        // inflate to one of these four classes; a binding of any other class leaves the row
        // untouched.
        FxLog.printLogD("chatitemanimator", "onBindViewHolder position："+position);
        if (binding instanceof WealthLevelSummaryBinding) {
            bindTextItem((WealthLevelSummaryBinding) binding,item);
        } else if (binding instanceof TextLayoutBinding) {
            bindGiftItem((TextLayoutBinding) binding, item);
        } else if (binding instanceof SingleTextBindingBase) {
            bindSystemItem((SingleTextBindingBase) binding, item);
        }else if (binding instanceof TitleBaseBinding) {
            bindPromptItem((TitleBaseBinding)binding, item);
        }
    }

    private void bindTextItem(WealthLevelSummaryBinding binding, BaseChatMsg item) {
        // The leading space pads the row. In this class each setForegroundColor follows the
        // segment it colors, so it styles the text appended just before it.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(" ");
        switch (item.code) {
            case 601:
                LiveUserCommonMsg commonMsg = (LiveUserCommonMsg) item;
                // Levels 0 to 10 hide the badge container and prepend the level icon; higher
                // levels show the badge with the number. The hide is needed because
                // setVerifiedBadge makes the container visible, and a recycled row could still
                // carry it from an earlier message.
                if (commonMsg.getExtend().getFvleve() <= 10) {
                    binding.rootLayout.setVisibility(View.GONE);
                    spanUtils.appendImage(vipIcons[commonMsg.getExtend().getFvleve()], 2);
                    spanUtils.append(" ");
                }else {
                    setVerifiedBadge(binding.rootLayout,binding.contentView,binding.tagView,commonMsg.getExtend().getFvleve());
                }
                spanUtils.append(commonMsg.getExtend().getFromName());
                spanUtils.setForegroundColor(0xFFFFFFFF);
                spanUtils.append(" 进入直播间");
                spanUtils.setForegroundColor(0xFFFFFFFF);
                break;
            case 603:
                LiveChatMsg chatMsg = (LiveChatMsg) item;
                if (chatMsg.getExtend().getFvleve() <= 10) {
                    binding.rootLayout.setVisibility(View.GONE);
                    spanUtils.appendImage(vipIcons[chatMsg.getExtend().getFvleve()], 2);
                    spanUtils.append(" ");
                }else {
                    setVerifiedBadge(binding.rootLayout,binding.contentView,binding.tagView,chatMsg.getExtend().getFvleve());
                }

                String text = chatMsg.getContent();
                // Matches the "@name#rest" form built by LiveChatInputDialog. For "@Bob#hi" the
                // index is 4 and target is "@Bob", so the row shows the sender, then "@Bob" in
                // #FF7093, then " hi" in white. Content that starts with @ but has no # takes the
                // plain branch.
                if (text.startsWith("@")&&text.contains("#")) {
                    int index = text.indexOf("#");
                    String target = text.substring(0,index);
                    spanUtils.append(chatMsg.getExtend().getFromName()+"：");
                    spanUtils.setForegroundColor(Color.parseColor("#FF7093"));
                    spanUtils.append("@"+target.substring(1));
                    spanUtils.setForegroundColor(Color.parseColor("#FF7093"));
                    spanUtils.append(" "+text.substring(index+1));
                    spanUtils.setForegroundColor(0xFFFFFFFF);
                }else {
                    spanUtils.append(chatMsg.getExtend().getFromName()+"：");
                    spanUtils.setForegroundColor(Color.parseColor("#FF7093"));
                    spanUtils.append(chatMsg.getContent());
                    spanUtils.setForegroundColor(0xFFFFFFFF);
                }

                break;
            case 604:
                // Same level handling as 601, but the trailing follow notice is grey #C1C1C1
                // rather than white.
                LiveUserCommonMsg followMsg = (LiveUserCommonMsg) item;
                if (followMsg.getExtend().getFvleve() <= 10) {
                    binding.rootLayout.setVisibility(View.GONE);
                    spanUtils.appendImage(vipIcons[followMsg.getExtend().getFvleve()], 2);
                    spanUtils.append(" ");
                }else {
                    setVerifiedBadge(binding.rootLayout,binding.contentView,binding.tagView,followMsg.getExtend().getFvleve());
                }
                spanUtils.append(followMsg.getExtend().getFromName());
                spanUtils.setForegroundColor(0xFFFFFFFF);
                spanUtils.append(" 关注了主播");
                spanUtils.setForegroundColor(Color.parseColor("#C1C1C1"));
                break;
        }
        // The new span replaces the whole text, so nothing from a recycled row remains.
        // requestLayout lets the row re-measure after the size change.
        binding.titleView.setText(spanUtils.create());
        binding.titleView.setTextSize(textSize);
        binding.titleView.requestLayout();
    }

    /**
     * Loads the gift image at 24x24 dp with the application context and hands it to
     * GiftSpanTarget, which sets the row text only once the bitmap arrives; this method sets no
     * text itself.
     */
    private void bindGiftItem(TextLayoutBinding binding, BaseChatMsg item) {
        LiveGiftMsg giftMsg = (LiveGiftMsg) item;
        ImageLoader.load(BaseApplication.getInstance(), giftMsg.getExtend().getGiftUrl(), new GiftSpanTarget(this, giftMsg, binding), WindowUtil.dp2px(24), WindowUtil.dp2px(24));


    }

    private void bindSystemItem(SingleTextBindingBase binding, BaseChatMsg item) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(" ");
        switch (item.code) {
            case 600:
                LiveSystemMsg systemMsg = (LiveSystemMsg) item;
                spanUtils.append(systemMsg.getContent());
                spanUtils.setForegroundColor(Color.parseColor("#FF7093"));
                break;
            case 621:
                LiveHttpSystemMsg httpSystemMsg = (LiveHttpSystemMsg) item;
                spanUtils.append(httpSystemMsg.getContent());
                spanUtils.setForegroundColor(Color.parseColor("#FF7093"));
                break;
            case 607:
            case 608:
                LiveUserForbidMsg userForbidMsg = (LiveUserForbidMsg) item;
                // 607 produces the muted-by-admin sentence and 608 the unmuted one; both name the
                // affected user from getToName.
                String content = item.getCode()==607?userForbidMsg.getExtend().getToName()+" 已被管理员禁言" : userForbidMsg.getExtend().getToName()+" 已被管理员解除禁言";
                spanUtils.append(content);
                spanUtils.setForegroundColor(Color.parseColor("#C1C1C1"));
                break;
            case 609:
            case 610:
                LiveUserMasterMsg userMasterMsg = (LiveUserMasterMsg) item;
                // When the message uid equals the logged-in user's id, the sentence names the
                // admin that user set or removed. Otherwise it tells the viewer that they
                // themselves were made admin, or had admin removed, by the host.
                if (userMasterMsg.getUid() == User.get().getUserId()) {
                    String content1 = item.getCode()==609?"你已将@"+userMasterMsg.getExtend().getAdminname()+"设为管理员" :"你已解除了@"+userMasterMsg.getExtend().getAdminname()+"的管理员";
                    spanUtils.append(content1);
                    spanUtils.setForegroundColor(Color.parseColor("#C1C1C1"));
                }else {
                    String content1 = item.getCode()==609?"你已被主播设置成为管理员" : "你已被主播解除了管理员";
                    spanUtils.append(content1);
                    spanUtils.setForegroundColor(Color.parseColor("#C1C1C1"));
                }

                break;
            case 606:
                LiveLuckyWinMsg luckyWinMsg = (LiveLuckyWinMsg) item;
                // Sender and gift count, then the quoted gift name, both in white, followed by the
                // win energy in #FF7093.
                spanUtils.append(luckyWinMsg.getExtend().getFromName()+" 赠送的"+luckyWinMsg.getExtend().getGiftCount()+"个");
                spanUtils.setForegroundColor(0xFFFFFFFF);
                spanUtils.append("\""+luckyWinMsg.getExtend().getGiftName()+"\"");
                spanUtils.setForegroundColor(0xFFFFFFFF);
                spanUtils.append("喜中"+luckyWinMsg.getExtend().getWinEnergy()+"能量!");
                spanUtils.setForegroundColor(Color.parseColor("#FF7093"));
                binding.textView.setText(spanUtils.create());
                break;
        }
        binding.textView.setText(spanUtils.create());
        binding.textView.setTextSize(textSize);
        binding.textView.requestLayout();
    }

    private void bindPromptItem(TitleBaseBinding binding, BaseChatMsg item) {
        SpanUtils spanUtils = new SpanUtils();
        // Prompt content gets no color call, so it keeps the text view's own color.
        spanUtils.append(" ");
        switch (item.code) {
            case 1601:
            case 1602:
                LivePromptMsg promptMsg = (LivePromptMsg) item;
                spanUtils.append(promptMsg.getContent());
                break;
        }
        binding.titleView.setText(spanUtils.create());
        binding.titleView.setTextSize(textSize);
        binding.titleView.requestLayout();
    }

    /**
     * Makes the badge container visible and fills it for the grade. A grade above zero uses the
     * colored background and icon, and zero or below uses the grey pair. The tag shows the grade
     * in decimal, such as "12". It is package-private so GiftSpanTarget can reuse it for gift
     * rows.
     */
    final void setVerifiedBadge(View rootLayout, TextView contentView, TextView tagView, int grade) {
        rootLayout.setVisibility(View.VISIBLE);
        if (grade > 0){
            rootLayout.setBackgroundResource(R.drawable.shape_v_bg);
            contentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v_grade_icon,0,0,0);
        }else {
            rootLayout.setBackgroundResource(R.drawable.shape_gray_v_bg);
            contentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v0_grade_icon, 0, 0, 0);
        }
        tagView.setText(""+grade);
    }

}
