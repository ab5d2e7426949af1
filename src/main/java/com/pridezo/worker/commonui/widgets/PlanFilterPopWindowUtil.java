/*
 * Builds full-screen filter popups and shows them as drop-downs under one anchor view. Each
 * builder inflates a layout, fills a grid or list through an adapter, and wires item taps to
 * dismiss the popup and pass the choice to a caller-supplied listener. A tap that reaches the root
 * view closes the popup without reporting a choice. The three address builders keep the chosen
 * community and building in single-element arrays shared by their handlers, and report them only
 * when the confirm label is tapped. Builders return the popup unshown; callers hand it to showPop,
 * which on newer platforms sizes it to the space below the anchor.
 */
package com.pridezo.worker.commonui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.widget.PopupWindowCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridezo.utils.ToastUtils;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.widgets.SupportPopupWindow;
import com.pridezo.worker.commonui.R;
import com.pridezo.worker.commonui.adapter.AddressServiceAdapter;
import com.pridezo.worker.commonui.adapter.AddressServiceBuildingAdapter;
import com.pridezo.worker.commonui.adapter.FilterAddressAdapter;
import com.pridezo.worker.commonui.adapter.FilterAddressBuildingAdapter;
import com.pridezo.worker.commonui.adapter.FilterAddressBuildingServiceAdapter;
import com.pridezo.worker.commonui.adapter.FilterAddressServiceAdapter;
import com.pridezo.worker.commonui.adapter.FilterDateAdapter;
import com.pridezo.worker.commonui.adapter.FilterDateServiceAdapter;
import com.pridezo.worker.commonui.adapter.FilterTypeAdapter;
import com.pridezo.worker.commonui.adapter.FilterWeekAdapter;
import com.pridezo.worker.commonui.bean.HomePageAddressConditionBean;
import com.pridezo.worker.commonui.bean.HomePageDateConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionBean;
import com.pridezo.worker.commonui.bean.PageDateOfWeekBean;
import com.pridezo.worker.commonui.bean.PlanDateBean;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.commonui.bean.TaskBean;
import com.pridezo.worker.commonui.bean.TaskTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no reference to any popup it builds, so each builder call creates a new window and the
 * caller owns showing and dismissing it. The only state shared between calls is the type adapter
 * field used by typePop, taskPop and setNormalColor.
 */
public class PlanFilterPopWindowUtil {
    /**
     * Passed to every adapter constructor and to ViewDataUtils whenever a toggle label's icon
     * changes.
     */
    private Context context;
    /**
     * Read only by showPop, where it sets both the drop-down position and, from platform level 24
     * up, the popup height.
     */
    private View anchor;

    /**
     * Created once in the constructor; every builder inflates with a null parent, so each popup's
     * size comes from the values given to the window.
     */
    private LayoutInflater inflater;

