/*
 * Centered XPopup dialog shown after a full-drama purchase: onCreate binds the inflated layout,
 * sets its texts and wires two image buttons. Either button dismisses the popup and posts a
 * FullSaleBeanEvent on the default EventBus, carrying a request type and the purchased product's
 * theater id.
 */
package com.evnora.playlet.topup.bean;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.databinding.FragmentCongratulationsFullSaleBinding;
import com.evnora.playlet.dramabuy.FullSaleBeanEvent;

import org.simple.eventbus.EventBus;

/**
 * 整剧购买成功弹窗：确定去看剧（drama_full_pay_succeed），关闭（drama_full_pay_close_succeed）
 */
public class CongratulationsFullSaleFragment extends CenterPopupView {

    public CongratulationsFullSaleFragment(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_congratulations_full_sale;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // CenterPopupView inflates getImplLayoutId into centerPopupContainer, so the binding
        // attaches to that existing child instead of inflating again.
        FragmentCongratulationsFullSaleBinding binding = FragmentCongratulationsFullSaleBinding.bind(centerPopupContainer.getChildAt(0));
        binding.titleTv.setText(R.string.task_reward_tip_title);
        binding.textView104.setText(R.string.congratulations_full_sale);
        binding.textView107.setText(R.string.fragment_congratulations_nor_ok);
        // imageView111 sends request type 0 and imageView112 sends 1; the tag decides which
        // subscribers receive the event.
        binding.imageView111.setOnClickListener(v -> close(0, "drama_full_pay_close_succeed"));
        binding.imageView112.setOnClickListener(v -> close(1, "drama_full_pay_succeed"));
    }

    private void close(int requestType, String tag) {
        dismiss();
        // Read after dismiss from XBillingClient's shared product; when none is set, the theater
        // id is sent as 0.
        ResOrderList.Product product = XBillingClient.getInstance().resProduct;
        EventBus.getDefault().post(new FullSaleBeanEvent(requestType, product == null ? 0 : product.theater_id), tag);
    }
}
