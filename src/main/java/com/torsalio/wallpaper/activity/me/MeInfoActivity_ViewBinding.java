/*
 * Binds the profile-editing screen by filling eight fields on MeInfoActivity: the head image, five
 * text rows, the title and an input box. Taps on the head image, the back button, four row
 * containers and confirm all go to the one onViewClick handler through debouncing listeners. Each
 * lookup is required, so a layout that lacks one of these ids, or uses a widget of another type,
 * throws during construction. The binding keeps its own references to the seven clickable views so
 * unbind can detach their listeners after nulling the activity's fields. unbind works only once.
 */
package com.torsalio.wallpaper.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class MeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that the bindings are
   * still live.
   */
  private MeInfoActivity target;

  private View headImageView;

  private View ivBackView;

  private View llNameView;

  private View llSexView;

  private View llDateView;

  private View llCityView;

  private View tvConfirmView;

  public MeInfoActivity_ViewBinding(MeInfoActivity target) {
    // Searches from the decor view, so setContentView must already have run or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MeInfoActivity_ViewBinding(final MeInfoActivity target, View source) {
    this.target = target;

    View view;
    // The head image is both a field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onViewClick'");
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", ImageView.class);
    headImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // In this binding the text rows only display values; taps are caught on the ll_ containers
    // registered below, not on these text views.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The four row containers are click targets only, with no activity field, so the stored view
    // is the only reference used to clear the listener.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClick'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MeInfoActivity target = this.target;
    // A second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references even if the binding object
    // itself is kept.
    target.headImage = null;
    target.tvId = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvDate = null;
    target.tvCity = null;
    target.tvTitle = null;
    target.edtInput = null;

    // Each listener captures the activity, so clearing it keeps a surviving view from holding the
    // activity.
    headImageView.setOnClickListener(null);
    headImageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
