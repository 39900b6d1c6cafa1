/*
 * Shows a short generic toast when the Dexter permission request itself fails.
 */
package app.census;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class PermissionErrorHandler implements PermissionRequestErrorListener {
    public final CensusHelper helper;

    public PermissionErrorHandler(CensusHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onError(DexterError dexterError) {
        // The helper's activity is used only to reach the application context for the toast; no
        // retry or settings prompt follows.
        Toast.makeText(this.helper.activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
