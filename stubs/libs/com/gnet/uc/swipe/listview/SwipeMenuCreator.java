// Stand-in for the SwipeMenuListView library's SwipeMenuCreator: fills the menu of a list row with its items.
package com.gnet.uc.swipe.listview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
