/*
 * Attaches the plan screen's views to fields of PlanFrag and clears them again on unbind. These
 * include the search bar, the filter rows, the plan list with its pull-to-refresh container, the
 * counters, the tabbed pager and the header views. The single constructor takes the root view to
 * search, casts each view it finds to its widget type and assigns it directly to the target's
 * field. The target is held until unbind, which nulls every field once and refuses a second call.
 * Binding must therefore follow inflation of the layout, and unbind must come before the views are
 * discarded.
 */
package com.pridezo.worker.plan.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.widgets.smartlayout.SmartTabLayout;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.MultiSkilledWorkersView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

/**
 * There is no window-based constructor, so a caller always passes the view that contains these
 * ids.
 */
public class PlanFrag_ViewBinding implements Unbinder {
    private PlanFrag target;

    /**
     * source must be the inflated root of the layout, and every id below is required in it.
     */
    public PlanFrag_ViewBinding(PlanFrag target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, when its id is missing or its view
        // is of another type. A layout edit that removes or retypes any of these views therefore
        // fails here at bind time.
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.llTopService = Utils.findRequiredViewAsType(source, R.id.llTopService, "field 'llTopService'", LinearLayout.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
        target.llDateService = Utils.findRequiredViewAsType(source, R.id.llDateService, "field 'llDateService'", LinearLayout.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
        target.llTypeService = Utils.findRequiredViewAsType(source, R.id.llTypeService, "field 'llTypeService'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        target.llAddressService = Utils.findRequiredViewAsType(source, R.id.llAddressService, "field 'llAddressService'", LinearLayout.class);
        // lvPlan and pcflPlan use classes from the in.srain.cube pull-to-refresh package, so the
        // layout must declare exactly those classes at these ids.
        target.lvPlan = Utils.findRequiredViewAsType(source, R.id.lvPlan, "field 'lvPlan'", LoadMoreListView.class);
        target.pcflPlan = Utils.findRequiredViewAsType(source, R.id.pcflPlan, "field 'pcflPlan'", PtrClassicFrameLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvDateService = Utils.findRequiredViewAsType(source, R.id.tvDateService, "field 'tvDateService'", TextView.class);
        target.tvDateMsg = Utils.findRequiredViewAsType(source, R.id.tvDateMsg, "field 'tvDateMsg'", TextView.class);
        target.tvDateMsgService = Utils.findRequiredViewAsType(source, R.id.tvDateMsgService, "field 'tvDateMsgService'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvTypeService = Utils.findRequiredViewAsType(source, R.id.tvTypeService, "field 'tvTypeService'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvAddressService = Utils.findRequiredViewAsType(source, R.id.tvAddressService, "field 'tvAddressService'", TextView.class);
        target.tvNoPlan = Utils.findRequiredViewAsType(source, R.id.tvNoPlan, "field 'tvNoPlan'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
        target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tvFinishNum, "field 'tvFinishNum'", TextView.class);
        target.tvInTheRough = Utils.findRequiredViewAsType(source, R.id.tvInTheRough, "field 'tvInTheRough'", TextView.class);
        target.rlOfflineMode = Utils.findRequiredViewAsType(source, R.id.rlOfflineMode, "field 'rlOfflineMode'", RelativeLayout.class);
        // From here on several ids differ from their field names, such as grid_material_manager
        // for gridMaterialManager. Renaming an id in the layout requires the change here, while
        // the quoted name only labels the error message.
        target.gridMaterialManager = Utils.findRequiredViewAsType(source, R.id.grid_material_manager, "field 'gridMaterialManager'", GridViewForScrollView.class);
        target.llMultitaskingHome = Utils.findRequiredViewAsType(source, R.id.ll_multitasking_home, "field 'llMultitaskingHome'", LinearLayout.class);
        target.flPlan = Utils.findRequiredViewAsType(source, R.id.flPlan, "field 'flPlan'", FrameLayout.class);
        // The tab strip at id stl goes into the field setSmoothScroll, and the pager at id vp goes
        // into vpMultitasking.
        target.setSmoothScroll = Utils.findRequiredViewAsType(source, R.id.stl, "field 'setSmoothScroll'", SmartTabLayout.class);
        target.vpMultitasking = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpMultitasking'", ViewPager.class);
        // The view at id imgbtnBack is stored in the field imgbtnBack1.
        target.imgbtnBack1 = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack1'", ImageButton.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
        // tvSearch is cast to ImageView, not TextView, so the view at that id must be an ImageView
        // or a subclass of it.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", ImageView.class);
        target.default_title = Utils.findRequiredViewAsType(source, R.id.default_title, "field 'default_title'", LinearLayout.class);
        target.defaultSearch = Utils.findRequiredViewAsType(source, R.id.defaultSearch, "field 'defaultSearch'", LinearLayout.class);
        target.ServiceSearch = Utils.findRequiredViewAsType(source, R.id.ServiceSearch, "field 'ServiceSearch'", LinearLayout.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", RelativeLayout.class);
        target.llTask = Utils.findRequiredViewAsType(source, R.id.llTask, "field 'llTask'", LinearLayout.class);
        target.tvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'tvTask'", TextView.class);
        target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LinearLayout.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
        // The id multiskilled_workers_view must hold the project's MultiSkilledWorkersView, or the
        // cast fails.
        target.multiSkilledWorkersView = Utils.findRequiredViewAsType(source, R.id.multiskilled_workers_view, "field 'multiSkilledWorkersView'", MultiSkilledWorkersView.class);
    }

    @Override
    public void unbind() {
        PlanFrag target = this.target;
        // target is null only after an earlier unbind, so this guard limits unbind to one call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first means the binding no longer references PlanFrag once unbind
        // returns.
        this.target = null;

        // Each field assigned in the constructor is nulled here, so PlanFrag keeps no views after
        // unbind. A binding added above needs a matching line in this list.
        target.rlSearch = null;
        target.edSearch = null;
        target.tvCancel = null;
        target.llTop = null;
        target.llTopService = null;
        target.llDate = null;
        target.llDateService = null;
        target.llType = null;
        target.llTypeService = null;
        target.llAddress = null;
        target.llAddressService = null;
        target.lvPlan = null;
        target.pcflPlan = null;
        target.tvDate = null;
        target.tvDateService = null;
        target.tvDateMsg = null;
        target.tvDateMsgService = null;
        target.tvType = null;
        target.tvTypeService = null;
        target.tvAddress = null;
        target.tvAddressService = null;
        target.tvNoPlan = null;
        target.tvTotalNum = null;
        target.tvFinishNum = null;
        target.tvInTheRough = null;
        target.rlOfflineMode = null;
        target.gridMaterialManager = null;
        target.llMultitaskingHome = null;
        target.flPlan = null;
        target.setSmoothScroll = null;
        target.vpMultitasking = null;
        target.imgbtnBack1 = null;
        target.ivAddress = null;
        target.tvTitle = null;
        target.tvTaskTitle = null;
        target.tvSearch = null;
        target.default_title = null;
        target.defaultSearch = null;
        target.ServiceSearch = null;
        target.layoutSearch = null;
        target.llTask = null;
        target.tvTask = null;
        target.llLabel = null;
        target.tvLabel = null;
        target.multiSkilledWorkersView = null;
    }
}
