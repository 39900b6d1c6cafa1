/*
 * Turns date-of-birth typing on the household form into a DD-MM-YYYY mask. Each change strips the
 * text to digits, then either fills the missing positions from the DDMMYYYY pattern or, once eight
 * digits exist, clamps month, year and day. It then writes the result back and places the cursor.
 * The last written text is kept so the callback caused by that write-back is ignored.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.UiHelper;
import india.orgi.npr.AddingHH_Form;

import java.util.Calendar;

public class DateInputTextWatcher implements TextWatcher {
  public String lastText;
  public String datePattern;
  public Calendar cal;

  public final AddingHH_Form form;

  public DateInputTextWatcher(AddingHH_Form form) {
    this.form = form;
    this.lastText = "";
    this.datePattern = "DDMMYYYY";
    this.cal = Calendar.getInstance();
  }

  // Masks the typed digits as DD-MM-YYYY and keeps the cursor after the last digit
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    int sel;
    if (!s.toString().equals(this.lastText)) {
      String input = s.toString().replaceAll("[^\\d.]|\\.", "");
      String last = this.lastText.replaceAll("[^\\d.]|\\.", "");
      // The cursor target adds one dash for each completed pair before the year: 1 digit gives 1,
      // 3 digits give 4, and 4 or more digits give the digit count plus 2.
      int curpos = input.length();
      int i = 2;
      while (true) {
        if (i > input.length() || i >= 6) {
          break;
        }
        curpos = curpos + 1;
        i = i + 2;
      }
      // Equal digit strings mean only a dash was edited, so the cursor steps back one.
      if (input.equals(last)) {
        curpos--;
      }
      if (input.length() < 8) {
        input = UiHelper.getStringBuilder(input).append(this.datePattern.substring(input.length())).toString();
      } else {
        // Digits beyond the eighth are dropped. Example: 31021996 keeps month 2 and year 1996,
        // clamps the day to 29, and becomes 29-02-1996.
        int day = Integer.parseInt(input.substring(0, 2));
        int month = Integer.parseInt(input.substring(2, 4));
        int year = Integer.parseInt(input.substring(4, 8));
        if (month < 1) {
          month = 1;
        } else if (month > 12) {
          month = 12;
        }
        // Day 1 first, so a day held from earlier cannot roll the month over.
        this.cal.set(Calendar.DATE, 1);
        this.cal.set(Calendar.MONTH, month - 1);
        if (year < 1890) {
          year = 1890;
        } else if (year > AddingHH_Form.getCurrentYear(this.form)) {
          year = AddingHH_Form.getCurrentYear(this.form);
        }
        this.cal.set(Calendar.YEAR, year);
        if (day > this.cal.getActualMaximum(Calendar.DATE)) {
          day = this.cal.getActualMaximum(Calendar.DATE);
        }
        input = String.format("%02d%02d%02d", day, month, year);
      }
      input =
          String.format(
              "%s-%s-%s", input.substring(0, 2), input.substring(2, 4), input.substring(4, 8));

      if (curpos < 0) {
        sel = 0;
      } else {
        sel = curpos;
      }

      this.lastText = input;
      AddingHH_Form.getDobField(this.form).setText(this.lastText);
      if (lastText.length() <= sel) {
        sel = lastText.length();
      }
      AddingHH_Form.getDobField(form).setSelection(sel);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
