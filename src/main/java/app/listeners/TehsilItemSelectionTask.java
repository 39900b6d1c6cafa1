/*
 * Runnable that selects the permanent tehsil whose numeric code equals the first member record's
 * permanentSubDistrict. ++i turns tehsil index i into spinner row i + 1, past the prompt row, so
 * tehsil 0 selects row 1.
 */
package app.listeners;

import india.orgi.npr.AddingHH_Form;

public class TehsilItemSelectionTask implements Runnable {

    public final AddingHH_Form form;

    public TehsilItemSelectionTask(AddingHH_Form form) {
        this.form = form;
    }

    @Override
    public void run() {
        for (int i = 0; i < AddingHH_Form.getPermanentTehsils(form).size(); i++) {
            if (Integer.parseInt(AddingHH_Form.getPermanentTehsils(form).get(i).code) == Integer.parseInt(AddingHH_Form.getMemberRecords(form).get(0).permanentSubDistrict)) {
                AddingHH_Form.getPermanentTehsilSpinner(form).setSelection(++i);
                break;
            }
        }
    }

}
