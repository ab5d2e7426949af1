package com.pridezo.widgets;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The filter drop-downs' PopupWindow; PlanFilterPopWindowUtil.showPop fits its height below the
 * anchor on Android 7 and later.
 */
public class SupportPopupWindow extends PopupWindow {

    /**
     * Adds nothing to PopupWindow. The arguments pass straight through.
     */
    public SupportPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
