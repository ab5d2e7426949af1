/*
 * Hosts the worker app's main screen. A bottom RadioGroup of tabs drives a pager that cannot be
 * swiped and holds seven fragments, and EventCenter events change which tabs are shown, with their
 * labels and icons, for different work modes. initViewsAndEvents clears cached image folders,
 * creates the presenter and starts its requests, builds the fragment list and adapter, shows the
 * privacy agreement prompt and sets the push alias. onCheckedChanged maps each tab id to a
 * fragment index and a status bar color; flag can keep the first tab's color from changing. A back
 * press goes first to a registered web fragment, and exiting takes a second press within two
 * seconds.
 */
package com.pridezo.worker.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.pridezo.BaseApplication;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseActivity;
import com.pridezo.base.BaseFragmentPagerAdapter;
import com.pridezo.base.BaseWebFrag;
import com.pridezo.base.html.AbstractWebViewFragment;
import com.pridezo.base.html.BackHandledInterface;
import com.pridezo.bean.EventDataMultiModuleBean;
import com.pridezo.bean.UserBean;
import com.pridezo.jpush.JPushSetTagAlias;
import com.pridezo.network.rxrequest.MySubscriber;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.LocationClientUtil;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.utils.permission.LocationUtil;
import com.pridezo.widgets.XViewPager;
import com.pridezo.worker.R;
import com.pridezo.worker.contract.HomeContract;
import com.pridezo.worker.mine.ui.MineFrag;
import com.pridezo.worker.plan.ui.NewsFrag;
import com.pridezo.worker.plan.ui.OrderFrag;
import com.pridezo.worker.plan.ui.PlanFrag;
import com.pridezo.worker.plan.ui.SinglePoolFrag;
import com.pridezo.worker.presenter.HomePresenter;
import com.pridezo.worker.task.ui.TaskFrag;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements HomeContract.View, RadioGroup.OnCheckedChangeListener, BackHandledInterface {

    /**
     * Pager position picked by onCheckedChanged. It indexes the fragments list, so it ranges from
     * 0 to 6.
     */
    private int currentIndex = 0;//当前正在显示的Fragment
    private long doubleClickTime = 0;//第一次点击返回键时的时间戳，用来实现双击退出应用的逻辑
    /**
     * Set through setSelectedFragment. When it is non-null, onBackPressed offers the press to it
     * first.
     */
    public AbstractWebViewFragment mBackHandedFragment;

    @Override
    public void setSelectedFragment(AbstractWebViewFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected void initByBundle(Bundle bundle) {

    }

    /**
     * ButterKnife fills these fields in HomeActivity_ViewBinding. They are package-private so that
     * binder can assign them directly.
     */
    @BindView(R.id.rgTabbar)
    RadioGroup rgTabbar;
    @BindView(R.id.rbPlan)
    RadioButton rbPlan;
    @BindView(R.id.rbTask)
    RadioButton rbTask;
    @BindView(R.id.rbSinglePool)
    RadioButton rbSinglePool;

    @BindView(R.id.rbMine)
    RadioButton rbMine;
    @BindView(R.id.rbNews)
    RadioButton rbNews;
    @BindView(R.id.rbHistorical_orders)
    RadioButton rbHistorical_orders;
    @BindView(R.id.rbField_orders)
    RadioButton rbField_orders;
    @BindView(R.id.rbWorkforce)
    RadioButton rbWorkforce;
    @BindView(R.id.xvpContainer)
    XViewPager mViewPager;

    /**
     * The order matters: onCheckedChanged hard-codes 0 plan, 1 task, 2 news, 3 history web page, 4
     * order, 5 mine, 6 single pool.
     */
    private ArrayList fragments;

    /**
     * Created in initViewsAndEvents. onResume and onDestroy use it without a null check, so it
     * must exist before either one runs.
     */
    private HomeContract.Presenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        //GPS检查
        LocationUtil.checkGps(mActivity);
        //离线播报开关查询
        presenter.offLineSwitch();
        //安检模式查询
        presenter.assignMode();
    }

    @Override
    protected void initViewsAndEvents() {

        //清除图片离线数据
        MyFileUtil.enterDeleter(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH);
        //清除图片离线数据(头像)
        MyFileUtil.enterDeleter(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_HEADER_DIR_PATH);

        //清除图片缓存临时离线数据
        MyFileUtil.deleteDirWithFile(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
        // This calls deleteDirFile, unlike deleteDirWithFile on the temp folder above, so the two
        // folders may be cleared in different ways.
        MyFileUtil.deleteDirFile(TakingPicturesUtil.SAVED_IMAGE_DIR_PATH);



        // Must be created before the getAuthMenuByUserId, updateScBasicDataInfo and timedTask
        // calls below, and before onResume runs.
        presenter = new HomePresenter(this, this, REQUEST_KEY);
        //用户权限
        presenter.getAuthMenuByUserId();
        //基础数据
        presenter.updateScBasicDataInfo();
        //定时任务
        presenter.timedTask();


        LocationUtil.checkLocationPermissions(this);
        fragments = new ArrayList();

        // Fetched early but added to the list only at index 5, after the order fragment, to match
        // the rbMine mapping.
        MineFrag mineFrag = (MineFrag) ARouterUtils.getFragment("/mine/MineFrag");

        // Runs before the listener is attached further down, so it selects the tab without calling
        // onCheckedChanged or initColor. At this point the pager has no adapter yet.
        rgTabbar.check(R.id.rbPlan);

        rbPlan.setVisibility(View.VISIBLE);
        rbPlan.setText("首页");
        rbTask.setVisibility(View.VISIBLE);
        rbWorkforce.setVisibility(View.GONE);
        rbTask.setText("任务");
        rbNews.setVisibility(View.GONE);
        rbNews.setText("消息");
        rbMine.setVisibility(View.VISIBLE);
        rbMine.setText("我的");
        rbField_orders.setVisibility(View.GONE);
        rbField_orders.setText("订单");
        rbHistorical_orders.setVisibility(View.GONE);
        rbHistorical_orders.setText("历史工单");


        PlanFrag planFrag = (PlanFrag) ARouterUtils.getFragment("/plan/PlanFrag");
        fragments.add(planFrag);

        TaskFrag taskFrag = (TaskFrag) ARouterUtils.getFragment("/task/TaskFrag");
        fragments.add(taskFrag);

        NewsFrag newsFrag = (NewsFrag) ARouterUtils.getFragment("/plan/NewsFrag");
        fragments.add(newsFrag);

        BaseWebFrag baseWebFrag = new BaseWebFrag();
        Bundle bundle = new Bundle();
        // The history page's address comes from the user's authorized URL stored under the "历史工单"
        // menu name.
        bundle.putSerializable("url", UserBean.getAuthUrl("历史工单"));
        baseWebFrag.setArguments(bundle);
        fragments.add(baseWebFrag);

        OrderFrag orderFrag = (OrderFrag) ARouterUtils.getFragment("/plan/OrderFrag");
        fragments.add(orderFrag);

        fragments.add(mineFrag);

        SinglePoolFrag singlePoolFrag = (SinglePoolFrag) ARouterUtils.getFragment("/plan/SinglePoolFrag");
        fragments.add(singlePoolFrag);
        rbSinglePool.setVisibility(View.GONE);

        // Attached only after the fragment list is filled, and before any later tab change calls
        // selectPager.
        rgTabbar.setOnCheckedChangeListener(this);
        mViewPager.setEnableScroll(false);
        // A limit equal to the page count (7) keeps every fragment alive, so switching tabs does
        // not rebuild a page.
        mViewPager.setOffscreenPageLimit(fragments.size());

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

        LocationUtil.checkLocationPermissions(this, null);
        LocationClientUtil.getInstance().startLocation(null);

        //版本升级提示
        presenter.appVersion();

        //个人隐私协议提示弹窗
        if (!(boolean) SpUtil.getSpValue("agreeUserAgreemen", false)) {
            runOnUiThread(() -> {
                MyDialog.dialogUserAgreement(mActivity);
            });
        }


        //设置极光id
        UserBean userBean = (UserBean) UserBean.getUserBean();
        // The push alias is "EMP" plus the worker id, e.g. workerId 42 gives "EMP42". It is
        // skipped when no user is stored.
        if (userBean != null) {
            JPushSetTagAlias.getInstance(mActivity).setMyAlias("EMP" + userBean.workerId);
        }
    }

    /**
     * Events 27 and 28 set this. While it is false, choosing the first tab leaves the status bar
     * color as it is; the other tabs still set blue.
     */
    private boolean flag = true;  //app首页背景变成白色无需变成蓝色

    /**
     * Acts only on API 21 and above. Both branches set the same window flags and differ only in
     * status bar color: white when isLight is true, #409eff otherwise.
     */
    private void initColor(boolean isLight) {
        if (isLight) {
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager
                        .LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(0xffffffff);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager
                        .LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.parseColor("#409eff"));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbPlan:
                // The first tab always shows page 0, but its color depends on its current label:
                // "计划" or "安检" gives blue, and any other label, such as "首页", gives white.
                if (rbPlan.getText().toString().equals("计划") || rbPlan.getText().toString().equals("安检")) {
                    currentIndex = 0;
                    if (flag) {
                        initColor(false);
                    }
                } else {
                    currentIndex = 0;
                    if (flag) {
                        initColor(true);
                    }
                }
                break;
            case R.id.rbTask:
                currentIndex = 1;
                initColor(false);
                break;
            // The work-order tab shares page 0 with the plan tab.
            case R.id.rbWorkforce:
                currentIndex = 0;
                initColor(false);
                break;
            case R.id.rbNews:
                currentIndex = 2;
                initColor(false);
                break;
            case R.id.rbMine:
                currentIndex = 5;
                initColor(false);
                break;
            case R.id.rbHistorical_orders:
                currentIndex = 3;
                initColor(false);
                break;
            case R.id.rbField_orders:
                currentIndex = 4;
                initColor(false);
                break;
            case R.id.rbSinglePool:
                currentIndex = 6;
                initColor(false);
                break;
        }

        // Runs after every case. An id outside the switch reselects the last currentIndex.
        selectPager(currentIndex);
    }

    public void selectPager(int position) {
        // Negative positions are ignored. Indices 0 to 6 from onCheckedChanged all pass, because
        // the adapter holds seven pages.
        if (position >= 0 && position <= mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(position,false);
        }
    }


    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // Events 27 and 28 toggle flag, and 14 and 30 jump to page 0. Events 17, 21, 19 and 18
        // rebuild the tab bar for a mode, and 51 forces a new login.
        switch (eventCenter.getEventCode()) {
            case 27:
                flag = false;
                break;

            case 28:
                flag = true;
                break;

            case 14:
                selectPager(0);
                rgTabbar.check(R.id.rbPlan);
                break;
            case 30:
                selectPager(0);
                rgTabbar.check(R.id.rbWorkforce);
                break;
            case 17:
                // The tab is checked before its visibility changes below. This layout shows only
                // the work-order, news and history tabs.
                rgTabbar.check(R.id.rbWorkforce);
                rbPlan.setVisibility(View.GONE);
                rbPlan.setText("首页");
                rbWorkforce.setVisibility(View.VISIBLE);
                rbWorkforce.setText("工单");

                rbTask.setVisibility(View.GONE);
                rbTask.setText("任务");

                rbNews.setVisibility(View.VISIBLE);
                rbNews.setText("消息");

                rbMine.setVisibility(View.GONE);
                rbMine.setText("我的");

                rbField_orders.setVisibility(View.GONE);
                rbField_orders.setText("订单");

                rbHistorical_orders.setVisibility(View.VISIBLE);
                rbHistorical_orders.setText("历史工单");

                rbSinglePool.setVisibility(View.GONE);

                break;
            case 21://单体安检模式
                // Single safety check mode shows home, news and mine, with the home icon restored
                // on the first tab.
                rgTabbar.check(R.id.rbPlan);
                rbPlan.setVisibility(View.VISIBLE);
                rbPlan.setText("首页");
                ViewDataUtils.rbSetDrawableTop(mActivity, R.drawable.selector_tab_home, rbPlan);
                rbWorkforce.setVisibility(View.GONE);
                rbWorkforce.setText("工单");

                rbTask.setVisibility(View.GONE);
                rbTask.setText("任务");

                rbNews.setVisibility(View.VISIBLE);
                rbNews.setText("消息");

                rbMine.setVisibility(View.VISIBLE);
                rbMine.setText("我的");

                rbField_orders.setVisibility(View.GONE);
                rbField_orders.setText("订单");

                rbHistorical_orders.setVisibility(View.GONE);
                rbHistorical_orders.setText("历史工单");

                rbSinglePool.setVisibility(View.GONE);


                break;
            case 19://切换到计划或者任务模式
                // The event data must be a non-null Boolean, because unboxing null throws. When it
                // is true, the task tab is hidden.
                boolean isUnplannedMode = (boolean) eventCenter.getData();
                rgTabbar.check(R.id.rbPlan);
                rbPlan.setVisibility(View.VISIBLE);
                rbPlan.setText("首页");
                ViewDataUtils.rbSetDrawableTop(mActivity, R.drawable.selector_tab_home, rbPlan);
                rbWorkforce.setVisibility(View.GONE);
                rbWorkforce.setText("工单");
                if (isUnplannedMode) {
                    rbTask.setVisibility(View.GONE);
                } else {
                    rbTask.setVisibility(View.VISIBLE);
                    rbTask.setText("任务");
                }

                rbNews.setVisibility(View.GONE);
                rbNews.setText("消息");

                rbMine.setVisibility(View.VISIBLE);
                rbMine.setText("我的");

                rbField_orders.setVisibility(View.GONE);
                rbField_orders.setText("订单");

                rbHistorical_orders.setVisibility(View.GONE);
                rbHistorical_orders.setText("历史工单");

                rbSinglePool.setVisibility(View.VISIBLE);

                break;
            case 18:
                EventDataMultiModuleBean multiModuleBean = (EventDataMultiModuleBean) eventCenter.getData();
                // The tab is checked before rbPlan's label changes below. Any color that
                // onCheckedChanged picks from that label therefore uses the previous text.
                rgTabbar.check(R.id.rbPlan);
                rbPlan.setVisibility(View.VISIBLE);

                rbWorkforce.setVisibility(View.GONE);
                rbWorkforce.setText("工单");

                rbNews.setVisibility(View.GONE);
                rbNews.setText("消息");

                rbMine.setVisibility(View.GONE);
                rbMine.setText("我的");

                rbField_orders.setVisibility(View.GONE);
                rbField_orders.setText("订单");

                rbHistorical_orders.setVisibility(View.VISIBLE);
                rbHistorical_orders.setText("历史工单");

                // With specialTaskType 1, the single-pool tab appears. Unplanned mode then labels
                // the first tab "安检" and hides the task tab; otherwise it uses "计划" and shows
                // tasks. Any other type uses "计划", shows tasks and hides the pool.
                if (multiModuleBean.specialTaskType == 1) {
                    rbSinglePool.setVisibility(View.VISIBLE);
                    if (multiModuleBean.isUnplannedMode) {
                        rbPlan.setText("安检");
                        ViewDataUtils.rbSetDrawableTop(mActivity, R.drawable.selector_tab_securitycheck, rbPlan);
                        rbTask.setVisibility(View.GONE);
                    } else {
                        rbPlan.setText("计划");
                        ViewDataUtils.rbSetDrawableTop(mActivity, R.drawable.selector_tab_programme, rbPlan);
                        rbTask.setVisibility(View.VISIBLE);
                        rbTask.setText("任务");
                    }
                } else {
                    rbPlan.setText("计划");
                    ViewDataUtils.rbSetDrawableTop(mActivity, R.drawable.selector_tab_programme, rbPlan);
                    rbSinglePool.setVisibility(View.GONE);
                    rbTask.setVisibility(View.VISIBLE);
                    rbTask.setText("任务");
                }


                break;
            case 51://重新登录
                // The dialog offers a single button. Only its confirm callback acts and runs
                // loginOutLogic; dismiss does nothing.
                MyDialog.dialog1BtnNoClose(mActivity, "师傅端安检模式已切换，请重新登录", "确定", new MyDialog.Dialog1Listener() {

                    @Override
                    public void centerOnclick() {
                        MySubscriber.loginOutLogic();
                    }

                    @Override
                    public void dismiss() {
                    }
                });
                break;
        }
    }

    /**
     * 双击退出
     **/
    @Override
    public void onBackPressed() {
        // A fragment that returns true has handled the press itself, so the exit logic is skipped.
        if (null != mBackHandedFragment && mBackHandedFragment.onBackPressed()) {
        } else {
            // Example: a first press at 10000 ms, with doubleClickTime 0, shows the toast and
            // records 10000. A press at 11500 differs by 1500, which is 2000 or less, so the app
            // exits. A press at 12500 instead differs by 2500, so the toast shows again and the
            // time resets.
            if ((System.currentTimeMillis() - doubleClickTime) > 2 * 1000) {
                showToast(getString(R.string.double_click_exit));
                doubleClickTime = System.currentTimeMillis();
            } else {
                finish();
                BaseApplication.getInstance().exitApp();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's subscriptions are released before the base class tears down the
        // activity.
        presenter.unSubscribe();
        super.onDestroy();
    }
}