    /**
     * The context must be able to supply the layout inflater service. The anchor is not used until
     * showPop, so it only needs to be attached and laid out by then.
     */
    public PlanFilterPopWindowUtil(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds a date grid popup from PlanDateBean rows, and selectDate is handed to the adapter as
     * it is. The tap handler dismisses before it notifies, so the listener runs after the window
     * has started closing; with a null listener a tap just closes it.
     */
    public PopupWindow datePop(List<PlanDateBean> planDateBeans, String
            selectDate, final DatePopListener listener) {
        // The same layout and the same gvDate grid serve datePop, weekPop and datePop1; only the
        // adapter and the row type differ.
        View custom = inflater.inflate(R.layout.common_pop_filter_date, null, true);
        // Fills the parent in both directions; on platform level 24 and above, showPop later
        // replaces the height with the space below the anchor.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(custom, ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        GridView gvDate = (GridView) custom.findViewById(R.id.gvDate);
        // The bean that the adapter reports for the tapped cell goes to the listener unchanged.
        FilterDateAdapter adapter = new FilterDateAdapter(context, selectDate, selectBean -> {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onClick(selectBean);
            }
        });
        gvDate.setAdapter(adapter);
        adapter.addListBottom(planDateBeans);
        // A tap that reaches the root closes the popup without calling the listener, so a caller
        // sees no callback at all when the user backs out.
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Every builder in this class ends with the same animation and background, so switching
        // between filters looks the same.
        popupWindow.setAnimationStyle(R.style.AnimTop);
        // The drawable becomes the window background behind the inflated content; each builder
        // creates its own instance.
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);
        return popupWindow;
    }

    /**
     * Same flow as datePop, but over PageDateOfWeekBean rows drawn by FilterWeekAdapter and
     * reported through DateweekListener.
     */
    public PopupWindow weekPop(List<PageDateOfWeekBean> planDateBeans, String
            selectDate, final DateweekListener listener) {
        View custom = inflater.inflate(R.layout.common_pop_filter_date, null, true);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(custom, ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        GridView gvDate = (GridView) custom.findViewById(R.id.gvDate);
        // Dismisses first and then notifies, in the same order as datePop; a null listener only
        // closes the popup.
        FilterWeekAdapter adapter = new FilterWeekAdapter(context, selectDate, bean -> {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onClick(bean);
            }
        });
        gvDate.setAdapter(adapter);
        adapter.addListBottom(planDateBeans);
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimTop);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);
        return popupWindow;
    }

    /**
     * Same flow as datePop for HomePageDateConditionBean rows; FilterDateServiceAdapter reports
     * the tapped bean to DateServicePopListener.
     */
    public PopupWindow datePop1(List<HomePageDateConditionBean> planDateBeans, String
            selectDate, final DateServicePopListener listener) {
        View custom = inflater.inflate(R.layout.common_pop_filter_date, null, true);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(custom, ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        GridView gvDate = (GridView) custom.findViewById(R.id.gvDate);
        FilterDateServiceAdapter adapter = new FilterDateServiceAdapter(context, selectDate,
                selectBean -> {
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onClick(selectBean);
                    }
                });
        gvDate.setAdapter(adapter);
        adapter.addListBottom(planDateBeans);
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimTop);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);
        return popupWindow;
    }

    /**
     * Assigned by both typePop and taskPop, so it always points at the adapter of whichever ran
     * last. setNormalColor acts only on that adapter and does nothing until one of them has run.
     */
    FilterTypeAdapter adapter;

    /**
     * position chooses the row source from TaskTypeBean: 1 for getTaskTypes, 2 for getMeterTypes,
     * 3 for getYear and 4 for getSecurityCheck. Any other value leaves the list empty after
     * clearList. The listener receives the string that FilterTypeAdapter reports for the tapped
     * row.
     */
    public PopupWindow typePop(final TypePopListener listener, int position) {
        View custom = inflater.inflate(R.layout.common_pop_filter_type, null, true);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(custom, ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        ListView lvType = (ListView) custom.findViewById(R.id.lvType);
        // Overwrites the shared field, so a setNormalColor call made afterwards refills this
        // popup's list.
        adapter = new FilterTypeAdapter(context, new FilterTypeAdapter.FilterTypeListener() {
            @Override
            public void onClick(String task_type_id) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onClick(task_type_id);
                }
            }
        });
        lvType.setAdapter(adapter);
        // Clearing before the branch means the adapter holds rows from at most one source.
        adapter.clearList();
        if (position == 1) {
            adapter.addListBottom(TaskTypeBean.getTaskTypes());
        } else if (position == 2) {
            adapter.addListBottom(TaskTypeBean.getMeterTypes());
        } else if (position == 3) {
            adapter.addListBottom(TaskTypeBean.getYear());
        } else if (position == 4) {
            adapter.addListBottom(TaskTypeBean.getSecurityCheck());
        }
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimTop);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);
        return popupWindow;
    }

    /**
     * Shows a caller's task list with the type list layout and adapter. Each TaskBean becomes a
     * TaskTypeBean of its scTaskNo and taskName; for example, three tasks give three rows in the
     * same order, duplicates included. A null taskList throws in the loop, and an empty one gives
     * an empty list.
     */
    public PopupWindow taskPop(final TypePopListener listener, List<TaskBean> taskList) {
        View custom = inflater.inflate(R.layout.common_pop_filter_type, null, true);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(custom, ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        ListView lvType = (ListView) custom.findViewById(R.id.lvType);
        // Replaces the shared adapter field, so setNormalColor called after this would swap the
        // task rows for the security-check list.
        adapter = new FilterTypeAdapter(context, task_type_id -> {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onClick(task_type_id);
            }
        });
        lvType.setAdapter(adapter);
        adapter.clearList();

        // The rows are built into a separate list in taskList order and then added in one call
        // after the clear.
        List<TaskTypeBean> data = new ArrayList<>();
        for (TaskBean iteam : taskList) {
            data.add(new TaskTypeBean(iteam.scTaskNo, iteam.taskName));
        }
        adapter.addListBottom(data);

        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimTop);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);
        return popupWindow;
    }

    /**
     * Refills the most recent type adapter with TaskTypeBean.getSecurityCheck(), whatever it
     * showed before. For example, after typePop(listener, 1) the task-type rows are replaced by
     * security-check rows, and after taskPop the task rows are replaced.
     */
    public void setNormalColor() {
        if (adapter != null) {
            adapter.clearList();
            adapter.addListBottom(TaskTypeBean.getSecurityCheck());
        }
    }

    /**
     * Two-level picker: a top grid of service categories and, below it, a grid of the chosen
     * category's child categories. Taps only update the state in the handlers. The listener gets
     * both ids as strings when the confirm label is tapped, or reset() when the reset label is
     * tapped, and reset leaves the popup open. A null list throws at the size check.
     */
    public PopupWindow addressPop1(List<HomePageServiceCategoryConditionBean> list,
                                   final AddressPopListener listener) {
        View custom = inflater.inflate(R.layout.common_pop_filter_address_service, null, true);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(custom, ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // Closing through the root does not call the listener, so any picks not yet confirmed are
        // dropped.
        custom.setOnClickListener(view -> popupWindow.dismiss());
        TextView tvCommunityPackUp = (TextView) custom.findViewById(R.id.tvCommunityPackUp);
        TextView tvStoriedBuildingPackUp = (TextView) custom.findViewById(R.id
                .tvStoriedBuildingPackUp);
        //小区
        GridView gvCommunity = (GridView) custom.findViewById(R.id.gvCommunity);
        //楼栋
        GridView gvStoriedBuilding = (GridView) custom.findViewById(R.id.gvStoriedBuilding);
        TextView tvReset = (TextView) custom.findViewById(R.id.tvReset);
        TextView tvConfirm = (TextView) custom.findViewById(R.id.tvConfirm);
        // communityDefault holds at most the first nine entries, and communityAll is filled only
        // when there are more than nine. That is also the only case in which the toggle label is
        // visible. Example: 12 categories give 9 default and 12 all; 5 give 5 default, none in
        // all, and a hidden label.
        List<HomePageServiceCategoryConditionBean> communityDefault = new ArrayList<>();
        List<HomePageServiceCategoryConditionBean> communityAll = new ArrayList<>();
        if (list.size() > 9) {
            tvCommunityPackUp.setVisibility(View.VISIBLE);
            // The loop walks the whole list but copies only indexes 0 to 8. Both lists hold the
            // same objects as the input list, not copies.
            for (int i = 0; i < list.size(); i++) {
                if (i < 9) {
                    communityDefault.add(list.get(i));
                }
            }
            communityAll.addAll(list);
        } else {
            communityDefault.addAll(list);
            tvCommunityPackUp.setVisibility(View.GONE);
        }
        List<HomePageServiceCategoryConditionBean.ChildCategoriesBean> buildingNoDefault = new
                ArrayList<>();
        List<HomePageServiceCategoryConditionBean.ChildCategoriesBean> buildingNoAll = new
                ArrayList<>();
        // Single-element arrays let the lambdas and anonymous listeners below change these values,
        // which Java does not allow for captured local variables. Both start null, so confirming
        // before any tap reports null for both.
        String[] communityId = new String[1];
        String[] buildingNo = new String[1];
        // Holds the current child-category adapter. It stays null until the first category tap,
        // and the building toggle checks for that before doing anything.
        FilterAddressBuildingServiceAdapter[] adapterStoriedBuilding = new
                FilterAddressBuildingServiceAdapter[1];
        final FilterAddressServiceAdapter filterAddressServiceAdapter = new
                FilterAddressServiceAdapter(context,
                bean -> {
                    // The concatenation always yields a String for the listener; for example, id
                    // 42 becomes "42".
                    communityId[0] = bean.getServiceCategoryId() + "";
                    // A new category cancels the previous child pick, so the building value goes
                    // back to null until a child is tapped.
                    buildingNo[0] = null;
                    // A new adapter per category tap means child selection state never carries
                    // over from one category to another; the grid drops the old adapter when it
                    // takes the new one.
                    adapterStoriedBuilding[0] = new FilterAddressBuildingServiceAdapter(context,
                            bean, new FilterAddressBuildingServiceAdapter.MyOnClickListener() {
                        @Override
                        public void onClick(HomePageServiceCategoryConditionBean bean,
                                            HomePageServiceCategoryConditionBean
                                                    .ChildCategoriesBean buildingNoStr) {
                            // Only the child's id is stored. The parent argument is not used here
                            // because the outer tap has already set communityId.
                            buildingNo[0] = buildingNoStr.getServiceCategoryId() + "";
                        }
                    });
                    gvStoriedBuilding.setAdapter(adapterStoriedBuilding[0]);
                    // Both lists are reused across taps and read by reference in the building
                    // toggle, so they are emptied before being refilled.
                    buildingNoDefault.clear();
                    buildingNoAll.clear();
                    if (bean.getChildCategories().size() > 9) {
                        tvStoriedBuildingPackUp.setVisibility(View.VISIBLE);
                        for (int i = 0; i < bean.getChildCategories().size(); i++) {
                            // Each child is copied into a new bean that carries only its name and
                            // id. The same copy goes into both lists, so a flag set on one of the
                            // first nine shows in either view. Example: 15 children give 9 default
                            // and 15 all.
                            HomePageServiceCategoryConditionBean.ChildCategoriesBean b = new HomePageServiceCategoryConditionBean.ChildCategoriesBean();
                            b.setServiceCategoryName(bean.getChildCategories().get(i).getServiceCategoryName());
                            b.setServiceCategoryId(bean.getChildCategories().get(i).getServiceCategoryId());
                            if (i < 9) {
                                buildingNoDefault.add(b);
                            }
                            buildingNoAll.add(b);
                        }
                    } else {
                        // With nine or fewer children the toggle label is hidden and buildingNoAll
                        // stays empty, so the collapsed list is the only one shown.
                        tvStoriedBuildingPackUp.setVisibility(View.GONE);
                        for (int i = 0; i < bean.getChildCategories().size(); i++) {
                            HomePageServiceCategoryConditionBean.ChildCategoriesBean b = new HomePageServiceCategoryConditionBean.ChildCategoriesBean();
                            b.setServiceCategoryName(bean.getChildCategories().get(i).getServiceCategoryName());
                            b.setServiceCategoryId(bean.getChildCategories().get(i).getServiceCategoryId());
                            buildingNoDefault.add(b);
                        }
                    }
                    // The new adapter is cleared, given the default rows, and its label is set
                    // back to the collapsed text with the expand icon. Each newly picked category
                    // therefore starts collapsed, even if the previous one was expanded.
                    adapterStoriedBuilding[0].clearListNoRefreshView();
                    adapterStoriedBuilding[0].addListBottom(buildingNoDefault);
                    tvStoriedBuildingPackUp.setText("展开");
                    ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_expand,
                            tvStoriedBuildingPackUp);
                });
        gvCommunity.setAdapter(filterAddressServiceAdapter);
        filterAddressServiceAdapter.addListBottom(communityDefault);
        // The label's current text is the toggle state. The text paired with the expand icon
        // switches to the full list and the pack-up icon; the other text switches back. These
        // literals must match the ones set elsewhere in this method, or the toggle stops changing
        // state.
        tvCommunityPackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterAddressServiceAdapter.clearListNoRefreshView();
                if (tvCommunityPackUp.getText().equals("展开")) {
                    tvCommunityPackUp.setText("收起");
                    ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_pack_up,
                            tvCommunityPackUp);
                    filterAddressServiceAdapter.addListBottom(communityAll);
                } else if (tvCommunityPackUp.getText().equals("收起")) {
                    tvCommunityPackUp.setText("展开");
                    ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_expand,
                            tvCommunityPackUp);
                    filterAddressServiceAdapter.addListBottom(communityDefault);
                }
            }
        });
        // Before any category tap there is no child adapter, so the handler only shows a toast and
        // changes nothing.
        tvStoriedBuildingPackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterStoriedBuilding[0] != null) {
                    adapterStoriedBuilding[0].clearListNoRefreshView();
                    if (tvStoriedBuildingPackUp.getText().equals("展开")) {
                        tvStoriedBuildingPackUp.setText("收起");
                        ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_pack_up,
                                tvStoriedBuildingPackUp);
                        adapterStoriedBuilding[0].addListBottom(buildingNoAll);
                    } else if (tvStoriedBuildingPackUp.getText().equals("收起")) {
                        tvStoriedBuildingPackUp.setText("展开");
                        ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_expand,
                                tvStoriedBuildingPackUp);
                        adapterStoriedBuilding[0].addListBottom(buildingNoDefault);
                    }
                } else {
                    ToastUtils.getInstance().showToast("请先选择小区");
                }
            }
        });
        // Sets both ids to empty strings rather than null, so a confirm after reset reports "" for
        // each. Only rows in each adapter's current list have isSelect cleared. The popup stays
        // open, and listener.reset() runs last.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                communityId[0] = "";
                buildingNo[0] = "";
                if (filterAddressServiceAdapter.getList() != null) {
                    for (int i = 0; i < filterAddressServiceAdapter.getList().size(); i++) {
                        filterAddressServiceAdapter.getList().get(i).isSelect = false;
                    }
                    filterAddressServiceAdapter.notifyDataSetChanged();
                }
                if (adapterStoriedBuilding[0] != null && adapterStoriedBuilding[0].getList() !=
                        null) {
                    for (int i = 0; i < adapterStoriedBuilding[0].getList().size(); i++) {
                        adapterStoriedBuilding[0].getList().get(i).isSelect = false;
                    }
                    adapterStoriedBuilding[0].notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.reset();
                }
            }
        });
        // The window is dismissed first, then the listener gets the two stored values. An
        // exception from either call is caught here and does not reach the caller.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onClick(communityId[0], buildingNo[0]);
                    }
                } catch (Exception e) {
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimTop);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);
        return popupWindow;
    }

    /**
     * Same two-level flow as addressPop1, over HomePageAddressConditionBean communities and their
     * building-number strings. The top grid uses AddressServiceBuildingAdapter and the lower grid
     * uses AddressServiceAdapter. A null list throws at the size check.
     */
    public PopupWindow serviceAddress(List<HomePageAddressConditionBean> serviceAddressList,
                                      final AddressPopListener listener) {
        View custom = inflater.inflate(R.layout.common_pop_filter_address_service, null, true);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(custom, ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        custom.setOnClickListener(view -> popupWindow.dismiss());
        TextView tvCommunityPackUp = (TextView) custom.findViewById(R.id.tvCommunityPackUp);
        TextView tvStoriedBuildingPackUp = (TextView) custom.findViewById(R.id
                .tvStoriedBuildingPackUp);
        //小区
        GridView gvCommunity = (GridView) custom.findViewById(R.id.gvCommunity);
        //楼栋
        GridView gvStoriedBuilding = (GridView) custom.findViewById(R.id.gvStoriedBuilding);
        TextView tvReset = (TextView) custom.findViewById(R.id.tvReset);
        TextView tvConfirm = (TextView) custom.findViewById(R.id.tvConfirm);
        List<HomePageAddressConditionBean> communityDefault = new ArrayList<>();
        List<HomePageAddressConditionBean> communityAll = new ArrayList<>();
        // Same nine-row rule as addressPop1: the full list is kept only when it is longer than
        // nine, and the toggle label is visible only in that case.
        if (serviceAddressList.size() > 9) {
            tvCommunityPackUp.setVisibility(View.VISIBLE);
            for (int i = 0; i < serviceAddressList.size(); i++) {
                if (i < 9) {
                    communityDefault.add(serviceAddressList.get(i));
                }
            }
            communityAll.addAll(serviceAddressList);
        } else {
            communityDefault.addAll(serviceAddressList);
            tvCommunityPackUp.setVisibility(View.GONE);
        }
        List<HomePageAddressConditionBean.CustomBuildingNo> buildingNoDefault = new ArrayList<>();
        List<HomePageAddressConditionBean.CustomBuildingNo> buildingNoAll = new ArrayList<>();
        // Both values start null and are reported as null if the user confirms before tapping
        // anything.
        String[] communityId = new String[1];
        String[] buildingNo = new String[1];
        AddressServiceAdapter[] adapterStoriedBuilding = new AddressServiceAdapter[1];
        final AddressServiceBuildingAdapter addressServiceBuildingAdapter = new
                AddressServiceBuildingAdapter(context, bean -> {
            // The community id is turned into a String by concatenation. The building value is
            // cleared because it belonged to the previously chosen community.
            communityId[0] = bean.getCommunityId() + "";
            buildingNo[0] = null;
            // A new building adapter is made for each community tap, so the building grid always
            // shows only that community's buildings.
            adapterStoriedBuilding[0] = new AddressServiceAdapter(context, bean, new
                    AddressServiceAdapter
                            .MyOnClickListener() {
                @Override
                public void onClick(HomePageAddressConditionBean bean, HomePageAddressConditionBean
                        .CustomBuildingNo buildingNoStr) {
                    // Stores the raw building-number string carried by the wrapper, not an id.
                    buildingNo[0] = buildingNoStr.buildingNoStr;
                }
            });
            gvStoriedBuilding.setAdapter(adapterStoriedBuilding[0]);
            buildingNoDefault.clear();
            buildingNoAll.clear();
            // getBuildingNoList() must not return null. Above nine entries the first nine go into
            // the default list, and every entry goes into the full list.
            if (bean.getBuildingNoList().size() > 9) {
                tvStoriedBuildingPackUp.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getBuildingNoList().size(); i++) {
                    HomePageAddressConditionBean.CustomBuildingNo b = new
                            HomePageAddressConditionBean.CustomBuildingNo();
                    // Each building string is wrapped in a new CustomBuildingNo; when there are
                    // more than nine, the same wrapper sits in both lists.
                    b.buildingNoStr = bean.getBuildingNoList().get(i);
                    if (i < 9) {
                        buildingNoDefault.add(b);
                    }
                    buildingNoAll.add(b);
                }
            } else {
                tvStoriedBuildingPackUp.setVisibility(View.GONE);
                for (int i = 0; i < bean.getBuildingNoList().size(); i++) {
                    HomePageAddressConditionBean.CustomBuildingNo b = new
                            HomePageAddressConditionBean.CustomBuildingNo();
                    b.buildingNoStr = bean.getBuildingNoList().get(i);
                    buildingNoDefault.add(b);
                }
            }
            // Clears the new adapter, shows the default rows, and resets the label to the
            // collapsed text and icon, so each community starts collapsed.
            adapterStoriedBuilding[0].clearListNoRefreshView();
            adapterStoriedBuilding[0].addListBottom(buildingNoDefault);
            tvStoriedBuildingPackUp.setText("展开");
            ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_expand,
                    tvStoriedBuildingPackUp);
        });
        gvCommunity.setAdapter(addressServiceBuildingAdapter);
        addressServiceBuildingAdapter.addListBottom(communityDefault);
        // Same text-driven toggle as in addressPop1, switching the community grid between
        // communityAll and communityDefault.
        tvCommunityPackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressServiceBuildingAdapter.clearListNoRefreshView();
                if (tvCommunityPackUp.getText().equals("展开")) {
                    tvCommunityPackUp.setText("收起");
                    ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_pack_up,
                            tvCommunityPackUp);
                    addressServiceBuildingAdapter.addListBottom(communityAll);
                } else if (tvCommunityPackUp.getText().equals("收起")) {
                    tvCommunityPackUp.setText("展开");
                    ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_expand,
                            tvCommunityPackUp);
                    addressServiceBuildingAdapter.addListBottom(communityDefault);
                }
            }
        });
        // Without a community tap there is no building adapter, so the handler only shows the
        // toast.
        tvStoriedBuildingPackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterStoriedBuilding[0] != null) {
                    adapterStoriedBuilding[0].clearListNoRefreshView();
                    if (tvStoriedBuildingPackUp.getText().equals("展开")) {
                        tvStoriedBuildingPackUp.setText("收起");
                        ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_pack_up,
                                tvStoriedBuildingPackUp);
                        adapterStoriedBuilding[0].addListBottom(buildingNoAll);
                    } else if (tvStoriedBuildingPackUp.getText().equals("收起")) {
                        tvStoriedBuildingPackUp.setText("展开");
                        ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_expand,
                                tvStoriedBuildingPackUp);
                        adapterStoriedBuilding[0].addListBottom(buildingNoDefault);
                    }
                } else {
                    ToastUtils.getInstance().showToast("请先选择小区");
                }
            }
        });
        // Clears both ids to "", clears isSelect on the rows each adapter currently lists, keeps
        // the popup open and then calls listener.reset().
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                communityId[0] = "";
                buildingNo[0] = "";
                if (addressServiceBuildingAdapter.getList() != null) {
                    for (int i = 0; i < addressServiceBuildingAdapter.getList().size(); i++) {
                        addressServiceBuildingAdapter.getList().get(i).isSelect = false;
                    }
                    addressServiceBuildingAdapter.notifyDataSetChanged();
                }
                if (adapterStoriedBuilding[0] != null && adapterStoriedBuilding[0].getList() !=
                        null) {
                    for (int i = 0; i < adapterStoriedBuilding[0].getList().size(); i++) {
                        adapterStoriedBuilding[0].getList().get(i).isSelect = false;
                    }
                    adapterStoriedBuilding[0].notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.reset();
                }
            }
        });
        // Dismisses and reports the two stored values. There is no catch here, so an exception
        // from the listener reaches the click dispatch.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onClick(communityId[0], buildingNo[0]);
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimTop);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);
        return popupWindow;
    }

    /**
     * Two-level picker over a SelectableAddressRespVO, with its own common_pop_filter_address
     * layout. Both the response object and its communityList must be non-null. The flow matches
     * serviceAddress, but the ids are read straight from public fields.
     */
    public PopupWindow addressPop(SelectableAddressRespVO serviceAddressList, final
    AddressPopListener listener) {
        View custom = inflater.inflate(R.layout.common_pop_filter_address, null, true);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(custom, ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        custom.setOnClickListener(view -> popupWindow.dismiss());
        TextView tvCommunityPackUp = (TextView) custom.findViewById(R.id.tvCommunityPackUp);
        TextView tvStoriedBuildingPackUp = (TextView) custom.findViewById(R.id
                .tvStoriedBuildingPackUp);
        //小区
        GridView gvCommunity = (GridView) custom.findViewById(R.id.gvCommunity);
        //楼栋
        GridView gvStoriedBuilding = (GridView) custom.findViewById(R.id.gvStoriedBuilding);
        TextView tvReset = (TextView) custom.findViewById(R.id.tvReset);
        TextView tvConfirm = (TextView) custom.findViewById(R.id.tvConfirm);
        List<SelectableAddressRespVO.CommunityListBean> communityDefault = new ArrayList<>();
        List<SelectableAddressRespVO.CommunityListBean> communityAll = new ArrayList<>();
        // Nine is the same threshold used by the other address pickers: more than nine shows the
        // toggle label and keeps a full copy of the list for expanding.
        if (serviceAddressList.communityList.size() > 9) {
            tvCommunityPackUp.setVisibility(View.VISIBLE);
            for (int i = 0; i < serviceAddressList.communityList.size(); i++) {
                if (i < 9) {
                    communityDefault.add(serviceAddressList.communityList.get(i));
                }
            }
            communityAll.addAll(serviceAddressList.communityList);
        } else {
            communityDefault.addAll(serviceAddressList.communityList);
            tvCommunityPackUp.setVisibility(View.GONE);
        }
        List<SelectableAddressRespVO.CustomBuildingNo> buildingNoDefault = new ArrayList<>();
        List<SelectableAddressRespVO.CustomBuildingNo> buildingNoAll = new ArrayList<>();
        String[] communityId = new String[1];
        String[] buildingNo = new String[1];
        FilterAddressBuildingAdapter[] adapterStoriedBuilding = new FilterAddressBuildingAdapter[1];
        // Each community click builds a fresh building adapter and grid content. A building chosen
        // under an earlier community is cleared from buildingNo[0].
        final FilterAddressAdapter adapterCommunity = new FilterAddressAdapter(context, bean -> {
            // communityId is read as a field and stored unchanged, so the listener gets whatever
            // that field holds, including null.
            communityId[0] = bean.communityId;
            buildingNo[0] = null;
            adapterStoriedBuilding[0] = new FilterAddressBuildingAdapter(context, bean, new
                    FilterAddressBuildingAdapter
                            .MyOnClickListener() {
                @Override
                public void onClick(SelectableAddressRespVO.CommunityListBean bean,
                                    SelectableAddressRespVO.CustomBuildingNo buildingNoStr) {
                    // Records the building string from the tapped wrapper; the community argument
                    // is not used because communityId is already set.
                    buildingNo[0] = buildingNoStr.buildingNoStr;
                }
            });
            gvStoriedBuilding.setAdapter(adapterStoriedBuilding[0]);
            buildingNoDefault.clear();
            buildingNoAll.clear();
            // buildingNoList must be non-null. For example, 11 buildings give 9 default wrappers
            // and 11 in the full list, with the first nine shared.
            if (bean.buildingNoList.size() > 9) {
                tvStoriedBuildingPackUp.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.buildingNoList.size(); i++) {
                    SelectableAddressRespVO.CustomBuildingNo b = new SelectableAddressRespVO
                            .CustomBuildingNo();
                    b.buildingNoStr = bean.buildingNoList.get(i);
                    if (i < 9) {
                        buildingNoDefault.add(b);
                    }
                    buildingNoAll.add(b);
                }
            } else {
                tvStoriedBuildingPackUp.setVisibility(View.GONE);
                for (int i = 0; i < bean.buildingNoList.size(); i++) {
                    SelectableAddressRespVO.CustomBuildingNo b = new SelectableAddressRespVO
                            .CustomBuildingNo();
                    b.buildingNoStr = bean.buildingNoList.get(i);
                    buildingNoDefault.add(b);
                }
            }
            // Clears the new adapter, shows the collapsed list, and resets the building label to
            // the collapsed text and expand icon.
            adapterStoriedBuilding[0].clearListNoRefreshView();
            adapterStoriedBuilding[0].addListBottom(buildingNoDefault);
            tvStoriedBuildingPackUp.setText("展开");
            ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_expand,
                    tvStoriedBuildingPackUp);
        });
        gvCommunity.setAdapter(adapterCommunity);
        adapterCommunity.addListBottom(communityDefault);
        // Toggles the community grid by comparing the label's text, in the same way as the other
        // two address pickers.
        tvCommunityPackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCommunity.clearListNoRefreshView();
                if (tvCommunityPackUp.getText().equals("展开")) {
                    tvCommunityPackUp.setText("收起");
                    ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_pack_up,
                            tvCommunityPackUp);
                    adapterCommunity.addListBottom(communityAll);
                } else if (tvCommunityPackUp.getText().equals("收起")) {
                    tvCommunityPackUp.setText("展开");
                    ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_expand,
                            tvCommunityPackUp);
                    adapterCommunity.addListBottom(communityDefault);
                }
            }
        });
        // Shows the toast and does nothing else until a community has been tapped and a building
        // adapter exists.
        tvStoriedBuildingPackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterStoriedBuilding[0] != null) {
                    adapterStoriedBuilding[0].clearListNoRefreshView();
                    if (tvStoriedBuildingPackUp.getText().equals("展开")) {
                        tvStoriedBuildingPackUp.setText("收起");
                        ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_pack_up,
                                tvStoriedBuildingPackUp);
                        adapterStoriedBuilding[0].addListBottom(buildingNoAll);
                    } else if (tvStoriedBuildingPackUp.getText().equals("收起")) {
                        tvStoriedBuildingPackUp.setText("展开");
                        ViewDataUtils.tvSetDrawableRight(context, R.mipmap.ic_address_expand,
                                tvStoriedBuildingPackUp);
                        adapterStoriedBuilding[0].addListBottom(buildingNoDefault);
                    }
                } else {
                    ToastUtils.getInstance().showToast("请先选择小区");
                }
            }
        });
        // Sets both ids to "" instead of null, clears isSelect on each adapter's current rows,
        // refreshes the grids and calls reset() with the popup still open.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                communityId[0] = "";
                buildingNo[0] = "";
                if (adapterCommunity.getList() != null) {
                    for (int i = 0; i < adapterCommunity.getList().size(); i++) {
                        adapterCommunity.getList().get(i).isSelect = false;
                    }
                    adapterCommunity.notifyDataSetChanged();
                }
                if (adapterStoriedBuilding[0] != null && adapterStoriedBuilding[0].getList() !=
                        null) {
                    for (int i = 0; i < adapterStoriedBuilding[0].getList().size(); i++) {
                        adapterStoriedBuilding[0].getList().get(i).isSelect = false;
                    }
                    adapterStoriedBuilding[0].notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.reset();
                }
            }
        });
        // Dismisses and then passes the community and building values as they stand: null if
        // nothing was tapped, "" after a reset.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onClick(communityId[0], buildingNo[0]);
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimTop);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        popupWindow.setBackgroundDrawable(dw);
        return popupWindow;
    }

    /**
     * Called at most once per popup from datePop, with the tapped PlanDateBean, after dismiss has
     * been requested.
     */
    public interface DatePopListener {
        void onClick(PlanDateBean selectBean);
    }

    /**
     * weekPop's callback; it receives the tapped PageDateOfWeekBean after the popup is dismissed.
     */
    public interface DateweekListener {
        void onClick(PageDateOfWeekBean selectBean);
    }

    /**
     * datePop1's callback, called with the tapped HomePageDateConditionBean after dismissal.
     */
    public interface DateServicePopListener {
        void onClick(HomePageDateConditionBean selectBean);
    }

    /**
     * Shared by typePop and taskPop; code is the string FilterTypeAdapter reports for the tapped
     * row.
     */
    public interface TypePopListener {
        void onClick(String code);
    }

    /**
     * onClick runs only when the confirm label is tapped. Either argument is null if nothing was
     * picked at that level since the popup was built, and "" after a reset. reset() runs when the
     * reset label is tapped, and the popup stays open.
     */
    public interface AddressPopListener {
        void onClick(String communityId, String buildingNo);

        void reset();
    }

    /**
     * On platforms below level 24 the popup drops down under the anchor at the height it was built
     * with. From level 24 up, the height is first set to the space below the anchor, and then the
     * popup is placed with zero offsets and gravity 0.
     */
    public void showPop(PopupWindow pop) {
        if (Build.VERSION.SDK_INT < 24) {
            pop.showAsDropDown(anchor);
        } else {
            // Android 7.0系统兼容处理
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Screen height minus the bottom edge of the anchor's visible rectangle; for example,
            // 1920 - 400 gives a height of 1520 pixels, so the popup fills exactly the area under
            // the anchor instead of the full screen.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            pop.setHeight(h);
            PopupWindowCompat.showAsDropDown(pop, anchor, 0, 0, 0);
        }
    }
}
