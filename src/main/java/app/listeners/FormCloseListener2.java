/*
 * Dialog button handler that finishes the AddingHH_Form activity it was given, whatever dialog or
 * button fired it.
 */
package app.listeners;

import android.content.DialogInterface;

import india.orgi.npr.AddingHH_Form;

public class FormCloseListener2 implements DialogInterface.OnClickListener {

    public final AddingHH_Form form;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        form.finish();
    }

    public FormCloseListener2(AddingHH_Form adding_hh_form) {
        form = adding_hh_form;
    }
}
