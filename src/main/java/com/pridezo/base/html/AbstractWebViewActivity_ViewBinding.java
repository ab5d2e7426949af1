/*
 * Looks up the common web-screen views by id in a source view (right button, WebView, progress
 * wrapper, title bar) and stores them in AbstractWebViewActivity's fields; unbind clears them
 * again. Subclass bindings extend this class and call super.unbind last.
 */
package com.pridezo.base.html;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.R;

public class AbstractWebViewActivity_ViewBinding implements Unbinder {
  private AbstractWebViewActivity target;

  public AbstractWebViewActivity_ViewBinding(AbstractWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbstractWebViewActivity_ViewBinding(AbstractWebViewActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails with an exception here
    // rather than leaving a null field.
    target.imgbtnRight = Utils.findRequiredViewAsType(source, R.id.imgbtnRight, "field 'imgbtnRight'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.baseweb_webview, "field 'mWebView'", WebView.class);
    target.llProgressbar = Utils.findRequiredViewAsType(source, R.id.llPbWrapper, "field 'llProgressbar'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AbstractWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw on the line above.
    this.target = null;

    target.imgbtnRight = null;
    target.mWebView = null;
    target.llProgressbar = null;
    target.title = null;
  }
}
