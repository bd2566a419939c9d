/*
 * Receives the index of a clicked tab instead of the default page switch.
 */
package com.obvomex.hermes.utils.indictor;

public interface OnTabClickListener {
    void onTabClick(int position);
}
