/*
 * View click handler that closes the AlertDialog given at construction, calling dismiss and then
 * cancel on it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import india.orgi.npr.AddingHH_Form;

public class DialogCloseListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogCloseListener(AddingHH_Form form, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.cancel();
    }

}
