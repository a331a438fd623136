// Stand-in for Android-PickerView's OptionsPickerView: a bottom dialog with a title bar (cancel, title, confirm) and
// one NumberPicker column per option list; confirm hands the chosen indices to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder builder;
    private String title = "";
    private final List<?>[] lists = new List<?>[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setTitleText(String text) {
        title = text;
    }

    /** Each non-null list becomes an independent column. */
    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        lists[0] = options1;
        lists[1] = options2;
        lists[2] = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    /**
     * Shown as a plain Dialog pinned to the bottom of the window, with no animation. The library's
     * OptionsPickerView by default adds its view to the activity's decor view and slides it in,
     * rather than opening a Dialog.
     */
    public void show() {
        final Dialog dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(builder.context);
        TextView cancel = text("取消", builder.cancelColor);
        TextView titleView = text(title, builder.titleColor);
        final TextView submit = text("确定", builder.submitColor);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout columns = new LinearLayout(builder.context);
        final NumberPicker[] pickers = new NumberPicker[3];
        for (int c = 0; c < 3; c++) {
            if (lists[c] == null || lists[c].isEmpty()) {
                continue;
            }
            String[] labels = new String[lists[c].size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(lists[c].get(i));
            }
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            picker.setValue(selected[c]);
            pickers[c] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int c = 0; c < 3; c++) {
                    selected[c] = pickers[c] == null ? 0 : pickers[c].getValue();
                }
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], submit);
                }
            }
        });
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView text(String s, int color) {
        TextView t = new TextView(builder.context);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setGravity(Gravity.CENTER);
        t.setText(s);
        t.setTextColor(color);
        return t;
    }
}
