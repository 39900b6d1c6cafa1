/*
 * Lists the EB names handed in and colours each row from three database flags: completed, active
 * and supervisor-completed. Each bind runs these queries for its row, so a rebound row reflects
 * the stored state. Tapping a row's arrow, or its hidden download icon, opens Supervisor_View for
 * that EB in a fresh task and finishes this activity. SUP_EB_TABLE_CHOOSER is false for an active
 * EB and true otherwise.
 */
package app.household.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.db.NprDatabaseHelper;
import app.util.UiHelper;

import india.orgi.npr.R;
import india.orgi.npr.Supervisor_View;

import java.util.ArrayList;

public class EbListAdapter extends RecyclerView.Adapter
{
    public NprDatabaseHelper dataStore;
    public ArrayList<String> ebNames;
    public Activity activity;
    public ProgressDialog progressDialog;

    public EbListAdapter(Activity activity, ArrayList<String> ebAssigned)
    {
        this.ebNames = ebAssigned;
        this.activity = activity;
        // Helper fetched once through getInstance and reused for every per-row query.
        this.dataStore = NprDatabaseHelper.getInstance(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Downloading Data");
        progressDialog.setMessage("Processing. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType)
    {
        View view = UiHelper.getInflater(group, R.layout.assignedeb_list, group, false);
        return new EbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        EbViewHolder viewHolder = (EbViewHolder) holder;
        viewHolder.title.setText(ebNames.get(position));
        int isCompleted = dataStore.getEbCompletedStatus(activity, ebNames.get(position));
        int isActive = dataStore.getEbActive(activity, ebNames.get(position));

        // Red unless the pair (completed, active) is (1,0), (1,1) or (0,1); for example (0,0), or
        // a completed value of 2 with active 0, gives red.
        if ((isCompleted == 0 && isActive == 0) || !(isCompleted == 1 && isActive == 0 ||
                (isCompleted == 1 && isActive == 1) || (isCompleted == 0 && isActive == 1)))
        {
            viewHolder.title.setTextColor(activity.getResources().getColor(R.color.red));
            // An INVISIBLE view takes no touches, so red rows can't be opened through the arrow.
            viewHolder.next.setVisibility(View.INVISIBLE);
        }
        else
        {
            viewHolder.title.setTextColor(activity.getResources().getColor(R.color.green));
            UiHelper.setImageDrawable(activity, R.drawable.ic_chevron_right_green_24dp, viewHolder.next);
            viewHolder.next.setVisibility(View.VISIBLE);
        }

        // Checked last, so a supervisor-completed EB turns deep purple and loses its arrow
        // whatever colour was chosen above.
        if (dataStore.getSupervisorEbCompleted(ebNames.get(position)) == 1){
            viewHolder.title.setTextColor(activity.getResources().getColor(R.color.deep_purple_900));
            viewHolder.next.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount()
    {
        return ebNames.size();
    }

    public class EbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView title;
        public ImageView download, next;

        public EbViewHolder(View view)
        {
            super(view);
            this.title = (TextView) view.findViewById(R.id.textview1);
            this.download = (ImageView) view.findViewById(R.id.imageviewDownload);
            this.next = (ImageView) view.findViewById(R.id.imageviewNext);
            this.download.setOnClickListener(EbViewHolder.this);
            // The download icon shares the row's click handler but starts hidden.
            download.setVisibility(View.INVISIBLE);
            next.setOnClickListener(EbViewHolder.this);
        }

        @Override
        public void onClick(View v)
        {
            Intent supervisor_View = null;
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed;
            // ebNames.get would then throw.
            int pos = getAdapterPosition();
            dataStore.getEbCompletedStatus(activity, ebNames.get(pos));
            // Only the active flag decides the extra; an inactive EB, completed or not, opens with
            // SUP_EB_TABLE_CHOOSER true.
            if ((dataStore.getEbActive(activity, ebNames.get(pos)) == 1))
            {
                Log.e("Choosed", "Active EB" + pos);
                supervisor_View = new Intent(activity, Supervisor_View.class);
                // NEW_TASK with CLEAR_TASK clears the current task, so back from Supervisor_View
                // doesn't return to this list.
                supervisor_View.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                supervisor_View.putExtra("CHOOSED_EB", ebNames.get(pos));
                supervisor_View.putExtra("SUP_EB_TABLE_CHOOSER", false);

            }
            else
            {
                Log.e("Choosed", "Inactive Completed EB" + pos);
                supervisor_View = new Intent(activity, Supervisor_View.class);
                supervisor_View.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                supervisor_View.putExtra("CHOOSED_EB", ebNames.get(pos));
                supervisor_View.putExtra("SUP_EB_TABLE_CHOOSER", true);
            }
            activity.startActivity(supervisor_View);
            activity.finish();
        }
    }
}
