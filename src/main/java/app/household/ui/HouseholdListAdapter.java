package app.household.ui;

import android.support.v7.widget.DefaultItemAnimator;

import android.content.Context;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.census.ProgressListener;
import app.db.NprDatabaseHelper;
import app.household.model.HouseholdRecord;
import app.household.model.MemberRecord;
import app.util.UiHelper;

/**
 * Adapter class for household List
 */


public class HouseholdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HouseholdRecord> households;
    public ProgressListener selectionListener;
    public Context context;
    public NprDatabaseHelper store;
    public SparseBooleanArray checkedStates;
    public String selectedHhNo = "";
    public int   expandedPosition = -1;



    public HouseholdListAdapter(Context context, List<HouseholdRecord> data, RecyclerView recyclerView, ProgressListener selectionListener) {
        this.households = data;
        this.context = context;
        store = NprDatabaseHelper.getInstance(context);
        this.selectionListener = selectionListener;

        checkedStates = new SparseBooleanArray(households.size());
        for (int index = 0; index < households.size(); index++) {
            checkedStates.put(index, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        /*
         * houseNumberView shows the household number,
         * headNameView the name of the household head.
         */
        HouseholdViewHolder viewHolder = (HouseholdViewHolder) holder;
        viewHolder.houseNumberView.setText(UiHelper.getStringBuilder("Old - ").append(households.get(position).householdNo).append("").toString());
        viewHolder.newHouseNumberView.setText(households.get(position).newHouseholdNo != null && !households.get(position).newHouseholdNo.equalsIgnoreCase("") ? UiHelper.getStringBuilder("New - ").append(households.get(position).newHouseholdNo).toString() : "");
        viewHolder.headNameView.setText(households.get(position).headName);


        String date = households.get(position).dob;

        viewHolder.headDobView.setText("");
        String[] dashParts = households.get(position).dob.split("-");
        if (dashParts.length > 1 && dashParts[0].length() == 4) {
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
            Date newDate = null;
            try {
                newDate = spf.parse(date);
                spf = new SimpleDateFormat("dd-MM-yyyy");
                date = spf.format(newDate);

                viewHolder.headDobView.setText(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else if (dashParts.length > 1 && dashParts[0].length() == 2) {

            viewHolder.headDobView.setText(households.get(position).dob);
        }


        String[] slashParts = households.get(position).dob.split("/");
        if (slashParts.length > 1 && slashParts[0].length() == 4) {
            SimpleDateFormat spf = new SimpleDateFormat("yyyy/MM/dd");
            Date newDate = null;
            try {
                newDate = spf.parse(households.get(position).dob);
                spf = new SimpleDateFormat("dd-MM-yyyy");
                date = spf.format(newDate);

                viewHolder.headDobView.setText(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else if (slashParts.length > 1 && slashParts[0].length() == 2) {

            viewHolder.headDobView.setText(households.get(position).dob);
        }


        Log.e("block no", UiHelper.getStringBuilder("--->").append(households.get(position).blockNo).toString());
        Log.e("sub eb no", "--->" + households.get(position).subEbNo);

        int hhCompleted = store.getHouseholdCompletedStatus(context, households.get(position).blockNo, households.get(position).subEbNo, households.get(position).householdNo);
        int hhMembersCount = store.getNewMemberCount(context, households.get(position).blockNo, households.get(position).subEbNo, households.get(position).householdNo);

        viewHolder.skipView.setVisibility(households.get(position).status.toString().equalsIgnoreCase("5") || hhMembersCount > 0 ? View.GONE : View.VISIBLE);
        if (hhCompleted != 1) {
            UiHelper.setTextViewColor(context, R.color.red, viewHolder.houseNumberView);
            UiHelper.setTextViewColor(context, R.color.red, viewHolder.headNameView);
            UiHelper.setTextViewColor(context, R.color.red, viewHolder.headDobView);
            viewHolder.newHouseNumberView.setTextColor((context.getResources().getColor(R.color.red)));
        } else {
            UiHelper.setTextViewColor(context, R.color.yellow, viewHolder.houseNumberView);
            UiHelper.setTextViewColor(context, R.color.yellow, viewHolder.headNameView);
            UiHelper.setTextViewColor(context, R.color.yellow, viewHolder.headDobView);
            viewHolder.newHouseNumberView.setTextColor((context.getResources().getColor(R.color.yellow)));
        }

        if (position != -1)
            selectedHhNo = households.get(position).householdNo;

        viewHolder.skipView.setVisibility(households.get(position).status.toString().equalsIgnoreCase("5") ? View.GONE : View.VISIBLE);

        HouseholdViewHolder.setMembers(viewHolder,store.searchMembersByLocation(context, households.get(position).blockNo, households.get(position).subEbNo, selectedHhNo));
        HouseholdViewHolder.setMemberAdapter(viewHolder,new MemberListAdapter(context, HouseholdViewHolder.getMembers(viewHolder)));
        HouseholdViewHolder.getMemberRecycler(viewHolder).setLayoutManager(new LinearLayoutManager(context));
        HouseholdViewHolder.getMemberRecycler(viewHolder).setItemAnimator(new DefaultItemAnimator());
        HouseholdViewHolder.getMemberRecycler(viewHolder).setAdapter(HouseholdViewHolder.getMemberAdapter(viewHolder));

        HouseholdViewHolder.getMemberAdapter(viewHolder).notifyDataSetChanged();
        HouseholdViewHolder.getMemberRecycler(viewHolder).setVisibility(expandedPosition == position ? View.VISIBLE : View.GONE);

        viewHolder.moreImageView.setImageDrawable(expandedPosition  == position ? context.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp) : context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));


        viewHolder.skipView.setOnClickListener(new SkipHouseholdClickListener(this, position));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                      int viewType) {
        View itemView = UiHelper.getInflater(viewGroup, R.layout.houdehold_head_layout1, viewGroup, false);

        return new HouseholdViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return households.size();
    }

    public class HouseholdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView houseNumberView;
        public TextView headNameView;
        public TextView headDobView;
        public TextView skipView;
        public TextView newHouseNumberView;

        public RecyclerView memberRecycler;

        public List<MemberRecord> members;
        public MemberListAdapter memberAdapter;
        public ImageView moreImageView;


        public HouseholdViewHolder(View view) {
            super(view);
            houseNumberView = (TextView) view.findViewById(R.id.textviewHHNumber);
            headNameView = (TextView) view.findViewById(R.id.textviewHHHeadName);
            headDobView = (TextView) view.findViewById(R.id.textviewHHHeadAddress);
            skipView = (TextView) view.findViewById(R.id.textviewHHSkip);
            newHouseNumberView = (TextView) view.findViewById(R.id.textviewNewCHHNumber);
            memberRecycler = (RecyclerView) view.findViewById(R.id.recycler_view1);
            moreImageView= (ImageView) view.findViewById(R.id.imageviewMore);
LinearLayout headLayout= (LinearLayout) view. findViewById(R.id.headLayout);


            moreImageView.setOnClickListener(this);
        }

        public static MemberListAdapter setMemberAdapter(HouseholdViewHolder viewHolder,MemberListAdapter adapter ) {
            viewHolder.memberAdapter = adapter;
            return viewHolder.memberAdapter;
        }

        public static List getMembers(HouseholdViewHolder viewHolder) {
            return viewHolder.members;
        }

        public static List setMembers(HouseholdViewHolder viewHolder,List data) {
            viewHolder.members = data;
            return viewHolder.members;
        }

        public static MemberListAdapter getMemberAdapter(HouseholdViewHolder viewHolder) {
            return viewHolder.memberAdapter;
        }

        public static RecyclerView getMemberRecycler(HouseholdViewHolder viewHolder) {
            return viewHolder.memberRecycler;
        }

        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.imageviewMore) {
                expandedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }

        }
    }
}
