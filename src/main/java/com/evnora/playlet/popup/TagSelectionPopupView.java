/*
 * Bottom sheet that lists tags as chips and writes the user's choice into LibraryViewModel.
 * onCreate wires the Reset, Confirm and close buttons, then builds the chips from the cached
 * all-tags response, or requests that response when nothing is cached. Each chip starts checked if
 * the view model already has its tag selected. The chips are kept in a list so that Reset and
 * Confirm can walk them.
 */
package com.evnora.playlet.popup;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.activity.library.vm.LibraryViewModel;
import com.evnora.playlet.databinding.ItemChipBinding;
import com.evnora.playlet.databinding.PopupLibraryTagSelectionBinding;
import com.evnora.playlet.services.ServiceCenter;
import com.evnora.playlet.services.entity.s2c.S2CTags;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's "All" tags sheet: every tag (`library/getAllTags`) as a chip, checked as the library's filter is;
 * Reset unchecks them, Confirm applies them to the view model and refreshes the library.
 */
public class TagSelectionPopupView extends BottomPopupView {
    private final LibraryViewModel viewModel;
    /**
     * Every chip added by showTags, in tag order. Reset and Confirm act only on this list, so
     * before the tags load, Confirm writes no tag but still posts the refresh and closes.
     */
    private final List<Chip> chips = new ArrayList<>();
    private PopupLibraryTagSelectionBinding binding;

    public TagSelectionPopupView(@NonNull Activity activity, LibraryViewModel viewModel) {
        super(activity);
        this.viewModel = viewModel;
    }

    public static void Popup(Activity activity, LibraryViewModel viewModel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(new TagSelectionPopupView(activity, viewModel))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_library_tag_selection;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupLibraryTagSelectionBinding.bind(bottomPopupContainer.getChildAt(0));
        binding.tvTitle.setText(R.string.library_all_tags);
        binding.tvReset.setText(R.string.library_reset);
        binding.tvConfirm.setText(R.string.library_confirm);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvReset.setOnClickListener(v -> {
            for (Chip chip : chips) {
                chip.setChecked(false);
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            for (Chip chip : chips) {
                // Unchecked chips are written too, so the view model receives false for any tag
                // the user cleared, not only true for the checked ones.
                viewModel.setTagChecked(chip.getText().toString(), chip.isChecked());
            }
            // The refresh is posted only after every chip has been written, so listeners on
            // EVT_ON_TAG_REFRESH see the whole new selection.
            EventBus.getDefault().post("TagSelectionPopupView", "EVT_ON_TAG_REFRESH");
            dismiss();
        });
        S2CTags allTags = ServiceCenter.LIBRARY().getS2CAllTags();
        if (allTags != null) {
            showTags(allTags);
        } else {
            // On a failed request onError does nothing, and the sheet stays open with no chips.
            ServiceCenter.LIBRARY().GetAllTags(new SimpleCallBack<S2CTags>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(S2CTags tags) {
                    showTags(tags);
                }
            });
        }
    }

    private void showTags(S2CTags tags) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (S2CTags.Tag tag : tags) {
            ItemChipBinding chipBinding = ItemChipBinding.inflate(inflater, binding.cgTags, false);
            chipBinding.chip.setChecked(viewModel.isInSelectedTag(tag.tagName));
            chipBinding.chip.setText(tag.tagName);
            chips.add(chipBinding.chip);
            binding.cgTags.addView(chipBinding.getRoot());
        }
    }
}
