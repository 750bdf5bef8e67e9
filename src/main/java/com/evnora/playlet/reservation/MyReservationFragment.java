/*
 * Loads the reserved dramas once the view exists and keeps them in dramas. On every state change,
 * setEditMode rebuilds the whole three-column grid from dramas and the selected theater ids. A tap
 * does one of three things: the trailing cell opens New Arrivals, a drama in edit mode is toggled
 * in the selection, and any other drama starts playback. Cancelling posts the selected ids and, on
 * success, reloads, which clears the selection and leaves edit mode. Views are looked up in
 * onViewCreated, so load and setEditMode must not run before it.
 */
package com.evnora.playlet.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.module.CollectModule;
import com.evnora.playlet.newarrival.NewArrivalActivity;
import com.evnora.playlet.reservation.adapter.MyReservationAdapter;
import com.evnora.playlet.reservation.model.ReservationDramaModel;
import com.evnora.playlet.services.ServiceCenter;
import com.evnora.playlet.services.entity.BaseEntity;
import com.evnora.playlet.services.entity.s2c.S2CReservations;
import com.evnora.playlet.video.VideoActivity;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * My Reservations (opened in ContainerActivity from a push): the dramas of `theater/reservationList`, an edit mode
 * that cancels the selected reservations, and a "find more" cell that opens New Arrivals.
 */
public class MyReservationFragment extends Fragment {
    private MyReservationAdapter adapter;
    private TextView tvEdit;
    private View tvEmpty, tvCancel;
    /**
     * Source list for every rebuild; the adapter only ever receives models made from it.
     */
    private final List<S2CReservations.DramaInfo> dramas = new ArrayList<>();
    /**
     * Theater ids picked in edit mode. The linked set keeps click order and ignores repeats.
     * Leaving edit mode without a reload keeps them, so they show as selected again when edit mode
     * is turned back on.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private boolean editMode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_reservation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> requireActivity().finish());
        tvEdit = view.findViewById(R.id.tv_edit);
        tvEmpty = view.findViewById(R.id.tv_empty);
        tvCancel = view.findViewById(R.id.tv_cancel_reservation);
        tvEdit.setOnClickListener(v -> setEditMode(!editMode));
        tvCancel.setOnClickListener(v -> cancelSelected());
        // Starts empty; the first grid appears when load succeeds.
        adapter = new MyReservationAdapter(new ArrayList<>());
        // Looks the model up in the adapter's current list, so the position must match the list
        // last submitted by setEditMode.
        adapter.setOnItemClickListener((a, v, position) -> onItemClick(a.getItems().get(position), position));
        RecyclerView recyclerView = view.findViewById(R.id.rv_reservation);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        ServiceCenter.RESERVATION().PostReservationList(-1, new SimpleCallBack<S2CReservations>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(S2CReservations reservations) {
                // Skips the update when the reply arrives after the fragment was detached.
                if (!isAdded()) {
                    return;
                }
                dramas.clear();
                if (reservations.list != null) {
                    dramas.addAll(reservations.list);
                }
                // Old picks may name dramas that are gone, so a reload always starts with no
                // selection and outside edit mode.
                selected.clear();
                setEditMode(false);
            }
        });
    }

    private void setEditMode(boolean on) {
        // Edit mode cannot be on for an empty list; with no dramas the edit button is hidden and
        // the empty text is shown.
        editMode = on && !dramas.isEmpty();
        tvEdit.setText(editMode ? R.string.reservation_done : R.string.reservation_edit);
        tvEdit.setVisibility(dramas.isEmpty() ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(editMode ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(dramas.isEmpty() ? View.VISIBLE : View.GONE);
        ArrayList<ReservationDramaModel> models = new ArrayList<>();
        for (S2CReservations.DramaInfo info : dramas) {
            ReservationDramaModel model = new ReservationDramaModel(info, MyReservationAdapter.NORMAL);
            model.setIsEditeModel(editMode);
            model.setIsSelect(selected.contains(info.getTheaterId()));
            models.add(model);
        }
        // The "find more" cell is added only outside edit mode, so in edit mode every position
        // holds a drama.
        if (!editMode) {
            models.add(new ReservationDramaModel(null, MyReservationAdapter.ADD));
        }
        adapter.submitList(models);
    }

    private void onItemClick(ReservationDramaModel model, int position) {
        if (model.getItemType() == MyReservationAdapter.ADD) {
            startActivity(new Intent(requireContext(), NewArrivalActivity.class));
            return;
        }
        S2CReservations.DramaInfo info = model.getDramaInfo();
        if (editMode) {
            // Toggle: remove returns false when the id was not picked, and then it is added.
            if (!selected.remove(info.getTheaterId())) {
                selected.add(info.getTheaterId());
            }
            // Only the tapped model and row are updated here; the full rebuild waits for the next
            // setEditMode call.
            model.setIsSelect(selected.contains(info.getTheaterId()));
            adapter.notifyItemChanged(position);
            return;
        }
        // The position is reported 1-based, e.g. the first cell gives "1".
        AppsflyerMgr.PlaybackParams params = new AppsflyerMgr.PlaybackParams()
                .setTheaterId(info.getTheaterId())
                .setTheaterName(info.getTheaterName())
                .setChapterId(-2)
                .setFromLocation(String.valueOf(position + 1))
                .setFromRecommendType(info.getRecommendType())
                .setFromPage("my_reservations");
        // getTheaterType never returns null, so dramas without a type take the normal playback
        // path.
        if ("preview".equals(info.getTheaterType())) {
            VideoActivity.StartPlaybackOfPreview(requireContext(), params, "preview", 0);
        } else {
            VideoActivity.StartPlayback(requireContext(), params);
        }
    }

    private void cancelSelected() {
        // With nothing picked, no request is sent.
        if (selected.isEmpty()) {
            return;
        }
        // Ids are listed in the order they were picked.
        String ids = CollectModule.getInstance().GetArrayStr(new ArrayList<>(selected));
        ServiceCenter.RESERVATION().PostCancelReservation(ids, new SimpleCallBack<BaseEntity>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // Reloading rebuilds the grid from the server's current list and leaves edit mode.
                if (isAdded()) {
                    load();
                }
            }
        });
    }
}
