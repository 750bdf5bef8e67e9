/*
 * Binds subscription product data into banner pages. Each page shows a pass title and billing
 * period chosen by svip type, fixed feature labels, a price block and an optional discount
 * countdown. The price block takes one of three paths: an offer price with the regular price
 * struck through, a sale price against a marked price, or the plain price alone; the first two
 * also show a rounded save percentage. While the discount end time is still ahead, a countdown
 * runs, and when it finishes it asks OrderModule to reload order methods for the pay position
 * given at construction.
 */
package com.evnora.playlet.topup.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.common.CountdownTimerView;
import com.evnora.playlet.common.OnCountdownFinishListener;
import com.evnora.playlet.module.OrderModule;
import com.evnora.playlet.topup.bean.SVipBannerBean;
import com.evnora.playlet.util.HelpUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class SVipBannerAdapter extends BaseBannerAdapter<SVipBannerBean> {
    /**
     * Held weakly so the adapter does not keep the context alive; bindData returns early once it
     * has been cleared.
     */
    private final WeakReference<Context> mContextRef;
    /**
     * Pay position passed to OrderModule whenever a page's countdown ends.
     */
    private final String mPayPosition;

    public SVipBannerAdapter(Context context, String payPosition) {
        mContextRef = new WeakReference<>(context);
        mPayPosition = payPosition;
    }
    @Override
    public BaseViewHolder<SVipBannerBean> createViewHolder(@NonNull ViewGroup parent, View view, int viewType) {
        // The holder looks up its child views once, and bindData reuses them for every page bound
        // to it.
        return new ReleaseBannerViewHolder<>(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_subscribe_info_banner;
    }

    @Override
    public void bindData(BaseViewHolder<SVipBannerBean> holder, SVipBannerBean bean, int position, int pageSize) {
        if (holder instanceof ReleaseBannerViewHolder) {
            ReleaseBannerViewHolder<SVipBannerBean> viewHolder = (ReleaseBannerViewHolder) holder;
            Context context = mContextRef.get();
            // With no context nothing is bound, so the page keeps whatever it showed before.
            if (context == null) return;
            String unlock_all_series = ContextCompat.getString(context, R.string.s_code_unlock_all_series);
            viewHolder.getTxtDes().setText(unlock_all_series);
            String all_free = ContextCompat.getString(context, R.string.svip_tips);
            viewHolder.getTxtDes2().setText(all_free);
            viewHolder.getTvFree().setText(HelpUtils.getString(R.string.s_code_all_free));
            viewHolder.getTvAds().setText(HelpUtils.getString(R.string.s_code_member_no_ads));
            viewHolder.getTvHd().setText("1080P");
            viewHolder.getTvSpeed().setText(HelpUtils.getString(R.string.s_code_2_speed));
            ResOrderList.Product product = bean.product;

            // Only these three svip types set the name and period; any other type leaves text from
            // an earlier bind, and a null type throws on equals.
            if (product.svip_type.equals("svip_weekly")) {
                viewHolder.getTxtName().setText(HelpUtils.getString(R.string.svip_weekly_pass_title));
                viewHolder.getTxtTimeTag().setText(HelpUtils.getString(R.string.s_code_7day));
            } else if (product.svip_type.equals("svip_monthly")){
                viewHolder.getTxtName().setText(HelpUtils.getString(R.string.svip_monthly_pass_title));
                viewHolder.getTxtTimeTag().setText(HelpUtils.getString(R.string.s_code_1Month));
            } else if (product.svip_type.equals("svip_yearly")) {
                viewHolder.getTxtName().setText(HelpUtils.getString(R.string.svip_annual_pass_title));
                viewHolder.getTxtTimeTag().setText(HelpUtils.getString(R.string.s_code_1Year));
            }

            viewHolder.getDiscountBg4().setVisibility(View.GONE);
            viewHolder.getDiscountTv4().setVisibility(View.GONE);

            //最终价格
            String amount = product.getFormatPrice();
            // An offer id selects the offer path: the offer price becomes the main price and the
            // regular price is struck through.
            if (product.GetOfferId() != null) {
                String offer_amount = product.getFormatOfferPrice();
                viewHolder.getTxtPrice().setText(offer_amount);
                viewHolder.getTxtOldPrice().setText(amount);
                viewHolder.getTxtOldPrice().setPaintFlags(viewHolder.getTxtOldPrice().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                String youSaveStr = HelpUtils.getString(R.string.s_code_save_f);
                // Starting at 1.0 means a parse failure yields a saving of 0, so the save text is
                // cleared.
                double saveValue = 1.0;
                int savePercent = 0;
                try {
                    // Ratio of discount to full amount. For example, "4.99" over "9.99" is 0.4995,
                    // and (1 - 0.4995) * 100 = 50.05 rounds to 50. A zero amount gives an infinite
                    // or NaN ratio, which rounds and casts to 0, so no save text appears.
                    saveValue = Double.parseDouble(product.discount_amount) / Double.parseDouble(product.amount);
                }catch (NumberFormatException e){
                }

                savePercent = (int) Math.round((1-saveValue)*100);
                // Only a positive saving is shown; a zero or negative result clears the text.
                if (savePercent > 0) {
                    viewHolder.getTxtTimerTitle().setText(
                            HtmlCompat.fromHtml(String.format(Locale.ENGLISH, youSaveStr, savePercent), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    );
                } else {
                    viewHolder.getTxtTimerTitle().setText("");
                }

                // Weekly and monthly offers get a description formatted with the offer price first
                // and the regular price second; yearly offers get none.
                if (product.svip_type.equals("svip_weekly")) {
                    String sub_price = HelpUtils.getString(R.string.s_code_sub_price);
                    String offerTxt = String.format(Locale.ENGLISH, sub_price, offer_amount, amount);
                    viewHolder.getTxtOfferPriceDes().setText(offerTxt);
                } else if (product.svip_type.equals("svip_monthly")){
                    String sub_price_month = HelpUtils.getString(R.string.s_code_sub_price_month);
                    String offerTxt = String.format(Locale.ENGLISH, sub_price_month, offer_amount, amount);
                    viewHolder.getTxtOfferPriceDes().setText(offerTxt);
                }  else if (product.svip_type.equals("svip_yearly")) {
                    viewHolder.getTxtOfferPriceDes().setText("");
                }
            } else if (product.marked_amount != null && !product.marked_amount.equals("0.00")){
                viewHolder.getTxtPrice().setText(amount);
                viewHolder.getTxtOldPrice().setText(product.priceConversion());
                viewHolder.getTxtOldPrice().setPaintFlags(viewHolder.getTxtOldPrice().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.getTxtOfferPriceDes().setText("");
                // In right-to-left layouts the percent sign goes first, so 25 shows as "%25";
                // otherwise it shows as " 25%".
                String youSaveStr = HelpUtils.isLayoutRTL(context) ? "%%%s" : " %s%%";
                double saveValue = 1.0;
                int savePercent = 0;
                try {
                    // Ratio of sale to marked amount. For example, "7.49" over "9.99" is about
                    // 0.7497, which gives round(25.03) = 25.
                    saveValue = Double.parseDouble(product.amount) / Double.parseDouble(product.marked_amount);
                }catch (NumberFormatException e){
                }
                savePercent = (int) Math.round((1-saveValue)*100);
                if (savePercent > 0) {
                    viewHolder.getTxtTimerTitle().setText(
                            HtmlCompat.fromHtml(String.format(Locale.ENGLISH, youSaveStr, savePercent), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    );
                } else {
                    viewHolder.getTxtTimerTitle().setText("");
                }
            } else {
                // With no offer and no marked price only the plain amount shows, and the
                // struck-through and description fields are emptied so a reused page keeps no old
                // text.
                viewHolder.getTxtPrice().setText(amount);
                viewHolder.getTxtOldPrice().setText("");
                viewHolder.getTxtOfferPriceDes().setText("");
            }

            // The end time is multiplied by 1000 so it is compared with the clock in milliseconds;
            // an end 90 seconds away leaves leftMillis near 90000.
            long discount_end_time = product.discount_end_time * 1000;
            long leftMillis = discount_end_time - System.currentTimeMillis();
            // A zero or negative end time, or one already past, hides the timer group with
            // INVISIBLE, which keeps the page's layout space.
            if (product.discount_end_time > 0 && leftMillis > 0) {
                viewHolder.getTimerLyout().setVisibility(View.VISIBLE);
                viewHolder.getCountdownTimerView().setVisibility(View.VISIBLE);
                viewHolder.getTxtTimerTitle().setVisibility(View.VISIBLE);
                viewHolder.getCountdownTimerView().setOnCountdownFinishListener(new OnCountdownFinishListener() {
                    @Override
                    public void onFinish() {
                        OrderModule.getInstance().SendGetOrderMethodNew(mPayPosition);
                    }
                });
                if(leftMillis <= 0){
                    viewHolder.getCountdownTimerView().stopTimer();
                    OrderModule.getInstance().SendGetOrderMethodNew(mPayPosition);
                } else {
                    // Counts down the remaining milliseconds with a one-second tick.
                    viewHolder.getCountdownTimerView().startTimer(leftMillis, 1* 1_000L);
                }
            } else {
                // Stopping before hiding keeps a timer started for an earlier page from running on
                // in a reused holder.
                viewHolder.getCountdownTimerView().stopTimer();
                viewHolder.getCountdownTimerView().setVisibility(View.INVISIBLE);
                viewHolder.getTxtTimerTitle().setVisibility(View.INVISIBLE);
                viewHolder.getTimerLyout().setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Caches a banner page's child views. The type parameter shadows the bean class name and is
     * only passed on to the base holder.
     */
    public static class ReleaseBannerViewHolder<SVipBannerBean> extends BaseViewHolder<SVipBannerBean>{
        //价格
        private final TextView txtPrice;
        private final TextView txtOldPrice;

        private final TextView txtName;
        //优惠价格描述
        private final TextView txtOfferPriceDes;
        //计费周期
        private final TextView txtTimeTag;

        //倒计时
        private final CountdownTimerView countdownTimerView;
        private final TextView txtTimerTitle;
        private final LinearLayout timerLyout;

        private final TextView txtDes;
        private final TextView txtDes2;

        //支持的功能
        private final TextView tvFree;
        private final TextView tvAds;
        private final TextView tvHd;
        private final TextView tvSpeed;
        private final ImageView discountBg4;
        private final TextView discountTv4;

        /**
         * Each id must exist in item_subscribe_info_banner; a missing one leaves its field null,
         * and bindData then fails when it uses that field.
         */
        public ReleaseBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtOldPrice = itemView.findViewById(R.id.txtOldPrice);

            txtName = itemView.findViewById(R.id.txtName);

            txtOfferPriceDes = itemView.findViewById(R.id.txtOfferPriceDes);
            txtTimeTag = itemView.findViewById(R.id.txtTimeTag);

            countdownTimerView = itemView.findViewById(R.id.countdownTimerView);
            txtTimerTitle = itemView.findViewById(R.id.txtTimerTitle);
            timerLyout = itemView.findViewById(R.id.timer_layout);

            txtDes = itemView.findViewById(R.id.txtDes);
            txtDes2 = itemView.findViewById(R.id.txtDes2);

            tvFree = itemView.findViewById(R.id.tv_free);
            tvAds = itemView.findViewById(R.id.tv_ads);
            tvHd = itemView.findViewById(R.id.tv_hd);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            discountBg4 = itemView.findViewById(R.id.discount_bg4);
            discountTv4 = itemView.findViewById(R.id.discount_tv4);
        }

        public CountdownTimerView getCountdownTimerView() {
            return countdownTimerView;
        }

        public ImageView getDiscountBg4() {
            return discountBg4;
        }

        public TextView getDiscountTv4() {
            return discountTv4;
        }

        public LinearLayout getTimerLyout() {
            return timerLyout;
        }

        public TextView getTvAds() {
            return tvAds;
        }

        public TextView getTvFree() {
            return tvFree;
        }

        public TextView getTvHd() {
            return tvHd;
        }

        public TextView getTvSpeed() {
            return tvSpeed;
        }

        public TextView getTxtDes() {
            return txtDes;
        }

        public TextView getTxtDes2() {
            return txtDes2;
        }

        public TextView getTxtName() {
            return txtName;
        }

        public TextView getTxtOfferPriceDes() {
            return txtOfferPriceDes;
        }
        public TextView getTxtOldPrice() {
            return txtOldPrice;
        }

        public TextView getTxtPrice() {
            return txtPrice;
        }

        public TextView getTxtTimeTag() {
            return txtTimeTag;
        }

        public TextView getTxtTimerTitle() {
            return txtTimerTitle;
        }


    }


}
