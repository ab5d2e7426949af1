/*
 * Fills a LinearLayout with one centred PlanLabel per string, appending after any children the
 * layout already holds.
 */
package com.pridezo.worker.commonui.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.pridezo.utils.DensityUtils;
import com.pridezo.worker.commonui.widgets.PlanLabel;

import java.util.List;

/**
 * 工具类
 */
public class Util {

    /**
     * 生成标签
     *
     * @param context
     * @param list
     * @param linearLayout
     */
    public static void addLabel(Context context, List<String> list, LinearLayout linearLayout) {
        // A null list adds nothing, and an empty list adds nothing either because the loop never
        // runs.
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            PlanLabel label = new PlanLabel(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // Each label after the first gets a 5 dp left margin, so labels sit 5 dp apart with no
            // gap before the first.
            if (i != 0) {
                params.leftMargin = DensityUtils.dip2px(5);
            }
            label.setLayoutParams(params);
            label.setGravity(Gravity.CENTER);
            label.setName(list.get(i));
            linearLayout.addView(label);
        }
    }
}
