/*
 * Works as a start screen that first deletes any "NPR_2021" folder on external storage and then
 * decides whether the master tables need loading from bundled asset files. Two flags in the
 * "MASTER_DATA" preferences control this: if "COPIED_NEW_MASTER_ONCE" was never set, "COPIED" is
 * forced to false. If "COPIED" is true, OpenLogInRunnable is posted after two seconds. Otherwise
 * LoadDataTask clears the country, state, district and tehsil tables, refills them row by row from
 * CSV assets, sets both flags and opens LogIn. The task reaches the database through the static
 * getDatabase accessor.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.listeners.OpenLogInRunnable;
import app.listeners.ShowProgressRunnable2;
import app.db.NprDatabaseHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity
{
    /**
     * Shared singleton helper, set in onCreate before LoadDataTask starts, because the background
     * task reads it through getDatabase.
     */
    public NprDatabaseHelper database;
    /**
     * Built here but shown and hidden elsewhere; onPostExecute cancels and dismisses it once
     * loading ends.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Loading data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        // Recursive deletion through Commons IO; a failure is only logged, and startup carries on.
        File file = new File(Environment.getExternalStorageDirectory(), "NPR_2021");
        if (file.exists()) {
            try {
                org.apache.commons.io.FileUtils.deleteDirectory(file);
                Log.e("File", "Deleted");
            } catch (IOException e) {
                Log.e("File", "not Deleted");
                e.printStackTrace();
            }
        }
        getSupportActionBar().hide();
        database = NprDatabaseHelper.getInstance(this);
        SharedPreferences masterData = getSharedPreferences("MASTER_DATA", MODE_PRIVATE);
        // On a first run, or after data cleared the preferences, "COPIED" is reset so the master
        // tables are reloaded even if an older copy exists.
        if (!masterData.getBoolean("COPIED_NEW_MASTER_ONCE", false)) {
            SharedPreferences.Editor edit = getSharedPreferences("MASTER_DATA", MODE_PRIVATE).edit();
            edit.putBoolean("COPIED", false);
            edit.apply();
        }
        // Reads from the same preferences object; because apply() updates the in-memory values at
        // once, the reset above is already visible here.
        if (masterData.getBoolean("COPIED", false)) {
            new Handler().postDelayed(new OpenLogInRunnable(this), 2000);
        } else {
            // Posts ShowProgressRunnable2 with a ten-second delay while the load starts at once on
            // a background thread.
            new Handler().postDelayed(new ShowProgressRunnable2(this), 10000);
            new LoadDataTask().execute();
        }
    }

    /**
     * Runs the four asset imports in a fixed order (country, state, district, tehsil) off the UI
     * thread, then returns to the UI thread to pick the next screen.
     */
    class LoadDataTask extends AsyncTask<Void, Void, Void> {

        public LoadDataTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Empties the master tables first so that a repeated load leaves no duplicate rows.
            getDatabase(MainActivity.this).clearMasterTables(MainActivity.this);

            BufferedReader bufferedReader = null;
            try {
                // The country file has no header row, so every line is inserted, unlike the three
                // files after it.
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("Country_list.csv")));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    {
                        List<String> master = new ArrayList<>();
                        // Pattern.quote makes "}" a literal separator rather than regex syntax.
                        // For example, "a}b}c" gives three values, while "a}b}}" gives only two,
                        // because split drops trailing empty strings.
                        String[] values = line.split(Pattern.quote("}"));

                        for (int i = 0; i < values.length; i++) {
                            master.add(values[i]);
                        }
                        getDatabase(MainActivity.this).insertCountry(master);


                    }
                }
            } catch (IOException ex) {

            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {

                    }
                }
            }
            try {
                // Counts only the first line, so the header row is skipped and every later line
                // becomes a row.
                int linecount = 0;


                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("state.csv")));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    if (linecount == 0) {
                        linecount++;
                    } else {
                        List<String> master = new ArrayList<>();


                        // Fields are separated by a literal "~". For example, "10~Name~X" becomes
                        // the list [10, Name, X] for insertState.
                        String[] values = line.split(Pattern.quote("~"));

                        for (int i = 0; i < values.length; i++) {
                            master.add(values[i]);
                        }
                        getDatabase(MainActivity.this).insertState(master);
                    }
                }
            } catch (IOException ex) {

            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {

                    }
                }
            }

            try {
                int linecount = 0;


                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("district.csv")));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    if (linecount == 0) {
                        linecount++;
                    } else {
                        List<String> master = new ArrayList<>();


                        String[] values = line.split(Pattern.quote("~"));

                        for (int i = 0; i < values.length; i++) {
                            // Column index 3 is left out, so "1~2~3~4~5" is passed to
                            // insertDistrict as [1, 2, 3, 5].
                            if (i != 3)
                                master.add(values[i]);
                        }

                        getDatabase(MainActivity.this).insertDistrict(master);


                    }
                }
            } catch (IOException ex) {

            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {

                    }
                }
            }
            try {
                int linecount = 0;


                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("tehsil.csv")));
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    if (linecount == 0) {
                        linecount++;
                    } else {
                        List<String> master = new ArrayList<>();


                        String[] values = line.split(Pattern.quote("~"));

                        for (int i = 0; i < values.length; i++) {
                            master.add(values[i]);
                        }
                        getDatabase(MainActivity.this).insertTehsil(master);


                    }
                }
            } catch (IOException ex) {

            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {

                    }
                }
            }
            // Both flags are written after all four imports, so later launches skip the load and
            // go straight to LogIn.
            SharedPreferences.Editor editor;
            editor = getSharedPreferences("MASTER_DATA", MODE_PRIVATE).edit();
            editor.putBoolean("COPIED", true);
            editor.putBoolean("COPIED_NEW_MASTER_ONCE", true);
            editor.apply();

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            progressDialog.cancel();

            Intent intent = null;
            SharedPreferences masterData = getSharedPreferences("MASTER_DATA", MODE_PRIVATE);
            // The flags were set with apply() in doInBackground and are already in memory, so the
            // LogIn branch is taken unless the preferences read back false; in that case
            // MainActivity is started again.
            if (masterData.getBoolean("COPIED", false)) {
                intent = new Intent(MainActivity.this, LogIn.class);
            } else {
                Toast.makeText(MainActivity.this, "Restarting the App", Toast.LENGTH_SHORT).show();
                intent = new Intent(MainActivity.this, MainActivity.class);
            }

            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from the next screen does
            // not return to the loader.
            finish();
            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Static accessor that lets the inner task, and any other class given the activity, reach the
     * database helper.
     */
    public static NprDatabaseHelper getDatabase(MainActivity mainActivity) {
        return mainActivity.database;
    }
}
