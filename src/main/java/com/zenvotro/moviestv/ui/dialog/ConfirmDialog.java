/*
 * Builds, shows and wires a confirmation dialog in one constructor call: the dialog_confirm layout
 * is inflated, the message is rendered into it as HTML, the dialog is created and shown, and the
 * cancel and OK buttons get click handlers. setMessage must run before setupButtons because it
 * creates the view in which setupButtons finds the buttons. Back press and outside touches do not
 * close the dialog, so it closes through its buttons.
 */
package com.zenvotro.moviestv.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.ui.views.CustomButton;
import com.zenvotro.moviestv.util.TmdbHelper;

public final class ConfirmDialog extends BaseDialog{

    public ConfirmDialog(Context context, String message, ConfirmListener listener) {
        this(context);
        setMessage(message);
        setupButtons(listener);
    }

    private void setupButtons(final ConfirmListener listener) {
        ((CustomButton)getView().findViewById(AppIds.ViewIds.mBtnCancel)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                dismissDialog();
            }
        }));
        ((CustomButton)getView().findViewById(AppIds.ViewIds.mBtnOK)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                 // The listener runs before the dialog is dismissed; if onConfirm throws, the
                 // dialog stays open.
                 listener.onConfirm();
                 dismissDialog();
            }
        }));
    }


    /**
     * Leaves the view and dialog null until setMessage runs, so this constructor alone gives a
     * dialog that cannot be shown.
     */
    public ConfirmDialog(Context context) {
        super(context);
    }

    private void setMessage(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getContext());
        View dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_confirm, (ViewGroup)null);
        this.setView(dialogView);
        dialogBuilder.setView(this.getView());
        AlertDialog dialog = dialogBuilder.create();
        this.setDialog(dialog);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is drawn, not the
        // default window background.
        this.getDialog().getWindow().setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        this.getDialog().getWindow().setSoftInputMode(5);
        // Outside touches and the back key are both ignored; the user must pick Cancel or OK.
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().setCancelable(false);
        TmdbHelper.INSTANCE.setHtmlText((TextView)this.getView().findViewById(AppIds.ViewIds.mTvMessage), message);
        this.showDialog();
    }




    public interface ConfirmListener {
        void onConfirm();
    }

}
