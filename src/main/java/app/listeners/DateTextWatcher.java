/*
 * Formats digits typed into the HHViewEdit search box as a DD-MM-YYYY date while the user types.
 * onTextChanged strips everything but digits, then either pads a short entry with the rest of the
 * DDMMYYYY mask or clamps a full eight-digit entry to a real date. It writes the dashed result
 * back and puts the cursor after the inserted dashes. lastText holds the text last written, so the
 * watcher can skip its own update.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.UiHelper;
import india.orgi.npr.HHViewEdit;

import java.util.Calendar;

public class DateTextWatcher implements TextWatcher {
    public final HHViewEdit edit;
    /**
     * Text this watcher last wrote into the field; it starts empty.
     */
    public String lastText;
    public String dateFormat;
    public Calendar calendar;

    public DateTextWatcher(HHViewEdit edit) {
        this.edit = edit;
        this.lastText = "";
        this.dateFormat = "DDMMYYYY";
        this.calendar = Calendar.getInstance();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals(lastText)) {
            String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
            String cleanC = lastText.replaceAll("[^\\d.]|\\.", "");
            int cl = clean.length();
            int sel = cl;
            // Adds one cursor step for each dash before the cursor: one from two digits, two from
            // four. Five digits give 7, just after "12-34-5".
            for (int i = 2; i <= cl && i < 6; i += 2) {
                sel++;
            }
            // Unchanged digits mean only a dash was edited, for example deleted, so the cursor
            // moves back one place.
            if (clean.equals(cleanC)) sel--;
            String ddmmyy;
            // Fewer than eight digits are padded from the mask: "123" becomes "123MYYYY", shown as
            // "12-3M-YYYY".
            if (clean.length() < 8) {
                //add remaining date format
                ddmmyy = UiHelper.getStringBuilder(clean).append(dateFormat.substring(clean.length())).toString();
            } else {
                // Only the first eight digits are read; any digits after them are dropped.
                int day = Integer.parseInt(clean.substring(0, 2));
                int mon = Integer.parseInt(clean.substring(2, 4));
                int year = Integer.parseInt(clean.substring(4, 8));
                if (mon < 1) {
                    mon = 1;
                } else if (mon > 12) {
                    mon = 12;
                }
                // Day 1 first, so a day held from earlier cannot roll the month over.
                calendar.set(Calendar.DATE, 1);
                calendar.set(Calendar.MONTH, mon - 1);
                if (year < 1890) {
                    year = 1890;
                } else if (year > HHViewEdit.getYear(edit)) {
                    year = HHViewEdit.getYear(edit);
                }
                calendar.set(Calendar.YEAR, year);
                // Example: "31022001" gives February 2001, whose maximum day is 28, so the field
                // shows "28-02-2001".
                if (day > calendar.getActualMaximum(Calendar.DATE))
                    day = calendar.getActualMaximum(Calendar.DATE);
                ddmmyy = String.format("%02d%02d%02d", day, mon, year);

            }
            String formatted = String.format("%s-%s-%s",
                    ddmmyy.substring(0, 2),
                    ddmmyy.substring(2, 4),
                    ddmmyy.substring(4, 8));
            sel = sel < 0 ? 0 : sel;
            // Set before setText because setText calls this method again, and the matching text
            // then skips all work.
            lastText = formatted;
            HHViewEdit.getSearchInput(edit).setText(lastText);
            HHViewEdit.getSearchInput(edit).setSelection(sel < lastText.length() ? sel : lastText.length());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
