/*
 * Shows member-free theater entries as rounded image cards with a title and an optional coloured
 * tag. The constructor registers item type 0, whose listener only creates ItemViewVH. The
 * overridden onBindViewHolder fills the views after calling super. Placeholder entries get the
 * default image, an empty title and a hidden tag. Tag colours come from HomeModule, which maps the
 * entry's colour index.
 */
package com.evnora.playlet.shorts;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.MemberFreeTheaterList;
import com.evnora.playlet.databinding.ItemMemberFreeBinding;
import com.evnora.playlet.module.HomeModule;

import java.util.List;

public class MemberFreeAdapter extends BaseMultiItemAdapter<MemberFreeAdapter.MemberTheaterBean> {


    public MemberFreeAdapter(List<MemberTheaterBean> list) {
        // Every entry must be a MemberTheaterBean, and type 0 is the only type registered here.
        super(list);
        // 使用泛型实现
        addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<MemberTheaterBean, ItemViewVH>() {

            // 注意此处的泛型约束
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // The holder inflates its own binding from the parent's context.
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, @Nullable MemberTheaterBean item) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                if (holder instanceof ItemViewVH) {
                }
            }
        });
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable MemberTheaterBean item) {
        super.onBindViewHolder(holder, position, item);
        // The cast holds because ItemViewVH is the only holder class created for the registered
        // type.
        ItemViewVH viewHolder = (ItemViewVH)holder;

        // The corner radius of 32 is in pixels, and a new options object is built on every bind.
        RequestOptions rd = new RequestOptions().transform(new RoundedCorners(32));
        if(item.isPlaceholder)
        {
            // Going through Glide instead of setting the image directly replaces any earlier
            // request on this recycled view. A late image meant for a previous item therefore
            // cannot overwrite the placeholder.
            Glide.with(viewHolder.viewBinding.imageView89).load("").placeholder(R.drawable.popular_img).apply(rd).into(viewHolder.viewBinding.imageView89);
            viewHolder.viewBinding.textView87.setText("");
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without tags
            // line up.
            viewHolder.viewBinding.txtTag.setVisibility(View.INVISIBLE);
        }else
        {
            Glide.with(viewHolder.viewBinding.imageView89).load(item.vo.img_url).placeholder(R.drawable.popular_img).apply(rd).into(viewHolder.viewBinding.imageView89);
            viewHolder.viewBinding.textView87.setText(item.vo.column_title);

            // An empty tag_title hides the tag, and in that case tag_color is not read.
            if(item.vo.tag_title.isEmpty())
            {
                viewHolder.viewBinding.txtTag.setVisibility(View.INVISIBLE);
            }else
            {
                viewHolder.viewBinding.txtTag.setVisibility(View.VISIBLE);
                viewHolder.viewBinding.txtTag.setText(item.vo.tag_title);
                RefreshTagColor(item.vo.tag_color, viewHolder);
            }
        }
    }

    private void RefreshTagColor(int index, ItemViewVH viewHolder)
    {
        // HomeModule turns the stored index into a value that is passed to ColorUtils.getColor as
        // a colour resource id.
        int colorInt = HomeModule.getInstance().GetColorInt(index);
        Drawable rectangleDrawable = viewHolder.viewBinding.txtTag.getBackground();
        // mutate() gives this view its own drawable state. Without it, the colour filter could
        // also tint other tag views that share the same background.
        rectangleDrawable.mutate();
        // SRC_IN replaces the colour while keeping the drawable's shape and alpha.
        rectangleDrawable.setColorFilter(ColorUtils.getColor(colorInt), PorterDuff.Mode.SRC_IN);
    }

    static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemMemberFreeBinding viewBinding;

        public ItemViewVH(@NonNull ItemMemberFreeBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }

        public ItemViewVH(ViewGroup parent) {
            this(ItemMemberFreeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public static class MemberTheaterBean
    {
        public int column_type_id;
        public MemberFreeTheaterList.MemberFreeTheaterBean vo;
        /**
         * When this is true, the bind path reads neither vo nor its fields.
         */
        public boolean isPlaceholder;
    }
}
