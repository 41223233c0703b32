package com.dorbefen.app.ui.activity;

import unnamed.AppConstants;
import unnamed.SpUtils;

/**
 * The slot machine's spin counters kept in AppConstants for the running app.
 */
public class SlotStats {

    /**
     * Reloads the spins played from storage into AppConstants.currentSlotNum; more spins count
     * towards the limit (isCanAddSlotNum) only while that is below maxSlotNum.
     */
    public static void refresh() {
        AppConstants.currentSlotNum = SpUtils.getInstance().getInt(AppConstants.slotNum);
        AppConstants.isCanAddSlotNum = AppConstants.currentSlotNum < AppConstants.maxSlotNum;
    }
}
