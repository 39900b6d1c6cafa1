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
 * Same rows as MemberListAdapter, but with two colours and ENTRY_FROM "2". Only the last row shows
 * the next arrow.
 */
public class AltMemberListAdapter extends RecyclerView.Adapter {

    public List<MemberRecord> members;
    public Context context;
    public NprDatabaseHelper statusRepository;
    public List<String> relationships = new ArrayList<>();
    public List<String> maleRelationships = new ArrayList<>();
    public List<String> femaleRelationships = new ArrayList<>();

    public AltMemberListAdapter(Context context, List<MemberRecord> members) {
        this.members = members;
        this.context = context;
        statusRepository = NprDatabaseHelper.getInstance(context);
        // These are fixed-size lists backed by the resource arrays; they cannot grow or shrink.
        relationships=Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head));
        maleRelationships = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_male));
        femaleRelationships = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_female));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever viewType is.
        View v = UiHelper.getInflater(parent, R.layout.head_member_few_details1, parent, false);
        return new AltMemberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((AltMemberViewHolder) holder).serialNumberView.setText(members.get(position).serialNumber);
        ((AltMemberViewHolder) holder).nameView.setText(members.get(position).name);

        // Digits index the male ("1"), female ("2") or general ("3") relation array. For example,
        // type "2" with value "0" shows the first female entry, and an index outside the array
        // throws. A letters-only value, even an empty one, is displayed as is.
        if (members.get(position).relation.matches("[0-9]+") ){
            if(members.get(position).gender.equalsIgnoreCase("1")) {
                ((AltMemberViewHolder) holder).relationView.setText(maleRelationships.get(Integer.parseInt(members.get(position).relation)));

            }else if(members.get(position).gender.equalsIgnoreCase("2")){
                ((AltMemberViewHolder) holder).relationView.setText(femaleRelationships.get(Integer.parseInt(members.get(position).relation)));

            }else if(members.get(position).gender.equalsIgnoreCase("3")){
                ((AltMemberViewHolder) holder).relationView.setText(relationships.get(Integer.parseInt(members.get(position).relation)));

            }

        }else if(members.get(position).relation.matches("^[a-zA-Z]*$")){
            ((AltMemberViewHolder) holder).relationView.setText(members.get(position).relation);
        }

        // Unlike MemberListAdapter, there is no red state: statuses 1, 3 and unknown values all
        // show green. The query runs again on every bind.
        int isCompleted = statusRepository.getMemberCompletion(context,members.get(position).blockNo,
                members.get(position).subEbNo,members.get(position).householdNo,members.get(position).serialNumber );
        Log.e("isCompleted","--->"+isCompleted);
        // every status except 2 is shown green, 2 is shown purple
        if (isCompleted != 2) {
            UiHelper.setTextViewColor(context, R.color.green, ((AltMemberViewHolder) holder).serialNumberView);
            UiHelper.setTextViewColor(context, R.color.green, ((AltMemberViewHolder) holder).nameView);
            ((AltMemberViewHolder) holder).relationView.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            UiHelper.setTextViewColor(context, R.color.deep_purple_900, ((AltMemberViewHolder) holder).serialNumberView);
            UiHelper.setTextViewColor(context, R.color.deep_purple_900, ((AltMemberViewHolder) holder).nameView);
            ((AltMemberViewHolder) holder).relationView.setTextColor(context.getResources().getColor(R.color.deep_purple_900));

        }

        // Only the final row can open the details screen, because the arrow carries the only click
        // listener.
        if (position == members.size() - 1) {
            Log.e("size","matched");
            ((AltMemberViewHolder) holder).nextButton.setVisibility(View.VISIBLE);
        } else {
            ((AltMemberViewHolder) holder).nextButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * This is an inner class so onClick can read the adapter's members and context.
     */
    public class AltMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView serialNumberView;
        public TextView nameView;
        public TextView relationView;
        public ImageView nextButton;


        public AltMemberViewHolder(View container) {
            super(container);

            serialNumberView = (TextView) container.findViewById(R.id.textviewMemberSerialNumber);
            nameView = (TextView) container.findViewById(R.id.textviewMemberName);
            relationView = (TextView) container.findViewById(R.id.textviewMemberRelation);
            nextButton = (ImageView) container.findViewById(R.id.imageviewNext);
            nextButton.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            if (view.getId() == nextButton.getId()) {
                int position = getAdapterPosition();
                Intent intent = new Intent(context, MemberDetails.class);

                // Household keys only, no member serial. TOTAL_MEMBER goes as a String, so it must
                // be read with getStringExtra.
                intent.putExtra("HH_NO", members.get(position).householdNo);
                intent.putExtra("BLOCK_NO", members.get(position).blockNo);
                intent.putExtra("SUB_EB_NO", members.get(position).subEbNo);
                intent.putExtra("TOTAL_MEMBER",String.valueOf(members.size()));
                // "2" tells MemberDetails the launch came from this list; MemberListAdapter sends
                // "1".
                intent.putExtra("ENTRY_FROM", "2");
                Log.e("total_member adapter2", "-->" + members.size());
                context.startActivity(intent);
            }
        }
    }
}
