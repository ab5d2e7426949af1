/*
 * Text view that recolours itself on every text change: the exact placeholder text "请选择" is drawn
 * in c_acacac, and any other text in c_222222.
 */
package com.pridezo.worker.plan.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pridezo.worker.plan.R;

public class ColorTextView extends TextView {

    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        // All constructors funnel into the three-argument one so init and its watcher are attached
        // exactly once.
        this(context, attrs, android.R.attr.textStyle);
    }


    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Text applied by the superclass constructor from attributes arrives before this watcher
        // exists, so it keeps its XML colour until the next change.
        addTextChangedListener(new CustomerTextWatcher());
    }

    /**
     * 对项目中统一颜色的简单封装
     */

    private class CustomerTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole string must match; text that only contains the placeholder gets the normal
            // colour.
            if (s.toString().equals("请选择")) {
                setTextColor(getResources().getColor(R.color.c_acacac));
            } else {
                setTextColor(getResources().getColor(R.color.c_222222));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
