/*
 * Closes the new-household screen by finishing the AddNewHouseHold activity when the view is
 * clicked.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.AddNewHouseHold;

public class HouseHoldCancelListener implements View.OnClickListener {
    public final AddNewHouseHold household;

    public HouseHoldCancelListener(AddNewHouseHold household) {
        this.household = household;
    }

    @Override
    public void onClick(View v) {
        household.finish();
    }
}
