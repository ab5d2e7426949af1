/*
 * Inflates a full-screen, focusable PopupWindow that lists SearchBean entries and shows it at once
 * against the parent view's window. A touch on the popup's root view and a tap on a list row are
 * each passed to an optional listener. A null listener is allowed. An item click is resolved
 * through the adapter's own list, not the dataList argument. The popup is never dismissed here, so
 * the returned window is the caller's handle for closing it.
 */
package com.pridezo.worker.task.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.utils.WatermarkSettings;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.adapter.PopAdapter;
import com.pridezo.worker.task.bean.SearchBean;

import java.util.List;

public class PopUtil {

    public static PopupWindow getPopupWindow(Activity context, View parent, List<SearchBean> dataList, PopHomeSearchTypeListener taskSearchTypeListener) {
        // Passes an empty title, which TextUtils.isEmpty treats as absent, so setIndex is never
        // called and no entry is preset.
        return getPopupWindow(context, parent, dataList, "", taskSearchTypeListener);
    }

    /**
     * 显示搜索类型弹出框
     */
    public static PopupWindow getPopupWindow(Activity mContext, View parent, List<SearchBean> dataList, String categoryTitle, PopHomeSearchTypeListener taskSearchTypeListener) {
        View popView = mContext.getLayoutInflater().inflate(R.layout.popuwindow_service_station, null, false);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popView.setOnTouchListener((v, event) -> {
            if (taskSearchTypeListener != null) {
                taskSearchTypeListener.onTouchListener();
            }
            // Returning false leaves the touch unconsumed, so the listener is only notified and
            // normal touch handling continues.
            return false;
        });

        ImageView imgTriangle = popView.findViewById(R.id.imgTriangle);
        // Positions the triangle using the static WatermarkSettings.mContext, not the activity
        // passed in.
        ViewDataUtils.distanceOffsetLeft(WatermarkSettings.mContext, imgTriangle);
        ListView lvServiceStation = popView.findViewById(R.id.lv_service_station);
        final PopAdapter popAdapter = new PopAdapter(mContext);
        lvServiceStation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (taskSearchTypeListener != null) {
                    // Looks up the row by position in the adapter's list and casts it to
                    // SearchBean; this holds because addListBottom below fills that list from
                    // dataList.
                    taskSearchTypeListener.onClickItem((SearchBean) popAdapter.getList().get(position));
                }
            }
        });

        // A null or empty title leaves the adapter's index unset.
        if (!TextUtils.isEmpty(categoryTitle)) {
            popAdapter.setIndex(categoryTitle);
        }
        lvServiceStation.setAdapter(popAdapter);
        // Clearing before adding makes the list show exactly dataList; for example, three beans
        // give three rows.
        popAdapter.clearList();
        popAdapter.addListBottom(dataList);
        // 显示PopupWindow
        popupWindow.showAtLocation(parent, Gravity.LEFT, 0, 0);

        return popupWindow;
    }

    public interface PopHomeSearchTypeListener {
        void onTouchListener();

        void onClickItem(SearchBean station);
    }
}
