/*
 * Holds the context, AlertDialog and content view shared by the app's dialogs. Subclasses build
 * the dialog, store it with setDialog and setView, then call showDialog. mDialog must be set
 * before showDialog or dismissDialog is called, since both use it without a null check.
 */
package com.zenvotro.moviestv.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class BaseDialog {
    private Context mContext;
    protected android.support.v7.app.AlertDialog mDialog;
    protected  View mView;


    public BaseDialog(Context context) {
        this.mContext = context;
    }

    protected final AlertDialog getDialog() {
        return this.mDialog;
    }

    protected final void setDialog(AlertDialog dialog) {
        this.mDialog = dialog;
    }


    protected final void setView(View view) {
        this.mView = view;
    }


    protected final Context getContext() {
        return mContext;
    }


    protected final View getView() {
        return this.mView;
    }

    protected final void showDialog() {
        this.mDialog.show();
    }

    protected final void dismissDialog() {
        // Only a dialog that is still showing gets dismissed.
        if(this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }

    }
}
