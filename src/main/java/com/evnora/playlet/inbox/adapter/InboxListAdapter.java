/*
 * Binds inbox messages to RecyclerView rows using one registered item type, 0, whose listener only
 * creates ItemViewVH holders. All row filling happens in the onBindViewHolder override, after the
 * base class bind has run. It sets the subject, a formatted time, the body (as HTML with clickable
 * links, or as plain text) and an unread marker. Each holder keeps its ItemInboxBinding, so views
 * are reached without lookups.
 */
package com.evnora.playlet.inbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.custom.textview.CustomLinkMovementMethod;
import com.evnora.playlet.databinding.ItemInboxBinding;
import com.evnora.playlet.inbox.bean.InboxBean;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.view.WebViewMainActivity;

import java.util.ArrayList;
import java.util.Locale;

public class InboxListAdapter extends BaseMultiItemAdapter<InboxBean> {
    public InboxListAdapter(ArrayList<InboxBean> list) {
        super(list);
        // Type 0 is the only type registered here; its onBind is empty, and rows are filled in the
        // onBindViewHolder override below.
        this.addItemType(0, new OnMultiItemAdapterListener<InboxBean, ItemViewVH>() {
            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, InboxBean bean) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            }

            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable InboxBean data) {
        super.onBindViewHolder(holder, position, data);
        // The cast relies on every holder coming from the type 0 listener's onCreate, the only
        // creator registered in this adapter.
        ItemViewVH viewHolder = (ItemViewVH) holder;
        if (data == null) return;

        viewHolder.viewBinding.textView56.setText(data.data.subject);
        String string = String.format(Locale.ENGLISH, "\u202a%s\u202c", data.data.create_time);
        // create_timestamp is multiplied by 1000L, which turns it into milliseconds in long
        // arithmetic, e.g. 1700000000 becomes 1700000000000 with no int overflow.
        viewHolder.viewBinding.textView61.setText(HelpUtils.timestampToTime(data.data.create_timestamp * 1000L, 2));
        // html_body takes priority; body is shown only when html_body is null.
        if (data.data.html_body != null) {
            viewHolder.viewBinding.textView62.setText(HtmlCompat.fromHtml(data.data.html_body, HtmlCompat.FROM_HTML_MODE_COMPACT));
            viewHolder.viewBinding.textView62.setMovementMethod(CustomLinkMovementMethod.newInstance()
                    .setOnLinkClickListener((view, url) -> {
                        // Links whose URL does not contain "https" are not opened.
                        if (url.contains("https")) {
                            WebViewMainActivity.start(viewHolder.itemView.getContext(), url);
                        }
                        return true; // 拦截点击事件
                    }));
        }else if (data.data.body != null){
            viewHolder.viewBinding.textView62.setText(data.data.body);
        }

        // An is_read of 0 shows the dot and uses white2 for the subject; any other value hides the
        // dot and uses gray2.
        if (data.data.is_read == 0) {
            viewHolder.viewBinding.imageView95.setVisibility(View.VISIBLE);
            viewHolder.viewBinding.textView56.setTextColor(ColorUtils.getColor(R.color.white2));
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // between read and unread items.
            viewHolder.viewBinding.imageView95.setVisibility(View.INVISIBLE);
            viewHolder.viewBinding.textView56.setTextColor(ColorUtils.getColor(R.color.gray2));
        }
    }

    public static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemInboxBinding viewBinding;


        /**
         * attachToRoot is false because RecyclerView attaches the row view itself.
         */
        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemInboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public ItemViewVH(@NonNull ItemInboxBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
