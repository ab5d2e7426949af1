/*
 * Shows a dialog listing unit names and reports which row was picked, or that the dialog was
 * cancelled, to a listener.
 */
package com.pridezo.worker.plan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pridezo.R;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.plan.bean.MasterConfigBean;

import java.util.ArrayList;
import java.util.List;

public class PlanDialogUtils {
    public static void dialogUnitList(Context context, List<MasterConfigBean.Unit> unitList, DialogUnitListListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        List<String> list = new ArrayList<>();
        for (MasterConfigBean.Unit aunit : unitList) {
            // A null name becomes an empty row rather than being skipped, so row index i always
            // equals the index into unitList.
            list.add(aunit.name != null ? aunit.name : "");
        }
        lv.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list));
        // The index goes to the listener before dismissing. dismiss() does not fire the cancel
        // listener, so listener.dismiss() runs only when the user cancels, for example with back
        // or an outside tap.
        lv.setOnItemClickListener((adapterView, view1, i, l) -> {
            if (listener != null) {
                listener.onItemClick(i);
            }
            dialog.dismiss();
        });
        dialog.setOnCancelListener(dialog1 -> {
            if (listener != null) {
                listener.dismiss();
            }
        });
        // The context is cast to Activity, so callers must pass one; if that activity is
        // finishing, the dialog is built but not shown.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public interface DialogUnitListListener {
        void onItemClick(int position);

        void dismiss();
    }
}
