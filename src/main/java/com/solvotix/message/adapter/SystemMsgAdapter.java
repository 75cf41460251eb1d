/*
 * A RecyclerView adapter over a caller-owned list of SystemMsgInfoBean. A row's view type is the
 * layout id itself; onCreateViewHolder inflates that layout through data binding, and
 * onBindViewHolder chooses how to fill it by the binding class it gets back. Links go to the
 * OnUrlClickListener given at construction, while row clicks and long presses go to the optional
 * listeners set afterwards.
 */
package com.solvotix.message.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.ImageLoader;
import com.solvotix.common.component.util.OnUrlClickListener;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.message.R;
import com.solvotix.message.binding.SystemNoticeBindingImpl;
import com.solvotix.message.binding.SystemNoticeImageBindingImpl;
import com.solvotix.message.binding.SystemNoticeSimpleBindingImpl;

import java.util.List;

/**
 * System notices: a notice with a detail page (type 1), a picture notice (with a picture) or a text
 * notice. A tap on the content or picture opens the notice's link; a tap on a row and a long press go to
 * the listeners.
 */
public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.Holder> {

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, SystemMsgInfoBean item, int position);
    }

    public interface OnItemChildLongClickListener {
        void onItemChildLongClick(View view, SystemMsgInfoBean item, int position);
    }

    private final OnUrlClickListener urlClickListener;
    /**
     * The list is kept, not copied. After changing it, the caller has to notify the adapter.
     */
    private final List<SystemMsgInfoBean> data;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;

    public SystemMsgAdapter(OnUrlClickListener urlClickListener, List<SystemMsgInfoBean> data) {
        this.urlClickListener = urlClickListener;
        this.data = data;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        this.onItemChildLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * msgType 1 always uses the adv layout, even when the message has a picture. Other rows use
     * the pic layout when picUrl is non-empty, and the notify layout when it is null or empty.
     */
    @Override
    public int getItemViewType(int position) {
        SystemMsgInfoBean item = data.get(position);
        if (item.getMsgType() == 1) {
            return R.layout.system_message_adv;
        }
        return TextUtils.isEmpty(item.getPicUrl()) ? R.layout.system_message_notify : R.layout.system_message_pic;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so it can be passed straight to
        // inflate.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SystemMsgInfoBean item = data.get(position);
        ViewDataBinding binding = holder.binding;
        String time = TimeHelper.getTimeString(item.getReceiveTime(), false);
        // One listener is built per bind. It ignores taps when the link is null or empty.
        View.OnClickListener openLink = v -> {
            if (!TextUtils.isEmpty(item.getLink())) {
                urlClickListener.onClick(item.getLink());
            }
        };
        if (binding instanceof SystemNoticeBindingImpl) {
            SystemNoticeBindingImpl b = (SystemNoticeBindingImpl) binding;
            setTexts(b.timeText, b.titleText, b.contentText, time, item);
        } else if (binding instanceof SystemNoticeImageBindingImpl) {
            SystemNoticeImageBindingImpl b = (SystemNoticeImageBindingImpl) binding;
            b.timeText.setText(time);
            b.titleText.setText(item.getMsgtitle());
            ImageLoader.load(item.getPicUrl(), b.picImage);
            b.picImage.setOnClickListener(openLink);
        } else {
            SystemNoticeSimpleBindingImpl b = (SystemNoticeSimpleBindingImpl) binding;
            setTexts(b.timeText, b.titleText, b.contentText, time, item);
            b.contentText.setOnClickListener(openLink);
        }
        binding.getRoot().setOnClickListener(v -> {
            if (onItemChildClickListener != null) {
                // The position is read at click time, not at bind time, so it follows later moves
                // of the row; after the row is removed it can be RecyclerView.NO_POSITION.
                onItemChildClickListener.onItemChildClick(v, item, holder.getAdapterPosition());
            }
        });
        binding.getRoot().setOnLongClickListener(v -> {
            if (onItemChildLongClickListener != null) {
                onItemChildLongClickListener.onItemChildLongClick(v, item, holder.getAdapterPosition());
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        });
    }

    /**
     * Null content shows as empty text. Other content is parsed as HTML, so tags such as <b> show
     * as styling.
     */
    private static void setTexts(TextView timeText, TextView titleText, TextView contentText, String time, SystemMsgInfoBean item) {
        timeText.setText(time);
        titleText.setText(item.getMsgtitle());
        contentText.setText(item.getMsgContent() == null ? "" : Html.fromHtml(item.getMsgContent()));
    }

    /**
     * Keeps the binding so onBindViewHolder can reach its typed views.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
