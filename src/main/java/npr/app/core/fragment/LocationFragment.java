/*
 * Inflates the location tab's four buttons and, for each click, starts the progress screen,
 * search/edit, a new household or upload. The extras mirror HhSummaryFragment's, with 0 for TYPE
 * and 1 for ENTRY.
 */
package npr.app.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import india.orgi.npr.AddNewHouseHold;
import india.orgi.npr.HHViewEdit;
import india.orgi.npr.LocationParticularProgress;
import india.orgi.npr.R;
import india.orgi.npr.UploadEB;

/**
 * "Location particular" tab of the home screen: progress, search/edit, new household and upload.
 */
public class LocationFragment extends Fragment implements View.OnClickListener {
    public Button progressButton, searchEditButton, addHouseholdButton, uploadButton;

    public LocationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        progressButton = (Button) view.findViewById(R.id.button_progress);
        searchEditButton = (Button) view.findViewById(R.id.button_search_edit);
        addHouseholdButton = (Button) view.findViewById(R.id.button_add_hh);
        uploadButton = (Button) view.findViewById(R.id.button_upload);
        progressButton.setOnClickListener(this);
        searchEditButton.setOnClickListener(this);
        addHouseholdButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == R.id.button_progress) {
            intent = new Intent(getActivity(), LocationParticularProgress.class);
            // An int extra, unlike the String TYPE sent to HHViewEdit below; the summary tab sends
            // 1 here.
            intent.putExtra("TYPE", 0);
        } else if (v.getId() == R.id.button_search_edit) {
            intent = new Intent(getActivity(), HHViewEdit.class);
            intent.putExtra("TYPE", "0");
        } else if (v.getId() == R.id.button_add_hh) {
            // The new-household screen is started with no extras from this tab.
            intent = new Intent(getActivity(), AddNewHouseHold.class);
        } else {
            // Any other view, including the upload button, lands here.
            intent = new Intent(getActivity(), UploadEB.class);
            intent.putExtra("ENTRY", "1");
        }
        startActivity(intent);
    }
}
