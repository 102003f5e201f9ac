/*
 * Lets the user mark images as hidden and toggle a text-hide flag, then returns both to the
 * caller. initData takes the list from the Intent extra image, drops entries whose URL is the 假数据
 * placeholder, and shows the rest in a three-column grid. Tapping an item's head_image sets its
 * inde to 1, unless MediaTypeDetector reports type 2, which is refused with a toast. Confirm puts
 * the edited list and textHide into the result with RESULT_OK and finishes; back finishes without
 * setting a result.
 */
package com.torsalio.wallpaper.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.DyHiddenImageListAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.ImageInfoBean;
import com.torsalio.wallpaper.utils.MediaTypeDetector;
import com.torsalio.wallpaper.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 公开设置（隐藏图片）
 */
public class HiddenPhotoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerview;
    @BindView(R.id.iv_text_check)
    ImageView ivTextCheck;


    private ArrayList<ImageInfoBean> imagePaths = new ArrayList<>();
    DyHiddenImageListAdapter dyImageListAdapter;
    /**
     * textHide starts at 0 and is 1 only while the check view is selected.
     */
    private int textHide;

    @Override
    protected int initLayout() {

        return R.layout.activity_hidden_photo;
    }

    @Override
    protected void initView() {
        tvTitle.setText("公开设置");

    }

    @Override
    protected void initData() {
        imagePaths = (ArrayList<ImageInfoBean>) getIntent().getExtras().getSerializable("image");

        // 去掉占位数据
        Iterator<ImageInfoBean> iterator = imagePaths.iterator();
        while (iterator.hasNext()) {
            if ("假数据".equals(iterator.next().getImageUrl())) {
                iterator.remove();
            }
        }
        initImage();
    }

    private void initImage() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imageRecyclerview.setLayoutManager(gridLayoutManager);
        imageRecyclerview.setItemAnimator(new DefaultItemAnimator());
        dyImageListAdapter = new DyHiddenImageListAdapter(imagePaths, R.layout.item_hiddenimage_list);
        imageRecyclerview.setAdapter(dyImageListAdapter);
        dyImageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.head_image) {
                    // Because the adapter wraps imagePaths, position picks the same item in both
                    // lists.
                    int imageType = MediaTypeDetector.getMediaType(dyImageListAdapter.getData().get(position).getImageUrl());
                    if (imageType == 2) {
                        ToastUtil.showToast("视频无法隐藏哟");
                    } else {
                        // Marking only sets inde to 1; tapping the item again leaves it at 1.
                        imagePaths.get(position).setInde(1);
                        dyImageListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_push_lock, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_push_lock:
                // Each tap flips the check view and keeps textHide in step: selected means 1,
                // cleared means 0.
                if (ivTextCheck.isSelected()) {
                    textHide = 0;
                    ivTextCheck.setSelected(false);
                } else {
                    ivTextCheck.setSelected(true);
                    textHide = 1;
                }
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // Sends back the whole edited list, not just the marked items, together with the
                // flag.
                intent.putExtra("image",imagePaths);
                intent.putExtra("textHide",textHide);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
