/*
 * Connects CommunityDetailActivity to its layout: each required view is looked up by id in the
 * source tree and stored in the matching activity field, and ten clickable views get a debouncing
 * listener that calls target.onViewClick with the clicked view. The clickable views are also kept
 * here so unbind can later detach their listeners. unbind then clears the 18 activity fields and
 * may run only once per binding.
 */
package com.torsalio.wallpaper.activity.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torsalio.wallpaper.R;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private CommunityDetailActivity target;

  /**
   * Kept so unbind can remove this view's listener; the activity also receives the same view as
   * ivMore.
   */
  private View ivMoreView;

  private View homeImageView;

  private View tvLocView;

  private View llOpenView;

  private View tvAttenView;

  /**
   * This and the four views after it are click targets only and have no field in the activity.
   */
  private View ivBackView;

  private View ivPicView;

  private View imageDelView;

  private View llLikeView;

  private View llShareView;

  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_more is absent; the description string names the field and the method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // All ten listeners call the same onViewClick, so it must tell clicks apart by view id; the
    // debouncing base drops repeat clicks that arrive before the previous one has been released on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commitRecyclerview = Utils.findRequiredViewAsType(source, R.id.commit_recyclerview, "field 'commitRecyclerview'", RecyclerView.class);
    // The recharge_details_smart and footer ids feed smartRefreshLayout and classicsFooter; the
    // footer view must be a BallPulseFooter, or the lookup throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", BallPulseFooter.class);
    view = Utils.findRequiredView(source, R.id.home_image, "field 'homeImage' and method 'onViewClick'");
    target.homeImage = Utils.castView(view, R.id.home_image, "field 'homeImage'", ImageView.class);
    homeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tagRecyclerview = Utils.findRequiredViewAsType(source, R.id.tag_recyclerview, "field 'tagRecyclerview'", RecyclerView.class);
    target.imageRecyclerview = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'imageRecyclerview'", RecyclerView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_loc, "field 'tvLoc' and method 'onViewClick'");
    target.tvLoc = Utils.castView(view, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    tvLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onViewClick'");
    target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_atten, "field 'tvAtten' and method 'onViewClick'");
    target.tvAtten = Utils.castView(view, R.id.tv_atten, "field 'tvAtten'", TextView.class);
    tvAttenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The tv_comment id feeds the tvComments field.
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComments'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    // From here on, views are bound only for their click, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClick'");
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_del, "method 'onViewClick'");
    imageDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClick'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // A second unbind throws here instead of dereferencing the click-view references already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the steps below, so any repeat call fails at the check above.
    this.target = null;

    // Clearing the fields drops the activity's references to the views once the layout is torn
    // down.
    target.ivMore = null;
    target.commitRecyclerview = null;
    target.smartRefreshLayout = null;
    target.classicsFooter = null;
    target.homeImage = null;
    target.tagRecyclerview = null;
    target.imageRecyclerview = null;
    target.rlImage = null;
    target.ll_check = null;
    target.tvLoc = null;
    target.headImage = null;
    target.tvName = null;
    target.tvContent = null;
    target.llOpen = null;
    target.tvAtten = null;
    target.tvComments = null;
    target.ivLike = null;
    target.edtInput = null;

    // Each listener is removed before the view reference is dropped, since the anonymous listener
    // holds the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    homeImageView.setOnClickListener(null);
    homeImageView = null;
    tvLocView.setOnClickListener(null);
    tvLocView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
    tvAttenView.setOnClickListener(null);
    tvAttenView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    imageDelView.setOnClickListener(null);
    imageDelView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
