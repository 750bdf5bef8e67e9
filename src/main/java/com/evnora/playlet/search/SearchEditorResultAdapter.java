/*
 * Binds a list of search-editor entries, each row showing one theater name in a single text view.
 * If the entry's server object carries a highlight, the first highlighted name string is treated
 * as HTML: its em tags are rewritten to font tags with a fixed color and parsed into styled text.
 * Otherwise the plain name is shown. The constructor registers the one item type, whose listener
 * only creates holders; all text is set in the onBindViewHolder override.
 */
package com.evnora.playlet.search;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.api.response.ResSearchResultVo;
import com.evnora.playlet.databinding.ItemSearchEditorResultBinding;
import com.evnora.playlet.search.bean.SearchEditorBean;

import java.util.ArrayList;
import java.util.List;

public class SearchEditorResultAdapter extends BaseMultiItemAdapter<SearchEditorBean> {

    public SearchEditorResultAdapter(ArrayList<SearchEditorBean> list) {

        super(list);

        // Type 0 is the only view type registered here. Its listener's onCreate returns a freshly
        // inflated holder, and row content is filled in later by onBindViewHolder, not by this
        // onBind.
        addItemType(0, new OnMultiItemAdapterListener<SearchEditorBean, ItemViewVH>() {
            @Override
            public void onBind(@NonNull ItemViewVH vh, int position, SearchEditorBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }

            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
                return new ItemViewVH(viewGroup);
            }
        });
    }

    public static class ItemViewVH extends RecyclerView.ViewHolder {

        ItemSearchEditorResultBinding viewBinding;

        public ItemViewVH(@NonNull ItemSearchEditorResultBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
        }

        /**
         * The layout is inflated with attachToParent false because RecyclerView adds the row view
         * to the parent itself.
         */
        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemSearchEditorResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Only list.get(0) is rendered and any later entries are ignored. A null or empty list falls
     * back to the raw value. For example, list ["<em>Ni</em>ght"] shows "Ni" in the highlight
     * color and "ght" plain.
     */
    private void HighlightShow2(TextView tv, String value, List<String> list) {
        if (list != null && !list.isEmpty()) {
            String htmlText = list.get(0);
            htmlText = replaceEmWithFont(htmlText);
            Spanned spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
            tv.setText(spanned);
            return;
        }
        tv.setText(value);
    }

    /**
     * Null becomes an empty string, so Html.fromHtml never receives null. replaceAll takes a
     * regex, but these patterns contain no special characters and so match literally; e.g.
     * "<em>A</em>b" becomes "<font color='#EB4552'>A</font>b".
     */
    public String replaceEmWithFont(String intro) {
        if (intro == null) {
            return "";
        }

        String replace = "color='#EB4552'";

        intro = intro.replaceAll("<em>", "<font " + replace + ">");
        intro = intro.replaceAll("</em>", "</font>");
        return intro;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable SearchEditorBean item) {
        super.onBindViewHolder(holder, position, item);
        ItemViewVH vh = (ItemViewVH) holder;

        // 高亮
        ResSearchResultVo.ResHighlight highlight = item.serverVo.highlight;
        // When highlight is present but its theater_name list is null or empty, HighlightShow2
        // still shows the plain name.
        if (highlight != null) {
            HighlightShow2(vh.viewBinding.txtName, item.serverVo.theater_name, highlight.theater_name);
        } else {
            vh.viewBinding.txtName.setText(item.serverVo.theater_name);
        }
    }
}
