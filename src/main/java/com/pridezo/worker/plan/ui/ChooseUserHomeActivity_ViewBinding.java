/*
 * Wires a ChooseUserHomeActivity's view fields to views in its layout, and later releases them.
 * The constructor looks up each view by resource id under a root view and stores it in the
 * matching field on the activity. unbind nulls those same fields and drops the activity reference,
 * so it works once per binding. A missing view, or one of the wrong class, makes the lookup throw
 * instead of leaving the field null.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class ChooseUserHomeActivity_ViewBinding implements Unbinder {
  private ChooseUserHomeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs or every required lookup throws.
   */
  public ChooseUserHomeActivity_ViewBinding(ChooseUserHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseUserHomeActivity_ViewBinding(ChooseUserHomeActivity target, View source) {
    this.target = target;

    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.llSearchItem = Utils.findRequiredViewAsType(source, R.id.llSearchItem, "field 'llSearchItem'", LoadMoreListView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
    target.noDataNewCreatOrder = Utils.findRequiredViewAsType(source, R.id.noDataNewCreatOrder, "field 'noDataNewCreatOrder'", LinearLayout.class);
    target.buNoDataNewCreat = Utils.findRequiredViewAsType(source, R.id.buNoDataNewCreat, "field 'buNoDataNewCreat'", Button.class);
    // vInterval is bound as a plain View, so no class check is made for it.
    target.vInterval = Utils.findRequiredView(source, R.id.vInterval, "field 'vInterval'");
    target.btnCreateData = Utils.findRequiredViewAsType(source, R.id.btnCreateData, "field 'btnCreateData'", Button.class);
  }

  @Override
  public void unbind() {
    ChooseUserHomeActivity target = this.target;
    // A second unbind call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.llSearchItem = null;
    target.tv_no_data = null;
    target.imgbtnBack = null;
    target.noDataNewCreatOrder = null;
    target.buNoDataNewCreat = null;
    target.vInterval = null;
    target.btnCreateData = null;
  }
}
