/*
 * Wraps a system DatePickerDialog that opens on today's date and reports back to the Context
 * passed in, which must implement TimePickerDialogInterface or the constructor throws
 * ClassCastException. On confirm the chosen date is stored before positiveListener is called, so
 * the listener can read it through the getters; cancelling calls negativeListener and leaves the
 * stored date unchanged.
 */
package dalbelia.com.dalbelia.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 日期选择：所在界面实现 TimePickerDialogInterface，确定后用 getYear/getMonth/getDay 取所选日期
 */
public class TimePickerDialog {
    private Context context;
    private TimePickerDialogInterface dialogInterface;
    /**
     * Zero until a date is confirmed; month is 1-based.
     */
    private int year, month, day;

    public TimePickerDialog(Context context) {
        this.context = context;
        this.dialogInterface = (TimePickerDialogInterface) context;
    }

    public void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                year = y;
                // DatePicker months are 0-based, so March arrives as 2 and is stored as 3.
                month = m + 1;
                day = d;
                dialogInterface.positiveListener();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Closing by cancel calls negativeListener instead of positiveListener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                dialogInterface.negativeListener();
            }
        });
        dialog.show();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public interface TimePickerDialogInterface {
        void positiveListener();

        void negativeListener();
    }
}
