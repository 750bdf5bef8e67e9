/*
 * Binds search result rows, each showing a drama's name, cover, finish state, tag line, brief,
 * heat value and up to three rank labels, all read from the bean's serverVo. Highlighting comes
 * from serverVo.highlight. The name uses the first HTML highlight string, and the tag line colors
 * each tag that matches, ignoring case, a term pulled from em tags in the highlighted tags. The
 * cover loads through Glide with center-crop and 8 dp rounded corners. Each row also installs an
 * exposure callback that reports the drama, its recommend type and its 1-based position to two
 * analytics managers.
 */
package com.evnora.playlet.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResSearchResultVo;
import com.evnora.playlet.databinding.ItemSearchResultBinding;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.search.bean.SearchResultItemBean;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultAdapter extends BaseMultiItemAdapter<SearchResultItemBean> {

    public SearchResultAdapter(ArrayList<SearchResultItemBean> list) {
        super(list);

        // Only type 0 is registered; its listener creates holders, while all row content is set in
        // onBindViewHolder.
        addItemType(0, new OnMultiItemAdapterListener<SearchResultItemBean, ItemViewVH>() {
            @Override
            public void onBind(@NonNull ItemViewVH vh, int position, SearchResultItemBean item) {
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

    /**
     * Colors every occurrence of each term in list inside value using a foreground span. A null or
     * empty list, or a null value, shows value unstyled. The search resumes at the end of each
     * match, so matches of one term never overlap; e.g. value "abab" with list ["ab"] gets spans
     * over 0–2 and 2–4.
     */
    private void HighlightShow(TextView tv, String value, List<String> list) {

        if (list == null || list.isEmpty()) {
            tv.setText(value);
            return;
        }

        if (value == null) {
            tv.setText(value);
            return;
        }
        SpannableString ss = new SpannableString(value);

        for (String tag : list) {
            int indexOf = value.indexOf(tag);

            while (indexOf >= 0) {
                int end = indexOf + tag.length();

                ss.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.red3)), indexOf, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                indexOf = value.indexOf(tag, end);
            }
        }
        tv.setText(ss);
    }

    // html样式
    private void HighlightShow2(TextView tv, String value, List<String> list) {
        if (list != null && !list.isEmpty()) {

            // Only the first highlight string is rendered, and it replaces value entirely; further
            // entries in the list are ignored.
            String htmlText = list.get(0);

            htmlText = replaceEmWithFont(htmlText);

            // Legacy mode turns the font tags produced by replaceEmWithFont into color spans; any
            // other markup in the string is interpreted as HTML too.
            Spanned spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);

            tv.setText(spanned);
            return;
        }
        tv.setText(value);
    }

    /**
     * Holder wrapping the generated binding. The completed and watched labels get their localized
     * text once, at construction, so each bind only has to toggle their visibility.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder {

        ItemSearchResultBinding viewBinding;

        public ItemViewVH(@NonNull ItemSearchResultBinding binding) {
            super(binding.getRoot());
            viewBinding = binding;
            InitUI();
        }

        private void InitUI() {

            String completedString = ContextCompat.getString(itemView.getContext(), R.string.i18n_completed);
            viewBinding.tvDramaCompleteTag.setText(completedString);

            String watchedString = ContextCompat.getString(itemView.getContext(), R.string.i18n_watched);
            viewBinding.tvDramaWatchTag.setText(watchedString);
        }

        public ItemViewVH(@NonNull ViewGroup parent) {
            // Inflated with attachToParent false because RecyclerView attaches row views itself.
            this(ItemSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    private boolean noResult = false;

    public void setNoResult(boolean noResult) {
        this.noResult = noResult;
    }

    /**
     * Static bridge to getKeyRecommendType, which returns the server value unchanged, so exposure
     * logs carry recommend_type exactly as received.
     */
    public static String resolveRecommendType(SearchResultAdapter adapter, String serverType) {
        return adapter.getKeyRecommendType(serverType);
    }

    /**
     * 提取<em>标签内容
     */
    public List<String> extractEmContent(String text) {
        // The reluctant group stops at the nearest closing tag, so "<em>a</em>x<em>b</em>" yields
        // [a, b] rather than one match spanning both. Text with no em tags yields an empty list,
        // and the pattern is compiled on every call.
        List<String> matches = new ArrayList<>();
        String regex = "<em>(.*?)</em>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            matches.add(matcher.group(1));
        }
        return matches;
    }

    public List<String> extractEmContentTags(List<String> text) {
        // Concatenates matches from every string in order. Null or empty input yields an empty
        // list; e.g. ["<em>Love</em>", "x<em>CEO</em>"] gives [Love, CEO].
        List<String> matches = new ArrayList<>();
        if (text == null || text.isEmpty())
            return matches;

        for (int i = 0; i < text.size(); i++) {
            matches.addAll(extractEmContent(text.get(i)));
        }
        return matches;
    }

    // 将<em>替换为字体色
    public String replaceEmWithFont(String intro) {
        // Null becomes an empty string so fromHtml always gets input. The literal replacements
        // turn "<em>Boss</em> Returns" into "<font color='#EB4552'>Boss</font> Returns".
        if (intro == null) {
            return "";
        }

        String replace = "color='#EB4552'";

        intro = intro.replaceAll("<em>", "<font " + replace + ">");
        intro = intro.replaceAll("</em>", "</font>");
        return intro;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable SearchResultItemBean item) {
        super.onBindViewHolder(holder, position, item);
        // The cast holds because the only registered type creates ItemViewVH holders.
        ItemViewVH vh = (ItemViewVH) holder;

        // 高亮
        ResSearchResultVo.ResHighlight highlight = item.serverVo.highlight;
        // When highlight is present but its theater_name list is null or empty, HighlightShow2
        // falls back to the plain name.
        if (highlight != null) {

            HighlightShow2(vh.viewBinding.tvDramaName, item.serverVo.theater_name, highlight.theater_name);
        } else {
            vh.viewBinding.tvDramaName.setText(item.serverVo.theater_name);
        }

        // Tying the request to the row's itemView follows that view's lifecycle, and loading into
        // the recycled image view supersedes its earlier request. RoundedCorners expects pixels,
        // hence the dp conversion.
        Glide.with(holder.itemView)
                .load(item.serverVo.cover_img)
                .placeholder(R.drawable.popular_img) // 设置加载中显示的占位图
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(HelpUtils.dpToPx(getContext(),8)))) // 设置圆角
                .into(vh.viewBinding.ivRecommendationCover);

        // is_finish 1 shows the completed label, 0 shows the watched label, and any other value
        // hides both. INVISIBLE keeps their layout space.
        int is_finish = item.serverVo.is_finish;
        if (is_finish == 1) {
            vh.viewBinding.tvDramaCompleteTag.setVisibility(View.VISIBLE);
            vh.viewBinding.tvDramaWatchTag.setVisibility(View.INVISIBLE);

        } else if (is_finish == 0) {
            vh.viewBinding.tvDramaCompleteTag.setVisibility(View.INVISIBLE);
            vh.viewBinding.tvDramaWatchTag.setVisibility(View.VISIBLE);

        } else {
            vh.viewBinding.tvDramaCompleteTag.setVisibility(View.INVISIBLE);
            vh.viewBinding.tvDramaWatchTag.setVisibility(View.INVISIBLE);
        }

        // tags holds the display tags. tag collects bare highlight terms and stays empty when
        // highlight is absent, so then no tag is colored.
        List<String> tags = item.serverVo.tags;
        List<String> tag = new ArrayList<>();

        ResSearchResultVo.ResHighlight highlight2 = item.serverVo.highlight;
        if (highlight2 != null) {
            tag = extractEmContentTags(highlight2.tags);
        }

        // 构建Html字符串
        String html = "";
        // Joins tags with grey "  /  " separators and wraps each tag that matches a term in a
        // colored font tag. E.g. tags [Romance, CEO] with terms [ceo] gives "Romance<font
        // color='#686872'>  /  </font><font color='#EB4552'>CEO</font>". With no tags, html stays
        // empty and the category view is cleared.
        if (tags != null && !tags.isEmpty()) {
            boolean first = true;

            for (int i = 0; i < tags.size(); i++) {
                String tagName = tags.get(i);

                // 检查当前tag是否在tag列表中 (忽略大小写)
                boolean isHighlight = false;
                // The scan continues after a match; the flag only goes from false to true, so
                // duplicate terms have no further effect.
                for (int j = 0; j < tag.size(); j++) {
                    if (tagName.equalsIgnoreCase(tag.get(j))) {
                        isHighlight = true;
                    }
                }

                // 如果需要高亮，用font标签包裹
                String displayName = isHighlight ? "<font color='#EB4552'>" + tagName + "</font>" : tagName;

                // 如果不是第一个元素，添加分隔符
                if (!first) {
                    html = html + "<font color='#686872'>  /  </font>" + displayName;
                } else {
                    html = displayName;
                    first = false;
                }
            }
        }
        vh.viewBinding.tvDramaCategory.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));

        vh.viewBinding.tvDramaBrief.setText(item.serverVo.intro);

        // 热度值
        if (item.serverVo.hot <= 0) {
            vh.viewBinding.tvTagHeatValue.setVisibility(View.GONE);
        } else {
            vh.viewBinding.tvTagHeatValue.setVisibility(View.VISIBLE);

            String formatNumber = HelpUtils.formatNumber(item.serverVo.hot);
            vh.viewBinding.tvTagHeatValue.setText(formatNumber);
        }

        // All three rank labels are hidden first, so a recycled row never keeps labels from its
        // previous item; only entries with text show them again.
        vh.viewBinding.tvTag2.setVisibility(View.GONE);
        vh.viewBinding.tvTag3.setVisibility(View.GONE);
        vh.viewBinding.tvTag4.setVisibility(View.GONE);

        List<String> rank = item.serverVo.rank;

        if (rank == null || rank.isEmpty()) {

        } else {
            // Index 0, 1 and 2 map to tvTag2, tvTag3 and tvTag4; entries past the third are
            // ignored. An empty entry leaves its label hidden, so ["", "Top 5"] shows only tvTag3.
            for (int i = 0; i < rank.size(); i++) {
                String text = rank.get(i);
                if (text.isEmpty()) {
                    continue;
                }
                if (i == 0) {
                    vh.viewBinding.tvTag2.setVisibility(View.VISIBLE);
                    vh.viewBinding.tvTag2.setText(rank.get(i));
                } else if (i == 1) {
                    vh.viewBinding.tvTag3.setVisibility(View.VISIBLE);
                    vh.viewBinding.tvTag3.setText(rank.get(i));
                } else if (i == 2) {
                    vh.viewBinding.tvTag4.setVisibility(View.VISIBLE);
                    vh.viewBinding.tvTag4.setText(rank.get(i));
                }
            }
        }


        // The callback captures this bind's item and position. Both reports send the position as a
        // 1-based string, e.g. adapter position 0 as "1", and pass the recommend type through
        // resolveRecommendType.
        vh.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                TDAnalyticsMgr.getInstance().log_event_drama_exposure(item.serverVo.theater_name, item.serverVo.theater_id, "", "SearchResult", resolveRecommendType(SearchResultAdapter.this,item.serverVo.recommend_type), "", resolveRecommendType(SearchResultAdapter.this,item.serverVo.recommend_type), String.valueOf(position + 1));
                MicoStatSdkMgr.INSTANCE.logDramaShow(item.serverVo.theater_id, item.serverVo.theater_name,"search_result", resolveRecommendType(SearchResultAdapter.this,item.serverVo.recommend_type), "", "", "", String.valueOf(position + 1));

            }
        });
    }

    @NonNull
    private String getKeyRecommendType(String serverType) {
        return serverType;
    }
}
