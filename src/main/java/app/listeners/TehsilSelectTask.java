/*
 * Selects the tehsil spinner entry whose code matches the first form record's
 * presentAddressSubDistrict.
 */
package app.listeners;

import android.util.Log;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;

public class TehsilSelectTask implements Runnable {
    public final AddingHH_Form form;

    public TehsilSelectTask(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        // The tehsil code is read from the presentAddressSubDistrict field of the first form record.
        Log.e("tehsil code", UiHelper.getStringBuilder("-->").append(AddingHH_Form.getFormDataList(form).get(0).presentAddressSubDistrict).toString());
        // There is no break, so each matching tehsil is selected in turn and the last one stays.
        // parseInt throws on a non-numeric code or field value. Position i + 1 skips the
        // choose-tehsil prompt at the head of the names.
        for (int i = 0; i < AddingHH_Form.getTehsils(form).size(); i++) {
        if (Integer.parseInt(AddingHH_Form.getTehsils(form).get(i).code) == Integer.parseInt(AddingHH_Form.getFormDataList(form).get(0).presentAddressSubDistrict)) {
            AddingHH_Form.getTehsilSpinner(form).setSelection(i + 1);
              }
          }
    }
}
