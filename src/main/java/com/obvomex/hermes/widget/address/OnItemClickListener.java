package com.obvomex.hermes.widget.address;

/**
 * Called when an entry is chosen; tabPosition is the level it was chosen on (0 = first tab).
 */
public interface OnItemClickListener {
    void itemClick(AddressSelectorTab addressSelector, CityInterface city, int tabPosition);
}
