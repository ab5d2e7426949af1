/*
 * Builds and shows modal dialogs from layout resources: confirm boxes with one or two buttons,
 * text-entry boxes, a customer phone picker, a picker list, a signature checklist and a
 * user-agreement notice. Every builder inflates a layout and wraps it with getDialog, then fills
 * in texts and wires click handlers that dismiss the dialog before calling back a listener
 * interface declared at the bottom. A dialog closed by dismiss() does not fire its
 * OnCancelListener, so a listener's dismiss() runs only when the dialog is cancelled by back press
 * or outside touch. Several builders cast the context to Activity, so they need an Activity and
 * skip showing while it is finishing.
 */
package com.pridezo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.BaseApplication;
import com.pridezo.R;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity_;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;

import java.util.List;

/**
 * 自定义Dialog
 */

public class MyDialog {
    /**
     * Shared factory behind every builder here: applies the MyLoadDialog theme and sets the
     * inflated view as content, but neither shows nor sizes the dialog.
     */
    public static Dialog getDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.MyLoadDialog);
        dialog.setContentView(view);
        return dialog;
    }


    /**
     * Empty left and right labels make the full overload fall back to its default captions, "取消"
     * and "确定".
     */
    public static void dialog2Btn(Context context, CharSequence message, Dialog2Listener listener) {
        dialog2Btn(context, message, "", "", listener);
    }

    /**
     * 2按钮
     *
     * @param context 上下文
     * @param message 消息
     * @param left    左侧
     * @param right   右侧
     */
    public static void dialog2Btn(Context context, CharSequence message, String left, String right,
                                  Dialog2Listener listener) {
        // The layout is inflated with a null parent, so the root's own layout params are not
        // applied until setContentView attaches it to the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_2_btn, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        LinearLayout llRoot = view.findViewById(R.id.root);
        TextView mTvcancle = view.findViewById(R.id.tvCancel);
        TextView mTvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvMsg = view.findViewById(R.id.tvMsg);

        if (TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(message);
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(left)) {
            mTvcancle.setText("取消");
        } else {
            mTvcancle.setText(left);
        }
        if (TextUtils.isEmpty(right)) {
            mTvConfirm.setText("确定");
        } else {
            mTvConfirm.setText(right);
        }
        // A click that reaches the root layout dismisses without calling the listener, and since
        // dismiss() does not cancel, listener.dismiss() is not called either.
        llRoot.setOnClickListener(view1 ->
                dialog.dismiss());
        // The dialog is dismissed before the callback, so a listener that opens another dialog
        // does not stack it under this one.
        mTvcancle.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.leftOnclick();
            }
        });
        mTvConfirm.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightOnclick();
            }
        });
        // Fires only on cancel (back key or outside touch), never after a button tap or root
        // click, because those call dismiss().
        dialog.setOnCancelListener(
                dialogInterface -> {
                    if (listener != null) {
                        listener.dismiss();
                    }
                });
        // Needs context to be an Activity; any other Context makes the cast throw. While the
        // Activity is finishing the dialog is built but never shown.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }


    /**
     * 2按钮 标题+消息
     *
     * @param context 上下文
     * @param message 消息
     * @param left    左侧
     * @param right   右侧
     */
    public static void dialog2BtnTitleAndMsg(Context context, String title, CharSequence message, String left, String right,
                                             Dialog2Listener listener) {
        // Same flow as dialog2Btn with an extra title view from a different layout.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_2_btn_title_msg, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        LinearLayout llRoot = view.findViewById(R.id.root);
        TextView mTvcancle = view.findViewById(R.id.tvCancel);
        TextView mTvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        TextView tvTitle = view.findViewById(R.id.tvTitle);


        if (TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(message);
            // The title is set only inside the non-empty message branch, so an empty message
            // leaves tvTitle as inflated.
            tvTitle.setText(title);
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(left)) {
            mTvcancle.setText("取消");
        } else {
            mTvcancle.setText(left);
        }
        if (TextUtils.isEmpty(right)) {
            mTvConfirm.setText("确定");
        } else {
            mTvConfirm.setText(right);
        }
        llRoot.setOnClickListener(view1 ->
                dialog.dismiss());
        mTvcancle.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.leftOnclick();
            }
        });
        mTvConfirm.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightOnclick();
            }
        });
        dialog.setOnCancelListener(
                dialogInterface -> {
                    if (listener != null) {
                        listener.dismiss();
                    }
                });
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 2按钮 且无法消失
     *
     * @param context 上下文
     * @param message 消息
     * @param left    左侧
     * @param right   右侧
     */
    public static void dialog2BtnNoClose(Context context, CharSequence message, String left, String right,
                                         Dialog2Listener listener) {
        // Same as dialog2Btn, but with cancelable false and no root click handler, so only the two
        // buttons close it and the OnCancelListener below is never reached through back or outside
        // touch.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_2_btn, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        dialog.setCancelable(false);
        TextView mTvcancle = view.findViewById(R.id.tvCancel);
        TextView mTvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        if (TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(message);
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(left)) {
            mTvcancle.setText("取消");
        } else {
            mTvcancle.setText(left);
        }
        if (TextUtils.isEmpty(right)) {
            mTvConfirm.setText("确定");
        } else {
            mTvConfirm.setText(right);
        }
        mTvcancle.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.leftOnclick();
            }
        });
        mTvConfirm.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.rightOnclick();
            }
        });
        dialog.setOnCancelListener(
                dialogInterface -> {
                    if (listener != null) {
                        listener.dismiss();
                    }
                });
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 电商用户信息弹框
     */
    public static void dialogPhoneList(final FetchCustormerinfoBean fetchCustormerinfoBean, Context context,
                                       final phoneListener listener, boolean isCancelable) {
        // Lists the customer's own numbers and up to three contacts; tapping any number closes the
        // dialog and hands that number to the listener. fetchCustormerinfoBean must be non-null,
        // since each getter is called on it directly.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_list, null);
        final Dialog mDialog = MyDialog.getDialog(context, view);
        mDialog.setCancelable(isCancelable);
        LinearLayout mLlLinkman1 = (LinearLayout) view.findViewById(R.id.llLinkman1);
        LinearLayout mLlLinkman2 = (LinearLayout) view.findViewById(R.id.llLinkman2);
        LinearLayout mLlLinkman3 = (LinearLayout) view.findViewById(R.id.llLinkman3);
        TextView mTvDefaultName = (TextView) view.findViewById(R.id.tvDefaultName);
        TextView mTvDefaultPhone = (TextView) view.findViewById(R.id.tvDefaultPhone1);
        TextView mTvDefaultPhone1 = (TextView) view.findViewById(R.id.tvDefaultPhone2);
        TextView mTvLinkman = (TextView) view.findViewById(R.id.tvlinkman);
        TextView mTvLinkman3 = (TextView) view.findViewById(R.id.tvman3);
        TextView mTvLinkman2 = (TextView) view.findViewById(R.id.tvman2);
        TextView mTvLinkman1 = (TextView) view.findViewById(R.id.tvman1);
        TextView mTvPhone1 = (TextView) view.findViewById(R.id.tvPhone1);
        TextView mTvLinkman21 = (TextView) view.findViewById(R.id.tvlinkman2);
        TextView mTvPhone2 = (TextView) view.findViewById(R.id.tvPhone2);
        TextView mTvLinkman31 = (TextView) view.findViewById(R.id.tvlinkman3);
        TextView mTvPhone3 = (TextView) view.findViewById(R.id.tvPhone3);
        // Each field follows one rule: non-empty values are shown, empty or null ones get "--" and
        // are hidden, so a hidden view can't be tapped.
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCustomerName())) {
            mTvDefaultName.setText(fetchCustormerinfoBean.getCustomerName());
            mTvDefaultName.setVisibility(View.VISIBLE);
        } else {
            mTvDefaultName.setText("--");
            mTvDefaultName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCustomerTel())) {
            mTvDefaultPhone.setText(fetchCustormerinfoBean.getCustomerTel());
            mTvDefaultPhone.setVisibility(View.VISIBLE);
        } else {
            mTvDefaultPhone.setText("--");
            mTvDefaultPhone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCustomerTel2())) {
            mTvDefaultPhone1.setText(fetchCustormerinfoBean.getCustomerTel2());
            mTvDefaultPhone1.setVisibility(View.VISIBLE);
        } else {
            mTvDefaultPhone1.setText("--");
            mTvDefaultPhone1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactName())) {
            mTvLinkman.setText(fetchCustormerinfoBean.getContactName());
            mTvLinkman.setVisibility(View.VISIBLE);
        } else {
            mTvLinkman.setText("--");
            mTvLinkman.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactTel())) {
            mTvPhone1.setText(fetchCustormerinfoBean.getContactTel());
            mTvPhone1.setVisibility(View.VISIBLE);
        } else {
            mTvPhone1.setText("--");
            mTvPhone1.setVisibility(View.GONE);
            // When a contact's phone is empty, its label view (tvman1) is hidden too, even if the
            // contact name is present; the name view is handled only by its own check.
            mTvLinkman1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactName2())) {
            mTvLinkman21.setText(fetchCustormerinfoBean.getContactName2());
            mTvLinkman21.setVisibility(View.VISIBLE);
        } else {
            mTvLinkman21.setText("--");
            mTvLinkman21.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactTel2())) {
            mTvPhone2.setText(fetchCustormerinfoBean.getContactTel2());
            mTvPhone2.setVisibility(View.VISIBLE);
        } else {
            mTvPhone2.setText("--");
            // Contact 2 label follows the same rule as contact 1: hidden exactly when ContactTel2
            // is empty.
            mTvLinkman2.setVisibility(View.GONE);
            mTvPhone2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactName3())) {
            mTvLinkman31.setText(fetchCustormerinfoBean.getContactName3());
            mTvLinkman31.setVisibility(View.VISIBLE);
        } else {
            mTvLinkman31.setText("--");
            mTvLinkman31.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactTel3())) {
            mTvPhone3.setText(fetchCustormerinfoBean.getContactTel3());
            mTvPhone3.setVisibility(View.VISIBLE);
        } else {
            mTvPhone3.setText("--");
            mTvPhone3.setVisibility(View.GONE);
            mTvLinkman3.setVisibility(View.GONE);
        }
        // The callback re-reads the bean's getter at click time instead of the text shown, so the
        // listener receives the raw value, never the "--" placeholder.
        mTvDefaultPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.centerOnclick(fetchCustormerinfoBean.getCustomerTel());
                }
            }
        });

        mTvDefaultPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.centerOnclick(fetchCustormerinfoBean.getCustomerTel2());
                }
            }
        });
        mTvPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.centerOnclick(fetchCustormerinfoBean.getContactTel());
                }
            }
        });

        mTvPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.centerOnclick(fetchCustormerinfoBean.getContactTel2());
                }
            }
        });
        mTvPhone3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.centerOnclick(fetchCustormerinfoBean.getContactTel3());
                }
            }
        });
        if (!((Activity) context).isFinishing()) {
            mDialog.show();
        }
    }


    /**
     * 单按钮
     *
     * @param context 上下文
     * @param message 消息
     * @param right   右侧
     */
    public static void dialog1Btn(Context context, CharSequence message, String right,
                                  Dialog1Listener listener, boolean isNeedClose) {
        // isNeedClose controls cancelability: with false, back and outside touch do nothing, so
        // listener.dismiss() can never fire and only the button closes the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_1_btn, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        // Example: dialog1BtnNoClose passes false here, making the confirm button the only way
        // out.
        dialog.setCancelable(isNeedClose);
        TextView mTvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvMsg = view.findViewById(R.id.tvMsg);

        if (TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(message);
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(right)) {
            mTvConfirm.setText("确定");
        } else {
            mTvConfirm.setText(right);
        }
        mTvConfirm.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.centerOnclick();
            }
        });
        dialog.setOnCancelListener(
                dialogInterface -> {
                    if (listener != null) {
                        listener.dismiss();
                    }
                });
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Cancelable single-button variant; back or outside touch cancels and calls
     * listener.dismiss().
     */
    public static void dialog1Btn(Context context, CharSequence message, String right,
                                  Dialog1Listener listener) {
        dialog1Btn(context, message, right, listener, true);
    }

    /**
     * Non-cancelable single-button variant for prompts that need an explicit tap.
     */
    public static void dialog1BtnNoClose(Context context, CharSequence message, String right,
                                         Dialog1Listener listener) {
        dialog1Btn(context, message, right, listener, false);
    }

    /**
     * Cancelable phone picker; forwards with isCancelable true.
     */
    public static void dialogPhoneList(final FetchCustormerinfoBean fetchCustormerinfoBean, Context context,
                                       final phoneListener listener) {
        dialogPhoneList(fetchCustormerinfoBean, context, listener, true);
    }

    /**
     * @param msg     标题
     * @param parms   默认参数
     * @param idcards 数字
     */
    public static void dialog2BtnEiteTextDigits(Context context, CharSequence msg, CharSequence parms, String idcards, Dialog2BtnEiteTextStrListener mDialog2BtnEiteTextStrListener) {
        // Default maximum length of 200 characters.
        dialog2BtnEiteTextDigits(context, msg, parms, idcards, 200, mDialog2BtnEiteTextStrListener);
    }

    /**
     * @param msg       标题
     * @param parms     默认参数
     * @param maxlength 最大长度
     * @param idcards   数字
     */
    public static void dialog2BtnEiteTextDigits(Context context, CharSequence msg, CharSequence parms, String idcards, int maxlength, Dialog2BtnEiteTextStrListener mDialog2BtnEiteTextStrListener) {
        // Text-entry dialog whose field accepts only characters listed in idcards, up to maxlength
        // characters. Unlike the confirm builders, it shows without checking whether the Activity
        // is finishing and without casting context.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_2_btn_edittext_text, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        LinearLayout llRoot = view.findViewById(R.id.root);
        TextView mTvcancle = view.findViewById(R.id.tvCancel);
        TextView mTvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        EditText messageTxt = view.findViewById(R.id.edit);


        // The key listener set on the next line restricts which characters can be typed; the input
        // type is set first so the field starts as a plain text field.
        messageTxt.setInputType(InputType.TYPE_CLASS_TEXT);//输入类型
        // DigitsKeyListener accepts only characters present in idcards; e.g. with "0123456789",
        // typed letters are dropped.
        messageTxt.setKeyListener(DigitsKeyListener.getInstance(idcards));//设置输入的字符
        // setFilters replaces any filters from the layout; e.g. with maxlength 6, a seventh
        // character is rejected.
        messageTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});//设置最大长度
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
            tvMsg.setVisibility(View.VISIBLE);
        }
        // parms must be no longer than maxlength: the length filter also trims setText input, and
        // setSelection(parms.length()) would then point past the end of the text and throw.
        if (!TextUtils.isEmpty(parms)) {
            messageTxt.setText(parms);
            messageTxt.setSelection(parms.length());//输入框默认焦点最后面
        }

        llRoot.setOnClickListener(view1 ->
                dialog.dismiss());
        mTvcancle.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (mDialog2BtnEiteTextStrListener != null) {
                mDialog2BtnEiteTextStrListener.leftOnclick();
            }
        });
        // Validation runs before dismiss so that a rejected empty entry leaves the dialog open for
        // another try.
        mTvConfirm.setOnClickListener(view1 -> {
            if (mDialog2BtnEiteTextStrListener != null) {
                // Empty input is rejected with a toast and the dialog stays open, unless the title
                // equals the remark string, which makes the field optional. A null msg counts as
                // not equal to it. With a null listener the check
                // is skipped and the dialog just closes.
                if (TextUtils.isEmpty(messageTxt.getText().toString()) && !context.getString(R.string.remark).equals(msg)) {
                    ToastUtils.getInstance().showToast("请输入" + msg);
                    return;
                }
                mDialog2BtnEiteTextStrListener.rightOnclick(messageTxt.getText().toString());
            }
            dialog.dismiss();
        });
        dialog.setOnCancelListener(
                dialogInterface -> {
                    if (mDialog2BtnEiteTextStrListener != null) {
                        mDialog2BtnEiteTextStrListener.dismiss();
                    }
                });
        // Clearing these flags lets the dialog window take input-method focus, which is needed for
        // the soft keyboard to attach to the EditText.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Requests that the soft keyboard open as soon as the window gains focus, so the user can
        // type without first tapping the field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }

    /**
     * @param msg             标题
     * @param parms           默认参数
     * @param isInputentrance 是否数字
     */
    public static void dialog2BtnEiteText(Context context, CharSequence msg, CharSequence parms, boolean isInputentrance, Dialog2BtnEiteTextStrListener mDialog2BtnEiteTextStrListener) {
        // General text-entry dialog: isInputentrance switches the field to number-only input; the
        // length limit is fixed at 200.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_2_btn_edittext_text, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        LinearLayout llRoot = view.findViewById(R.id.root);
        TextView mTvcancle = view.findViewById(R.id.tvCancel);
        TextView mTvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        EditText messageTxt = view.findViewById(R.id.edit);
        // TYPE_CLASS_NUMBER allows only digits; TYPE_CLASS_TEXT allows any text.
        if (isInputentrance) {
            messageTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            messageTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Replaces any layout filters; entries longer than 200 characters are cut, and parms must
        // respect the same limit for the later setSelection call.
        messageTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(parms)) {
            messageTxt.setText(parms);
            messageTxt.setSelection(parms.length());//输入框默认焦点最后面
        }

        llRoot.setOnClickListener(view1 ->
                dialog.dismiss());
        mTvcancle.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (mDialog2BtnEiteTextStrListener != null) {
                mDialog2BtnEiteTextStrListener.leftOnclick();
            }
        });
        mTvConfirm.setOnClickListener(view1 -> {
            if (mDialog2BtnEiteTextStrListener != null) {
                // Empty input is allowed only when msg equals the remark string. msg is
                // dereferenced here, so it must be non-null whenever confirm is tapped with an
                // empty field, and only a String msg with the same characters matches, since
                // String.equals rejects other CharSequence types.
                if (TextUtils.isEmpty(messageTxt.getText().toString()) && !msg.equals(context.getString(R.string.remark))) {
                    ToastUtils.getInstance().showToast("请输入" + msg);
                    return;
                }
                mDialog2BtnEiteTextStrListener.rightOnclick(messageTxt.getText().toString());
            }
            dialog.dismiss();
        });
        dialog.setOnCancelListener(
                dialogInterface -> {
                    if (mDialog2BtnEiteTextStrListener != null) {
                        mDialog2BtnEiteTextStrListener.dismiss();
                    }
                });
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }

    /**
     * @param msg             标题
     * @param parms           默认参数
     * @param isInputentrance 是否数字
     */
    public static void dialog2BtnEiteText1(Context context, CharSequence msg, CharSequence parms, boolean isInputentrance, boolean isCaps, Dialog2BtnEiteTextStrListener mDialog2BtnEiteTextStrListener) {
        // Short-entry variant on a different layout, limited to 20 characters; the isCaps
        // parameter is not read in this method.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_2_btn_edittext_text1, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        LinearLayout llRoot = view.findViewById(R.id.root);
        TextView mTvcancle = view.findViewById(R.id.tvCancel);
        TextView mTvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        EditText messageTxt = view.findViewById(R.id.edit);
        // The decimal flag plus number class allows digits and a decimal point, e.g. "12.5"; when
        // isInputentrance is false the field keeps its input type from the layout.
        if (isInputentrance) {
            messageTxt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }

        // Example: with parms "123456789012345678901" (21 characters), setText keeps only 20, and
        // setSelection(21) would throw, so parms must be at most 20 characters.
        messageTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
            tvMsg.setVisibility(View.VISIBLE);
        }
        // Cursor placement at the end relies on the full parms having fit within the 20-character
        // filter.
        if (!TextUtils.isEmpty(parms)) {
            messageTxt.setText(parms);
            messageTxt.setSelection(parms.length());//输入框默认焦点最后面
        }

        llRoot.setOnClickListener(view1 ->
                dialog.dismiss());
        mTvcancle.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (mDialog2BtnEiteTextStrListener != null) {
                mDialog2BtnEiteTextStrListener.leftOnclick();
            }
        });
        mTvConfirm.setOnClickListener(view1 -> {
            if (mDialog2BtnEiteTextStrListener != null) {
                if (TextUtils.isEmpty(messageTxt.getText().toString()) && !msg.equals(context.getString(R.string.remark))) {
                    ToastUtils.getInstance().showToast("请输入" + msg);
                    return;
                }
                mDialog2BtnEiteTextStrListener.rightOnclick(messageTxt.getText().toString());
            }
            dialog.dismiss();
        });
        dialog.setOnCancelListener(
                dialogInterface -> {
                    if (mDialog2BtnEiteTextStrListener != null) {
                        mDialog2BtnEiteTextStrListener.dismiss();
                    }
                });
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }


    /**
     * @param msg             标题
     * @param parms           默认参数
     * @param isInputentrance 是否数字
     */
    public static void dialog2BtnEiteText2(Context context, CharSequence msg, CharSequence parms, boolean isInputentrance, Dialog2BtnEiteTextStrListener mDialog2BtnEiteTextStrListener) {
        // Same as dialog2BtnEiteText1 without the isCaps parameter: optional decimal input,
        // 20-character limit, same confirm validation.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_2_btn_edittext_text1, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        LinearLayout llRoot = view.findViewById(R.id.root);
        TextView mTvcancle = view.findViewById(R.id.tvCancel);
        TextView mTvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        EditText messageTxt = view.findViewById(R.id.edit);
        if (isInputentrance) {
            messageTxt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }

        messageTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(parms)) {
            messageTxt.setText(parms);
            messageTxt.setSelection(parms.length());//输入框默认焦点最后面
        }

        llRoot.setOnClickListener(view1 ->
                dialog.dismiss());
        mTvcancle.setOnClickListener(view12 -> {
            dialog.dismiss();
            if (mDialog2BtnEiteTextStrListener != null) {
                mDialog2BtnEiteTextStrListener.leftOnclick();
            }
        });
        mTvConfirm.setOnClickListener(view1 -> {
            if (mDialog2BtnEiteTextStrListener != null) {
                if (TextUtils.isEmpty(messageTxt.getText().toString()) && !msg.equals(context.getString(R.string.remark))) {
                    ToastUtils.getInstance().showToast("请输入" + msg);
                    return;
                }
                mDialog2BtnEiteTextStrListener.rightOnclick(messageTxt.getText().toString());
            }
            dialog.dismiss();
        });
        dialog.setOnCancelListener(
                dialogInterface -> {
                    if (mDialog2BtnEiteTextStrListener != null) {
                        mDialog2BtnEiteTextStrListener.dismiss();
                    }
                });
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }


    /**
     * Passes isMeassurementYes false and a null task number, so no stored work order is read and
     * both boxes start unchecked.
     */
    public static void dialogUserSignauter(boolean userInstallNumber, boolean f2f, Context context, DialogSignatureListener mDialogSignatureListener) {
        dialogUserSignauter(false, null, userInstallNumber, f2f, context, mDialogSignatureListener);
    }

    /**
     * @param userInstallNumber 是否显示联系确认区域
     * @param f2f               选择勾选项文案
     */
    public static void dialogUserSignauter(boolean isMeassurementYes, Long scTaskDetailNo, boolean userInstallNumber, boolean f2f, Context context, DialogSignatureListener mDialogSignatureListener) {
        // Non-cancelable checklist dialog; the root click and the confirm button are the only ways
        // to close it, and only confirm reports the checkbox states.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_signauter, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        dialog.setCancelable(false);
        LinearLayout llRoot = view.findViewById(R.id.root);
        CheckBox cbLinek = view.findViewById(R.id.CbLinek);
        LinearLayout ll = view.findViewById(R.id.ll);
        CheckBox cbSign = view.findViewById(R.id.CbSign);
        TextView tvSign = view.findViewById(R.id.tvSign);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        // Only in this mode is scTaskDetailNo used, to restore the previous answers of the
        // matching stored work order.
        if (isMeassurementYes) {
            // Looks up the single work order with this task number in the local ObjectBox store;
            // no match leaves both boxes unchecked.
            ScWorkOrderEntity scWorkOrderEntity = DataManager.getBox(ScWorkOrderEntity_.__INSTANCE).query().equal(ScWorkOrderEntity_.scTaskDetailNo, scTaskDetailNo).build().findUnique();
            if (scWorkOrderEntity != null) {
                // Null-safe compare on a boxed flag: only an explicit 1 checks the box; null or
                // any other value leaves it as inflated.
                if (scWorkOrderEntity.bookedFlag != null && scWorkOrderEntity.bookedFlag == 1) {
                    cbLinek.setChecked(true);
                }
                if (scWorkOrderEntity.readSafetyInstructions != null && scWorkOrderEntity.readSafetyInstructions == 1) {
                    cbSign.setChecked(true);
                }
            }
        }

        // userInstallNumber shows or hides the container ll; the confirm callback still reports
        // cbLinek.isChecked() when it is hidden.
        if (userInstallNumber) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }
        String startStr = context.getString(R.string.userSigna);
        tvSign.setText(startStr);
        // f2f swaps only the checkbox captions; the values reported on confirm are computed the
        // same way in both modes.
        if (f2f) {
            cbSign.setText("已为用户介绍");
            cbLinek.setText("确认上门前是否联系过用户");
        } else {
            cbSign.setText("阅读并已同意");
            cbLinek.setText("确认是否提前联系");
        }

        // The string is passed through ToDBC and stringFilter before spans are applied, so the
        // span offsets count characters in the converted text, not in the raw resource.
        SpannableStringBuilder clickString = new SpannableStringBuilder();
        clickString.append(ViewDataUtils.stringFilter(ViewDataUtils.ToDBC(startStr)));
        int endFlag = context.getResources().getColor(R.color.c_222222);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ViewDataUtils.intentAgreementUrlWebView(context);
            }
        };
        // Characters 1 to 7 (end exclusive, six characters) become the clickable, coloured link;
        // the converted userSigna text must be at least 7 characters long or setSpan throws.
        clickString.setSpan(clickableSpan, 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickString.setSpan(new ForegroundColorSpan(endFlag), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSign.setText(clickString);
        //防止点击高亮
        tvSign.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        // LinkMovementMethod is required for the ClickableSpan to receive taps; without it the
        // link text would render but do nothing.
        tvSign.setMovementMethod(LinkMovementMethod.getInstance());

        llRoot.setOnClickListener(view1 ->
                dialog.dismiss());
        // mDialogSignatureListener is called without a null check, so callers must pass a
        // listener. Example: contacted checked and sign unchecked gives Onclick(1, 0).
        tvConfirm.setOnClickListener(view12 -> {
            dialog.dismiss();
            mDialogSignatureListener.Onclick(cbLinek.isChecked() ? 1 : 0, cbSign.isChecked() ? 1 : 0);
        });
        dialog.show();
    }

    /**
     * Shows the user agreement text with four clickable links; cancel logs the user out when
     * logged in, and confirm records acceptance in shared preferences. The dialog is not
     * cancelable, so only these two buttons close it.
     */
    public static void dialogUserAgreement(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        dialog.setCancelable(false);
        TextView tv_info = view.findViewById(R.id.tvInfo);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        // Spans are placed at fixed offsets in the converted text, so the user_agreement string
        // must keep its wording at those positions and be at least 272 characters long after
        // conversion.
        SpannableStringBuilder clickString = new SpannableStringBuilder();
        clickString.append(ViewDataUtils.stringFilter(ViewDataUtils.ToDBC(context.getString(R.string.user_agreement))));
        int endFlag = context.getResources().getColor(R.color.c_409eff);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ViewDataUtils.intentAgreeUrlWebView(context);
            }
        };
        // The first and third spans open intentAgreeUrlWebView and the second and fourth open
        // privacyAgreementWebView; each span covers six characters, end exclusive.
        clickString.setSpan(clickableSpan, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickString.setSpan(new ForegroundColorSpan(endFlag), 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ViewDataUtils.privacyAgreementWebView(context);
            }
        };
        clickString.setSpan(clickableSpan2, 80, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickString.setSpan(new ForegroundColorSpan(endFlag), 80, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ViewDataUtils.intentAgreeUrlWebView(context);
            }
        };
        // Offsets here must stay within the converted string's length, or setSpan throws when the
        // dialog is built.
        clickString.setSpan(clickableSpan3, 257, 263, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickString.setSpan(new ForegroundColorSpan(endFlag), 257, 263, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ViewDataUtils.privacyAgreementWebView(context);
            }
        };
        clickString.setSpan(clickableSpan4, 266, 272, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickString.setSpan(new ForegroundColorSpan(endFlag), 266, 272, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_info.setText(clickString);
        //防止点击高亮
        tv_info.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        tv_info.setMovementMethod(LinkMovementMethod.getInstance());


        // Declining ends the session only for a logged-in user; either way the dialog closes
        // without storing any acceptance flag.
        tv_cancel.setOnClickListener(view1 -> {
            if (BaseApplication.getInstance().isLogined()) {
                ViewDataUtils.outLogin(context);
            }
            dialog.dismiss();
        });
        // Acceptance is stored under the key "agreeUserAgreemen" (spelled as written), so any code
        // reading it must use that same key.
        tv_confirm.setOnClickListener(view12 -> {
            dialog.dismiss();
            SpUtil.setSpValue("agreeUserAgreemen", true);
        });
        dialog.show();
    }


    /**
     * Shows the strings as a single-column list; a tap reports the position, an index into list,
     * and then closes the dialog. Requires an Activity context because of the cast below.
     */
    public static void dialogList(Context context, List<String> list, DialogListListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);
        Dialog dialog = MyDialog.getDialog(context, view);
        ListView lv = view.findViewById(R.id.lv);
        // A raw ArrayAdapter shows each item using toString() in the platform's simple_list_item_1
        // row.
        lv.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, list));
        // The listener is called before dismiss, unlike the button dialogs above; a null listener
        // just closes the dialog.
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            if (null != listener) {
                listener.onItemClick(position);
            }
            dialog.dismiss();
        });
        // Skips showing while the Activity is finishing, avoiding a window attached to a closing
        // Activity.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 设置dialog 窗口为屏幕的80%
     *
     * @param dialog dialog
     */
    public static void setDialogWidth(Dialog dialog) {
        // Reads the display through the dialog window's WindowManager, so the window must already
        // exist (getWindow() non-null).
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

        // Width is 80% of the display width truncated to int; e.g. 1080 px gives 864 px. It is
        // written into the attributes object returned by getAttributes().
        p.width = (int) (d.getWidth() * 0.8);
    }

    /**
     * 设置Key和触摸 失焦不可取消
     *
     * @param dialog dialog
     */
    public static void setKeyListener(final Dialog dialog) {
        // Non-cancelable: back press and outside touch no longer cancel, so no OnCancelListener
        // fires from them.
        dialog.setCancelable(false);
        // The back key still closes the dialog here, by dismiss() on key down; dismiss() does not
        // invoke an OnCancelListener.
        dialog.setOnKeyListener(
                (dialog1, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        dialog.dismiss();
                    }
                    // Returning false leaves the key event unconsumed, so default dispatch still
                    // runs after the dismiss.
                    return false;
                });
    }

    /**
     * Callback for dialogPhoneList: centerOnclick receives the tapped number as returned by the
     * bean's getter; dismiss() is declared but never called by the code here.
     */
    public interface phoneListener {
        void centerOnclick(String phone);

        void dismiss();
    }

    /**
     * Callback for the two-button dialogs: left and right fire after a button dismisses the
     * dialog, dismiss() fires only on cancel.
     */
    public interface Dialog2Listener {
        void leftOnclick();

        void rightOnclick();

        void dismiss();
    }

    /**
     * Callback for dialog1Btn: centerOnclick after the button closes the dialog, dismiss() only
     * when a cancelable dialog is cancelled.
     */
    public interface Dialog1Listener {
        void centerOnclick();

        void dismiss();
    }

    /**
     * Callback for the text-entry dialogs: rightOnclick gets the field text, which is non-empty
     * unless the title is the remark string.
     */
    public interface Dialog2BtnEiteTextStrListener {
        void leftOnclick();

        void rightOnclick(String text);

        void dismiss();
    }

    /**
     * Callback for dialogList; pos is the index of the tapped item in the list passed in.
     */
    public interface DialogListListener {
        void onItemClick(int pos);
    }

    /**
     * Receives each checkbox as 1 when checked or 0 otherwise, in the order contact box, then sign
     * box.
     */
    public interface DialogSignatureListener {
        void Onclick(int userInstallNumber, int f2f);//是否提前联系用户, 是否勾选签字说明
    }
}
