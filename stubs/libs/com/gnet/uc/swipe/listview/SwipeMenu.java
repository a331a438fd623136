// Stand-in for the SwipeMenuListView library's SwipeMenu: the items of one list row's menu.
package com.gnet.uc.swipe.listview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
