// Stand-in for SectorMenu's ButtonData: the look of one SectorMenuButton button (an icon or lines of text, and a colour).
package com.rance.library;

import android.content.Context;

public class ButtonData {
    int iconResId;
    float iconPaddingDp;
    String[] texts = new String[0];
    int backgroundColor = 0xFF888888;

    public static ButtonData buildIconButton(Context context, int iconResId, float iconPaddingDp) {
        ButtonData d = new ButtonData();
        d.iconResId = iconResId;
        d.iconPaddingDp = iconPaddingDp;
        return d;
    }

    /** Each text is one line on the button. */
    public static ButtonData buildTextButton(String... texts) {
        ButtonData d = new ButtonData();
        d.texts = texts;
        return d;
    }

    public void setBackgroundColorId(Context context, int colorResId) {
        backgroundColor = context.getResources().getColor(colorResId);
    }
}
