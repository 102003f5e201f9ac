/*
 * Wires the upload form of UploadPhotoActivity by storing title and content edit fields, four type
 * rows, a tag list with the ll_tag and ll_tagno rows, three text views, a check image and an image
 * list on the activity. Ten views forward clicks to onViewClick. Six of those clickable views are
 * also activity fields, while the back, confirm, location and lock views are held only here.
 * unbind nulls all sixteen activity fields and the ten listeners, and a second call throws.
 */
package com.torsalio.wallpaper.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.wallpaper.R;

public class UploadPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound or unbound flag: unbind sets it to null before clearing anything.
   */
  private UploadPhotoActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener even when the activity holds no
   * field for it.
   */
  private View llType1View;
  private View llType2View;
  private View llType3View;
  private View llType4View;
  private View llTagView;
  private View llPushLockView;
  private View ivBackView;
  private View tvConfirmView;
  private View llLocationView;
  private View llLockView;

  public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target) {
    // From an activity the decor view is used as the search root, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public UploadPhotoActivity_ViewBinding(final UploadPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws IllegalStateException with the quoted field name,
    // so each bound view must exist in the layout at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // Looked up once as a View so the cast field and the listener share one instance; the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'onViewClick'");
    target.llType1 = Utils.castView(view, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    llType1View = view;
    // The debouncing listener ignores clicks that follow an accepted one until the main thread
    // re-enables it, so rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "field 'llType2' and method 'onViewClick'");
    target.llType2 = Utils.castView(view, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    llType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type3, "field 'llType3' and method 'onViewClick'");
    target.llType3 = Utils.castView(view, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
    llType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type4, "field 'llType4' and method 'onViewClick'");
    target.llType4 = Utils.castView(view, R.id.ll_type4, "field 'llType4'", LinearLayout.class);
    llType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tagRecyclerview = Utils.findRequiredViewAsType(source, R.id.tag_recyclerview, "field 'tagRecyclerview'", RecyclerView.class);
    // ll_tagno is only a field and gets no listener, while ll_tag just below is both a field and a
    // click target.
    target.ll_tagno = Utils.findRequiredViewAsType(source, R.id.ll_tagno, "field 'll_tagno'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tag, "field 'll_tag' and method 'onViewClick'");
    target.ll_tag = Utils.castView(view, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    llTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_push_lock, "field 'llPushLock' and method 'onViewClick'");
    target.llPushLock = Utils.castView(view, R.id.ll_push_lock, "field 'llPushLock'", LinearLayout.class);
    llPushLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These two views are bound as fields only, not as click targets.
    target.ivTextCheck = Utils.findRequiredViewAsType(source, R.id.iv_text_check, "field 'ivTextCheck'", ImageView.class);
    target.imageRecyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'imageRecyclerview'", RecyclerView.class);
    // The last four click targets have no activity field; ivBackView, tvConfirmView,
    // llLocationView and llLockView are their only references for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock, "method 'onViewClick'");
    llLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity for the field clearing below after this.target is nulled,
    // so a repeat call fails fast instead of touching released views.
    UploadPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtTitle = null;
    target.edtContent = null;
    target.llType1 = null;
    target.llType2 = null;
    target.llType3 = null;
    target.llType4 = null;
    target.tagRecyclerview = null;
    target.ll_tagno = null;
    target.ll_tag = null;
    target.tvLocation = null;
    target.tvOpen = null;
    target.tvNum = null;
    target.llPushLock = null;
    target.ivTextCheck = null;
    target.imageRecyclerview = null;

    // Detaching every listener drops the anonymous classes that capture the activity, so the views
    // no longer reference it after unbind.
    llType1View.setOnClickListener(null);
    llType1View = null;
    llType2View.setOnClickListener(null);
    llType2View = null;
    llType3View.setOnClickListener(null);
    llType3View = null;
    llType4View.setOnClickListener(null);
    llType4View = null;
    llTagView.setOnClickListener(null);
    llTagView = null;
    llPushLockView.setOnClickListener(null);
    llPushLockView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llLockView.setOnClickListener(null);
    llLockView = null;
  }
}
