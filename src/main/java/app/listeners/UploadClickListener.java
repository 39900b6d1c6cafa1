/*
 * Click handler for SupervisorUploadEB's upload button. With a connection it builds an UploadTask,
 * wraps it in a TaskCanceler stored on the activity, posts that canceler on the activity's handler
 * after the timeout and then executes the task; without one it only shows a snackbar. On the EB
 * completion path the database flags are updated before any task exists.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.SupervisorUploadEB;
import india.orgi.npr.utility.ConnectivityReceiver;

import app.util.UiHelper;

public class UploadClickListener implements View.OnClickListener {
				public final SupervisorUploadEB activity;

				public UploadClickListener(SupervisorUploadEB activity) {
								this.activity = activity;
				}

				@Override
				public void onClick(View v) {
								// Connectivity is read once, at the moment of the click.
								boolean connected = ConnectivityReceiver.isConnected();
								SupervisorUploadEB.UploadTask task;
								if (connected) {

																// On the completion path the EB is marked completed
																// and the extra34 flags are set before the upload
																// task is built.
																if (SupervisorUploadEB.isEbCompletion(activity)) {
																								SupervisorUploadEB.getDbHelper(activity).markSupervisorEbCompleted(SupervisorUploadEB.getChoosedEb(activity));
																								if (SupervisorUploadEB.isSupEbTableChooser(activity)) {
																																// With the supervisor EB table chooser set, the
																																// table name is built as NPR, then the chosen EB,
																																// then MEMBER, so EB 1234 gives NPR1234MEMBER;
																																// otherwise every extra34 is marked done.
																																SupervisorUploadEB.getDbHelper(activity).setTableExtra34(UiHelper.getStringBuilder("NPR").append(SupervisorUploadEB.getChoosedEb(activity)).append("MEMBER").toString());
																												} else {
																																SupervisorUploadEB.getDbHelper(activity).markAllExtra34Done();
																												}
																								task = activity.new UploadTask();
																								// The canceler wraps the same task that is executed
																								// below.
																								SupervisorUploadEB.setTask(activity,activity.new TaskCanceler(task));
																												} else {
																																task = activity.new UploadTask();
																																SupervisorUploadEB.setTask(activity, activity.new TaskCanceler(task));
																												}
																								// The canceler is scheduled before execution starts.
																								// A timeout of 30 seconds posts it after 30000 ms.
																								SupervisorUploadEB.getHandler(activity).postDelayed(SupervisorUploadEB.getTask(activity), SupervisorUploadEB.getTimeoutSeconds(activity) * 1000);
																								// The canceler is already posted, so the timeout
																								// counts from this click rather than from when the
																								// task starts its work.
																								task.execute();
																												} else {
																																// Without a connection no task is created or
																																// scheduled.
																																SupervisorUploadEB.showSnackbar(activity);
																												}

				}
}
