package com.pridezo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain clickable text button, such as the welcome screen's skip button.
 */
public class SimpleButton extends TextView {

    public SimpleButton(Context context) {
        this(context, null);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable from the start, so it takes presses and shows its pressed state before any
        // listener is set.
        setClickable(true);
    }
}
