/*
 * Inflates the summary tab's four buttons and sends every click to one handler, which picks the
 * screen to start and its extras. Any view not matched by the first three branches opens UploadEB.
 */
package npr.app.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import india.orgi.npr.HHSummary;
import india.orgi.npr.HHViewEdit;
import india.orgi.npr.LocationParticularProgress;
import india.orgi.npr.R;
import india.orgi.npr.UploadEB;

/**
 * "HH summary" tab of the home screen: progress, the pending households, search/edit and upload.
 */
public class HhSummaryFragment extends Fragment implements View.OnClickListener {
    public Button progressButton, householdsButton, searchEditButton, uploadButton;

    public HhSummaryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hh_summary, container, false);
        progressButton = (Button) view.findViewById(R.id.button_summary_progress);
        householdsButton = (Button) view.findViewById(R.id.button_summary_households);
        searchEditButton = (Button) view.findViewById(R.id.button_summary_search_edit);
        uploadButton = (Button) view.findViewById(R.id.button_summary_upload);
        progressButton.setOnClickListener(this);
        householdsButton.setOnClickListener(this);
        searchEditButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == R.id.button_summary_progress) {
            intent = new Intent(getActivity(), LocationParticularProgress.class);
            // TYPE is an int here but a String for the two list screens, so each receiving screen
            // has to read it with the matching getter. This tab sends 1 where the location tab
            // sends 0.
            intent.putExtra("TYPE", 1);
        } else if (v.getId() == R.id.button_summary_households) {
            intent = new Intent(getActivity(), HHSummary.class);
            // HHSummary gets TYPE as the String "1".
            intent.putExtra("TYPE", "1");
        } else if (v.getId() == R.id.button_summary_search_edit) {
            intent = new Intent(getActivity(), HHViewEdit.class);
            intent.putExtra("TYPE", "1");
        } else {
            // This branch catches the upload button and any other view; ENTRY is 2 here and 1 from
            // the location tab.
            intent = new Intent(getActivity(), UploadEB.class);
            intent.putExtra("ENTRY", "2");
        }
        startActivity(intent);
    }
}
