// Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView (3.2.x builder API): a dialog with
// Android's date and time wheels that hands the chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.norlerix.chdc.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        View view = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_time, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.pickerview_date);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.pickerview_time);
        timePicker.setIs24HourView(true);
        boolean[] type = builder.type;
        // Only whether any date flag or any time flag is set matters here, because the platform
        // wheels cannot hide a single field; type[5], the seconds wheel in the real picker, is
        // ignored.
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        final AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setView(view)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, null)
                .show();
        final Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        submit.setTextColor(builder.submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // Seconds and milliseconds are always zero here, since no seconds wheel is shown,
                // unlike the real picker with type[5] set.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                calendar.set(Calendar.MILLISECOND, 0);
                dialog.dismiss();
                builder.listener.onTimeSelect(calendar.getTime(), submit);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText = "取消";
        private String submitText = "确定";
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        // the wheels here carry no unit labels
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
