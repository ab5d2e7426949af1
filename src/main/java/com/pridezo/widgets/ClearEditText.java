/*
 * Edit text that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties itself when a touch ends over that icon. init picks the icon once
 * and registers the view as its own focus listener and text watcher. Those two callbacks show or
 * hide the icon by putting it into or taking it out of the right slot. onTouchEvent treats a
 * filled right slot as "icon visible". The hasFocus field carries focus state from onFocusChange
 * to onTextChanged, so typing while unfocused never shows the icon.
 */
package com.pridezo.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pridezo.worker.plan.R;

/**
 * 带删除按钮的编辑框
 */

public class ClearEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher {

    // 删除按钮的引用
    private Drawable mClearDrawable;
    // 控件是否有焦点
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        //这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.close_edt);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so without this the icon
        // would have an empty size and not appear.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
        // 默认设置隐藏图标
        setDrawableVisible(false);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在  EditText的宽度 -图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距 之间我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The right slot is filled only while the icon is visible, so a tap over the
                // hidden icon's area does not clear the text.
                if (getCompoundDrawables()[2] != null) {
                    // getTotalPaddingRight is the right padding plus the icon width plus drawable
                    // padding, so the left edge is width minus icon and drawable padding. For
                    // example, width 300, padding 10, icon 40 and no drawable padding gives 300 -
                    // 50 + 10 = 260, and x in (260, 300) clears; the band includes the right
                    // padding, and y is ignored.
                    boolean leftToLeftDiff = (event.getX() > (getWidth() - getTotalPaddingRight() + getPaddingRight())) &&
                            (event.getX() < ((getWidth())));

                    if (leftToLeftDiff) {
                        // Clearing triggers onTextChanged with length 0, which hides the icon
                        // again while focused.
                        this.setText("");
                    }
                }

                break;
        }
        // The event always reaches the superclass too, so cursor placement and focus handling
        // still happen on the same touch.
        return super.onTouchEvent(event);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored so onTextChanged knows whether a text change may show the icon.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            boolean hasText = getText().length() > 0;
            if (hasText) {
                setDrawableVisible(true);
            } else {
                setDrawableVisible(false);
            }
        } else {
            setDrawableVisible(false);
        }
    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // While unfocused, text changes leave the icon hidden; onFocusChange decides its state
        // when focus returns.
        if (hasFocus) {
            setDrawableVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置删除图片
     */
    protected void setDrawableVisible(boolean visible) {
        // 获取是否可见
        Drawable right = visible ? mClearDrawable : null;
        // 使用代码设置图片
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

}
