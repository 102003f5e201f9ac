/*
 * Connects RankActivity's refresh layout, header, list, count label and the top three entries'
 * avatars, names, ids and rewards to views in the layout. Taps on the three avatars and on the
 * back, record and today buttons all go to the activity's onViewClick, which has to tell them
 * apart by view id. Each clickable view is also kept here, so unbind() can detach its listener
 * after clearing the activity's fields.
 */
package com.torsalio.wallpaper.activity.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torsalio.wallpaper.R;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so null marks a binding that has already been
   * cleared.
   */
  private RankActivity target;

  /**
   * The six View fields hold only the click targets. The three avatars are also stored on the
   * activity, while back, record and today exist only here.
   */
  private View ivHeadCover1View;

  private View ivHeadCover2View;

  private View ivHeadCover3View;

  private View ivBackView;

  private View ivRecordView;

  private View ivTodayView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // With no source view given, the decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, with the field name in its message, if the id is missing
    // or the view is of another class, so the activity never receives a view of the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recharge_details_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rank_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // An avatar is both a field and a click target. It is fetched once, castView checks that it is
    // an ImageView before it is assigned, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_head_cover_1, "field 'ivHeadCover1' and method 'onViewClick'");
    target.ivHeadCover1 = Utils.castView(view, R.id.iv_head_cover_1, "field 'ivHeadCover1'", ImageView.class);
    ivHeadCover1View = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap reaches onViewClick once. Every listener here passes the tapped view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_cover_2, "field 'ivHeadCover2' and method 'onViewClick'");
    target.ivHeadCover2 = Utils.castView(view, R.id.iv_head_cover_2, "field 'ivHeadCover2'", ImageView.class);
    ivHeadCover2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_cover_3, "field 'ivHeadCover3' and method 'onViewClick'");
    target.ivHeadCover3 = Utils.castView(view, R.id.iv_head_cover_3, "field 'ivHeadCover3'", ImageView.class);
    ivHeadCover3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvOneReward = Utils.findRequiredViewAsType(source, R.id.tv_one_reward, "field 'tvOneReward'", TextView.class);
    target.tvTwoReward = Utils.findRequiredViewAsType(source, R.id.tv_two_reward, "field 'tvTwoReward'", TextView.class);
    target.tvThreeReward = Utils.findRequiredViewAsType(source, R.id.tv_three_reward, "field 'tvThreeReward'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvId1 = Utils.findRequiredViewAsType(source, R.id.tv_id1, "field 'tvId1'", TextView.class);
    target.tvId2 = Utils.findRequiredViewAsType(source, R.id.tv_id2, "field 'tvId2'", TextView.class);
    target.tvId3 = Utils.findRequiredViewAsType(source, R.id.tv_id3, "field 'tvId3'", TextView.class);
    // Back, record and today have no field on the activity. Only their listener is bound, and the
    // view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onViewClick'");
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_today, "method 'onViewClick'");
    ivTodayView = view;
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
    RankActivity target = this.target;
    // A second call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 19 activity fields are nulled, so the activity stops holding views once they are gone.
    target.smartRefreshLayout = null;
    target.classicsHeader = null;
    target.recyclerView = null;
    target.ivHeadCover1 = null;
    target.ivHeadCover2 = null;
    target.ivHeadCover3 = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvOneReward = null;
    target.tvTwoReward = null;
    target.tvThreeReward = null;
    target.tvCount = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvId1 = null;
    target.tvId2 = null;
    target.tvId3 = null;

    // The listeners are removed as well, because each one captures target and would otherwise keep
    // the activity reachable from its views.
    ivHeadCover1View.setOnClickListener(null);
    ivHeadCover1View = null;
    ivHeadCover2View.setOnClickListener(null);
    ivHeadCover2View = null;
    ivHeadCover3View.setOnClickListener(null);
    ivHeadCover3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    ivTodayView.setOnClickListener(null);
    ivTodayView = null;
  }
}
