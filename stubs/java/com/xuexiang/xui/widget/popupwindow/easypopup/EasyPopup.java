// Stand-in for XUI's EasyPopup, which no registry serves: a PopupWindow around a content layout, shown next
// to an anchor view. Vertical gravity: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges
// aligned; horizontal gravity: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges
// aligned; x and y move it further.
package com.xuexiang.xui.widget.popupwindow.easypopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private View mContentView;
    private boolean mFocusAndOutsideEnable = true;

    public EasyPopup(Context context) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
    }

    public EasyPopup setContentView(int layoutId) {
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup createPopup() {
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) mContentView.findViewById(viewId);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = mContentView.getMeasuredWidth();
        int h = mContentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        // showAsDropDown places the popup's top-left at the anchor's bottom-left, moved by these offsets.
        int[] yOff = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        int[] xOff = {(aw - w) / 2, -w, aw, 0, aw - w};
        mPopupWindow.showAsDropDown(anchor, xOff[horizGravity] + x, yOff[vertGravity] + y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
