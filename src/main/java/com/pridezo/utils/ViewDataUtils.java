/*
 * Static helpers for screens: styling buttons and text views, capping numeric input, building
 * clickable agreement text, opening web pages and the login or home screen, setting WebView
 * cookies, and small string and list conversions. The methods keep no state of their own; most act
 * directly on the view or context passed in, and several read shared app state through
 * BaseApplication.getInstance() and SpUtil. setTipTextColor chains several of them: it normalises
 * the text with ToDBC and then stringFilter, and its click spans call the agreement and privacy
 * openers, which both end in intentWebView opening BaseWebActivity.
 */
package com.pridezo.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.BaseApplication;
import com.pridezo.R;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseWebActivity;
import com.pridezo.bean.TestBean;
import com.pridezo.worker.offline.storage.constant.EnumTaskType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * UI工具类
 */

public class ViewDataUtils {

    /**
     * 测试数据
     *
     * @return
     */
    public static List<TestBean> getTestBean() {
        // Fixed default size, so callers get exactly ten items.
        return getTestBean(10);
    }

    /**
     * 测试数据
     *
     * @param count
     * @return
     */
    public static List<TestBean> getTestBean(int count) {
        List<TestBean> serviceBeanList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each item gets its index as a string plus a name built from the index, e.g. index 3
            // gives "3" and "3test_bean".
            TestBean serviceBean = new TestBean("" + i, i + "test_bean");
            serviceBeanList.add(serviceBean);
        }
        return serviceBeanList;
    }

    /**
     * 下划线
     *
     * @param textView
     */
    public static void setTvUnderline(TextView textView) {
        // setFlags replaces all existing paint flags with the underline flag alone, which is why
        // anti-aliasing is switched back on just after.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }


    /**
     * Clickable state, background and text colour are always set together, so a disabled button
     * never looks pressable; colours come from the application context, not the button's own
     * context.
     */
    public static void setButtonClickableStyle(Button btn, boolean isClickable) {
        if (isClickable) {
            btn.setClickable(true);
            btn.setBackgroundResource(R.drawable.selector_pressed_22radius_btn);
            btn.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.white));
        } else {
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
            btn.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_acacac));
        }
    }

    /**
     * 限制输入百分比
     *
     * @param ed
     */
    public static void addTextChangedListener(final EditText ed) {
        // A null field is ignored instead of raising an error, so callers may pass an unbound
        // view.
        if (ed == null) {
            return;
        }

        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself instead of the Editable argument; both hold the same text
                // at this point.
                String s1 = ed.getText().toString();
                // Integer.parseInt throws NumberFormatException on any non-digit text or on digit
                // strings beyond int range, so the field is expected to accept digits only.
                if (!TextUtils.isEmpty(s1) && Integer.parseInt(s1) > 100) {
                    // Setting text here fires this watcher again, but the second pass sees exactly
                    // 100, which is not above 100, so it stops after one round. Example: typing
                    // "150" becomes "100".
                    ed.setText("100");
                    // Moves the cursor to the end, since setText would otherwise leave the cursor
                    // at the start.
                    ed.setSelection(ed.getText().length());
                }
            }
        });
    }

    /**
     * 判断首页是否存在VIEW栈
     *
     * @param context
     */
    public static void isPresenceMain(Context context) {
        // Target class is looked up by route path through ARouterUtils.
        Intent intent = new Intent(context, ARouterUtils.getClass("/extension/HomeActivity"));
        // A null result means no installed activity handles this intent, so the task scan is
        // skipped.
        ComponentName cn = intent.resolveActivity(context.getPackageManager());
        // Defaults to "not present", so the home screen is started unless a running task is found
        // whose base activity is this component.
        boolean notHavePage = true; //true 不存在 false 存在
        if (cn != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Scans at most 100 running tasks and compares only each task's base (root) activity,
            // not activities stacked above it.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.baseActivity.equals(cn)) {
                    notHavePage = false;
                    break;
                }
            }
        }
        // Also reached when the component could not be resolved, in which case startActivity is
        // still called with the unresolved intent.
        if (notHavePage) {
            context.startActivity(intent);
        }
    }

    /**
     * 设置TextView右侧图标
     *
     * @param context
     * @param id
     * @param textView
     */
    public static void tvSetDrawableRight(Context context, int id, TextView textView) {
        // Icon is given explicit bounds from its minimum size because setCompoundDrawables draws
        // nothing for a drawable without bounds; a null drawable leaves the view unchanged.
        Drawable img_right = ContextCompat.getDrawable(context, id);
        if (img_right != null) {
            img_right.setBounds(0, 0, img_right.getMinimumWidth(), img_right.getMinimumHeight());
            textView.setCompoundDrawables(null, null, img_right, null);
        }
    }

    /**
     * 设置RadioButton顶部图标
     *
     * @param context
     * @param radioButton
     */
    public static void rbSetDrawableTop(Context context, int id, RadioButton radioButton) {
        // Same sizing rule as tvSetDrawableRight, placing the icon above the radio button's text
        // instead.
        Drawable img_top = ContextCompat.getDrawable(context, id);
        if (img_top != null) {
            img_top.setBounds(0, 0, img_top.getMinimumWidth(), img_top.getMinimumHeight());
            radioButton.setCompoundDrawables(null, img_top, null, null);
        }
    }

    /**
     * View to Bitmap
     *
     * @param v
     * @return
     */
    public static Bitmap convertViewToBitmap(View v) {
        // Clears any earlier cache so the returned bitmap reflects the view as re-measured below.
        v.destroyDrawingCache();
        // UNSPECIFIED with size 0 lets the view report its natural size, which then becomes its
        // layout bounds at origin 0,0.
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(true);
        // The bitmap belongs to the view's drawing cache; it can be cleared or recycled when the
        // view's cache is destroyed, so callers needing a lasting image should copy it.
        Bitmap cacheBitmap = v.getDrawingCache(true);
        return cacheBitmap;
    }

    /**
     * 将集合用逗号拼接成字符串
     *
     * @param list
     * @return
     */
    public static String list2StringComma(List<String> list) {
        // Empty list gives an empty string; ["a","b","c"] gives "a,b,c" with no trailing comma.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static void setCookie(Context context, String url, String cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Created on every call because the pre-22 branch needs it for sync.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookies);

        // Above API level 21 cookies are persisted with CookieManager.flush; level 21 and below
        // use CookieSyncManager.sync.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            CookieManager.getInstance().flush();
        } else {
            cookieSyncManager.sync();
        }
    }

    /**
     * 全角字符转半角字符
     *
     * @return
     */
    public static String ToDBC(String str) {
        // Works on a char copy, so the input string is not changed.
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Char 12288 is mapped to 32, the ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Chars strictly between 65280 and 65375 are shifted down by 65248; e.g. 65281 becomes
            // 33 and 65374 becomes 126, while other chars stay as they are.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 过滤标点符号
     *
     * @param str
     * @return
     */
    public static String stringFilter(String str) {
        String regEx = "[『』]";
        Pattern pattern = Pattern.compile(regEx);
        // Bracket, exclamation and colon variants are swapped one by one for their ASCII forms
        // before the remaining pattern characters are stripped.
        String replace = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":");
        // Removes every 『 and 』 and trims leading and trailing whitespace.
        return pattern.matcher(replace).replaceAll("").trim();
    }

    /**
     * 修改协议颜色
     *
     * @param tv
     */
    public static void setTipTextColor(final Context mContext, TextView tv) {
        int color = mContext.getResources().getColor(R.color.c_409eff);
        // Text is normalised first so the fixed span offsets below apply to the cleaned string,
        // not the raw view text.
        String rq_tip_txt = stringFilter(ToDBC(tv.getText().toString()));
        // Spans use fixed offsets 6–12 and 15–21 (end exclusive, six chars each), so the cleaned
        // text must have at least 21 chars or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(rq_tip_txt);

        /**
         * 直接通过setSpan方法实现点击事件和自定义文字显示颜色
         */
        mStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intentAgreeUrlWebView(mContext);
            }
        }, 6, 12, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        // The same range gets both a click span and a colour span so the clickable words are also
        // tinted.
        mStringBuilder.setSpan(new ForegroundColorSpan(color),
                6, 12, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        mStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                privacyAgreementWebView(mContext);
            }
        }, 15, 21, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        mStringBuilder.setSpan(new ForegroundColorSpan(color),
                15, 21, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);

        tv.setText(mStringBuilder);
        /**
         * 下面两个步是必须执行setHighlightColor，不然点击后会出现背景蓝色
         * setMovementMethod点击响应范围不够大，必须执行此方法，不然会出现点击无响应
         */
        tv.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        // LinkMovementMethod is what dispatches taps to the ClickableSpan objects; without it the
        // spans are drawn but do nothing when tapped.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 用户协议弹框跳转
     *
     * @param mContext
     */
    public static void intentAgreeUrlWebView(Context mContext) {
        String agreeUrl;
        // Fixed address of the user service agreement page, opened through intentWebView.
        agreeUrl = "https://files.example/worker_app_package/user_services_agreement.html";
        intentWebView(mContext, agreeUrl);
    }

    /**
     * 正式客户免密支付协议
     *
     * @param mContext
     */
    public static void intentAgreementUrlWebView(Context mContext) {
        String agreementtUrl = "https://img.example/agreement/agreement.html?type=2";
        intentWebView(mContext, agreementtUrl);
    }

    /**
     * 隐私政策跳转
     *
     * @param mContext
     */
    public static void privacyAgreementWebView(Context mContext) {
        // Fixed address of the privacy policy page, opened through intentWebView.
        String agreeUrl = "https://files.example/worker_app_package/privacy_policy.html";
        intentWebView(mContext, agreeUrl);
    }

    /**
     * 跳转H5
     *
     * @param mContext
     * @param url
     */
    public static void intentWebView(Context mContext, String url) {
        Bundle bundle = new Bundle();
        // The web page address travels under the key "url" in the extras of BaseWebActivity.
        bundle.putString("url", url);
        ActivityIntentUtil.readyGo(mContext, BaseWebActivity.class, bundle);
    }

    /**
     * 退出
     */
    public static void outLogin(Context mContext) {
        // Stored token and user data are removed before the login screen opens.
        SpUtil.remove("token");
        SpUtil.remove("UserBean");
        ActivityIntentUtil.readyGo(mContext, ARouterUtils.getClass("/extension/LoginActivity"));
    }

    /**
     * 刻度点最左侧偏移
     */
    public static void distanceOffsetLeft(Context context, ImageView imageView) {
        // The only difference between branches is the top margin: 75dp below API 21, 50dp
        // otherwise; the left margin is 68dp in both.
        if (DeviceInfoUtil.getAndroidSdkVersionCode() < 21) {
            // New params replace the view's existing ones entirely, so any earlier rules or
            // margins are dropped.
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relativeParams.setMargins(DensityUtils.dip2px(68), DensityUtils.dip2px(75), 0, 0);
            imageView.setLayoutParams(relativeParams);
        } else {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relativeParams.setMargins(DensityUtils.dip2px(68), DensityUtils.dip2px(50), 0, 0);
            imageView.setLayoutParams(relativeParams);
        }
    }

    /**
     * 拆分集合
     *
     * @param resList   需要分组的集合
     * @param groupSize 每组大小
     * @return
     */
    public static List<List<String>> splitList(List<String> resList, int groupSize) {
        // Returns null, not an empty list, for null or empty input or a group size below 1.
        if (resList == null || resList.size() == 0 || groupSize < 1) {
            return null;
        }

        List<List<String>> result = new ArrayList<>();
        int size = resList.size();
        // Ceiling division; e.g. size 7 and groupSize 3 give (7+2)/3 = 3 groups.
        int count = (size + groupSize - 1) / groupSize;

        for (int i = 0; i < count; i++) {
            // For that example the ranges are [0,3), [3,6), [6,7); each group is a subList view
            // backed by resList, so structural changes to resList afterward invalidate them.
            List<String> subList = resList.subList(i * groupSize, ((i + 1) * groupSize > size ? size : groupSize * (i + 1)));
            result.add(subList);
        }

        return result;
    }

    public static String getTaskTypeName(int taskFlag) {
        String taskTypeName = "";
        // Flags matching none of the four listed types leave the empty string as the result.
        switch (EnumTaskType.getEnumTaskType(taskFlag)) {
            case PLAN_SECURITY:
                taskTypeName = EnumTaskType.PLAN_SECURITY.getDesc();
                break;
            case UNPLANNED_SECURITY:
                taskTypeName = EnumTaskType.UNPLANNED_SECURITY.getDesc();
                break;
            case PLAN_READ_METER:
                taskTypeName = EnumTaskType.PLAN_READ_METER.getDesc();
                break;
            case UNPLANNED_READ_METER:
                taskTypeName = EnumTaskType.UNPLANNED_READ_METER.getDesc();
                break;
        }
        return taskTypeName;
    }

    /**
     * 通过图片地址来获取图片名称
     *
     * @param picPath
     * @return
     */
    public static String getPicNameFromPath(String picPath) {
        // Empty or null path gives null.
        if (TextUtils.isEmpty(picPath)) return null;
        try {
            // Backslashes become slashes first, so both separators split the path; e.g. "a\\b.jpg"
            // gives "b.jpg".
            String[] s = picPath.replaceAll("\\\\", "/").split("/");
            // A path with no separator gives one piece and falls through to the empty string, as
            // does "dir/", since split drops trailing empty strings.
            if (s.length > 1) {
                return s[s.length - 1];
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return "";
    }

    /**
     * 获取当前线程名称
     */
    public static String getCurrentThreadName() {
        return Thread.currentThread().getName();
    }

    /**
     * 根据条件判断是否能上传图片
     */
    public static boolean isUploadImg() {
        // Uploading needs a network, a logged-in user and Wi-Fi; checks short-circuit left to
        // right.
        return NetStateUtil.checkNet() && BaseApplication.getInstance().isLogined() && NetStateUtil.isWifi();
    }

    /**
     * 去除EditText右侧图标
     */
    public static void tvSetDrawableRightGone(Context context, EditText editText) {
        // Clears every compound drawable on the field, not only the right one.
        editText.setCompoundDrawables(null, null, null, null);
    }
}
