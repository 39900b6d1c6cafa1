/*
 * Shows the pending households and narrows them with the search bar, reusing HHViewEdit's search
 * input, radios, list and adapter hooks. households() supplies the first list and newAdapter()
 * builds the row adapter over the same records list. A press of the search button with text in it
 * is answered here by the query of the checked radio; every other click falls through to
 * HHViewEdit.
 */
package india.orgi.npr;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.household.model.HouseholdRecord;
import app.household.ui.HouseholdListAdapter;
import app.util.UiHelper;

import java.util.List;

/**
 * The home screen's "HH summary" list: the downloaded households not yet completed or skipped
 * (state '2' or '3'), with HHViewEdit's search and refresh. Each row can be skipped, and its
 * members open in MemberDetails.
 */
public class HHSummary extends HHViewEdit {

    @Override
    public List<HouseholdRecord> households() {
        // An empty name matches every household.
        return database.searchPendingMembersByName(this, "");
    }

    @Override
    public RecyclerView.Adapter newAdapter() {
        return new HouseholdListAdapter(this, records, recyclerView, this);
    }

    @Override
    public void onClick(View v) {
        // Any other view, or a search box that is empty or only blanks, goes to HHViewEdit's
        // handler unchanged.
        if (v.getId() != searchButton.getId() || UiHelper.checkTrimEqual(searchInput, "")) {
            super.onClick(v);
            return;
        }
        String value = searchInput.getText().toString().trim();
        List<HouseholdRecord> found;
        if (nameRadio.isChecked()) {
            found = database.searchPendingMembersByName(this, value);
        } else if (mobileRadio.isChecked()) {
            found = database.getMembersByMobile(this, value);
        } else if (dobRadio.isChecked()) {
            // Downloaded rows store the date as yyyy-MM-dd, the form stores the typed dd-MM-yyyy.
            String[] parts = value.split("-");
            // Example: 15-08-1980 splits into three parts and is also tried as 1980-08-15. Input
            // that does not have exactly three dash-separated parts is passed unchanged for both
            // forms.
            found = database.searchMembersByDob(this, value, parts.length == 3 ? parts[2] + "-" + parts[1] + "-" + parts[0] : value);
        } else if (headRadio.isChecked()) {
            // The head radio uses the plain name lookup, not the pending-only one that the name
            // radio uses.
            found = database.getMembersByName(this, value);
        } else if (aadhaarRadio.isChecked()) {
            found = database.getMembersByAadhaar(this, value);
        } else {
            // With no radio checked, the search is left to HHViewEdit.
            super.onClick(v);
            return;
        }
        // The list is refilled in place because the adapter was built over this same records
        // instance; notifyDataSetChanged then redraws it.
        records.clear();
        records.addAll(found);
        totalRecordsView.setText("Total Records - " + records.size());
        adapter.notifyDataSetChanged();
    }
}
