/*
 * Fills the father and mother choice lists of the household form when the watched box is ticked. A
 * DD-MM-YYYY birth date must already be entered. Eligible male and female members of the same
 * household are then fetched from the database, and only those born strictly before that date are
 * listed as "serial name" after a prompt. Unticking hides both spinners and empties both lists. A
 * missing or malformed date shows a toast and unticks the parents-in-family box.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.household.model.MemberRecord;
import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;
import india.orgi.npr.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DobCheckedChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener {
  public final AddingHH_Form form;

  public DobCheckedChangeListener(AddingHH_Form addingHH_Form) {
    this.form = addingHH_Form;
  }

  @Override
  public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
    if (isChecked) {
      final String dob = AddingHH_Form.getDobField(this.form).getText().toString();
      if (AddingHH_Form.getDobField(this.form)
              .getText()
              .toString()
              .matches("([0-9]{2})-([0-9]{2})-([0-9]{4})")
          && !AddingHH_Form.getDobField(this.form).getText().toString().equalsIgnoreCase("")) {
        AddingHH_Form.getParentsSameAsPreviousCheckBox(this.form).setChecked(false);
        AddingHH_Form.getMaleMemberSpinner(this.form).setVisibility(View.VISIBLE);
        AddingHH_Form.getFemaleMemberSpinner(this.form).setVisibility(View.VISIBLE);
        List<MemberRecord> male = new ArrayList<MemberRecord>();
        // Eligibility comes from the database query for this block, sub-EB, household and member
        // number; the date test below narrows it further.
        male =
            AddingHH_Form.getDatabase(this.form)
                .getEligibleMaleMembers(
                    this.form,
                    AddingHH_Form.getBlockNo(this.form),
                    AddingHH_Form.getSubEbNo(this.form),
                    AddingHH_Form.getHouseholdNo(this.form),
                    AddingHH_Form.getMemberNo(this.form));
        // The list is cleared and the prompt re-added on every tick, so repeated ticks do not
        // duplicate entries; the prompt sits at index 0.
        AddingHH_Form.getFatherNames(this.form).clear();
        AddingHH_Form.getFatherAdapter(this.form).notifyDataSetChanged();
        UiHelper.addStringToList(
            this.form, R.string.select_father_name, AddingHH_Form.getFatherNames(this.form));
        // Only members born before the entered date of birth can be the father
        for (int k = 0; k < male.size(); k++) {
          // The stored date goes through formatDate and is parsed with the same format as the
          // entered one. Example: entered 10-05-1990 keeps a member born 01-01-1960 and skips one
          // born 10-05-1990.
          String memDob = AddingHH_Form.formatDate(this.form, male.get(k).dob);
          SimpleDateFormat simpleDateFormat =
              AddingHH_Form.getDateFormat(this.form);
          Date enteredDate = null;
          Date memberDate = null;
          try {
            enteredDate = simpleDateFormat.parse(dob);
            memberDate = AddingHH_Form.getDateFormat(this.form).parse(memDob);
          } catch (ParseException e) {
            e.printStackTrace();
          }
          // The comparison is strict, so a member born on the same day as the entered date is not
          // listed, nor one whose stored date cannot be read.
          if (memberDate != null && memberDate.before(enteredDate)) {
            AddingHH_Form.getFatherNames(this.form)
                .add(male.get(k).serialNumber + " " + male.get(k).name);
          }
          AddingHH_Form.getFatherAdapter(this.form).notifyDataSetChanged();
        }
        AddingHH_Form.getFatherAdapter(this.form).notifyDataSetChanged();
        List<MemberRecord> female = new ArrayList<MemberRecord>();
        female =
            AddingHH_Form.getDatabase(form)
                .getEligibleFemaleMembers(
                    form,
                    AddingHH_Form.getBlockNo(form),
                    AddingHH_Form.getSubEbNo(form),
                    AddingHH_Form.getHouseholdNo(form),
                    AddingHH_Form.getMemberNo(form));
        // The mother list is rebuilt the same way: cleared, prompt added, then filtered by the
        // strict before-date rule.
        AddingHH_Form.getMotherNames(form).clear();
        AddingHH_Form.getFatherAdapter(form).notifyDataSetChanged();
        UiHelper.addStringToList(form, R.string.select_mother_name, AddingHH_Form.getMotherNames(form));
        for (int i = 0; i < female.size(); i++) {
          Date enteredDate = null;
          String memDob = AddingHH_Form.formatDate(form, female.get(i).dob);
          Date memberDate = null;
          try {
            enteredDate = AddingHH_Form.getDateFormat(form).parse(dob);
            memberDate = AddingHH_Form.getDateFormat(form).parse(memDob);
          } catch (ParseException e) {
            e.printStackTrace();
          }
          if (memberDate != null && memberDate.before(enteredDate)) {
            AddingHH_Form.getMotherNames(form)
                .add(female.get(i).serialNumber + " " + female.get(i).name);
          }
          AddingHH_Form.getMotherAdapter(form).notifyDataSetChanged();
        }
      } else {
        // Reached when the field is empty or not in DD-MM-YYYY form, such as 1-5-1990.
        Toast.makeText(
                this.form,
                this.form.getResources().getString(R.string.enter_member_dob_first),
                Toast.LENGTH_SHORT)
            .show();
        // Unticks the parents-in-family box, then returns before the mother adapter refresh at the
        // end.
        AddingHH_Form.getParentsInFamilyCheckBox(this.form).setChecked(false);
        return;
      }
    } else {
      // Unticking hides both spinners and empties both lists, prompts included.
      AddingHH_Form.getMaleMemberSpinner(this.form).setVisibility(View.GONE);
      AddingHH_Form.getFemaleMemberSpinner(this.form).setVisibility(View.GONE);
      AddingHH_Form.getFatherNames(this.form).clear();
      AddingHH_Form.getMotherNames(this.form).clear();
      AddingHH_Form.getFatherAdapter(this.form).notifyDataSetChanged();
    }
    // Runs after both the valid-date path and the unticked path, so the mother spinner shows its
    // current list.
    AddingHH_Form.getMotherAdapter(this.form).notifyDataSetChanged();
  }
}
