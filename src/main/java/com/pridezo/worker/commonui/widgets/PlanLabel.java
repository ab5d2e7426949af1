/*
 * Provides a label view holding a name and an optional count badge, used mostly as a template by
 * the static helpers. They build a throwaway instance, style it, render it to a bitmap and attach
 * that bitmap as an image span over the last character of a TextView's current text.
 * setTagTaskType uses the task-type background with no count, while setTag keeps the layout's
 * default background and passes the given count. Because each helper rereads the TextView's text,
 * calling one again keeps spans already set on earlier characters.
 */
package com.pridezo.worker.commonui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.utils.DensityUtils;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.widgets.CenterAlignImageSpan;
import com.pridezo.worker.commonui.R;

import q.rorbin.badgeview.QBadgeView;

public class PlanLabel extends LinearLayout {
    private Context mContext;

    private TextView tvName;
    private RelativeLayout rl;

    public PlanLabel(Context context) {
        super(context);
        init(context);
    }

    public PlanLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlanLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. The inflated layout must contain the rl and tvName ids, or
     * the setters below fail on null views.
     */
    private void init(Context context) {
        mContext = context;
        inflate(mContext, R.layout.comon_view_label, this);
        rl =  ButterKnife.findById(this, R.id.rl);
        tvName =  ButterKnife.findById(this, R.id.tvName);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setTaskTypeBackground(){
        tvName.setBackgroundResource(R.drawable.shape_bg_409eff_ffffff_3radius);
    }


    /**
     * A count of zero removes the padding around rl. Any other count adds 8dp top, 7dp right and
     * 5dp bottom padding, which leaves room for the badge bound at the top-end corner. Each call
     * binds a new QBadgeView to rl.
     */
    public void setBadgeNumber(int count) {
        if (count == 0)
            rl.setPadding(0, 0, 0, 0);
        else
            rl.setPadding(0, DensityUtils.dip2px(8f), DensityUtils.dip2px(7f), DensityUtils.dip2px(5f));
        new QBadgeView(mContext).bindTarget(rl)
                .setBadgeBackgroundColor(mContext.getResources().getColor(R.color.c_409eff))
                .setBadgeTextSize(8, true)
                .setBadgeTextColor(mContext.getResources().getColor(R.color.white))
                .setBadgePadding(1, true)
                .setBadgeNumber(count)
                .setShowShadow(false)
                .setBadgeGravity(Gravity.TOP | Gravity.END);
    }

    /**
     * 设置文字后面显示的标签 间隔一个字符
     *
     * @param name     标签显示名称
     * @param textView 目标组件
     */
    public static void setTagTaskType(Context mContext, TextView textView, String name) {
        setMyTag(mContext, textView, name, 0, true);
    }

    public static void setTag(Context mContext, TextView textView, String name, int count) {
        setMyTag(mContext, textView, name, count, false);
    }

    public static void setMyTag(Context mContext, TextView textView, String name, int count, boolean isFirstTitle) {
        // Copying the current text keeps its characters and any spans already on it, so only the
        // last character is covered below.
        SpannableString ss = new SpannableString(textView.getText());
        PlanLabel tag = new PlanLabel(mContext);
        if (isFirstTitle) {
            /**任务类型*/
            tag.setTaskTypeBackground();
        }
        tag.setName(name);
        tag.setBadgeNumber(count);
        // The label is never attached to a window. Its bitmap snapshot is what the text finally
        // shows, so later changes to the tag are not reflected.
        Bitmap bitmap = ViewDataUtils.convertViewToBitmap(tag);
        Drawable d = new BitmapDrawable(bitmap);
        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        //CenterAlignImageSpan的作用是提高标签居中对齐
        CenterAlignImageSpan span = new CenterAlignImageSpan(d);
        // The span covers only the final character, so callers should end the text with a spare
        // placeholder such as a space. For "Fix pipe " of length 9, the span covers index 8 to 9.
        // Empty text gives a start of -1, and setSpan rejects that.
        ss.setSpan(span, textView.getText().length() - 1, textView.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }
}
