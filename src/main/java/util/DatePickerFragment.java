/*
 * Builds a DatePickerDialog from the fragment's arguments and hands it the listener stored
 * beforehand, so setOnDateSetListener and setArguments must both be called before the fragment is
 * shown.
 */
package util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A date picker dialog opened on the "year", "month" and "day" of its arguments; the chosen date
 * goes to the listener set with setOnDateSetListener.
 */
public class DatePickerFragment extends DialogFragment {
    private DatePickerDialog.OnDateSetListener listener;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A key missing from the arguments reads as 0, and month is zero-based as DatePickerDialog
        // expects, 0 for January.
        return new DatePickerDialog(getActivity(), listener,
                args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }
}
