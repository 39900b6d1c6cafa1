/*
 * Captures a finger-drawn signature on a white view and saves it both as a PNG file and in the
 * database. onCreate prepares the signature folder on external storage, reads ENUMERATOR_SIGN and
 * HouseHoldNo from the intent, and then either labels the screen for the enumerator or fills the
 * respondent spinner with the household's members. The save, clear and signer listeners work
 * through the static accessors and the inner SignatureView, whose saveSignature chooses the
 * database update according to enumeratorSign.
 */
package india.orgi.npr;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.graphics.Bitmap;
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
import app.listeners.ClearSignatureClickListener;
import app.listeners.SaveSignatureClickListener;
import app.listeners.SignerCheckListener;
import app.listeners.SignerSelectionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The respondent's signature for household HouseHoldNo: a respondent is picked, optionally the
 * enumerator signs on the respondent's behalf, and Save writes a PNG named after the respondent and
 * the household's signature through updateRespondentDetails. With ENUMERATOR_SIGN the enumerator
 * signs for the active EB (updateEnumeratorSign). Save returns RESULT_OK with "status"="done".
 */
public class CaptureSignature extends AppCompatActivity {
    public SignatureView signatureView;
    public LinearLayout signatureContainer;
    public Button getSignButton, clearButton;
    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    public String signDirPath;
    public boolean enumeratorSign = false;
    public String houseHoldNo;
    public Spinner respondentSpinner;
    public List<String> respondentNames = new ArrayList<>();
    public TextView signByView;
    public CheckBox enumeratorConsentCheckBox;
    public NprDatabaseHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_capture_signature);
        dbHelper = NprDatabaseHelper.getInstance(this);
        signDirPath = Environment.getExternalStorageDirectory().getPath() + "/NPR_2021/Signature/";
        // mkdirs creates any missing parent folders and simply returns false when the folder
        // already exists.
        new File(signDirPath).mkdirs();
        enumeratorSign = getIntent().getBooleanExtra("ENUMERATOR_SIGN", false);
        houseHoldNo = getIntent().getStringExtra("HouseHoldNo");

        signatureContainer = (LinearLayout) findViewById(R.id.linearLayout_signature);
        // The view is built in code with no attributes and is sized to fill the container.
        signatureView = new SignatureView(this, null);
        signatureView.setBackgroundColor(Color.WHITE);
        signatureContainer.addView(signatureView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        getSignButton = (Button) findViewById(R.id.button_save);
        clearButton = (Button) findViewById(R.id.button_clear);
        getSignButton.setOnClickListener(new SaveSignatureClickListener(this));
        clearButton.setOnClickListener(new ClearSignatureClickListener(this));

        respondentSpinner = (Spinner) findViewById(R.id.spinner_respondent);
        signByView = (TextView) findViewById(R.id.textview_sign_by);
        enumeratorConsentCheckBox = (CheckBox) findViewById(R.id.checkbox_enumerator_consent);
        // In enumerator mode the spinner and the consent box are hidden and no members are loaded,
        // so respondentNames stays empty.
        if (enumeratorSign) {
            signByView.setText("Sign By Enumerator");
            respondentSpinner.setVisibility(View.GONE);
            enumeratorConsentCheckBox.setVisibility(View.GONE);
        } else {
            // Entry 0 is a prompt; the household's members follow in serial order.
            respondentNames.add("Select Respondent");
            respondentNames.addAll(dbHelper.getMemberNames(this, houseHoldNo));
            respondentSpinner.setAdapter(new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, respondentNames));
            respondentSpinner.setOnItemSelectedListener(new SignerSelectionListener(this));
            enumeratorConsentCheckBox.setOnCheckedChangeListener(new SignerCheckListener(this));
        }
    }

    public static boolean isEnumeratorSign(CaptureSignature s) {
        return s.enumeratorSign;
    }

    /**
     * True when no respondent is chosen, so nothing is saved.
     */
    public static boolean isRespondentMissing(CaptureSignature s) {
        // Position 0 is the prompt row and -1 means nothing is selected, so both count as missing
        // and show the toast.
        if (s.respondentSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(s, "Please select the respondent", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static List<String> getRespondentNames(CaptureSignature s) {
        return s.respondentNames;
    }

    public static Spinner getRespondentSpinner(CaptureSignature s) {
        return s.respondentSpinner;
    }

    public static TextView getSignByView(CaptureSignature s) {
        return s.signByView;
    }

    public static CheckBox getEnumeratorConsentCheckBox(CaptureSignature s) {
        return s.enumeratorConsentCheckBox;
    }

    /** Draws v into a PNG, writes it to fileName and returns its bytes. */
    public static ByteArrayOutputStream writePng(View v, String fileName) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 90 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, bytes);
        try {
            FileOutputStream out = new FileOutputStream(fileName);
            out.write(bytes.toByteArray());
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * The drawing surface. Any touch shows and enables the save button again after a clear.
     */
    public class SignatureView extends View {
        /**
         * Holds every stroke drawn so far and is redrawn in full by onDraw.
         */
        public Path path = new Path();
        public Paint paint = new Paint();

        public SignatureView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(5f);
        }

        /**
         * Draws v into a PNG written to fileName and stores the same bytes in the database: the
         * enumerator's for the active EB, otherwise the respondent's for the household.
         */
        public void saveSignature(View v, String fileName) {
            ByteArrayOutputStream bytes = writePng(v, fileName);
            if (enumeratorSign) {
                // The signature goes to whichever EB getActiveBlockNo returns at the moment of
                // saving.
                dbHelper.updateEnumeratorSign(CaptureSignature.this,
                        dbHelper.getActiveBlockNo(CaptureSignature.this), bytes.toByteArray());
            } else {
                // The respondent's serial is the spinner position padded to three digits, e.g. 2
                // gives "002"; extra39 records whether the enumerator signed on the
                // respondent's behalf.
                int position = respondentSpinner.getSelectedItemPosition();
                String slnoRes = (position < 10 ? "00" : position < 100 ? "0" : "") + position;
                // respondentNames is the spinner's own data, so the spinner position indexes it
                // directly, prompt row included.
                dbHelper.updateRespondentDetails(CaptureSignature.this, houseHoldNo, bytes.toByteArray(),
                        slnoRes, respondentNames.get(position), enumeratorConsentCheckBox.isChecked() ? "1" : "0");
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
            // Every touch re-enables and shows the save button, even one whose action is not
            // handled below.
            getSignButton.setEnabled(true);
            getSignButton.setVisibility(View.VISIBLE);
            // A down starts a new subpath at the finger; move and up extend it with straight
            // segments; any other action, such as a cancel, is left unconsumed.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    break;
                default:
                    return false;
            }
            // invalidate asks for onDraw so that the extended path appears; returning true on a
            // down keeps the following move and up events coming to this view.
            invalidate();
            return true;
        }
    }
}
