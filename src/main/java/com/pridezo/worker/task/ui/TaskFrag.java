/*
 * Shows the task screen: a title bar and a tab area, which events can swap for a child fragment
 * placed in a frame container. Events also set a right-hand title action from an offline switch
 * preference and an assign-mode flag. When that switch is off, every planned task detail still
 * flagged not-deleted in the local ObjectBox store is marked deleted. The store box is opened in
 * initViewsAndEvents and used by setOfflineSwitch, so views must be set up before any event that
 * reaches it. The status bar colour is applied again each time the fragment is un-hidden.
 */
package com.pridezo.worker.task.ui;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.BaseApplication;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseFragment;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.SpUtil;
import com.pridezo.widgets.XViewPager;
import com.pridezo.widgets.smartlayout.SmartTabLayout;
import com.pridezo.worker.offline.storage.constant.EnumDeleteFlag;
import com.pridezo.worker.offline.storage.constant.EnumPlanState;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity_;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.R2;

import io.objectbox.Box;

import java.util.List;

public class TaskFrag extends BaseFragment implements ViewPager.OnPageChangeListener{
    @BindView(R2.id.imgbtnBack)
    ImageButton imgbtnBack;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    @BindView(R2.id.tvRight)
    TextView tvRight;

    @BindView(R2.id.stlTask)
    SmartTabLayout stlTask;
    @BindView(R2.id.vpTask)
    XViewPager vpTask;

    /**
     * The tab area and the frame container below are the two views that events 49 and 50 toggle:
     * the container is shown and the tab area hidden.
     */
    @BindView(R2.id.llAllTabView)
    LinearLayout llAllTabView;
    @BindView(R2.id.frameLayout)
    FrameLayout frameLayoutTask;

    /**
     * Null until initViewsAndEvents runs; setOfflineSwitch dereferences it.
     */
    private Box<ScTaskDetailEntity> scTaskDetailEntityBox;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_frag_task;
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only fires when a hidden fragment is shown again, so the status bar colour is reapplied
        // on each return to this fragment rather than on its first display.
        if(!hidden){
            initColor();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        imgbtnBack.setVisibility(View.GONE);
        tvTitle.setText("任务");
        // Opens the box that setOfflineSwitch later queries and writes back to.
        scTaskDetailEntityBox = DataManager.getBox(ScTaskDetailEntity_.__INSTANCE);
    }

    private void initColor() {
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so older
        // devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {//21做兼容版本
            Window window = getActivity().getWindow();
            // Translucent flags are cleared first, because a translucent status bar is drawn by
            // the system and the colour set below would not show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //由窗口绘制系统栏背景，状态栏颜色才能生效
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //更改状态栏颜色的语句
            window.setStatusBarColor(Color.parseColor("#409eff"));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // getAdapter() returns null if no adapter is set on vpTask, so this check needs the pager
        // to have one before any page event.
        if (position >= 0 && position <= vpTask.getAdapter().getCount()) {
            vpTask.setCurrentItem(position, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setOfflineSwitch() {
        // A missing preference counts as on, since the default passed is true; the value is cast
        // to Boolean, so it must have been stored as one.
        Boolean offlineSwitch = (Boolean) SpUtil.getSpValue("offlineSwitch", true);
        if (!offlineSwitch) {
            tvRight.setVisibility(View.GONE);
            // Matches rows whose planState equals the PLANNED code and whose deleteFlag equals the
            // NOT_DELETE code, so rows already marked deleted are not touched again.
            List<ScTaskDetailEntity> planedList = scTaskDetailEntityBox.query().equal(ScTaskDetailEntity_.planState, EnumPlanState.PLANNED.getCode())
                    .equal(ScTaskDetailEntity_.deleteFlag, EnumDeleteFlag.NOT_DELETE.getCode()).build().find();
            if (planedList.size() > 0) {
                for (ScTaskDetailEntity scTaskDetailEntity : planedList) {
                    // A soft delete: each row stays in the store with its flag changed and is
                    // written back one put at a time.
                    scTaskDetailEntity.deleteFlag = EnumDeleteFlag.DELETE.getCode();
                    scTaskDetailEntityBox.put(scTaskDetailEntity);
                }
            }
        } else {
            // With the switch on, assign mode still hides the action; only outside it does the
            // offline entry point appear.
            if (BaseApplication.getInstance().isAssignMode()) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("离线安检");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterUtils.navigation("/plan/offline/OfflineTaskActivity");
                    }
                });
            }
        }

    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        switch (eventCenter.getEventCode()) {
            case 40: // 离线模式切换
                setOfflineSwitch();
                break;
            case 49: // 进入抄表页
                frameLayoutTask.setVisibility(View.VISIBLE);
                llAllTabView.setVisibility(View.GONE);

                // When the fragment is detached, the transaction is skipped but the visibility
                // changes above still apply. The replace uses the activity's fragment manager, so
                // R.id.frameLayout must be in the activity's view tree, and commit runs
                // asynchronously.
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new MeterReadingFrag()).commit();
                }
                // The meter reading page never shows the right action, unlike case 50, which lets
                // setOfflineSwitch decide.
                tvRight.setVisibility(View.GONE);

                break;
            case 50: // 进入安检页
                frameLayoutTask.setVisibility(View.VISIBLE);
                llAllTabView.setVisibility(View.GONE);
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new SecurityCheckFrag()).commit();
                }
                // Runs after the replace, so the right action follows the current switch and mode
                // each time the security check page opens.
                setOfflineSwitch();
                break;
            default:

                break;
        }
    }
}
