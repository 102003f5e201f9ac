/*
 * Binds the guide page's logo ImageView into GuidePageActivity.ivLogo, found under the given root
 * view or the window's decor view by default, and clears it on unbind, which throws if run twice.
 */
package com.torsalio.wallpaper.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    // Throws if iv_logo is missing or is not an ImageView.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
  }
}
