// Stand-in for AndroidPicker's SinglePicker (cn.qqtheme.framework): a bottom dialog with a top bar (cancel, confirm)
// and one NumberPicker column of the items (labelled by toString()); confirm hands the chosen item to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class SinglePicker<T> {
    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public interface OnWheelListener<T> {
        void onWheeled(int index, T item);
    }

    private final Activity activity;
    private final List<T> items;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int topBackgroundColor = Color.WHITE;
    private int textColor = Color.BLACK;
    private int textSize = 16;
    private int selectedIndex;
    private boolean cycleDisable = true;
    private OnItemPickListener<T> onItemPickListener;
    private OnWheelListener<T> onWheelListener;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    /** The stand-in draws no line under the top bar. */
    public void setTopLineVisible(boolean visible) {
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    /** NumberPicker keeps its own divider colour. */
    public void setDividerColor(int color) {
    }

    /** Colour of the selected item; the others keep NumberPicker's own fading. */
    public void setTextColor(int selectedColor, int normalColor) {
        textColor = selectedColor;
    }

    /** In sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** true stops the column at both ends instead of wrapping round. */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /** NumberPicker keeps its own row spacing. */
    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener<T> listener) {
        onWheelListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        TextView cancel = button("取消", cancelTextColor);
        TextView submit = button("确定", submitTextColor);
        top.addView(cancel);
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit);
        root.addView(top);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        final NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextColor(textColor);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
        if (labels.length > 0) {
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            picker.setValue(selectedIndex);
        }
        picker.setWrapSelectorWheel(!cycleDisable);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (onWheelListener != null) {
                    onWheelListener.onWheeled(newVal, items.get(newVal));
                }
            }
        });
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectedIndex = picker.getValue();
                if (onItemPickListener != null && !items.isEmpty()) {
                    onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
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

    private TextView button(String s, int color) {
        TextView t = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setText(s);
        t.setTextColor(color);
        return t;
    }
}
