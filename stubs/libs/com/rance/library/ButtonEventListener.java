// Stand-in for SectorMenu's ButtonEventListener: told which item of a SectorMenuButton was tapped, and when it opens or closes.
package com.rance.library;

public interface ButtonEventListener {
    /** index is the item's position in the list given to setButtonDatas (the main button is 0). */
    void onButtonClicked(int index);

    void onExpand();

    void onCollapse();
}
