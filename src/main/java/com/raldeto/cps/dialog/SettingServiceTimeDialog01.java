/*
 * Shows a titled 24-hour TimePicker and reports the chosen time of day to a CommCallBack as text
 * with two-digit hours and minutes. Construction inflates the layout, then initView sets up the
 * picker at 09:00 and initEvent wires the buttons. They run in that order because initEvent uses
 * the buttons that initView looks up. setTime rewrites the time field on each picker change;
 * confirm hands it to the callback and closes, while cancel just closes.
 */
package com.raldeto.cps.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.raldeto.cps.R;
import com.raldeto.cps.interfaces.CommCallBack;

public class SettingServiceTimeDialog01 extends Dialog {

    TimePicker tp;
    TextView tv_title;
    String title = "";
    Button btn_cancel,btn_confirm;
    Context mContext;
    View view;
    CommCallBack commCallBack;
    String time = "";

    public SettingServiceTimeDialog01(Context context, String title, int theme, CommCallBack commCallBack) {
        super(context, theme);

        this.mContext = context;
        this.title = title;
        this.commCallBack = commCallBack;
        view = View.inflate(this.mContext, R.layout.dialog_setting_service_time, null);
        Window window = getWindow();
        window.setContentView(view);
        initView();
        initEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tp = (TimePicker) view.findViewById(R.id.tp);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);

        tv_title.setText(title);

       tp.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
       tp.setIs24HourView(true);
       // setHour and setMinute are only available from API 23. Older versions use setCurrentHour
       // and setCurrentMinute.
       if (Build.VERSION.SDK_INT >= 23){
           tp.setHour(9);
           tp.setMinute(0);
       } else {
           tp.setCurrentHour(9);
           tp.setCurrentMinute(0);
       }
        // Needed because the change listener is registered after the preset and so never sees it;
        // without this call, time would still be "" on an untouched confirm.
        setTime(9,0);
        tp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                setTime(hourOfDay,minute);
            }
        });
    }

    /**
     * Example: hourOfDay 0 and minute 45 become "00" and "45", giving "00:45"; 23 and 8 give
     * "23:08". Any value above 9 is used without padding.
     */
    private void setTime(int hourOfDay, int minute) {
        String aa = "";
        if (hourOfDay>9){
            aa = String.valueOf(hourOfDay);
        }else {
            aa ="0"+hourOfDay;
        }

        String bb = "";
        if (minute>9){
            bb = String.valueOf(minute);
        }else {
            bb ="0"+minute;
        }

       time = aa+":"+bb;
    }

    private void initEvent() {

        btn_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }

        });

        btn_confirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                // Sends the latest formatted time, then closes; the callback never gets an empty
                // string, because initView set "09:00" before any listener was attached.
                commCallBack.getCallBack(time);
                dismiss();
            }
        });
    }
}
