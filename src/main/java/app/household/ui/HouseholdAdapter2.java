/*
 * Shows a list of household records as rows with the old and new household numbers, the head's
 * name and the head's date of birth. Each row is coloured by two status strings read from
 * NprDatabaseHelper. onCreateViewHolder inflates a row, and its holder wires the arrow icon.
 * onBindViewHolder fills in the text, reformats the date and picks a colour, and a tap on the
 * arrow opens SupervisorMemberDetails for that household. The supervisorMode flag and ebNumber,
 * both set by the constructor, decide which database queries supply the statuses, and both are
 * passed on to the opened screen.
 */
package app.household.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.db.NprDatabaseHelper;
import app.household.model.HouseholdRecord;
import india.orgi.npr.R;
import india.orgi.npr.SupervisorMemberDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Declared over the generic ViewHolder type, so each bind casts to HouseholdViewHolder;
 * onCreateViewHolder only ever produces that type.
 */
public class HouseholdAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HouseholdRecord> households;
    public Context context;
    /**
     * Starts at -1 for no row and is set to the tapped row's adapter position before it is used to
     * index households.
     */
    public int selectedPosition = -1;
    public NprDatabaseHelper database;
    public String ebNumber;
    /**
     * Shared by every bind and overwritten for each row, so after a pass it holds the value of the
     * last row bound.
     */
    public String memberStatus;
    public String householdStatus;
    /**
     * Filled in the constructor with one false entry for each household index from 0 to size-1.
     */
    public SparseBooleanArray checkedItems;
    public boolean supervisorMode = false;
    /**
     * A non-static inner class, so it reads the adapter's context, households, ebNumber and
     * supervisorMode directly.
     */
    public class HouseholdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView householdNumber,
                headName,
                newHouseholdNumber,
                skipText,
                headDob;
        public ImageView moreButton;

        public HouseholdViewHolder(View itemView) {
            super(itemView);
            householdNumber = itemView.findViewById(R.id.textviewHHNumber);
            headName = itemView.findViewById(R.id.textviewHHHeadName);
            headDob = itemView.findViewById(R.id.textviewHHHeadAddress);
            skipText = itemView.findViewById(R.id.textviewHHSkip);
            skipText.setVisibility(View.GONE);
            ImageView skipReason = itemView.findViewById(R.id.skip_reason);
            newHouseholdNumber = itemView.findViewById(R.id.textviewNewCHHNumber);
            moreButton = itemView.findViewById(R.id.imageviewMore);
            // Uses the adapter's context, so a non-null context must be passed to the constructor
            // before any row is created.
            moreButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_forward_black_24dp));
            moreButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imageviewMore:
                    if (v.getId() == R.id.imageviewMore) {

                        // getAdapterPosition gives the row's current index in households, and
                        // every extra below reads from that index.
                        selectedPosition = getAdapterPosition();
                        // Rebinds all rows, which repeats the status database lookups for each
                        // visible row.
                        notifyDataSetChanged();
                        Log.e("hhNo","-->"+households.get(selectedPosition).householdNo);
                        Log.e("block no","-->"+households.get(selectedPosition).blockNo);
                        Log.e("sub eb","-->"+households.get(selectedPosition).subEbNo);
                        Intent in = new Intent(context, SupervisorMemberDetails.class);
                        in.putExtra("HH_NO", households.get(selectedPosition).householdNo);
                        in.putExtra("BLOCK_NO", households.get(selectedPosition).blockNo);
                        in.putExtra("SUB_EB_NO", households.get(selectedPosition).subEbNo);
                        in.putExtra("choosedEb", ebNumber);
                        // The receiving screen gets the same flag that chose the per-EB tables in
                        // onBindViewHolder.
                        in.putExtra("SUP_EB_TABLE_CHOOSER", supervisorMode);
                        in.putExtra("ENTRY_FROM", "1");
                        // Sends the number of household rows in this list, as a string.
                        in.putExtra("TOTAL_MEMBER", String.valueOf(households.size()));
                        Log.e("total_member adapter2","-->"+households.size());
                        context.startActivity(in);
                        break;
                    }
            }

        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * in getItemCount and in binds.
     */
    public HouseholdAdapter2(Context context, List<HouseholdRecord> households,
                             RecyclerView recyclerView,boolean supervisorMode,String ebNumber) {

        this.households = households;
        this.context = context;
        database = NprDatabaseHelper.getInstance(context);
        this.supervisorMode = supervisorMode;
        this.ebNumber = ebNumber;
        checkedItems = new SparseBooleanArray(this.households.size());
        for (int i = 0; i < this.households.size(); i++) {
            checkedItems.put(i, false);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {

        HouseholdAdapter2.HouseholdViewHolder viewHolder = (HouseholdAdapter2.HouseholdViewHolder) holder;
        viewHolder.householdNumber.setText("Old - " + households.get(position).householdNo+"");
        viewHolder.headName.setText(households.get(position).headName);

        // Dates given as yyyy-MM-dd or yyyy/MM/dd are shown as dd-MM-yyyy
        viewHolder.headDob.setText("");
        // Splitting on "-" tells the two shapes apart: "2019-03-07" gives a four-character first
        // part and is parsed, while "07-03-2019" gives a two-character first part and is shown
        // unchanged.
        String dashParts[] = households.get(position).dob.split("-");

            // dob holds a date. A value like "2019-03-07" splits into four leading
            // characters, so it is reparsed and shown as "07-03-2019". Values of neither shape set
            // no text in this block.
            if (dashParts.length > 1 && dashParts[0].length() == 4) {
            try {
                String dob = households.get(position).dob;
                SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date parsedDate = parseFormat.parse(dob);
                String shownDate = displayFormat.format(parsedDate);
                viewHolder.headDob.setText(shownDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (dashParts.length > 1 && dashParts[0].length() == 2) {
            viewHolder.headDob.setText(households.get(position).dob);
        }

        // The same value is checked again for slashes, and a value without slashes splits into one
        // part here and skips both branches. A failed parse in either block leaves the empty text
        // set above.
        String slashParts[] = households.get(position).dob.split("/");

        // "2019/03/07" parses with yyyy/MM/dd and shows as "07-03-2019", while "07/03/2019" falls
        // to the next branch and is shown as stored.
        if (slashParts.length > 1 && slashParts[0].length() == 4) {
            try {
                String dob = households.get(position).dob;
                SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date parsedDate = parseFormat.parse(dob);
                String shownDate = displayFormat.format(parsedDate);
                viewHolder.headDob.setText(shownDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (slashParts.length > 1 && slashParts[0].length() == 2) {
            viewHolder.headDob.setText(households.get(position).dob);
        }

        // A null or empty newHouseholdNo clears the text, so a recycled row never keeps an earlier
        // row's new number.
        viewHolder.newHouseholdNumber.setText(households.get(position).newHouseholdNo != null
                && !households.get(position).newHouseholdNo.equalsIgnoreCase("")
                ? "New - " + households.get(position).newHouseholdNo : "");

        // Supervisor mode queries tables named from the EB number, so ebNumber "12" gives
        // "NPR12HH" and "NPR12MEMBER". Otherwise the helper's per-household lookups are used.
        if (supervisorMode) {

            memberStatus = database.getMemberExtra34(households.get(position).householdNo,
                    "NPR" + ebNumber + "HH", "NPR" + ebNumber + "MEMBER");
            householdStatus = database.getMemberExtra36(households.get(position).householdNo,
                    "NPR" + ebNumber + "HH", "NPR" + ebNumber + "MEMBER");

        } else {

            memberStatus = database.getExtra34ForHousehold(households.get(position).householdNo);
            householdStatus = database.getExtra36ForHousehold(households.get(position).householdNo);
        }

        // Any non-empty member status counts as present.
        boolean member = memberStatus != null && memberStatus.length() > 0;

        // The household status needs at least two characters, so a one-character value counts as
        // absent.
        boolean household = householdStatus != null && householdStatus.length() > 1;

        Log.e("hhh", "---");
        // Both statuses: purple; household status only: green; anything else: red
        if (member && household) {
            // Every branch sets all four text colours, since a recycled row would otherwise keep
            // the previous row's colour.
            viewHolder.householdNumber.setTextColor(context.getResources().getColor(R.color.deep_purple_900));
            viewHolder.headName.setTextColor(context.getResources().getColor(R.color.deep_purple_900));
            viewHolder.newHouseholdNumber.setTextColor(context.getResources().getColor(R.color.deep_purple_900));
            viewHolder.headDob.setTextColor(context.getResources().getColor(R.color.deep_purple_900));

        } else if (!member && household) {
            viewHolder.householdNumber.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.headName.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.newHouseholdNumber.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.headDob.setTextColor(context.getResources().getColor(R.color.green));

        } else {


            // Reached when only the member status is present or when neither is; for example,
            // member "x" with household "" gives red.
            viewHolder.householdNumber.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.headName.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.newHouseholdNumber.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.headDob.setTextColor(context.getResources().getColor(R.color.red));
        }

    }




    /**
     * Rows are inflated without being attached to the parent, because the RecyclerView attaches
     * them itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.houdehold_head_layout1, parent, false);
        return new HouseholdAdapter2.HouseholdViewHolder(view);
    }

    /**
     * Counts rows straight from the shared list, which the constructor's loop already needs to be
     * non-null.
     */
    @Override
    public int getItemCount() {
        return households.size();
    }


}
