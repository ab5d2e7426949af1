/*
 * Looks up each view used by the order-creation screen inside a root view, stores it in the
 * matching field of the target activity, and clears those fields again on unbind. The one-argument
 * constructor uses the activity's window decor view as the root, so it must run after the
 * activity's content view is set. The two-argument constructor does the actual lookups. unbind may
 * be called only once, because it nulls the stored target and a second call finds it missing and
 * throws.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.ColorTextView;

public class NewCreatOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind uses a null value here to tell that the
     * bindings were already cleared.
     */
    private NewCreatOrderActivity target;

    public NewCreatOrderActivity_ViewBinding(NewCreatOrderActivity target) {
        // The decor view holds the whole window, content view included, so lookups by id find the
        // views of the activity layout. Called before the layout is set, the first required lookup
        // would fail.
        this(target, target.getWindow().getDecorView());
    }

    public NewCreatOrderActivity_ViewBinding(NewCreatOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class; the quoted text only describes the field in that error. Every id below
        // must therefore exist in the layout with a compatible type.
        target.tvWorkOrderResultTypes = Utils.findRequiredViewAsType(source, R.id.tvWorkOrderResultTypes, "field 'tvWorkOrderResultTypes'", ColorTextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.edOrderRemarkName = Utils.findRequiredViewAsType(source, R.id.edOrderRemarkName, "field 'edOrderRemarkName'", EditText.class);
        target.edOrderRemark = Utils.findRequiredViewAsType(source, R.id.edOrderRemark, "field 'edOrderRemark'", EditText.class);
        target.tv_service_classify = Utils.findRequiredViewAsType(source, R.id.tv_service_classify, "field 'tv_service_classify'", ColorTextView.class);
        target.tvOrderStores = Utils.findRequiredViewAsType(source, R.id.tvOrderStores, "field 'tvOrderStores'", ColorTextView.class);
        // The view with id radio must be a CheckBox or a subclass of it, or binding fails.
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", CheckBox.class);
        target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
        target.tv_oreder_time_new = Utils.findRequiredViewAsType(source, R.id.tv_oreder_time_new, "field 'tv_oreder_time_new'", TextView.class);
        // Bound as a plain TextView, so any TextView subclass such as a Button in the layout
        // satisfies the type check.
        target.btn_commit_order = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'btn_commit_order'", TextView.class);
        target.ed_text = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'ed_text'", EditText.class);
        target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
        target.ll_pamers = Utils.findRequiredViewAsType(source, R.id.ll_pamers, "field 'll_pamers'", LinearLayout.class);
        target.ll_creat_top_laouyt = Utils.findRequiredViewAsType(source, R.id.ll_creat_top_laouyt, "field 'll_creat_top_laouyt'", LinearLayout.class);
        target.ll_new_creat_choose = Utils.findRequiredViewAsType(source, R.id.ll_new_creat_choose, "field 'll_new_creat_choose'", LinearLayout.class);
        target.tv_choose_new_place = Utils.findRequiredViewAsType(source, R.id.tv_choose_new_place, "field 'tv_choose_new_place'", TextView.class);
        target.ed_detaile_place = Utils.findRequiredViewAsType(source, R.id.ed_detaile_place, "field 'ed_detaile_place'", EditText.class);
        // Despite its name this field is typed and checked as a LinearLayout.
        target.view_choose_place = Utils.findRequiredViewAsType(source, R.id.view_choose_place, "field 'view_choose_place'", LinearLayout.class);
        target.ll_secraty_service = Utils.findRequiredViewAsType(source, R.id.ll_secraty_service, "field 'll_secraty_service'", LinearLayout.class);
        target.tv_new_start_time = Utils.findRequiredViewAsType(source, R.id.tv_new_start_time, "field 'tv_new_start_time'", TextView.class);
        target.tv_new_end_time = Utils.findRequiredViewAsType(source, R.id.tv_new_end_time, "field 'tv_new_end_time'", TextView.class);
        target.ll_new_creat_order_meddle_laout = Utils.findRequiredViewAsType(source, R.id.ll_new_creat_order_meddle_laout, "field 'll_new_creat_order_meddle_laout'", LinearLayout.class);
        target.ll_new_creat_order_bottom_laout = Utils.findRequiredViewAsType(source, R.id.ll_new_creat_order_bottom_laout, "field 'll_new_creat_order_bottom_laout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the fields can still be cleared after this.target is reset.
        NewCreatOrderActivity target = this.target;
        // A second unbind fails here rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the activity fields no longer keep the unbound view
        // hierarchy reachable.
        target.tvWorkOrderResultTypes = null;
        target.tvUserName = null;
        target.tvPhone = null;
        target.edOrderRemarkName = null;
        target.edOrderRemark = null;
        target.tv_service_classify = null;
        target.tvOrderStores = null;
        target.radio = null;
        target.imgbtnBack = null;
        target.tv_oreder_time_new = null;
        target.btn_commit_order = null;
        target.ed_text = null;
        target.tv_view = null;
        target.ll_pamers = null;
        target.ll_creat_top_laouyt = null;
        target.ll_new_creat_choose = null;
        target.tv_choose_new_place = null;
        target.ed_detaile_place = null;
        target.view_choose_place = null;
        target.ll_secraty_service = null;
        target.tv_new_start_time = null;
        target.tv_new_end_time = null;
        target.ll_new_creat_order_meddle_laout = null;
        target.ll_new_creat_order_bottom_laout = null;
    }
}
