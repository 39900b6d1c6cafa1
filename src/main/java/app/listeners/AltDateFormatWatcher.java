/*
 * Keeps the mother's date-of-birth field in DD-MM-YYYY form as digits are typed. Places not yet
 * typed come from the letter mask. Once eight digits are in, the month, year and day are clamped
 * to a real date. Each change strips the text to digits, rebuilds it, writes it back and puts the
 * cursor after the typed digits.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;

import java.util.Calendar;

public class AltDateFormatWatcher implements TextWatcher
{
    public final AddingHH_Form form;
    /**
     * Last text this watcher wrote; when the field matches it, the echo of the watcher's own
     * setText passes through unchanged.
     */
    public String previousText;
    public String dateMask;
    public Calendar calendar;

    public AltDateFormatWatcher(AddingHH_Form form)
    {
        this.form = form;
        previousText = "";
        dateMask = "DDMMYYYY";
        calendar = Calendar.getInstance();
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence chSeq, int start, int before, int count)
    {
        if (chSeq.toString().equals(previousText))
            return;

        String clearChSeq = chSeq.toString().replaceAll("[^\\d.]|\\.", "");
        String clearPrevText = previousText.replaceAll("[^\\d.]|\\.", "");
        int cursorPos = clearChSeq.length();

        // One extra place per completed pair before the year, for the dashes: with 4 digits, i
        // runs 2 and 4, so the cursor goes to 6, just past "12-05-".
        for (int i = 2; i <= clearChSeq.length() && i < 6; i += 2)
            cursorPos++;

        // Same digits as last time, for example when only a dash was deleted, so the cursor steps
        // back one.
        if (clearChSeq.equals(clearPrevText))
            cursorPos--;

        String formattedText;

        if (clearChSeq.length() < 8)
            formattedText = UiHelper.getStringBuilder(clearChSeq).append(dateMask.substring(clearChSeq.length())).toString();
        else
        {
            // This part makes sure that when we finish entering numbers
            // the date is correct, fixing it otherwise
            int day = Integer.parseInt(clearChSeq.substring(0, 2));
            int mon = Integer.parseInt(clearChSeq.substring(2, 4));
            int year = Integer.parseInt(clearChSeq.substring(4, 8));

            mon = mon < 1 ? 1 : mon > 12 ? 12 : mon;
            // Day 1 first, so a day held from earlier cannot roll the month over.
            calendar.set(Calendar.DATE, 1);
            calendar.set(Calendar.MONTH, mon - 1);
            year = (year < 1890) ? 1890 : (year > AddingHH_Form.getMaxYear(form)) ? AddingHH_Form.getMaxYear(form) : year;
            calendar.set(Calendar.YEAR, year);
            // ^ first set year for the line below to work correctly
            // with leap years - otherwise, date e.g. 29/02/2012
            // would be automatically corrected to 28/02/2012

            day = (day > calendar.getActualMaximum(Calendar.DATE)) ? calendar.getActualMaximum(Calendar.DATE) : day;
            formattedText = String.format("%02d%02d%02d", day, mon, year);
        }

        // Splits the eight characters 2-2-4; for example "31022013" was clamped to "28022013"
        // above and shows as "28-02-2013".
        formattedText = String.format("%s-%s-%s", formattedText.substring(0, 2), formattedText.substring(2, 4), formattedText.substring(4, 8));
        cursorPos = cursorPos < 0 ? 0 : cursorPos;
        // Stored before setText, because setText fires this method again and the check at the top
        // must see the new text to stop there.
        previousText = formattedText;
        AddingHH_Form.getMotherDobField(form).setText(formattedText);
        AddingHH_Form.getMotherDobField(form).setSelection(cursorPos >= formattedText.length() ? formattedText.length() : cursorPos);
    }
}
