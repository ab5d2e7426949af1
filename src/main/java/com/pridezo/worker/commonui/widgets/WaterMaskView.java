/*
 * Provides a watermark overlay that inflates its own layout and shows four lines of text:
 * location, name and time, address, and longitude/latitude. Callers fill each line through its
 * setter. Each setter writes straight to its TextView, so a change shows up as soon as the view is
 * next drawn.
 */
package com.pridezo.worker.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.worker.commonui.R;

/**
 * Description :  水印View
 */

public class WaterMaskView extends RelativeLayout {
    private TextView tvLocation;
    private TextView tvNameTime;
    private TextView tvAddress;
    private TextView tvLongitudeAndLatitude;
    private String addressText;
    private String nameTimeText;
    private String longitudeAndLatitude;

    public WaterMaskView(Context context) {
        // Delegating keeps inflation and view lookup in one constructor, so both entry points
        // build the same children.
        this(context, null);
    }

    public WaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot as true adds the layout's views straight under this RelativeLayout.
        // The four ids looked up next must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_watermask, this, true);

        tvLocation = (TextView) findViewById(R.id.tvLocation);
        tvNameTime = (TextView) findViewById(R.id.tvNameTime);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvLongitudeAndLatitude = (TextView) findViewById(R.id.tvLongitudeAndLatitude);
    }

    /**
     * 从父容器的起始点放置子
     *
     * @param view
     * @param width  最大宽度
     * @param height 最大高度
     */
    private void layoutView(View view, int width, int height) {
        //重新放置控件的左顶右底
        view.layout(0, 0, width, height);

        //制定宽度的模式,这里采用的是精确值模式
        int widthMeasure = MeasureSpec.makeMeasureSpec(width,
                MeasureSpec.EXACTLY);

        //采用的是最大值模式
        int heightMeasure = MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

        //测量控件
        view.measure(widthMeasure, heightMeasure);

        //放置控件到父容器的起始点
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }


    /**
     * The setters below hold no state of their own. Each call replaces the visible text of one
     * line.
     */
    public void setLocation(String location) {
        tvLocation.setText(location);
    }

    public void setNameTimeText(String nameTimeText) {
        tvNameTime.setText(nameTimeText);
    }

    public void setAddressText(String addressText) {
        tvAddress.setText(addressText);
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        tvLongitudeAndLatitude.setText(longitudeAndLatitude);
    }
}
