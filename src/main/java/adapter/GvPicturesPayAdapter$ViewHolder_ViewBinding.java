/*
 * Binds the imgPicture field of GvPicturesPayAdapter.ViewHolder to a row view when
 * ButterKnife.bind creates it, and releases it on unbind. A second unbind throws, because target
 * is already null.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.R;

public class GvPicturesPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GvPicturesPayAdapter.ViewHolder target;

  @UiThread
  public GvPicturesPayAdapter$ViewHolder_ViewBinding(GvPicturesPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Looks up R.id.imgPicture and casts it to ImageView. It throws with the quoted field name if
    // the layout lacks that view.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GvPicturesPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
  }
}
