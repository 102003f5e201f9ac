/*
 * A single previewer page. The URL and two flags travel in the fragment's arguments. onCreate
 * reads the watermark flag, and onViewCreated loads the image with Glide, hiding the spinner when
 * loading succeeds or fails. A GestureDetector on the image turns a confirmed single tap, or a
 * mostly vertical fling when that is enabled, into transformOut on the hosting GPreviewActivity.
 * clearSy can hide the watermark at any time after that.
 */
package com.torsalio.wallpaper.previewlibrary.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.previewlibrary.GPreviewActivity;

/**
 * One page of the previewer: the image (photoView) with a spinner (loading) until it arrives and,
 * when asked for, the watermark (img_sy), whose tap asks the previewer to remove it. A tap on the
 * image closes the previewer, and so does a vertical fling when enabled.
 */
public class BasePhotoFragment extends Fragment {

    /**
     * These argument keys belong to this fragment's own Bundle; they only happen to match the
     * activity's extra names.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_SHOW_SY = "isShowSy";
    private static final String KEY_SINGLE_FLING = "isSingleFling";

    /**
     * This is a working copy of the watermark flag. clearSy changes only this field, and the
     * arguments keep the value they were built with.
     */
    private boolean isShowSy;
    private View imgSy;

    /**
     * The values go into setArguments rather than fields, so the fragment manager can restore them
     * when it recreates the page.
     */
    public static BasePhotoFragment getInstance(String url, boolean isShowSy, boolean isSingleFling) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(KEY_SHOW_SY, isShowSy);
        bundle.putBoolean(KEY_SINGLE_FLING, isSingleFling);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowSy = requireArguments().getBoolean(KEY_SHOW_SY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_photo_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        boolean isSingleFling = args.getBoolean(KEY_SINGLE_FLING);
        ImageView photoView = view.findViewById(R.id.photoView);
        View loading = view.findViewById(R.id.loading);
        // The watermark view is kept in a field so that clearSy, which may be called from the
        // activity, can reach it.
        imgSy = view.findViewById(R.id.img_sy);
        showSy();
        // The cast requires every host of this fragment to be a GPreviewActivity or a subclass.
        imgSy.setOnClickListener(v -> ((GPreviewActivity) requireActivity()).showAdApk());
        // Both callbacks return false, so Glide still performs its usual handling: it sets the
        // drawable, or the error placeholder, into photoView.
        Glide.with(this).load(args.getString(KEY_URL)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loading.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loading.setVisibility(View.GONE);
                return false;
            }
        }).into(photoView);
        GestureDetector detector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            // Claiming the down event is needed for the detector to receive the rest of the
            // gesture; without it neither the tap nor the fling would fire.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Confirmed taps wait until a double tap is ruled out, so a double tap does not close
            // the page.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                close();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only speed is compared, not direction. For example, velocityX 200 with velocityY
                // -1500 closes the page, while velocityX 1500 with velocityY 200 leaves it open.
                if (isSingleFling && Math.abs(velocityY) > Math.abs(velocityX)) {
                    close();
                    return true;
                }
                return false;
            }
        });
        photoView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    private void close() {
        ((GPreviewActivity) requireActivity()).transformOut();
    }

    private void showSy() {
        // imgSy is null until onViewCreated, so a clearSy call that comes earlier only updates the
        // flag, which the first showSy then applies.
        if (imgSy != null) {
            imgSy.setVisibility(isShowSy ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes the watermark off this page, e.g. after the reward ad was watched.
     */
    public void clearSy() {
        isShowSy = false;
        showSy();
    }
}
