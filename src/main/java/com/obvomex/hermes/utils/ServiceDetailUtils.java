/*
 * Opens the bottom-sheet service detail dialog for one service and workshop. The options are
 * packed into the dialog's arguments Bundle under the dialog's own keys, then the callback is
 * attached and the dialog is shown through the activity's fragment manager. The class holds no
 * state, so one eager instance serves every caller.
 */
package com.obvomex.hermes.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvomex.hermes.logic.fix.dialog.BottomSheetServiceDetailDialog;

/**
 * Opens the service detail sheet (about and reviews) for one service.
 */
public class ServiceDetailUtils {

    /**
     * Created at class load; the class has no fields to share, so calls from anywhere do not
     * affect each other.
     */
    private static final ServiceDetailUtils INSTANCE = new ServiceDetailUtils();

    private ServiceDetailUtils() {
    }

    public static ServiceDetailUtils getInstance() {
        return INSTANCE;
    }

    /**
     * View only: no store choice and no callback.
     */
    public void showServiceDetailDialog(AppCompatActivity activity, int serviceId, int workshopId, boolean isCanConfirm, float heightRatio) {
        // Passes false for store choice, 0 for the price difference and a null callback.
        showServiceDetailDialog(activity, serviceId, workshopId, false, isCanConfirm, 0, null, heightRatio);
    }

    /**
     * heightRatio: the sheet's share of the screen height.
     */
    public void showServiceDetailDialog(AppCompatActivity activity, int serviceId, int workshopId, boolean isCanSelectStore,
                                        boolean isCanConfirm, int differentPrice, BottomSheetServiceDetailDialog.CallBack callBack, float heightRatio) {
        // Showing a fragment on a finishing activity can fail, so such calls and null activities
        // do nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The values go into arguments rather than setters, so the dialog can read them again when
        // it is recreated.
        Bundle bundle = new Bundle();
        bundle.putInt(BottomSheetServiceDetailDialog.SERVICE_ID, serviceId);
        bundle.putInt(BottomSheetServiceDetailDialog.WORK_SHOP_ID, workshopId);
        bundle.putBoolean(BottomSheetServiceDetailDialog.IS_CAN_SELECT_STORE, isCanSelectStore);
        bundle.putBoolean(BottomSheetServiceDetailDialog.IS_CAN_CONFIRM, isCanConfirm);
        bundle.putInt(BottomSheetServiceDetailDialog.DIFFENT_PRICE, differentPrice);
        bundle.putFloat(BottomSheetServiceDetailDialog.HEIGHT_RATIO, heightRatio);
        BottomSheetServiceDetailDialog dialog = new BottomSheetServiceDetailDialog();
        dialog.setArguments(bundle);
        // The callback is set directly on the instance, not in the Bundle, so a recreated dialog
        // will not have it.
        dialog.setCallBack(callBack);
        // The fixed tag lets the fragment manager find the dialog later under one name.
        dialog.show(activity.getSupportFragmentManager(), "service_detail_dialog");
    }
}
