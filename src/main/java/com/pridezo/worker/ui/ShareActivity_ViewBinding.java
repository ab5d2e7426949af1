/*
 * Connects ShareActivity's image, its two share rows and the cancel text to layout views by id,
 * and clears them on unbind.
 */
package com.pridezo.worker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches from the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.llWechatFriends = Utils.findRequiredViewAsType(source, R.id.llWechatFriends, "field 'llWechatFriends'", LinearLayout.class);
    target.llCircleFriends = Utils.findRequiredViewAsType(source, R.id.llCircleFriends, "field 'llCircleFriends'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShare = null;
    target.llWechatFriends = null;
    target.llCircleFriends = null;
    target.tvCancel = null;
  }
}
