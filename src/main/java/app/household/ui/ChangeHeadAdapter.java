package app.household.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import india.orgi.npr.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.census.ProgressListener;
import app.household.model.MemberRecord;
import app.util.UiHelper;

/**
 * Adapter listing household members to choose a new head.
 */

public class ChangeHeadAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RadioButton selectedButton = null;
    public List<MemberRecord> members;
    public ProgressListener selectionListener;
    public List<String> relationNames = new ArrayList<>();
    public List<String> maleRelationNames = new ArrayList<>();
    public List<String> femaleRelationNames = new ArrayList<>();

    public ChangeHeadAdapter(Context context, List<MemberRecord> data, ProgressListener selectionListener) {
        Log.e("dapter on cons",  "-->");

        this.members = data;
        Log.e("dapter on list", UiHelper.getStringBuilder("-->").append(data.size()).toString());
        this.selectionListener = selectionListener;
        relationNames = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head));
        maleRelationNames = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_male));
        femaleRelationNames = Arrays.asList(context.getResources().getStringArray(R.array.relationship_to_head_female));
    }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               int position) {
      Log.e("dapter on bind", "-->" + position);
      /*
       * serialNumberView shows the member's serial number,
       * nameView the name of the member.
       */
      ChangeHeadViewHolder viewHolder = (ChangeHeadViewHolder) holder;
      viewHolder.serialNumberView.setText(members.get(position).serialNumber);
      viewHolder.nameView.setText(members.get(position).name);
    if (members.get(position).relation.matches("[0-9]+")) {
        if (members.get(position).gender.equalsIgnoreCase("1")) {
            viewHolder.relationView.setText(maleRelationNames.get(Integer.parseInt(members.get(position).relation)));
        } else if (members.get(position).gender.equalsIgnoreCase("2")) {
            viewHolder.relationView.setText(femaleRelationNames.get(Integer.parseInt(members.get(position).relation)));
        } else if (members.get(position).gender.equalsIgnoreCase("3")) {
            viewHolder.relationView.setText(relationNames.get(Integer.parseInt(members.get(position).relation)));
        }

    } else if (members.get(position).relation.matches("^[a-zA-Z]*$")) {
        viewHolder.relationView.setText(members.get(position).relation);
    }
    viewHolder.radioButton.setOnCheckedChangeListener(new HeadRadioCheckListener(this, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
									     int viewType) {
    View itemView = UiHelper.getInflater(viewGroup,R.layout.change_head_adapter_view,
            viewGroup, false);

        return new ChangeHeadViewHolder(itemView);
  }


  @Override
  public int getItemCount() {
      return members.size();
  }

    class ChangeHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView serialNumberView;
        public TextView nameView;
        public TextView relationView;
        public RadioButton radioButton;

        public ChangeHeadViewHolder(View view) {
            super(view);

            serialNumberView = (TextView) view.findViewById(R.id.textviewMemberSerialNumber);
            nameView = (TextView) view.findViewById(R.id.textviewMemberName);
            relationView = (TextView) view.findViewById(R.id.textviewMemberRelation);
            radioButton = (RadioButton) view.findViewById(R.id.radiobutton_chnaged_head);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
