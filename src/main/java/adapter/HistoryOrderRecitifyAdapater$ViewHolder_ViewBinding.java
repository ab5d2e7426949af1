/*
 * Binds the two TextViews of HistoryOrderRecitifyAdapater.ViewHolder to an inflated row and clears
 * them again on unbind. Calling unbind a second time throws, because target is already null.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.R;

public class HistoryOrderRecitifyAdapater$ViewHolder_ViewBinding implements Unbinder {
  private HistoryOrderRecitifyAdapater.ViewHolder target;

  @UiThread
  public HistoryOrderRecitifyAdapater$ViewHolder_ViewBinding(HistoryOrderRecitifyAdapater.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is absent from the row layout.
    target.tv_cheak_name = Utils.findRequiredViewAsType(source, R.id.tv_cheak_name, "field 'tv_cheak_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryOrderRecitifyAdapater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.tv_cheak_name = null;
    target.tv_code = null;
  }
}
