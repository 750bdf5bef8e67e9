package com.evnora.playlet.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.AppDriver;
import com.evnora.playlet.R;
import com.evnora.playlet.WithBackend;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.newHome.ConcatAdapter;
import com.evnora.playlet.video.VideoActivity;
import com.evnora.playlet.video.VideoViewModel;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A lapsed pass: the store's Restore offers it back (stand-in's app/discountPopupV2); closed, it stays as a banner. */
@RunWith(RobolectricTestRunner.class)
public class WinBackTest extends WithBackend {

    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theRestoreOfferClosedToABannerShowsOnThePlayerAndOnHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        AppDriver.waitFor("the Home rows", () -> find(decor, RecyclerView.class, v -> v.getAdapter() instanceof ConcatAdapter && v.getAdapter().getItemCount() > 0) != null);
        AppDriver.clickText(decor, "The Billionaire's Secret Bride");
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppDriver.waitFor("EP 1 plays", () -> new ViewModelProvider(player).get(VideoViewModel.class).getCurrentPosition() > 0);

        // a weekly pass bought in the store (paid here by the test), then ended
        TopUpActivityNew.start(player);
        TopUpActivityNew store = Robolectric.buildActivity(TopUpActivityNew.class, shadowOf(player).getNextStartedActivity()).setup().get();
        RecyclerView cards = find(store.findViewById(R.id.svip_banner), RecyclerView.class, v -> true);
        AppDriver.waitFor("the VIP cards", () -> cards.findViewHolderForAdapterPosition(0) != null);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitFor("the VIP order", () -> XBillingClient.getResOrderData(XBillingClient.getInstance()) != null);
        assertTrue(server.markPaid(XBillingClient.getResOrderData(XBillingClient.getInstance()).order_id));
        server.endVip(AccountModule.getInstance().resDeviceLogin.data.uid);

        store.findViewById(R.id.tv_restore).performClick();
        FragmentManager fm = store.getSupportFragmentManager();
        AppDriver.waitFor("the restore offer", () -> fm.findFragmentByTag("restore_subscription_dialog") != null && fm.findFragmentByTag("restore_subscription_dialog").getView() != null);
        fm.findFragmentByTag("restore_subscription_dialog").requireView().findViewById(R.id.close_iv).performClick();

        View page = ((RecyclerView) ((ViewGroup) player.findViewById(R.id.view_pager2)).getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        AppDriver.waitFor("the player's banner", () -> page.findViewById(R.id.week_svip_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.restore_tv).getVisibility());

        RecyclerView rows = find(decor, RecyclerView.class, v -> v.getAdapter() instanceof ConcatAdapter);
        assertEquals(13, ((ConcatAdapter) rows.getAdapter()).getItems().get(0).itemType);
        rows.scrollToPosition(0);
        AppDriver.waitFor("the Home banner", () -> rows.findViewHolderForAdapterPosition(0) != null);
        assertTrue(AppDriver.visibleTexts(rows.findViewHolderForAdapterPosition(0).itemView)
                .containsAll(List.of("Get 50% OFF", "Restore your pass for $3.49 (was $6.99)")));
    }
}
