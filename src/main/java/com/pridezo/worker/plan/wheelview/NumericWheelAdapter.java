package com.pridezo.worker.plan.wheelview;

import android.content.Context;

import java.util.Locale;

/**
 * Wheel items for the numbers from min to max, written with an optional format such as "%02d"
 * and followed by an optional label such as " 月".
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /**
     * The label is read each time an item's text is built. Views a wheel has already cached keep
     * the text they were given.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getItemsCount() {
        // Both ends are counted: min 1 and max 12 give 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        int value = minValue + index;
        // The locale is fixed, so the text does not change with the device language. With "%02d",
        // value 3 becomes "03".
        String text = format != null ? String.format(Locale.CHINA, format, value) : Integer.toString(value);
        return label != null ? text + label : text;
    }
}
