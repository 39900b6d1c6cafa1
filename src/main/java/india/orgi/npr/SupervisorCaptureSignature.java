/*
 * Builds a drawing pad in code, adds it to the layout, and hands Save and Clear to listener
 * classes that are given this activity. With SUPERVISOR_SIGN set, the respondent spinner and the
 * consent box are hidden. Otherwise the spinner is filled with a prompt plus the member names of
 * the household passed in HouseHoldNo, and the selection and consent listeners are attached.
 * Touches build one Path that onDraw repaints. captureAndSave renders a view to a PNG through
 * CaptureSignature.writePng and, in supervisor mode, also stores the bytes on the active block.
 * The static accessors give the listener classes the fields and the respondent check.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.db.NprDatabaseHelper;
import app.listeners.ClearSignatureListener;
import app.listeners.SaveSignatureListener;
import app.listeners.SignByCheckedListener;
import app.listeners.SignByItemSelectedListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Signature pad. With SUPERVISOR_SIGN the supervisor signs and Save writes SUPERVISOR.png and the
 * EB's supervisor_sign; otherwise a respondent of household HouseHoldNo is picked and Save writes
 * a PNG named after the respondent. Save returns RESULT_OK with "status"="done".
 */
public class SupervisorCaptureSignature extends AppCompatActivity {
    public Signature signature;
    public LinearLayout signatureContentView;
    public Button getSignButton, clearButton;
    public String saveDirPath;
    /**
     * Read once in onCreate; it decides both what the screen shows and whether captureAndSave
     * writes to the database.
     */
    public boolean supervisorSign = false;
    public Spinner respondentSpinner;
    /**
     * Index 0 is the prompt, so a spinner position is the member's place in getMemberNames plus
     * one.
     */
    public List respondentNames = new ArrayList();
    public TextView signByText;
    public CheckBox enumeratorConsentCheckBox;
    public NprDatabaseHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_supervisor_capture_signature);
        dbHelper = NprDatabaseHelper.getInstance(this);
        // Every PNG goes under this folder on external storage; mkdirs does nothing when the
        // folder already exists.
        saveDirPath = Environment.getExternalStorageDirectory().getPath() + "/NPR_2021/Signature/";
        new File(saveDirPath).mkdirs();
        supervisorSign = getIntent().getBooleanExtra("SUPERVISOR_SIGN", false);

        signatureContentView = (LinearLayout) findViewById(R.id.linearLayout_signature);
        // The pad is created here rather than in the XML, as an inner view that uses this
        // activity's save button and supervisor flag.
        signature = new Signature(this, null);
        signature.setBackgroundColor(Color.WHITE);
        signatureContentView.addView(signature, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        getSignButton = (Button) findViewById(R.id.button_save);
        clearButton = (Button) findViewById(R.id.button_clear);
        getSignButton.setOnClickListener(new SaveSignatureListener(this));
        clearButton.setOnClickListener(new ClearSignatureListener(this));

        respondentSpinner = (Spinner) findViewById(R.id.spinner_respondent);
        signByText = (TextView) findViewById(R.id.textview_sign_by);
        enumeratorConsentCheckBox = (CheckBox) findViewById(R.id.checkbox_enumerator_consent);
        if (supervisorSign) {
            signByText.setText("Sign By Supervisor");
            respondentSpinner.setVisibility(View.GONE);
            enumeratorConsentCheckBox.setVisibility(View.GONE);
        } else {
            // Entry 0 is a prompt; the household's members follow.
            respondentNames.add("Select Respondent");
            respondentNames.addAll(dbHelper.getMemberNames(this, getIntent().getStringExtra("HouseHoldNo")));
            respondentSpinner.setAdapter(new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, respondentNames));
            respondentSpinner.setOnItemSelectedListener(new SignByItemSelectedListener(this));
            enumeratorConsentCheckBox.setOnCheckedChangeListener(new SignByCheckedListener(this));
        }
    }

    public static boolean isSupervisorSign(SupervisorCaptureSignature s) {
        return s.supervisorSign;
    }

    /**
     * True when the inputs are not valid (no respondent chosen), so nothing is saved.
     */
    public static boolean isRespondentMissing(SupervisorCaptureSignature s) {
        // Position 0 is the prompt and -1 means nothing is selected, so both count as missing; the
        // toast is shown as part of the check.
        if (s.respondentSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(s, "Please select the respondent", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static List getRespondentNames(SupervisorCaptureSignature s) {
        return s.respondentNames;
    }

    public static Spinner getRespondentSpinner(SupervisorCaptureSignature s) {
        return s.respondentSpinner;
    }

    public static TextView getSignByText(SupervisorCaptureSignature s) {
        return s.signByText;
    }

    public static CheckBox getEnumeratorConsentCheckBox(SupervisorCaptureSignature s) {
        return s.enumeratorConsentCheckBox;
    }

    /**
     * The drawing surface. The first stroke after a clear shows and enables the save button.
     */
    public class Signature extends View {
        /**
         * A single Path holds every stroke drawn since the pad was created or the path was last
         * reset, and onDraw repaints all of it.
         */
        public Path path = new Path();
        public Paint paint = new Paint();

        public Signature(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The stroke-only style with round joins draws the path as a 5-pixel line rather than
            // a filled shape.
            paint.setStrokeWidth(5f);
        }

        /**
         * Draws v into a PNG written to fileName; a supervisor's PNG also goes to the active EB's
         * supervisor_sign.
         */
        public void captureAndSave(View v, String fileName) {
            // The PNG is written first; the same bytes then go to the database, but only in
            // supervisor mode.
            ByteArrayOutputStream bytes = CaptureSignature.writePng(v, fileName);
            if (supervisorSign) {
                // The active block number is looked up at save time, so the signature is stored on
                // whichever EB is active at that moment.
                dbHelper.updateSupervisorSign(SupervisorCaptureSignature.this,
                        dbHelper.getActiveBlockNo(SupervisorCaptureSignature.this), bytes.toByteArray());
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            // Every touch event, even one that is then ignored, enables and shows Save.
            getSignButton.setEnabled(true);
            getSignButton.setVisibility(View.VISIBLE);
            // DOWN starts a new sub-path under the finger so separate strokes are not joined; MOVE
            // and UP extend it with straight segments.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    break;
                default:
                    // Other actions, such as cancel, are not consumed and cause no redraw.
                    return false;
            }
            // Asks onDraw to repaint the longer path; returning true keeps this view receiving the
            // rest of the gesture.
            invalidate();
            return true;
        }
    }
}
