/*
 * When the box is checked, fills the father and mother sections from the previous household
 * member's record. It works out that member's three-digit number, reads the parent details from
 * the database helper, and sets names and birth dates. For a parent born in India, it reloads the
 * state names and posts delayed runnables that pick the stored state and district once the lists
 * are in place. The two form modes differ only in where the current member number comes from and
 * which runnables they post. A toast is shown when the mother's birth country is not India.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import java.util.ArrayList;
import java.util.List;

public class PreviousMemberListener implements CompoundButton.OnCheckedChangeListener
{
    public final AddingHH_Form form;

    public PreviousMemberListener(AddingHH_Form form)
    {
        this.form = form;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        // Unchecking does nothing, so values copied earlier stay in the fields.
        if(isChecked)
        {
            // The name lists are emptied before their adapters are told, so the spinners drop
            // their old rows; then the parents-in-family box is unchecked and both member spinners
            // are hidden.
            AddingHH_Form.getFatherNames(form).clear();
            AddingHH_Form.getMotherNames(form).clear();
            AddingHH_Form.getFatherAdapter(form).notifyDataSetChanged();
            AddingHH_Form.getMotherAdapter(form).notifyDataSetChanged();
            AddingHH_Form.getParentsInFamilyCheckBox(form).setChecked(false);
            AddingHH_Form.getMaleMemberSpinner(form).setVisibility(View.GONE);
            AddingHH_Form.getFemaleMemberSpinner(form).setVisibility(View.GONE);
            // Mode names are compared ignoring case; any mode other than UPDATE or ADDING returns
            // at once with no toast.
            if(AddingHH_Form.getFormMode(form).equalsIgnoreCase("UPDATE"))
            {
                // The member number is read from the first list entry's memberSrNo field; a non-numeric
                // value throws.
                final int currentMember = Integer.parseInt(AddingHH_Form.getMemberList(form).get(0).memberSrNo);
                // There is no check for the first member: a current number of 1 gives 0, which
                // pads to "000".
                final int previousMember = currentMember-1;
                Log.e("this member","-->"+ currentMember);
                Log.e("previous member","-->"+ previousMember);
                final String previousText = String.valueOf(previousMember);
                // pad the previous member number to three digits
                final String memberNum = UiHelper.appendString(new StringBuilder(), previousText.length() != 2 ? "" : "0", previousText);
                // Trace: 12 gives "12", then "012"; 5 gives "5", then "005"; 123 passes through
                // both steps unchanged.
                final String memNum = UiHelper.appendString(new StringBuilder(), memberNum.length() == 1 ? "00" : "", memberNum);
                // Holds whatever the helper returns and is handed to the delayed runnables, which
                // read it after this method has finished.
                final List memberDetails = new ArrayList();
                // Details are read by position: 0 to 4 the father's name, birth date, birth country,
                // state and district, 5 to 9 the mother's. Fewer than ten entries throws.
                memberDetails.addAll(AddingHH_Form.getDbHelper(form).getMemberParents(memNum, AddingHH_Form.getHouseholdNumber(form)));
                // Each entry is cast to CharSequence or String, so the casts hold only if the
                // helper returns strings; another type throws ClassCastException.
                AddingHH_Form.getFatherNameField(form).setText((CharSequence) memberDetails.get(0));
                AddingHH_Form.getFatherDobField(form).setText((CharSequence) memberDetails.get(1));
                // The birth country is matched case-insensitively, so "INDIA" counts too; any
                // other country leaves the father's state and district alone.
                if (((String) memberDetails.get(2)).equalsIgnoreCase("India"))
                {
                    AddingHH_Form.getFatherCountrySpinner(form).setSelection(83);
                    // Old states and names are cleared, and the adapter told, before the reload,
                    // so no stale entries remain in the spinner.
                    AddingHH_Form.getFatherStates(form).clear();
                    AddingHH_Form.getFatherStateNames(form).clear();
                    AddingHH_Form.getFatherStateAdapter(form).notifyDataSetChanged();
                    AddingHH_Form.setFatherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                    // The choose-state entry goes in ahead of the state names; the delayed
                    // selectors count on it with their k + 1 positions.
                    UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getFatherStateNames(form));
                    AddingHH_Form.setFatherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                    for (int k = 0; k < AddingHH_Form.getFatherStates(form).size(); k++)
                    {
                        AddingHH_Form.getFatherStateNames(form).add(AddingHH_Form.getFatherStates(form).get(k).value);
                    }
                    AddingHH_Form.getFatherStateAdapter(form).notifyDataSetChanged();
                    // Only codes of one or more digits schedule a selection; the district check
                    // sits inside, so a district is picked only when a state was.
                    if ((((String) memberDetails.get(3)).matches("[0-9]+")))
                    {
                        // A no-argument Handler posts to the looper of the thread running this
                        // callback, so both selections run there later, the district one half a
                        // second after the state one.
                        new Handler().postDelayed(new SelectSubEbRunnable(this,memberDetails), 500);
                        if ((((String) memberDetails.get(4)).matches("[0-9]+"))) {
                            new Handler().postDelayed(new SelectHouseholdRunnable(this,memberDetails), 1000);
                        }
                    }
                }
                // The mother's section follows the same steps but uses early returns, which also
                // skip the toast at the end.
                AddingHH_Form.getMotherNameField(form).setText((CharSequence) memberDetails.get(5));
                AddingHH_Form.getMotherDobField(form).setText((CharSequence) memberDetails.get(6));
                if (((String) memberDetails.get(7)).equalsIgnoreCase("India"))
                {
                    AddingHH_Form.getMotherCountrySpinner(form).setSelection(83);
                    AddingHH_Form.getMotherStates(form).clear();
                    AddingHH_Form.getMotherStateNames(form).clear();
                    AddingHH_Form.getMotherStateAdapter(form).notifyDataSetChanged();
                    AddingHH_Form.setMotherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                    UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getMotherStateNames(form));
                    AddingHH_Form.setMotherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                    for (int l = 0; l < AddingHH_Form.getMotherStates(form).size(); l++)
                    {
                        AddingHH_Form.getMotherStateNames(form).add(AddingHH_Form.getMotherStates(form).get(l).value);
                    }
                    AddingHH_Form.getMotherStateAdapter(form).notifyDataSetChanged();
                    // A non-numeric state code returns here with no selection and no toast.
                    if (!(((String) memberDetails.get(8)).matches("[0-9]+"))) {
                        return;
                    }
                    new Handler().postDelayed(new SelectBlockRunnable(this,memberDetails), 500);
                    if (!(((String) memberDetails.get(9)).matches("[0-9]+"))) {
                        return;
                    }
                    new Handler().postDelayed(new SelectSlotRunnable(this,memberDetails), 1000);
                    // Whenever the mother was born in India this branch returns, so the toast
                    // below is reached only for other countries.
                    return;
                }
            }
            else
                if(AddingHH_Form.getFormMode(form).equalsIgnoreCase("ADDING"))
                {
                    // ADDING mode takes the current number from the form's member number field;
                    // for example "003" parses to 3, so the previous record is "002".
                    final int currentMember = Integer.parseInt(AddingHH_Form.getMemberNumber(form));
                    final int previousMember = currentMember-1;
                    Log.e("this member","-->"+ currentMember);
                    Log.e("previous member","-->"+ previousMember);
                    final String previousText = String.valueOf(previousMember);
                    // pad the previous member number to three digits
                    final String memberNum = UiHelper.appendString(new StringBuilder(), previousText.length() != 2 ? "" : "0", previousText);
                    final String memNum = UiHelper.appendString(new StringBuilder(), memberNum.length() == 1 ? "00" : "", memberNum);
                    final List memberDetails = new ArrayList();
                    memberDetails.addAll(AddingHH_Form.getDbHelper(form).getMemberParents(memNum, AddingHH_Form.getHouseholdNumber(form)));
                    AddingHH_Form.getFatherNameField(form).setText((CharSequence) memberDetails.get(0));
                    AddingHH_Form.getFatherDobField(form).setText((CharSequence) memberDetails.get(1));
                    if (((String) memberDetails.get(2)).equalsIgnoreCase("India"))
                    {
                        AddingHH_Form.getFatherCountrySpinner(form).setSelection(83);
                        AddingHH_Form.getFatherStates(form).clear();
                        AddingHH_Form.getFatherStateNames(form).clear();
                        AddingHH_Form.getFatherStateAdapter(form).notifyDataSetChanged();
                        AddingHH_Form.setFatherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                        UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getFatherStateNames(form));
                        AddingHH_Form.setFatherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                        for (int k = 0; k < AddingHH_Form.getFatherStates(form).size(); k++)
                        {
                            AddingHH_Form.getFatherStateNames(form).add(AddingHH_Form.getFatherStates(form).get(k).value);
                        }
                        AddingHH_Form.getFatherStateAdapter(form).notifyDataSetChanged();
                        if ((((String) memberDetails.get(3)).matches("[0-9]+")))
                        {
                            // The father's state and district are picked at 500 ms and 1000 ms;
                            // RestoreMemberSelection matches the district code at index 4 against
                            // the father's district list.
                            new Handler().postDelayed(new SelectSubBlockRunnable(this,memberDetails), 500);
                            if ((((String) memberDetails.get(4)).matches("[0-9]+"))) {
                                new Handler().postDelayed(new RestoreMemberSelection(this,memberDetails), 1000);
                            }
                        }
                    }
                    AddingHH_Form.getMotherNameField(form).setText((CharSequence) memberDetails.get(5));
                    AddingHH_Form.getMotherDobField(form).setText((CharSequence) memberDetails.get(6));
                    if (((String) memberDetails.get(7)).equalsIgnoreCase("India"))
                    {
                        AddingHH_Form.getMotherCountrySpinner(form).setSelection(83);
                        AddingHH_Form.getMotherStates(form).clear();
                        AddingHH_Form.getMotherStateNames(form).clear();
                        AddingHH_Form.getMotherStateAdapter(form).notifyDataSetChanged();
                        AddingHH_Form.setMotherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                        UiHelper.addStringToList(form, R.string.choose_state, AddingHH_Form.getMotherStateNames(form));
                        AddingHH_Form.setMotherStates(form, AddingHH_Form.getDbHelper(form).getStates(form));
                        for (int l = 0; l < AddingHH_Form.getMotherStates(form).size(); l++)
                        {
                            AddingHH_Form.getMotherStateNames(form).add(AddingHH_Form.getMotherStates(form).get(l).value);
                        }
                        AddingHH_Form.getMotherStateAdapter(form).notifyDataSetChanged();
                        if (!(((String) memberDetails.get(8)).matches("[0-9]+"))) {
                            return;
                        }
                        // RestoreStateSelection selects the mother's state matching index 8 and
                        // refills her district list; half a second later RestoreDistrictSelection
                        // searches that refilled list for the code at index 9.
                        new Handler().postDelayed(new RestoreStateSelection(this,memberDetails), 500);
                        if (!(((String) memberDetails.get(9)).matches("[0-9]+"))) {
                            return;
                        }
                        new Handler().postDelayed(new RestoreDistrictSelection(this,memberDetails), 1000);
                        return;
                    }
                }
                else
                {
                    return;
                }

            // Reached in either mode when the mother's birth country is not India, even if the
            // father's details were filled.
            Toast.makeText(form, form.getResources().getString(R.string.previous_memebr_details_not_complete), Toast.LENGTH_SHORT).show();
        }
    }
}
