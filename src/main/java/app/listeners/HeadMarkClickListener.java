/*
 * Asks for confirmation before marking a chosen household member as head. The form, member list,
 * an existing dialog and a value map are public fields so that the YES and NO handlers created
 * here can reach them. With no member selected (index -1), it only shows a toast and builds no
 * dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

import app.household.model.MemberRecord;

import app.util.UiHelper;

import india.orgi.npr.AddingHH_Form;

public class HeadMarkClickListener implements View.OnClickListener {
				public final AddingHH_Form form;
				public final List<MemberRecord> members;
				/**
				 * Both confirmation buttons close this dialog, which is the one passed in and not
				 * the confirmation dialog built in onClick.
				 */
				public final AlertDialog mAlertDialog;
				public final Map<String, String> values;

				public HeadMarkClickListener(AddingHH_Form form, List<MemberRecord> members, AlertDialog dialog, Map<String, String> values) {
								this.form = form;
								this.members = members;
								mAlertDialog = dialog;
								this.values = values;
				}

				@Override
				public void onClick(View v) {
								if (AddingHH_Form.getSelectedMemberIndex(form) == -1) {
																Toast.makeText(form, "Choose any member to mark them as HEAD",Toast.LENGTH_SHORT).show();
												} else {
																Log.e("Click member", UiHelper.getStringBuilder("-->").append(members.get(AddingHH_Form.getSelectedMemberIndex(form)).name).toString());
																AlertDialog.Builder alert = new AlertDialog.Builder(form);
																alert.setTitle("Are you sure ?");
																alert.setMessage("To mark as a Head to selected member,click on YES to continue else click on NO");
																alert.setPositiveButton("YES", new HeadConfirmListener(HeadMarkClickListener.this));

																alert.setNegativeButton("NO", new CancelHeadListener(HeadMarkClickListener.this));
																alert.create().show();

												}
								}

}
