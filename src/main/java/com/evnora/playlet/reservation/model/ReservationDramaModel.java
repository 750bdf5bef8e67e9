/*
 * Wraps either a drama or, with a null drama, the ADD cell, together with two flags the
 * reservation grid reads when binding. The drama and type are fixed at creation, while the
 * fragment sets edit mode and selection afterwards.
 */
package com.evnora.playlet.reservation.model;

import com.evnora.playlet.services.entity.s2c.S2CReservations;

/**
 * One cell of the reservation lists: a reserved drama, or the "add" / "more" cell (itemType)
 */
public class ReservationDramaModel {
    private final S2CReservations.DramaInfo dramaInfo;
    private final int itemType;
    /**
     * Set on every cell at each rebuild, so the whole grid switches together.
     */
    private boolean isEditeModel;
    private boolean isSelect;

    public ReservationDramaModel(S2CReservations.DramaInfo dramaInfo, int itemType) {
        this.dramaInfo = dramaInfo;
        this.itemType = itemType;
    }

    public S2CReservations.DramaInfo getDramaInfo() {
        return dramaInfo;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean getIsEditeModel() {
        return isEditeModel;
    }

    public void setIsEditeModel(boolean isEditeModel) {
        this.isEditeModel = isEditeModel;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
