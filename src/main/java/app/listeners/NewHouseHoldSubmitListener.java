/*
 * Handles the submit button of AddNewHouseHold. When validateInput passes, it pads the family
 * member number and the household number to three digits. It then starts AddingHH_Form with extras
 * for a new record: type, serial number, block number, sub-EB number, head name, household number
 * and counter. Finally it finishes the current screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.UiHelper;
import india.orgi.npr.AddNewHouseHold;
import india.orgi.npr.AddingHH_Form;

public class NewHouseHoldSubmitListener implements View.OnClickListener {
    public final AddNewHouseHold household;

    public NewHouseHoldSubmitListener(AddNewHouseHold household) {
        this.household = household;
    }

    @Override
    public void onClick(View v) {
        if (AddNewHouseHold.validateInput(household)) {
            String enteredFamilyMemberNo = AddNewHouseHold.getFamilyMemberNoField(household).getText().toString().trim();
            // Pads to three digits: "5" becomes "005" and "12" becomes "012"; longer text is
            // unchanged.
            enteredFamilyMemberNo = UiHelper.appendString(new StringBuilder(), enteredFamilyMemberNo.length() == 2 ? "0" : "", enteredFamilyMemberNo);
            enteredFamilyMemberNo = UiHelper.appendString(new StringBuilder(), enteredFamilyMemberNo.length() == 1 ? "00" : "", enteredFamilyMemberNo);

            String enteredHhNo = AddNewHouseHold.getHouseHoldNoField(household).getText().toString().trim();
            enteredHhNo = UiHelper.appendString(new StringBuilder(), enteredHhNo.length() == 2 ? "0" : "", enteredHhNo);
            enteredHhNo = UiHelper.appendString(new StringBuilder(), enteredHhNo.length() == 1 ? "00" : "", enteredHhNo);
            Intent intent = new Intent(household, AddingHH_Form.class);
            intent.putExtra("TYPE", "NEW");
            intent.putExtra("SR_NO", "001");
            // When isStarted is true, the block number is the four characters at positions 15 to
            // 18 of the user id location, which must be at least 19 characters long. Otherwise it
            // comes from the active block number in the database.
            if(AddNewHouseHold.isStarted(household))
                intent.putExtra("BLOCK_NO", AddNewHouseHold.getUserIdLocation(household).substring(15, 19));
            else
                intent.putExtra("BLOCK_NO", AddNewHouseHold.getDbHelper(household).getActiveBlockNo(household));
            intent.putExtra("SUB_EB_NO", "00");
            intent.putExtra("HEAD_NAME", AddNewHouseHold.getNameField(household).getText().toString().trim());
            intent.putExtra("HH_NO", enteredHhNo);
            intent.putExtra("COUNTER", enteredFamilyMemberNo);
            household.startActivity(intent);
            // Finishing after startActivity removes this screen from the back stack, so Back does
            // not return to it.
            household.finish();
        }
    }
}
