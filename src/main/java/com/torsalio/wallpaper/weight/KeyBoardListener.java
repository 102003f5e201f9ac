package com.torsalio.wallpaper.weight;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from how much of the window it covers.
 */
public class KeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        int[] visibleHeight = {0};
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            if (visibleHeight[0] == 0) {
                visibleHeight[0] = height;
                return;
            }
            // A shrink of more than 200 px is the keyboard opening; growing back by as much is it
            // closing. Smaller changes (status bar, insets) are ignored.
            if (visibleHeight[0] - height > 200) {
                listener.keyBoardShow(visibleHeight[0] - height);
                visibleHeight[0] = height;
            } else if (height - visibleHeight[0] > 200) {
                listener.keyBoardHide(height - visibleHeight[0]);
                visibleHeight[0] = height;
            }
        });
    }
}
