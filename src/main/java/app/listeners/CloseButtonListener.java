/*
 * Click listener that calls finish on the LocationParticularProgress activity it was built with,
 * whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import india.orgi.npr.LocationParticularProgress;

/**
 * Closes the location particular progress screen.
 */
public class CloseButtonListener implements View.OnClickListener {
    public final LocationParticularProgress progress;

    public CloseButtonListener(LocationParticularProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onClick(View v) {
        progress.finish();
    }
}
