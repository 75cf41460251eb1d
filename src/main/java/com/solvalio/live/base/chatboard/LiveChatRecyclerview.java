package com.solvalio.live.base.chatboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.R;
import com.solvalio.live.base.bean.BaseChatMsg;
import com.solvotix.fxloglib.core.FxLog;

import java.util.List;

/**
 * @description 直播间聊天面板
 */
public class LiveChatRecyclerview extends RecyclerView {

    /**
     * Read from XML attributes in the constructor. If the layout sets none, they default to 150
     * and 50.
     */
    int maxShowLimit;
    int removeLimit;
    /**
     * Any touch sets this flag. Only an automatic scroll to the newest item clears it. While it is
     * set and scrolling is not locked, new messages leave the list where it is.
     */
    boolean userTouched;
    /**
     * When true, new messages still scroll to the bottom even after the user has touched the list.
     */
    boolean scrollLocked;
    /**
     * The owner passes this in through setMsgList, and it must be the same instance the adapter
     * renders. This view edits it in place and then notifies the adapter.
     */
    List<BaseChatMsg> chatMsgs;
    public LiveChatRecyclerview(@NonNull Context context) {
        this(context, null);
    }

    public LiveChatRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LiveChatRecyclerview);
        maxShowLimit = array.getInteger(R.styleable.LiveChatRecyclerview_maxShowLimit, 150);
        removeLimit = array.getInteger(R.styleable.LiveChatRecyclerview_removeLimit, 50);
        array.recycle();
        // With no change animation, replacing the last entry message in place does not cross-fade.
        getItemAnimator().setChangeDuration(0);
        addOnScrollListener(new ChatScrollListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Every gesture counts as the user taking over scrolling, taps included. The flag is set
        // before the event is dispatched.
        userTouched = true;
        return super.dispatchTouchEvent(e);
    }

    /**
     * The state is 1 when a message arrived but the list stayed put. It is 2 after the list
     * scrolled to the newest item.
     */
    public interface OnLastItemShowListener {
        void onShowStateChanged(int state);
    }

    OnLastItemShowListener lastItemShowListener;

    public void setOnLastItemShowState(OnLastItemShowListener listener) {
        this.lastItemShowListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);

    }

    public int getDataCount() {
        if (chatMsgs == null) return 0;
        return chatMsgs.size();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This only runs when the view shrinks, for example when the keyboard opens, so the newest
        // message stays visible. The scroll is posted so it runs after the new layout.
        if (h < oldh && chatMsgs != null && chatMsgs.size() > 0) {
            FxLog.printLogD("LiveChatRecyclerview","onSizeChanged scrollToPosition h:"+h+"--oldh:"+oldh);
            post(()-> scrollToPosition(chatMsgs.size() -1));
        }
    }

    /**
     * Until the adapter, the list and the layout manager are all set, incoming messages are
     * dropped without notice.
     */
    private void appendMsg(BaseChatMsg msg) {
        List<BaseChatMsg> list = chatMsgs;
        Adapter adapter = getAdapter();
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (adapter == null || list == null || layoutManager == null) return;

        // 连续的进房消息只保留最新一条
        if (list.size() > 0 && list.get(list.size() -1).getCode() == 601 && msg.getCode() == 601){
            // The last element is swapped, so the count stays the same and only a change is
            // notified. For example, three entry messages in a row leave one row showing the
            // newest.
            list.remove(list.size() -1);
            list.add(msg);
            adapter.notifyItemChanged(list.size() -1);
        }else {
            list.add(msg);
            adapter.notifyItemInserted(list.size() -1);
        }
        // Appends always use the animated scroll.
        scrollToLatest(false, list);
    }

    public void setMsgList(List<BaseChatMsg> list) {
        chatMsgs = list;
    }

    public void addMsg(BaseChatMsg msg) {
        appendMsg(msg);
    }

    public void clearMsgs(){
        if (chatMsgs != null){
            chatMsgs.clear();
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * immediate chooses a jump instead of a smooth scroll. data must not be empty; after appendMsg
     * it holds at least one item.
     */
    final void scrollToLatest(boolean immediate, List<BaseChatMsg> data) {
        if (!scrollLocked && userTouched) {
            if (lastItemShowListener != null) lastItemShowListener.onShowStateChanged(1);
            return;
        }
        int lastItem = data.size() - 1;
        if (immediate) {
            scrollToPosition(lastItem);
        } else {
            smoothScrollToPosition(lastItem);
        }
        // Clearing the flag here means later messages keep auto-scrolling until the user touches
        // the list again.
        userTouched = false;
        if (lastItemShowListener != null) lastItemShowListener.onShowStateChanged(2);
    }
}
