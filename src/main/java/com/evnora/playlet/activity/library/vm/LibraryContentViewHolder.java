/*
 * Binds one drama card in the library list. The constructor inflates the layout, clips the
 * container and sets the two fixed status labels once. bindTo then fills the card from the model's
 * DramaInfo: name, cover, completion tag, category line, intro, heat and up to three rank badges.
 * It also installs a click handler that opens playback and logs to two analytics managers, and an
 * exposure callback that logs a show event. Both report pos + 1 as a one-based position.
 */
package com.evnora.playlet.activity.library.vm;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.activity.library.model.LibraryDramaModel;
import com.evnora.playlet.databinding.ItemLibraryDramaBinding;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.services.entity.s2c.S2CSearchTags;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.video.VideoActivity;

import java.util.ArrayList;

public class LibraryContentViewHolder extends RecyclerView.ViewHolder {
    ItemLibraryDramaBinding viewBinding;

    public LibraryContentViewHolder(@NonNull ItemLibraryDramaBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        // Clipping to the outline makes the children follow the container's outline shape.
        viewBinding.flContainer.setClipToOutline(true);
        InitUI();
    }

    /**
     * These labels are the same for every drama, so they are set once per holder and not on each
     * bind.
     */
    private void InitUI() {
        String string = ContextCompat.getString(itemView.getContext(), R.string.i18n_completed);
        viewBinding.tvDramaCompleteTag.setText(string);
        string = ContextCompat.getString(itemView.getContext(), R.string.i18n_watched);
        viewBinding.tvDramaWatchTag.setText(string);
    }

    public void bindTo(LibraryDramaModel model, int pos) {
        if (viewBinding == null) {
            return;
        }
        Context context = viewBinding.getRoot().getContext();
        if (context == null) {
            return;
        }

        final S2CSearchTags.DramaInfo dramaInfo = model.getDramaInfo();
        // The listener is set again on every bind, so a recycled view opens the drama and position
        // of its current item. Both are captured when bindTo runs.
        viewBinding.rootLayout.setOnClickListener(v -> {
            VideoActivity.StartPlaybackWithPosition(context, dramaInfo.theaterId, "library");
            TDAnalyticsMgr.getInstance().log_event_click_drama(
                    dramaInfo.theaterName,
                    dramaInfo.theaterId,
                    "Library",
                    "",
                    "",
                    "",
                    "",
                    String.valueOf(pos + 1));
            MicoStatSdkMgr.INSTANCE.logDramaClick(dramaInfo.theaterId,
                    dramaInfo.theaterName,
                    "library",
                    "",
                    "",
                    "",
                    "",
                    String.valueOf(pos + 1));
            TDAnalyticsMgr.getInstance().update_recharge_result_module("Library", "", 0, pos + 1);
        });

        viewBinding.tvDramaName.setText(dramaInfo.theaterName);
        // The image is center-cropped first and then given 8dp rounded corners, so the corners
        // fall on the cropped image. The banner drawable shows until loading finishes.
        Glide.with(context)
                .load(dramaInfo.getCoverImg())
                .placeholder(R.drawable.banner)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(HelpUtils.dpToPx(context, 8))))
                .into(viewBinding.ivRecommendationCover);

        // An isFinish of 1 shows the completed tag and 0 shows the watched tag; any other value
        // hides both. INVISIBLE keeps their space so the layout does not shift.
        if (dramaInfo.isFinish == 1) {
            viewBinding.tvDramaCompleteTag.setVisibility(View.VISIBLE);
            viewBinding.tvDramaWatchTag.setVisibility(View.INVISIBLE);
        } else if (dramaInfo.isFinish == 0) {
            viewBinding.tvDramaCompleteTag.setVisibility(View.INVISIBLE);
            viewBinding.tvDramaWatchTag.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvDramaCompleteTag.setVisibility(View.INVISIBLE);
            viewBinding.tvDramaWatchTag.setVisibility(View.INVISIBLE);
        }

        // Tags are joined into HTML with a gray slash separator. For example, ["Romance","CEO"]
        // becomes "Romance<font color='#686872'>  /  </font>CEO". A null or empty list leaves the
        // text empty.
        String labelString = "";
        ArrayList<String> tags = dramaInfo.tags;
        if (tags != null && !tags.isEmpty()) {
            boolean binit = true;
            for (int i = 0; i < tags.size(); i++) {
                if (binit) {
                    labelString = tags.get(i);
                    binit = false;
                } else {
                    labelString += "<font color='#686872'>  /  </font>";
                    labelString += tags.get(i);
                }
            }
        }
        viewBinding.tvDramaCategory.setText(Html.fromHtml(labelString, Html.FROM_HTML_MODE_LEGACY));

        viewBinding.tvDramaBrief.setText(dramaInfo.intro);

        // A heat of zero or less removes the badge with GONE, so it takes no space.
        if (dramaInfo.hot <= 0) {
            viewBinding.tvTagHeatValue.setVisibility(View.GONE);
        } else {
            viewBinding.tvTagHeatValue.setVisibility(View.VISIBLE);
            final String hot = HelpUtils.formatNumber(dramaInfo.hot);
            viewBinding.tvTagHeatValue.setText(hot);
        }

        // All three badges are hidden first because the holder is recycled and may still show an
        // earlier drama's ranks. Only indexes 0 to 2 fill badges, and anything later is ignored.
        // An empty entry leaves its own slot hidden and does not shift later entries. For example,
        // ["", "Top 5"] keeps tvTag2 hidden and shows "Top 5" in tvTag3.
        viewBinding.tvTag2.setVisibility(View.GONE);
        viewBinding.tvTag3.setVisibility(View.GONE);
        viewBinding.tvTag4.setVisibility(View.GONE);
        ArrayList<String> rank = dramaInfo.rank;
        if (null != rank && !rank.isEmpty()) {
            for (int i = 0; i < rank.size(); i++) {
                if (!rank.get(i).isEmpty()) {
                    if (i == 0) {
                        viewBinding.tvTag2.setVisibility(View.VISIBLE);
                        viewBinding.tvTag2.setText(rank.get(i));
                    } else if (i == 1) {
                        viewBinding.tvTag3.setVisibility(View.VISIBLE);
                        viewBinding.tvTag3.setText(rank.get(i));
                    } else if (i == 2) {
                        viewBinding.tvTag4.setVisibility(View.VISIBLE);
                        viewBinding.tvTag4.setText(rank.get(i));
                    }
                }
            }
        }

        // The exposure callback is replaced on every bind, so a show event reports the drama now
        // bound to this view.
        viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                TDAnalyticsMgr.getInstance().log_event_drama_exposure(
                        dramaInfo.theaterName,
                        dramaInfo.theaterId,
                        "",
                        "library",
                        "",
                        "",
                        dramaInfo.getRecommendType(),
                        String.valueOf(pos + 1)
                );
                MicoStatSdkMgr.INSTANCE.logDramaShow(dramaInfo.theaterId,
                        dramaInfo.theaterName,
                        "library",
                        "",
                        "",
                        "",
                        "",
                        String.valueOf(pos + 1));
            }
        });
    }

    /**
     * Inflates the card without attaching it, since RecyclerView adds the view itself.
     */
    public LibraryContentViewHolder(@NonNull ViewGroup parent) {
        this(ItemLibraryDramaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
