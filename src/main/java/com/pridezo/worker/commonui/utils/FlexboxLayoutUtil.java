package com.pridezo.worker.commonui.utils;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayout;
import com.pridezo.utils.DensityUtils;
import com.pridezo.worker.commonui.widgets.PlanLabel;

import java.util.List;

/**
 * Tag chips in a FlexboxLayout, wrapping onto new lines as needed.
 */
public class FlexboxLayoutUtil {

    /**
     * Replaces the layout's chips with one label per tag; a null list leaves it empty.
     */
    public static void setTags(Context context, List<String> tags, FlexboxLayout flexboxLayout) {
        // Cleared before the null check, so a null list also removes the old chips.
        flexboxLayout.removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            PlanLabel label = new PlanLabel(context);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // Right and bottom margins only: 5 dp between chips on a line and between wrapped
            // lines, none at the left or top edge.
            params.setMargins(0, 0, DensityUtils.dip2px(5), DensityUtils.dip2px(5));
            label.setLayoutParams(params);
            label.setName(tag);
            flexboxLayout.addView(label);
        }
    }
}
