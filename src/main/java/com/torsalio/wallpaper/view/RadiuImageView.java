/*
 * Draws the image inside a rounded-rectangle clip. The four corner radii are read once from
 * attributes in the constructor and kept in radii. onDraw rebuilds the path at the current size on
 * every frame and clips to it before the image is drawn.
 */
package com.torsalio.wallpaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torsalio.wallpaper.R;

/**
 * An image clipped to rounded corners. radius (or corner_radius) rounds all four; a corner's own
 * attribute, e.g. left_top_radius (or left_top_corner_radius), overrides it for that corner.
 */
public class RadiuImageView extends AppCompatImageView {

    /**
     * Two values per corner, x then y, in the order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        // With no attribute set, every radius is 0 and the image is drawn square. For example,
        // corner_radius 12px with left_top_radius 4px gives radii {4,4,12,12,12,12,12,12}.
        float all = a.getDimension(R.styleable.RoundCornerImageView_radius,
                a.getDimension(R.styleable.RoundCornerImageView_corner_radius, 0));
        float leftTop = corner(a, R.styleable.RoundCornerImageView_left_top_radius, R.styleable.RoundCornerImageView_left_top_corner_radius, all);
        float rightTop = corner(a, R.styleable.RoundCornerImageView_right_top_radius, R.styleable.RoundCornerImageView_right_top_corner_radius, all);
        float rightBottom = corner(a, R.styleable.RoundCornerImageView_right_bottom_radius, R.styleable.RoundCornerImageView_right_bottom_corner_radius, all);
        float leftBottom = corner(a, R.styleable.RoundCornerImageView_left_bottom_radius, R.styleable.RoundCornerImageView_left_bottom_corner_radius, all);
        a.recycle();
        float[] corners = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
    }

    private static float corner(TypedArray a, int index, int otherIndex, float all) {
        return a.getDimension(index, a.getDimension(otherIndex, all));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // path and rect are reused fields, so drawing allocates nothing; save and restore keep the
        // clip off anything drawn after the image.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
