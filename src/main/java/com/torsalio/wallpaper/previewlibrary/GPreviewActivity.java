package com.torsalio.wallpaper.previewlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.previewlibrary.view.BasePhotoFragment;
import com.torsalio.wallpaper.previewlibrary.wight.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager started by GPreviewBuilder. Its layout (setContentLayout) holds the
 * PhotoViewPager viewPager and may hold the TextView ltAddDot for the "2/5" indicator.
 * currentIndex follows the page on screen. The "isShowSy" extra puts the watermark on every page.
 */
public class GPreviewActivity extends AppCompatActivity {

    protected int currentIndex;
    private final List<BasePhotoFragment> fragments = new ArrayList<>();
    private TextView ltAddDot;
    private boolean showIndicator;

    /**
     * The layout to show; subclasses return their own, which must contain viewPager.
     */
    public int setContentLayout() {
        return R.layout.activity_image_preview_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentLayout());
        Intent intent = getIntent();
        List<String> imgUrls = intent.getStringArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        currentIndex = intent.getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        boolean isShowSy = intent.getBooleanExtra("isShowSy", false);
        boolean isSingleFling = intent.getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        for (String url : imgUrls) {
            fragments.add(BasePhotoFragment.getInstance(url, isShowSy, isSingleFling));
        }
        showIndicator = intent.getSerializableExtra(GPreviewBuilder.KEY_TYPE) == GPreviewBuilder.IndicatorType.Number
                && (fragments.size() > 1 || intent.getBooleanExtra(GPreviewBuilder.KEY_SINGLE_SHOW, false));

        PhotoViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateIndicator();
            }
        });
        ltAddDot = findViewById(R.id.ltAddDot);
        updateIndicator();
    }

    private void updateIndicator() {
        if (ltAddDot == null) {
            return;
        }
        ltAddDot.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        ltAddDot.setText((currentIndex + 1) + "/" + fragments.size());
    }

    /**
     * The pages, one per image, in order.
     */
    public List<BasePhotoFragment> getFragments() {
        return fragments;
    }

    /**
     * A tap on a page's watermark calls this. The plain previewer shows no watermark; the post
     * previewer (ImageInfoActivity) answers with its reward ad, after which it calls clearSy().
     */
    public void showAdApk() {
    }

    /**
     * Leaves the previewer without an animation back.
     */
    public void transformOut() {
        finish();
        overridePendingTransition(0, 0);
    }
}
