/*
 * Binds the search activity's eleven view fields to views found by id and nulls them all in
 * unbind. These are the loading container, result list, refresh frame, empty-state text,
 * search-type row and its label, search box, cancel button, select-all box, count label and
 * download button. The one-argument constructor looks them up under the activity's window decor
 * view, and the two-argument form under any supplied root. Butter Knife's findRequiredViewAsType
 * throws when an id is absent or the view has another class, so the layout must contain all eleven
 * ids with matching types. No listeners are attached here; the activity sets them in
 * initViewsAndEvents.
 */
package com.pridezo.worker.task.offline.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ClearEditText;
import com.pridezo.worker.task.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class DownloadTaskSearchActivity_ViewBinding implements Unbinder {
  private DownloadTaskSearchActivity target;

  public DownloadTaskSearchActivity_ViewBinding(DownloadTaskSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadTaskSearchActivity_ViewBinding(DownloadTaskSearchActivity target, View source) {
    this.target = target;

    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.lvSearchList = Utils.findRequiredViewAsType(source, R.id.lvSearchList, "field 'lvSearchList'", LoadMoreListView.class);
    target.pcflSearchList = Utils.findRequiredViewAsType(source, R.id.pcflSearchList, "field 'pcflSearchList'", PtrClassicFrameLayout.class);
    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
    target.llServiceStation = Utils.findRequiredViewAsType(source, R.id.llServiceStation, "field 'llServiceStation'", LinearLayout.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.cbPageSelect = Utils.findRequiredViewAsType(source, R.id.cbPageSelect, "field 'cbPageSelect'", CheckBox.class);
    target.tvHu = Utils.findRequiredViewAsType(source, R.id.tvHu, "field 'tvHu'", TextView.class);
    target.tvDownloadTask = Utils.findRequiredViewAsType(source, R.id.tvDownloadTask, "field 'tvDownloadTask'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadTaskSearchActivity target = this.target;
    // A second unbind throws, since the first cleared target. The fields are then nulled so the
    // activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.lvSearchList = null;
    target.pcflSearchList = null;
    target.tvNoTask = null;
    target.llServiceStation = null;
    target.tvServerName = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.cbPageSelect = null;
    target.tvHu = null;
    target.tvDownloadTask = null;
  }
}
