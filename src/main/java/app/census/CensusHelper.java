/*
 * Holds the device and login context for the census client and does its network and file work. The
 * constructor reads the location, the Wi-Fi IP and, if phone-state permission is already held, the
 * device id. Otherwise it starts a Dexter request whose listeners can call showPermissionDialog
 * and, through the settings button, openAppSettings. login and verifyAccount post form fields to
 * the account endpoint. uploadDatabase copies the local database to external storage under a
 * generated name and sends that copy as multipart. deleteDatabase rebuilds that name from the
 * shared timestamp field, so it must run after uploadDatabase on the same instance.
 */
package app.census;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;

import com.karumi.dexter.Dexter;

import android.support.v4.content.ContextCompat;

import app.db.NprDatabaseHelper;
import app.net.MultipartUploader;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CensusHelper {

    /**
     * Starts empty and is set only in the constructor when phone-state permission is already
     * granted; later requests send whatever it then holds.
     */
    public String imei = "";
    public TelephonyManager telephonyManager;
    // -Dnpr.server=http://host:port points the app at another portal; unset keeps the fixed addresses
    public String server = System.getProperty("npr.server");
    /**
     * Computed once during field initialisation, before the constructor body runs; a server value
     * S yields S + "/Account/", to which login appends login_app1.
     */
    public String baseUrl = server != null ? server + "/Account/" : "http://portal.example/Account/";
    /**
     * An absent preference gives an empty string, which leaves an empty segment in export file
     * names.
     */
    public String locationId;
    public Activity activity;
    public String ipAddress = "";
    /**
     * Written by uploadDatabase and read back by deleteDatabase to rebuild the same file name;
     * null until the first upload.
     */
    public String timestamp;
    public String dbFileName;

    public CensusHelper(Activity activity) {
        this.activity = activity;
        locationId = activity.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getString("USER_ID_LOCATION_PARTICULAR", "");
        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // formatIpAddress renders the WifiInfo integer as a dotted IPv4 string, which login later
        // sends as ip_address.
        ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        // Only phone-state is tested, but when it is missing all five permissions are requested
        // together; onSameThread delivers Dexter's callbacks on the thread that called check.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            Dexter.withActivity(this.activity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE)
                    .withListener(new PermissionsHandler(this))
                    .withErrorListener(new PermissionErrorHandler(this)).onSameThread().check();
        } else {
            // getDeviceId needs READ_PHONE_STATE, which is why it is read only in this branch.
            imei = telephonyManager.getDeviceId();
        }
    }

    /**
     * Blocks on call.execute(), so it must run off the main thread, where Android rejects network
     * calls. It returns the raw body on HTTP 200 and otherwise a message; for example, a 500 gives
     * "Server connection Issue - 500". Callers can tell the cases apart only by that text.
     */
    public String login(Context context, String loginId) {
        Log.e("ip", "-->" + ipAddress);
        FormBody formBody = new FormBody.Builder().add("user_id", loginId)
                .add("imei", imei)
                .add("login_type", "NPR")
                .add("ip_address", ipAddress).build();
        Request request = new Request.Builder().url(baseUrl + "login_app1").method("POST", formBody).build();
        OkHttpClient httpClient = new OkHttpClient();
        String result = "";
        Call call = httpClient.newCall(request);
        try {
            Response response = call.execute();
            int responseCode = response.code();

            if (responseCode == 200) {
                result = response.body().string();
            } else {
                result = "Server connection Issue - " + responseCode;
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = "Connection failed due to - " + e.getMessage();
        }
        return result;
    }

    /**
     * Same request and result rules as login, but it posts to verify_acc and sends no ip_address.
     */
    public String verifyAccount(Context context, String userId) {
        FormBody formBody = new FormBody.Builder().add("user_id", userId)
                .add("imei", imei)
                .add("login_type", "NPR")
                .build();
        Request request = new Request.Builder().url(baseUrl + "verify_acc").method("POST", formBody).build();
        OkHttpClient httpClient = new OkHttpClient();
        String result = "";
        Call call = httpClient.newCall(request);
        try {
            Response response = call.execute();
            int responseCode = response.code();

            if (responseCode == 200) {
                result = response.body().string();
            } else {
                result = "Server connection Issue - " + responseCode;
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = "Connection failed due to - " + e.getMessage();
        }
        return result;
    }

    /**
     * Returns "failed" when the copy or the upload throws IOException, and otherwise the first
     * line of the reply. An empty reply makes response.get(0) throw IndexOutOfBoundsException,
     * which is not caught here.
     */
    public String uploadDatabase(Context context ) {

        String deviceId = imei;
        String userId = context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getString("USER_ID", "");
        // The pattern gives day, month, four-digit year, an underscore, then hour, minute and
        // second. Two uploads in the same second share a name, and the second copy overwrites the
        // first.
        timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        // Location L1, device D and user U give NPR_2021_L1_<timestamp>_D_U.db; empty values leave
        // doubled underscores.
        dbFileName = "NPR_2021_" + locationId + "_" + timestamp + "_" + deviceId + "_" + userId + ".db";

        File newDatabaseFile = new File(NprDatabaseHelper.databasePath);
        File externalRootFolder = new File(Environment.getExternalStorageDirectory(), "NPR_2021");
        if (!externalRootFolder.exists()) {
            externalRootFolder.mkdir();
        }
        File exportFile = new File(externalRootFolder, dbFileName);

        // When the database file is missing, only a log line is written and execution still goes
        // on to the upload below.
        if (newDatabaseFile.exists()) {
            try {
                copyFile(new FileInputStream(newDatabaseFile), new FileOutputStream(exportFile));
            } catch (IOException e) {
                e.printStackTrace();
                return "failed";
            }
        } else {
            Log.e("Db file path not exits", "-->");
        }
        Log.e("ip", "-->" + ipAddress);
        Log.e("imei", "-->" + deviceId);
        try {
            MultipartUploader multipart = new MultipartUploader((server != null ? server : "http://203.0.113.20") + "/census2021/census.php", "UTF-8");
            multipart.addFormField("action", "upload");
            Log.e("file", "-->" + exportFile);
            multipart.addFormField("key", "UPLOAD_KEY_PLACEHOLDER");
            multipart.addFilePart("file", exportFile);
            // finish() returns the reply as lines, which are echoed to standard output before the
            // first one is returned.
            List<String> response = multipart.finish();

            System.out.println("SERVER REPLIED:");

            for (String line : response) {
                System.out.println(line);
            }
            return response.get(0);
        } catch (IOException ex) {
            System.err.println(ex);
            return "failed";
        }
    }

    /**
     * Appends .csv and sends the name as a header rather than a form field, so "block12" goes out
     * as block12.csv. The result rules match uploadDatabase.
     */
    public String downloadDatabase(String fileName) {
        try {
            MultipartUploader multipart = new MultipartUploader((server != null ? server : "http://203.0.113.20") + "/census2021/censusdn.php", "UTF-8");
            multipart.addFormField("action", "download");
            multipart.addFormField("key", "UPLOAD_KEY_PLACEHOLDER");
            multipart.addHeaderField("file_name", fileName + ".csv");
            List<String> response = multipart.finish();
            System.out.println("SERVER REPLIED:");
            for (String line : response) {
                System.out.println(line);
            }
            return response.get(0);
        } catch (IOException ex) {
            System.err.println(ex);
            return "failed";
        }
    }

    /**
     * The user returns from the settings page through onActivityResult with request code 101.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Rebuilds the name from the current locationId, timestamp, imei and stored USER_ID, so it
     * finds the uploaded copy only if none of these changed in between. Before any upload, the
     * name contains "null". A missing file is ignored.
     */
    public void deleteDatabase(Activity activity) {
        File externalRootFolder = new File(Environment.getExternalStorageDirectory(), "NPR_2021");
        if (!externalRootFolder.exists()) {
            externalRootFolder.mkdir();
        }

        String userId = activity.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).getString("USER_ID", "");
        dbFileName = "NPR_2021_" + locationId + "_" + timestamp + "_" + imei + "_" + userId + ".db";
        File exportFile = new File(externalRootFolder, dbFileName);
        if (exportFile.exists()) {
            exportFile.delete();
        }
    }

    /**
     * Copies from position 0 for inChannel.size() bytes with a single transferTo call; any
     * IOException from the copy or the closes reaches the caller.
     */
    public void copyFile(FileInputStream inStream, FileOutputStream outStream) throws IOException {

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = inStream.getChannel();
            Log.e("file copy executing", "-->1");
            outChannel = outStream.getChannel();
            Log.e("file copy executing", "-->2");
            inChannel.transferTo(0, inChannel.size(), outChannel);
            Log.e("file copy executing", "-->3");
        } finally {
            // the output channel is closed even when closing the input channel fails
            try {
                Log.e("file copy executing", "-->4");
                if (inChannel != null) {
                    Log.e("file copy executing", "-->5");
                    inChannel.close();
                }
            } finally {
                Log.e("file copy executing", "-->6");
                if (outChannel != null) {
                    Log.e("file copy executing", "-->7");
                    outChannel.close();
                }
            }
        }
    }

    /**
     * Because the dialog is not cancelable, back presses and outside taps do nothing, and the user
     * must pick one of the two buttons.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Need Permissions");
        builder.setCancelable(false);
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new GotoSettingsListener(this));
        builder.setNegativeButton("Cancel", new CancelListener(this));
        builder.show();
    }
}
