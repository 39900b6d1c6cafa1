/*
 * Shows one row per household with its old and new numbers, head name and formatted date of birth,
 * coloured by a completion status read from the database. Each row also holds a nested member list
 * that is expanded for at most one row at a time through expandedPosition. A skip link opens a
 * SkipDialogOpener for the row. The adapter carries shared state (selectedHhNo, dbHelper,
 * callback) that the skip listeners read back through their owner chain.
 */
package app.household.ui;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import india.orgi.npr.R;

import app.census.ProgressListener;
import app.db.NprDatabaseHelper;
import app.household.model.HouseholdRecord;
import app.household.model.MemberRecord;
import app.util.UiHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class HouseholdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<HouseholdRecord> households;
    public NprDatabaseHelper dbHelper;
    /**
     * Told the row position after a household is skipped as family migrated.
     */
    public ProgressListener callback;
    /**
     * Household number the skip listeners act on; overwritten both by binding and by
     * SkipDialogOpener.
     */
    public String selectedHhNo;
    /**
     * Position of the single row whose member list is shown; -1 means none.
     */
    public int expandedPosition;
    /**
     * One entry per household, all false at construction; the map is not resized if the list later
     * changes.
     */
    public SparseBooleanArray checkedStates;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same head layout, so viewType is ignored.
        View headView = UiHelper.getInflater(viewGroup, R.layout.houdehold_head_layout1, viewGroup, false);
        return new HouseholdAdapter.HouseholdViewHolder(headView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HouseholdAdapter.HouseholdViewHolder holder = (HouseholdAdapter.HouseholdViewHolder) viewHolder;

        // The appended empty string leaves the text as "Old - " plus the household number.
        StringBuilder oldNumber = UiHelper.getStringBuilder("Old - ").append(households.get(position).householdNo);
        String emptyText = "";
        holder.numberView.setText(oldNumber.append("").toString());
        holder.nameView.setText(households.get(position).headName);
        // The date is shown as dd-MM-yyyy whether it is stored with "-" or "/"
        holder.dobView.setText("");
        // Example: "1985-07-23" splits on "-" into parts whose first is four characters, so it is
        // parsed as yyyy-MM-dd and shown as "23-07-1985"; "23-07-1985" has a two-character first
        // part and is shown unchanged.
        if (households.get(position).dob.split("-").length > 1 && households.get(position).dob.split("-")[0].length() == 4) {
            try {
                DateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd");
                holder.dobView.setText(new SimpleDateFormat("dd-MM-yyyy").format(oldFormat.parse(households.get(position).dob)));
            } catch (ParseException ex1) {
                ex1.printStackTrace();
            }
        } else if (households.get(position).dob.split("-").length > 1 && households.get(position).dob.split("-")[0].length() == 2) {
            holder.dobView.setText(households.get(position).dob);
        }
        // The slash checks run after the dash checks; a value with no separator, or with a first
        // part of another length, leaves the date empty.
        if (households.get(position).dob.split("/").length > 1 && households.get(position).dob.split("/")[0].length() == 4) {
            try {
                DateFormat oldFormat = new SimpleDateFormat("yyyy/MM/dd");
                holder.dobView.setText(new SimpleDateFormat("dd-MM-yyyy").format(oldFormat.parse(households.get(position).dob)));
            } catch (ParseException ex1) {
                ex1.printStackTrace();
            }
        } else if (households.get(position).dob.split("/").length > 1 && households.get(position).dob.split("/")[0].length() == 2) {
            holder.dobView.setText(households.get(position).dob);
        }


        Log.e("test", "0");
        if (households.get(position).newHouseholdNo == null)
            Log.e("test", "value null");
        else
            Log.e("test", "value not null");
        // Only a non-null, non-empty new number gets a "New - " label; otherwise the text is
        // cleared so a recycled holder does not keep a previous row's value.
        if(households.get(position).newHouseholdNo != null && !households.get(position).newHouseholdNo.equalsIgnoreCase("")) {
            StringBuilder newNumber = UiHelper.getStringBuilder("New - ").append(households.get(position).newHouseholdNo);

            holder.newNumberView.setText(newNumber.toString());
        } else {
            holder.newNumberView.setText(emptyText);
        }

        Log.e("test", "1");
        // Both the status and the new-member count are queried from the database on every bind,
        // keyed by block, sub-EB and household number.
        int status = dbHelper.getHouseholdCompletedStatus(context, households.get(position).blockNo,
                households.get(position).subEbNo, households.get(position).householdNo);
        int newHHCount = dbHelper.getNewMemberCount(context,
                households.get(position).blockNo,
                households.get(position).subEbNo,
                households.get(position).householdNo);
        Log.e("test", "2");
        // Status 3 colours the whole row deep purple, any other value green.
        if (status == 3) {
            UiHelper.setTextViewColor(context,R.color.deep_purple_900, holder.numberView);
            UiHelper.setTextViewColor(context,R.color.deep_purple_900, holder.nameView);
            UiHelper.setTextViewColor(context,R.color.deep_purple_900, holder.dobView);
            UiHelper.setTextViewColor(context,R.color.deep_purple_900, holder.newNumberView);
            // This GONE is replaced by the visibility computed a few lines below.
            holder.skipView.setVisibility(View.GONE);
        } else {
            UiHelper.setTextViewColor(context,R.color.green, holder.numberView);
            UiHelper.setTextViewColor(context,R.color.green, holder.nameView);
            UiHelper.setTextViewColor(context,R.color.green, holder.dobView);
            UiHelper.setTextViewColor(context,R.color.green, holder.newNumberView);
        }
        Log.e("isComMember", "---> " + position + " && " + households.get(position).isCompletedMember);
        Log.e("getHouseHoldStatus", "---> " + position + " && " + households.get(position).status);
        // Skip is visible only when isCompletedMember is not "2", status is not "5" and no new
        // members exist; for example isCompletedMember "1", status "0" and count 0 shows it, while
        // a count of 1 hides it.
        holder.skipView.setVisibility(!(households.get(position).isCompletedMember.toString().equalsIgnoreCase("2")) && !(households.get(position).status.toString().equalsIgnoreCase("5")) && newHHCount <= 0 ? View.VISIBLE : View.GONE);
        // Status "2" forces the skip link visible even when the rule above hid it.
        if ((households.get(position).status.toString().equalsIgnoreCase("2")))
            holder.skipView.setVisibility(View.VISIBLE);
        Log.e("test", "3");
        // statusIcon is used directly as a drawable resource id.
        holder.skipIcon.setBackgroundResource(households.get(position).statusIcon);

        // The adapter-wide selectedHhNo is set to this row's number here, and the member query
        // below reads it back.
        if (position != -1)
            selectedHhNo = households.get(position).householdNo;
        Log.e("test", "4");
        // Members are reloaded and a fresh AltMemberListAdapter with its own layout manager is
        // attached each time the row is bound.
        holder.members = dbHelper.searchMembersByLocation(context,
                households.get(position).blockNo, households.get(position).subEbNo, selectedHhNo);
        holder.memberAdapter = new AltMemberListAdapter(context,
                holder.members);
        holder.membersList.setLayoutManager(new LinearLayoutManager(context));
        holder.membersList.setItemAnimator(new DefaultItemAnimator());
        holder.membersList.setAdapter(holder.memberAdapter);
        holder.memberAdapter.notifyDataSetChanged();
        Log.e("test", "5");
        // The constructor sets expandedPosition to -1, which matches no row, so every list starts
        // collapsed.
        holder.membersList.setVisibility(
                expandedPosition != position ? View.GONE : View.VISIBLE);

        // The arrow icon follows the same test as the list visibility, so the two always agree.
        holder.moreButton.setImageDrawable(
                expandedPosition == position ?
                        context.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp) :
                        context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp)
        );
        Log.e("test", "6");

        // A new SkipDialogOpener is attached on every bind so it carries the row's current
        // position.
        holder.skipView.setOnClickListener(new SkipDialogOpener(this, position));
    }

    @Override
    public int getItemCount() {
        return households.size();
    }

    public HouseholdAdapter(Context context, List<HouseholdRecord> list, RecyclerView recyclerView, ProgressListener progressListener) {
        selectedHhNo = "";
        expandedPosition = -1;
        households = list;
        this.context = context;
        dbHelper = NprDatabaseHelper.getInstance(context);
        callback = progressListener;
        // The initial capacity and the loop together give every household index an explicit false
        // entry.
        checkedStates = new SparseBooleanArray(households.size());
        for (int i = 0; i < households.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    /**
     * Non-static inner class, so its click handler can write the outer adapter's expandedPosition.
     */
    public class HouseholdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView dobView;
        public TextView nameView;
        public TextView newNumberView;
        public AltMemberListAdapter memberAdapter;
        public TextView numberView;
        public TextView skipView;
        public ImageView skipIcon;
        public RecyclerView membersList;
        public List<MemberRecord> members;
        public ImageView moreButton;


        public HouseholdViewHolder(View view) {
            super(view);
            numberView = (TextView) view.findViewById(R.id.textviewHHNumber);
            nameView = (TextView) view.findViewById(R.id.textviewHHHeadName);
            dobView = (TextView) view.findViewById(R.id.textviewHHHeadAddress);
            skipView = (TextView) view.findViewById(R.id.textviewHHSkip);

            skipIcon = view.findViewById(R.id.skip_reason);
            newNumberView = (TextView) view.findViewById(R.id.textviewNewCHHNumber);
            membersList = (RecyclerView) view.findViewById(R.id.recycler_view1);
            moreButton = (ImageView) view.findViewById(R.id.imageviewMore);
            LinearLayout navLayout = view.findViewById(R.id.headLayout);
            // Only the expand button gets this holder as its listener; the other views are not
            // clickable here.
            moreButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicking sets this row as the expanded one and rebinds every row, which collapses
            // whichever row was open; clicking an already expanded row keeps it expanded.
            if (view.getId() == R.id.imageviewMore) {
                expandedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }

        }
    }
}
