package app.household.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.db.NprDatabaseHelper;
import app.household.model.MemberRecord;
import app.util.UiHelper;
import india.orgi.npr.MemberDetails;
import india.orgi.npr.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists household members by serial number, name and relation, coloured by completion status. Only
 * the last row shows the next arrow.
 */
public class MemberListAdapter extends RecyclerView.Adapter {


    public List<MemberRecord> members;
    public Context context;
    public NprDatabaseHelper statusRepository;
    /**
     * The constructor replaces these with fixed-size lists backed by the string arrays, so add or
     * remove throws UnsupportedOperationException.
     */
    public List<String> relationships = new ArrayList<>();
    public List<String> maleRelationships = new ArrayList<>();
    public List<String> femaleRelationships = new ArrayList<>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        View v = UiHelper.getInflater(parent, R.layout.head_member_few_details1, parent, false);
        return new MemberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MemberViewHolder) holder).serialNumberView.setText(members.get(position).serialNumber);
        ((MemberViewHolder) holder).nameView.setText(members.get(position).name);

        // A digit string is an index into the array chosen by gender: "1" male, "2" female,
        // "3" general. For example, type "1" with value "2" shows the third male entry, and an
        // index outside the array makes get throw. A letters-only value, including an empty one,
        // is shown as it is.
        if (members.get(position).relation.matches("[0-9]+") ){
            if(members.get(position).gender.equalsIgnoreCase("1")) {
                ((MemberViewHolder) holder).relationView.setText(maleRelationships.get(Integer.parseInt(members.get(position).relation)));

            }else if(members.get(position).gender.equalsIgnoreCase("2")){
                ((MemberViewHolder) holder).relationView.setText(femaleRelationships.get(Integer.parseInt(members.get(position).relation)));

            }else if(members.get(position).gender.equalsIgnoreCase("3")){
                ((MemberViewHolder) holder).relationView.setText(relationships.get(Integer.parseInt(members.get(position).relation)));

            }

        }else if(members.get(position).relation.matches("^[a-zA-Z]*$")){
                    ((MemberViewHolder) holder).relationView.setText(members.get(position).relation);
        }

        // This runs one database lookup per bind, keyed by block, sub-EB, household and serial
        // number, so scrolling repeats the query.
        int isCompleted = statusRepository.getMemberCompletion(context,members.get(position).blockNo,
                members.get(position).subEbNo,members.get(position).householdNo,members.get(position).serialNumber );
        Log.e("isCompleted","--->"+isCompleted);
        // colour the row by completion status: 1 green, 3 purple, anything else red
        if (isCompleted == 1) {
            ((MemberViewHolder) holder).serialNumberView.setTextColor(context.getResources().getColor(R.color.green));
            UiHelper.setTextViewColor(context, R.color.green, ((MemberViewHolder) holder).nameView);
            ((MemberViewHolder) holder).relationView.setTextColor(context.getResources().getColor(R.color.green));
        } else if (isCompleted == 3) {
            ((MemberViewHolder) holder).serialNumberView.setTextColor(context.getResources().getColor(R.color.deep_purple_900));
            UiHelper.setTextViewColor(context, R.color.deep_purple_900, ((MemberViewHolder) holder).nameView);
            ((MemberViewHolder) holder).relationView.setTextColor(context.getResources().getColor(R.color.deep_purple_900));

        }else {
            UiHelper.setTextViewColor(context, R.color.red, ((MemberViewHolder) holder).serialNumberView);
            UiHelper.setTextViewColor(context, R.color.red, ((MemberViewHolder) holder).nameView);
            ((MemberViewHolder) holder).relationView.setTextColor(context.getResources().getColor(R.color.red));

        }

        // The next arrow is the only view given a click listener, so the details screen opens only
        // from the final row.
        if (position == members.size() - 1) {
            Log.e("size","matched");
            ((MemberViewHolder) holder).nextButton.setVisibility(View.VISIBLE);
        } else {
            ((MemberViewHolder) holder).nextButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }


    /**
     * Keeps the caller's list itself, not a copy, and reads the three relation arrays once.
     */
    public MemberListAdapter(Context context, List<MemberRecord> members) {
        this.members = members;
        this.context = context;
        statusRepository = NprDatabaseHelper.getInstance(context);
        relationships=Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head));
        maleRelationships = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_male));
        femaleRelationships = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_female));
    }


    /**
     * This is an inner class so the click handler can reach the adapter's members and context.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView serialNumberView;
        public TextView nameView;
        public TextView relationView;
        public ImageView nextButton;

        public MemberViewHolder(View container) {
            super(container);
            serialNumberView = (TextView) container.findViewById(R.id.textviewMemberSerialNumber);
            nameView = (TextView) container.findViewById(R.id.textviewMemberName);
            relationView = (TextView) container.findViewById(R.id.textviewMemberRelation);
            nextButton = (ImageView) container.findViewById(R.id.imageviewNext);
            nextButton.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // In the constructor, only nextButton is given this listener.
            if (view.getId() == nextButton.getId()) {
                int position = getAdapterPosition();
                Intent intent = new Intent(context, MemberDetails.class);

                // These extras identify the household, not the tapped member. TOTAL_MEMBER is sent
                // as a String, so it must be read with getStringExtra.
                intent.putExtra("HH_NO", members.get(position).householdNo);
                intent.putExtra("BLOCK_NO", members.get(position).blockNo);
                intent.putExtra("SUB_EB_NO", members.get(position).subEbNo);
                // "1" marks this list as the caller; AltMemberListAdapter sends "2".
                intent.putExtra("ENTRY_FROM", "1");
                intent.putExtra("TOTAL_MEMBER",String.valueOf(members.size()));
                Log.e("total_member adapter2", "-->" + members.size());
                context.startActivity(intent);
            }
        }
    }

}
