/*
 * Renders top-up store rows in a RecyclerView, picking one of three row layouts per bean from its
 * getItemType value: 0 for a normal goods card, 1 for a special-offer card with a countdown, 2 for
 * a recharge card. The constructor pairs each type number with a listener whose onCreate builds
 * the matching holder, while all row filling happens in the overridden onBindViewHolder. That
 * method picks one of three refresh methods by holder class, and each fills coin amount, bonus,
 * tag, price, selection background and an exposure callback that logs a show event. Selection is
 * read from the bean's getIsSelect during binding, so a changed selection appears only after the
 * row is rebound.
 */
package com.evnora.playlet.topup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.databinding.FirstTimeSpecialOfferViewBinding;
import com.evnora.playlet.databinding.ItemStoreGoodsBinding;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.TDAnalyticsMgr;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.topup.bean.TopUpListBean;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopUpItemAdapter extends BaseMultiItemAdapter<TopUpListBean> {


    /**
     * The type numbers registered here must match what TopUpListBean.getItemType returns, since
     * getItemViewType passes that value straight through to choose a listener.
     */
    public TopUpItemAdapter(ArrayList<TopUpListBean> list) {
        super(list);

        // Type 0 uses ItemViewVH over the ItemStoreGoodsBinding layout; this onBind is empty
        // because onBindViewHolder fills the row after calling super.
        addItemType(0, new OnMultiItemAdapterListener<TopUpListBean, ItemViewVH>() {
            @NonNull
            @Override
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull ItemViewVH holder, int position, TopUpListBean topUpListBean) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            }
        });
        // Type 1 builds a SpecialOfferItemViewVH, which onBindViewHolder routes to
        // refreshSpecialOfferData.
        addItemType(1, new OnMultiItemAdapterListener<TopUpListBean, SpecialOfferItemViewVH>() {
            @NonNull
            @Override
            public SpecialOfferItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new SpecialOfferItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull SpecialOfferItemViewVH holder, int position, TopUpListBean topUpListBean) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            }
        });

        // Type 2 inflates the same FirstTimeSpecialOfferViewBinding layout as type 1 but through
        // its own holder class, so the instanceof checks in onBindViewHolder can send it to
        // refreshChargeData instead.
        addItemType(2, new OnMultiItemAdapterListener<TopUpListBean, RechargeItemViewVH>() {
            @NonNull
            @Override
            public RechargeItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new RechargeItemViewVH(parent);
            }

            @Override
            public void onBind(@NonNull RechargeItemViewVH holder, int position, TopUpListBean topUpListBean) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            }
        });
    }

    /**
     * For a null or empty list the base class decides the type; otherwise the bean's own type is
     * returned, e.g. a bean reporting 2 gets a RechargeItemViewVH.
     */
    @Override
    public int getItemViewType(int position, @NonNull List<? extends TopUpListBean> list) {
        if (list == null || list.isEmpty()) {
            return super.getItemViewType(position, list);
        }
        return list.get(position).getItemType();
    }

    /**
     * Relies on onBindViewHolder having checked that the holder is an ItemViewVH before this cast.
     */
    private void refreshItemNormalData(RecyclerView.ViewHolder holder, TopUpListBean item) {
        ItemViewVH recolder = (ItemViewVH) holder;
        recolder.viewBinding.txtAmt.setText(String.valueOf(item.getProduct().current_game_currency));
        // A zero bonus hides the whole bonus row; otherwise the plus sign goes after the number
        // when HelpUtils.isLayoutRTL is true and before it otherwise, so a bonus of 50 shows "50+"
        // or "+50".
        if (item.getProduct().giving_game_currency == 0) {
            recolder.viewBinding.LineBonus.setVisibility(View.GONE);
        } else {
            recolder.viewBinding.LineBonus.setVisibility(View.VISIBLE);
            String bonusStr;
            if (HelpUtils.isLayoutRTL(getContext())) {
                bonusStr = item.getProduct().giving_game_currency + "+";
            } else {
                bonusStr = String.format(Locale.ENGLISH, "+%s", item.getProduct().giving_game_currency);
            }
            recolder.viewBinding.txtBonus.setText(bonusStr);
        }
        // When is_third_gear is set, only tagThirdPay is shown; otherwise the discount tag is
        // shown and setOrHideTextView may still hide it for a zero discount.
        if (item.getProduct().is_third_gear) {
            recolder.viewBinding.tvMultifunctionTag.setVisibility(View.GONE);
            recolder.viewBinding.tagThirdPay.setVisibility(View.VISIBLE);
        } else {
            recolder.viewBinding.tagThirdPay.setVisibility(View.GONE);
            recolder.viewBinding.tvMultifunctionTag.setVisibility(View.VISIBLE);
            if (HelpUtils.isLayoutRTL(getContext())) {
                // The doubled percent signs print a literal "%", so a discount of 20 reads "+%20"
                // here and "+20%" in the other branch.
                setOrHideTextView(recolder.viewBinding.tvMultifunctionTag, item.getProduct().discount, "+%%%s");
            } else {
                setOrHideTextView(recolder.viewBinding.tvMultifunctionTag, item.getProduct().discount, "+%s%%");
            }
        }
        // An empty formatted price falls back to amount_title_new as the price text.
        String priceStr = item.getProduct().getFormatPrice();
        if (priceStr.isEmpty()) {
            recolder.viewBinding.txtPrice.setText(item.getProduct().amount_title_new);
        } else {
            recolder.viewBinding.txtPrice.setText(priceStr);
        }
        if (item.getIsSelect()) {
            recolder.viewBinding.ivTopupNoritem.setImageResource(R.drawable.bg_item_fl_selected);
        } else {
            recolder.viewBinding.ivTopupNoritem.setImageResource(R.drawable.bg_item_fl_normal);
        }

        // Exposure settings and callback are set again on every bind, so a recycled view reports
        // the product of the row bound to it now.
        recolder.viewBinding.exposureLayout.setShowRatio(0.5f);
        recolder.viewBinding.exposureLayout.setTimeLimit(1000);
        recolder.viewBinding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                // One show event goes to each of two analytics managers: the first labelled
                // "Store", the second with panel show type and no popup type or action.
                TDAnalyticsMgr.getInstance().log_event_recharge_show("Store", item.getProduct(), "", "", "");

                MicoStatSdkMgr.INSTANCE.log_event_recharge_show(MicoStatDateMgr.ShowType.panel.getValue(), MicoStatDateMgr.PopupType.none.getValue(), MicoStatDateMgr.PopupAction.none.getValue(), item.getProduct(), "", "");
            }
        });
    }

    /**
     * Without a product the method returns before touching any view, leaving whatever the holder
     * showed before.
     */
    private void refreshSpecialOfferData(SpecialOfferItemViewVH holder, TopUpListBean item) {

        ResOrderList.Product product = item.getProduct();
        if (product == null) {
            return;
        }
        // Whether the offer has time left decides which of the two branches below fills the card.
        boolean timeValid = product.getMillsInFuture() > 0;

        if (item.getIsSelect()) {
            holder.viewBinding.imageView35.setBackgroundResource(R.drawable.icon_special_quick_sellected_bg);
        } else {
            holder.viewBinding.imageView35.setBackgroundResource(R.drawable.icon_special_quick_bg);
        }

        // While time remains, the third-pay tag and textView32 are hidden and the countdown area
        // is shown in their place.
        if (timeValid) {
            holder.viewBinding.tagThirdPay.setVisibility(View.GONE);
            holder.viewBinding.textView32.setVisibility(View.GONE);
            holder.viewBinding.countDownTimeLayout.setVisibility(View.VISIBLE);
            holder.viewBinding.textView33.setText(String.valueOf(product.current_game_currency));

            // Same bonus rule as the normal card, but here the whole bounsLayout is hidden for a
            // zero bonus.
            if (product.giving_game_currency > 0) {
                String bonusStr;
                if (HelpUtils.isLayoutRTL(getContext())) {
                    bonusStr = item.getProduct().giving_game_currency + "+";
                } else {
                    bonusStr = String.format(Locale.ENGLISH, "+%s", item.getProduct().giving_game_currency);
                }

                holder.viewBinding.bounsLayout.setVisibility(View.VISIBLE);
                holder.viewBinding.textView35.setText(bonusStr);
            } else {
                holder.viewBinding.bounsLayout.setVisibility(View.GONE);

            }
            String priceStr = product.getFormatPrice();
            if (priceStr.isEmpty()) {
                holder.viewBinding.textView36.setText(product.amount_title_new);
            } else {
                holder.viewBinding.textView36.setText(priceStr);
            }

            // The remaining time is read again here and passed to the countdown view with a tick
            // of 1000 ms; a non-positive value stops the timer instead.
            long timeEndOffset = product.getMillsInFuture();

            if (timeEndOffset <= 0) {
                holder.viewBinding.countDownTimeView.stopTimer();
            } else {
                holder.viewBinding.countDownTimeView.startTimer(timeEndOffset, 1000);
            }

            holder.viewBinding.clFirstTimeGiftRoot.setShowRatio(0.5f);
            holder.viewBinding.clFirstTimeGiftRoot.setTimeLimit(1000);
            // This callback does not log the bound product; at show time it asks OrderModule for
            // the "shop" offers and logs the first one, or null when that list is null or empty.
            holder.viewBinding.clFirstTimeGiftRoot.setExposureCallback(new IExposureCallback() {
                @Override
                public void show() {
                    ResOrderList.Product product = null;
                    List<ResOrderList.Product> todaySpecialProduct = OrderModule.getInstance().GetShowProductOffer("shop");
                    if (todaySpecialProduct != null && !todaySpecialProduct.isEmpty()) {
                        product = todaySpecialProduct.get(0);
                    }
                    MicoStatSdkMgr.INSTANCE.log_event_recharge_show(MicoStatDateMgr.ShowType.panel.getValue(), MicoStatDateMgr.PopupType.none.getValue(), MicoStatDateMgr.PopupAction.none.getValue(), product, "", "");
                }
            });
        } else {
            // Once time has run out, only tagThirdPay is set, showing the limited-offer text when
            // is_third_gear is true; the countdown, amounts and exposure callback keep whatever
            // the view already held.
            if (item.getProduct().is_third_gear) {
                holder.viewBinding.tagThirdPay.setContentText(ContextCompat.getString(getContext(), R.string.limited_offer));
                holder.viewBinding.tagThirdPay.setVisibility(View.VISIBLE);
            } else {
                holder.viewBinding.tagThirdPay.setVisibility(View.GONE);
            }
        }
    }

    private void refreshChargeData(RechargeItemViewVH holder, TopUpListBean item) {
        ResOrderList.Product product = item.getProduct();
        if (product == null) {
            return;
        }
        // textView32 first gets the first-time string formatted with the discount in the device
        // locale; the branches below may replace its text or hide it.
        String firstTime = HelpUtils.getString(R.string.s_code_first_time);
        String str = String.format(Locale.getDefault(), firstTime, product.discount);
        holder.viewBinding.textView32.setText(str);
        // A third-gear product shows the limited-offer tag and hides textView32 entirely, whatever
        // its discount.
        if (product.is_third_gear) {
            holder.viewBinding.tagThirdPay.setVisibility(View.VISIBLE);
            holder.viewBinding.tagThirdPay.setContentText(ContextCompat.getString(getContext(), R.string.limited_offer));
            holder.viewBinding.textView32.setVisibility(View.GONE);
        } else {
            holder.viewBinding.tagThirdPay.setVisibility(View.GONE);
            // For gear types 15, 19 and 23 the first-time text is replaced by the special-offer
            // label, with the discount appended when positive: a discount of 30 gives "Label+ 30%"
            // when isLayoutRTL is true and "Label +30%" otherwise.
            if (product.gear_type == 15 || product.gear_type == 19 || product.gear_type == 23) {
                String specialOffer = HelpUtils.getString(R.string.s_code_special_offer);
                if (product.discount > 0) {
                    String specialOfferStr;
                    if (HelpUtils.isLayoutRTL(getContext())) {
                        specialOfferStr = String.format(Locale.ENGLISH, "%s+ %d%%", specialOffer, product.discount);
                    } else {
                        specialOfferStr = String.format(Locale.ENGLISH, "%s +%d%%", specialOffer, product.discount);
                    }

                    holder.viewBinding.textView32.setText(specialOfferStr);
                } else {
                    holder.viewBinding.textView32.setText(specialOffer);
                }
            }
            // Visibility depends on the discount alone, so a zero discount hides textView32 even
            // when it holds the plain special-offer label set above.
            holder.viewBinding.textView32.setVisibility(product.discount <= 0 ? View.GONE : View.VISIBLE);
        }
        holder.viewBinding.textView33.setText(String.valueOf(product.current_game_currency));
        if (item.getIsSelect()) {
            holder.viewBinding.imageView35.setBackgroundResource(R.drawable.icon_special_quick_sellected_bg);
        } else {
            holder.viewBinding.imageView35.setBackgroundResource(R.drawable.icon_special_quick_bg);

        }

        // Unlike the special-offer card, this hides only textView35 for a zero bonus rather than a
        // surrounding layout.
        if (product.giving_game_currency > 0) {
            String bonusStr;
            if (HelpUtils.isLayoutRTL(getContext())) {
                bonusStr = item.getProduct().giving_game_currency + "+";
            } else {
                bonusStr = String.format(Locale.ENGLISH, "+%s", item.getProduct().giving_game_currency);
            }
            holder.viewBinding.textView35.setVisibility(View.VISIBLE);
            holder.viewBinding.textView35.setText(bonusStr);
        } else {
            holder.viewBinding.textView35.setVisibility(View.GONE);
        }

        String priceStr = product.getFormatPrice();
        if (priceStr.isEmpty()) {
            holder.viewBinding.textView36.setText(product.amount_title_new);
        } else {
            holder.viewBinding.textView36.setText(priceStr);
        }

        holder.viewBinding.clFirstTimeGiftRoot.setShowRatio(0.5f);
        holder.viewBinding.clFirstTimeGiftRoot.setTimeLimit(1000);
        // The callback captures this row's product, so the event names the product that was bound
        // when the row is seen.
        holder.viewBinding.clFirstTimeGiftRoot.setExposureCallback(new IExposureCallback() {
            @Override
            public void show() {
                MicoStatSdkMgr.INSTANCE.log_event_recharge_show(MicoStatDateMgr.ShowType.panel.getValue(), MicoStatDateMgr.PopupType.none.getValue(), MicoStatDateMgr.PopupAction.none.getValue(), product, "", "");
            }
        });
    }

    /**
     * Only a discount of exactly zero hides the view; any other value, negative ones included, is
     * formatted with the English locale so the number keeps Western digits on any device locale.
     */
    private void setOrHideTextView(TextView tv, int dis, String format) {
        if (dis == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.format(Locale.ENGLISH, format, dis));
        }
    }

    /**
     * The base bind runs first; a null item then leaves the row unfilled, and a holder of none of
     * the three classes is ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable TopUpListBean item) {
        super.onBindViewHolder(holder, position, item);
        if (item == null) {
            return;
        }
        if (holder instanceof ItemViewVH) {
            refreshItemNormalData(holder, item);
        } else if (holder instanceof SpecialOfferItemViewVH) {
            SpecialOfferItemViewVH viewHolder = (SpecialOfferItemViewVH) holder;
            refreshSpecialOfferData(viewHolder, item);
        } else if (holder instanceof RechargeItemViewVH) {
            RechargeItemViewVH viewHolder = (RechargeItemViewVH) holder;
            refreshChargeData(viewHolder, item);
        }
    }


    /**
     * Holds the binding for a normal goods card; the coin and bonus captions are set once at
     * creation because they are the same for every row.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder {
        ItemStoreGoodsBinding viewBinding;

        public ItemViewVH(@NonNull ItemStoreGoodsBinding binding) {
            super(binding.getRoot());
            this.viewBinding = binding;
            viewBinding.textView142.setText(HelpUtils.getString(R.string.activity_topup_new_coins));
            viewBinding.textView143.setText(HelpUtils.getString(R.string.activity_topup_new_bonus));
        }

        /**
         * Inflates without attaching to the parent, leaving it to RecyclerView to add the view.
         */
        public ItemViewVH(@NonNull ViewGroup parent) {
            this(ItemStoreGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Special-offer holder that sets the same two fixed captions as the other holders when
     * created.
     */
    public static class SpecialOfferItemViewVH extends RecyclerView.ViewHolder {
        FirstTimeSpecialOfferViewBinding viewBinding;

        public SpecialOfferItemViewVH(@NonNull FirstTimeSpecialOfferViewBinding binding) {
            super(binding.getRoot());
            this.viewBinding = binding;
            viewBinding.textView34.setText(HelpUtils.getString(R.string.activity_topup_new_coins));
            viewBinding.textView37.setText(HelpUtils.getString(R.string.activity_topup_new_bonus));
        }

        public SpecialOfferItemViewVH(@NonNull ViewGroup parent) {
            this(FirstTimeSpecialOfferViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Shares the special-offer layout, but as a separate class it lets onBindViewHolder route type
     * 2 rows to refreshChargeData.
     */
    public static class RechargeItemViewVH extends RecyclerView.ViewHolder {
        FirstTimeSpecialOfferViewBinding viewBinding;

        public RechargeItemViewVH(@NonNull FirstTimeSpecialOfferViewBinding binding) {
            super(binding.getRoot());
            this.viewBinding = binding;
            viewBinding.textView34.setText(HelpUtils.getString(R.string.activity_topup_new_coins));
            viewBinding.textView37.setText(HelpUtils.getString(R.string.activity_topup_new_bonus));
        }

        public RechargeItemViewVH(@NonNull ViewGroup parent) {
            this(FirstTimeSpecialOfferViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
