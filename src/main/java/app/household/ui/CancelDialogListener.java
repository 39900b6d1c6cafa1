package app.household.ui;

import android.content.DialogInterface;

/**
 * Listener to cancel current dialog.
 */

public class CancelDialogListener implements DialogInterface.OnClickListener {

	public CancelDialogListener(EbListAdapter2.EbFetchTask ebFetchTask) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.cancel();
	}
}
