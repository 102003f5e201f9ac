package com.torsalio.wallpaper.base;

import android.content.Context;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

/**
 * Base for view models that share a context, an optional loading dialog and a listener of type T.
 * show and dismiss act only when a dialog was passed in, so with the context-only constructor both
 * do nothing and mListener stays null.
 */
public class BaseViewModel<T extends RequestListener> {
    protected Context mContext;
    protected MiniLoadingDialog loadingDialog;
    protected T mListener;

    public BaseViewModel(Context context){
        this.mContext = context;
    }

    public BaseViewModel(Context context, MiniLoadingDialog loadingDialog, T listener){
        this.mContext = context;
        this.loadingDialog = loadingDialog;
        this.mListener = listener;
    }

    protected void show() {
        show(null);
    }

    protected void show(String arg) {
        if (loadingDialog != null){
            // A null message keeps the dialog's current text; a non-null message replaces it
            // before the dialog is shown.
            if (arg != null)loadingDialog.updateMessage(arg);
            loadingDialog.show();
        }
    }

    protected void dismiss() {
        if (loadingDialog != null)loadingDialog.dismiss();
    }
    
}
