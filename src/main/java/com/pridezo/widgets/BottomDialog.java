/*
 * A bottom-anchored dialog that shows up to four text options plus a cancel row and reports the
 * tapped option's position to an OnBottomDialogSelected. The constructor only stores the labels
 * and callbacks. onCreate inflates the layout, fills or hides rows according to the label count,
 * wires the clicks and anchors the window at the bottom. Each option click reports its constant
 * and then dismisses, and dismiss is skipped once the owning activity is finishing.
 */
package com.pridezo.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.R;

import java.util.List;

public class BottomDialog extends Dialog {

    /**
     * Positions passed to OnBottomDialogSelected.onClick, from 0 for the first row through 3 for
     * the fourth.
     */
    public static final int ONE_BTN_CLICK = 0;
    public static final int TWO_BTN_CLICK = 1;
    public static final int THREE_BTN_CLICK = 2;
    public static final int FOUR_BTN_CLICK = 3;

    private Context ctx = null;
    private List<String> mItemData;
    private OnBottomDialogSelected mOnBottomDialogSelected;
    private Activity mParentActivity;
    private DialogInterface.OnCancelListener mCancelListener;

    /**
     * The context must be an Activity, because it is cast here for the finishing check in dismiss;
     * cancelListener may be null.
     */
    public BottomDialog(Context context, List<String> itemData, OnBottomDialogSelected onBottomDialogSelected, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.bottomDialog);
        this.ctx = context;
        this.mItemData = itemData;
        this.mParentActivity = (Activity) ctx;
        this.mOnBottomDialogSelected = onBottomDialogSelected;
        this.mCancelListener = cancelListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View picdlg = inflater.inflate(
                R.layout.activity_profile_dialog_bottom, null);
        // A very large minimum width makes the content stretch to the full width the window
        // allows.
        picdlg.setMinimumWidth(10000);

        TextView tvOne = ButterKnife.findById(picdlg,R.id.tvOne);
        TextView tvTwo = ButterKnife.findById(picdlg,R.id.tvTwo);
        LinearLayout llTwo = ButterKnife.findById(picdlg,R.id.llTwo);
        TextView tvThree = ButterKnife.findById(picdlg,R.id.tvThree);
        LinearLayout llThree = ButterKnife.findById(picdlg,R.id.llThree);
        TextView tvFour = ButterKnife.findById(picdlg,R.id.tvFour);
        // One to four labels fill the rows in order and hide the unused rows; for a null list or
        // any other size no row is hidden and the layout's own texts remain.
        if (mItemData != null) {
            switch (mItemData.size()) {
                case 1:
                    tvOne.setText(mItemData.get(0));
                    llTwo.setVisibility(View.GONE);
                    llThree.setVisibility(View.GONE);
                    tvFour.setVisibility(View.GONE);
                    break;
                case 2:
                    tvOne.setText(mItemData.get(0));
                    tvTwo.setText(mItemData.get(1));
                    llThree.setVisibility(View.GONE);
                    tvFour.setVisibility(View.GONE);
                    break;
                case 3:
                    tvOne.setText(mItemData.get(0));
                    tvTwo.setText(mItemData.get(1));
                    tvThree.setText(mItemData.get(2));
                    tvFour.setVisibility(View.GONE);
                    break;
                case 4:
                    tvOne.setText(mItemData.get(0));
                    tvTwo.setText(mItemData.get(1));
                    tvThree.setText(mItemData.get(2));
                    tvFour.setText(mItemData.get(3));
                    break;
            }
        }
        TextView tvCancel = ButterKnife.findById(picdlg,R.id.tvCancel);
        // The callback fires before dismiss, so the caller is told of the choice even when
        // dismissal is skipped.
        tvOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mOnBottomDialogSelected != null) {
                    mOnBottomDialogSelected
                            .onClick(ONE_BTN_CLICK);
                }
                dismiss();
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if (mOnBottomDialogSelected != null) {
                    mOnBottomDialogSelected
                            .onClick(TWO_BTN_CLICK);
                }
                dismiss();
            }
        });

        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mOnBottomDialogSelected != null) {
                    mOnBottomDialogSelected
                            .onClick(THREE_BTN_CLICK);
                }
                dismiss();
            }
        });

        tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mOnBottomDialogSelected != null) {
                    mOnBottomDialogSelected
                            .onClick(FOUR_BTN_CLICK);
                }
                dismiss();
            }
        });

        // Cancel only dismisses and never calls the selection callback.
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        // Gravity BOTTOM pins the dialog to the bottom edge; the changed attributes are applied
        // through onWindowAttributesChanged.
        WindowManager.LayoutParams lay = getWindow()
                .getAttributes();
        lay.x = 0;
        lay.y = -1000;

        lay.gravity = Gravity.BOTTOM;


        onWindowAttributesChanged(lay);
        // Attached only when given, so a null listener leaves the default cancel handling in
        // place.
        if (mCancelListener != null) {
            setOnCancelListener(mCancelListener);
        }
        setContentView(picdlg);
    }

    @Override
    public void dismiss() {
        // No dismissal while the owning activity is finishing; this also covers the dismiss that
        // every row click performs.
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        } else {
            super.dismiss();
        }
    }

    public interface OnBottomDialogSelected {
        void onClick(int clickPos);
    }
}
