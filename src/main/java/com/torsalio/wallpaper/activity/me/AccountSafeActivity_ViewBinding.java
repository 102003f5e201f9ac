/*
 * Butter Knife binding for AccountSafeActivity. The constructor assigns three TextViews by id and
 * gives five clickable views debouncing listeners that all forward to onViewClick: iv_back, ll_wx,
 * ll_qq, ll_pwd and ll_cannel. onViewClick then switches on the view id. unbind clears the fields
 * and listeners and throws if it is called twice.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View viewIvBack;

  private View viewLlWx;

  private View viewLlQq;

  private View viewLlPwd;

  private View viewLlCannel;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // The decor view is the search root, so every bound id must exist in the layout that is
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or is not a TextView, and the quoted description
    // ends up in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    // Views used only for clicks are not given to the activity; they are kept here just so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClick'");
    viewLlWx = view;
    // Every listener forwards the clicked view itself, so onViewClick can tell the rows apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClick'");
    viewLlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onViewClick'");
    viewLlPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cannel, "method 'onViewClick'");
    viewLlCannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tv_qq = null;
    target.tv_wx = null;

    // Each of the five listeners is removed, so the views no longer keep a reference to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlWx.setOnClickListener(null);
    viewLlWx = null;
    viewLlQq.setOnClickListener(null);
    viewLlQq = null;
    viewLlPwd.setOnClickListener(null);
    viewLlPwd = null;
    viewLlCannel.setOnClickListener(null);
    viewLlCannel = null;
  }
}
