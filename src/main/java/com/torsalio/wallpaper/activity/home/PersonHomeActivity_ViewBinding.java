/*
 * Binds PersonHomeActivity's profile screen by looking up a pager and tabs, a head image, name,
 * id, four counters, several profile texts and a root image by id and storing them on the
 * activity. Eight views get click listeners that all forward to onViewClick. Four of those
 * clickable views are also activity fields, and the other four are held only here. unbind clears
 * the twenty activity fields and the eight listeners, and it may be called only once.
 */
package com.torsalio.wallpaper.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;

public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private PersonHomeActivity target;

  /**
   * These eight references let unbind detach listeners, including from the views the activity has
   * no field for.
   */
  private View ivMoreView;
  private View tvAttenView;
  private View ll3View;
  private View ll4View;
  private View ivBackView;
  private View llSendView;
  private View ll1View;
  private View ll2View;

  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must be the root that contains every bound id; when called from the one-argument
   * constructor it is the window's decor view.
   */
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this lookup throw IllegalStateException
    // quoting the field name, so the layout must contain every view bound here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.IvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'IvHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvZodiac = Utils.findRequiredViewAsType(source, R.id.tv_zodiac, "field 'tvZodiac'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Fetched once as a View so the same instance is both cast into ivMore and given the listener;
    // a cast failure reports the field, not the method.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing wrapper lets one click through and ignores further ones until the main thread
    // re-enables it, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_atten, "field 'tvAtten' and method 'onViewClick'");
    target.tvAtten = Utils.castView(view, R.id.tv_atten, "field 'tvAtten'", TextView.class);
    tvAttenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClick'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClick'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // root is bound only as an ImageView field and gets no listener.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ImageView.class);
    // iv_back, ll_send, ll_1 and ll_2 exist only as click targets, and their sole references are
    // the private fields here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onViewClick'");
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClick'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClick'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target before nulling the field lets the activity's fields be cleared while any
    // later unbind call finds null and throws.
    PersonHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.IvHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvZodiac = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvDesc = null;
    target.ivMore = null;
    target.tvAtten = null;
    target.ll3 = null;
    target.ll4 = null;
    target.root = null;

    // Clearing each listener releases the anonymous class that captures the activity; the views
    // were stored in fields because four of them are never assigned to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvAttenView.setOnClickListener(null);
    tvAttenView = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
  }
}
