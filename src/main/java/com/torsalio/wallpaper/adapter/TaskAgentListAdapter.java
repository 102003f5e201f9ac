/*
 * Binds agent task tiers to rows whose level label and gradient background come from the row's
 * layout position 0 to 4. A bonus of zero disables the claim button and shows the unavailable
 * text. Any other bonus enables it with the claim text. The claim button is a child-click target
 * for the hosting screen.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.TaskAgentBean;

import java.util.List;

public class TaskAgentListAdapter extends BaseQuickAdapter<TaskAgentBean, BaseViewHolder> {

    public TaskAgentListAdapter(List<TaskAgentBean> data, int layoutId) {
        super(layoutId,data);
    }

    /**
     * A field shared by every bind rather than a local, so it carries over between rows.
     */
    String rank;
    @Override
    protected void convert(BaseViewHolder helper, TaskAgentBean bean) {

        TextView tvGet = (TextView) helper.getView(R.id.tv_get);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_root);

        // Uses the layout position, so tiers follow on-screen order: position 0 is "一级" with
        // gradual_task_list1, through position 4 as "五级" with gradual_task_list5.
        int position = helper.getLayoutPosition();

        // For positions 5 and above no branch runs: rank keeps the text from the last bound row
        // and the background stays as the recycled view had it.
        if (position == 0){
            rank = "一级";
            relativeLayout.setBackgroundResource(R.drawable.gradual_task_list1);
        }else if (position == 1){
            rank = "二级";
            relativeLayout.setBackgroundResource(R.drawable.gradual_task_list2);
        }else if (position == 2){
            rank = "三级";
            relativeLayout.setBackgroundResource(R.drawable.gradual_task_list3);
        }else if (position == 3){
            rank = "四级";
            relativeLayout.setBackgroundResource(R.drawable.gradual_task_list4);
        }else if (position == 4){
            rank = "五级";
            relativeLayout.setBackgroundResource(R.drawable.gradual_task_list5);
        }

        // Selected and enabled are both set in each branch, so the drawable state of a recycled
        // button always matches this row's bonus.
        if (bean.getBonusNum() == 0){
            tvGet.setSelected(true);
            tvGet.setEnabled(false);
            tvGet.setText("不可领取");
        }else {
            tvGet.setSelected(false);
            tvGet.setEnabled(true);
            tvGet.setText("领取");
        }


        helper.setText(R.id.tv_num,bean.getTopSecondAgent()+"");
        helper.setText(R.id.tv_rank,rank);
        helper.setText(R.id.tv_money,bean.getBonusNum()+"");

        helper.addOnClickListener(R.id.tv_get);

    }

}
