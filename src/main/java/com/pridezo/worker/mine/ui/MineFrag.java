/*
 * Shows the stored user's profile and menu list, and opens the settings or password screens.
 * initViewsAndEvents sets up the title bar and wires the two row clicks. When UserBean.getUserBean
 * returns a user, it loads the head image and text fields, then fills a MineAdapter from the
 * user's menu list after removing two menu names. Both screens start with the same request code,
 * so an OK result from either one finishes the host activity.
 */
package com.pridezo.worker.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseFragment;
import com.pridezo.bean.UserBean;
import com.pridezo.bean.WorkerMenu;
import com.pridezo.utils.ImageLoaderHelper;
import com.pridezo.widgets.RoundImageView;
import com.pridezo.worker.mine.R;
import com.pridezo.worker.mine.adapter.MineAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MineFrag extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @BindView(R.id.vTitleLine)
    View vTitleLine;

    @BindView(R.id.imgHead)
    RoundImageView imgHead;
    @BindView(R.id.tvWokerName)
    TextView tvWokerName;
    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;
    @BindView(R.id.tvDeptName)
    TextView tvDeptName;
    @BindView(R.id.lvMine)
    ListView lvMine;
    @BindView(R.id.rlSetting)
    RelativeLayout rlSetting;

    @BindView(R.id.rlUpdatePaw)
    RelativeLayout rlUpdatePaw;
    private UserBean userBean;
    private MineAdapter adapter;
    private final int REQUEST_CODE_EXIT_LOGIN = 0, REQUEST_CODE_HIS = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_frag_mine;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("我的");
        imgbtnBack.setVisibility(View.GONE);
        vTitleLine.setVisibility(View.GONE);


        rlSetting.setOnClickListener(this);
        rlUpdatePaw.setOnClickListener(this);
        adapter = new MineAdapter(mActivity);
        lvMine.setAdapter(adapter);
        userBean = UserBean.getUserBean();
        if (userBean != null) {
            // The head image loads from headImgUrl with display options built around the ic_head
            // image.
            ImageLoader.getInstance().displayImage(userBean.headImgUrl, imgHead, ImageLoaderHelper.getInstance(mActivity).getDisplayOptions(R.mipmap.ic_head));
            tvWokerName.setText(userBean.wokerName);
            tvMobileNo.setText(userBean.mobileNo);
            tvDeptName.setText(userBean.deptName);
            adapter.clearList();
            // This is the same list object held by userBean, not a copy, so the removals below
            // change that user's menu list too.
            List<WorkerMenu> mindMineList = userBean.workerMenuList;

            // Removes by index each entry whose menuName equals "上门历史工单" exactly; menuName must
            // not be null, since equals is called on it.
            for (int i = 0; i < mindMineList.size(); i++) {
                if (userBean.workerMenuList.get(i).menuName.equals("上门历史工单")) {
                    mindMineList.remove(i);
                }
            }
            // Second pass does the same for entries named "商品订单" before the remaining entries go
            // to the adapter.
            for (int i = 0; i < mindMineList.size(); i++) {
                if (userBean.workerMenuList.get(i).menuName.equals("商品订单")) {
                    mindMineList.remove(i);
                }
            }

            adapter.addListBottom(mindMineList);
        }
    }


    @Override
    public void onClick(View v) {
        // Views are compared by identity with the bound fields; only these two rows register this
        // listener.
        if (rlSetting == v) {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            // startActivityFromFragment sends the result back to this fragment's onActivityResult
            // rather than only to the activity.
            getActivity().startActivityFromFragment(this, intent, REQUEST_CODE_EXIT_LOGIN);
        } else if (rlUpdatePaw == v) {
            Intent intent = new Intent(getActivity(), UpdatePassWordActivity.class);
            // userBean is null when no user was stored; then no mobile number is passed.
            intent.putExtra("mobileNo", userBean != null ? userBean.mobileNo : null);
            getActivity().startActivityFromFragment(this, intent, REQUEST_CODE_EXIT_LOGIN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for this code finishes the host activity, whether it came from the settings
        // screen or the password screen.
        if (requestCode == REQUEST_CODE_EXIT_LOGIN && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

}
