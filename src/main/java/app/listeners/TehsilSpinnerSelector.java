/*
 * Selects the tehsil spinner entry whose code equals the head address's tehsil code, read from
 * index 2 of the shared parts list.
 */
package app.listeners;

import android.util.Log;

import india.orgi.npr.AddingHH_Form;

public class TehsilSpinnerSelector implements Runnable {
    public final SameAddressCheckListener owner;

    public TehsilSpinnerSelector(SameAddressCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.e("tehsil code", "-->" + AddingHH_Form.getHeadAddressParts(owner.form).get(2));
        for (int i = 0; i < AddingHH_Form.getTehsils(owner.form).size(); i++) {
            // No digit check is made here; SameAddressCheckListener schedules this only after
            // index 2 matched digits. There is no break, so the last match wins.
            if (Integer.parseInt(AddingHH_Form.getTehsils(owner.form).get(i).code) == Integer.parseInt(AddingHH_Form.getHeadAddressParts(owner.form).get(2))) {
                AddingHH_Form.getTehsilSpinner(owner.form).setSelection(i + 1);
            }
        }
    }
}
