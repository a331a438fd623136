// Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework): a SinglePicker of strings with its own listener type.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class OptionPicker extends SinglePicker<String> {
    public OptionPicker(Activity activity, String[] items) {
        super(activity, items);
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        setOnItemPickListener(listener);
    }

    public abstract static class OnOptionPickListener implements OnItemPickListener<String> {
        @Override
        public final void onItemPicked(int index, String item) {
            onOptionPicked(index, item);
        }

        public abstract void onOptionPicked(int index, String item);
    }
}
