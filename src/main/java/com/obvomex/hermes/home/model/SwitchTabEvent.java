/*
 * Carries a tab value, refresh state and effect flag set in the constructor; there are no setters,
 * but same-package code can still write the fields.
 */
package com.obvomex.hermes.home.model;

public class SwitchTabEvent {
    int  value;
    int refreshState;
    boolean hasEffect;

    public SwitchTabEvent(int value, int refreshState,boolean hasEffect) {
        this.value = value;
        this.refreshState = refreshState;
        this.hasEffect = hasEffect;
    }

    public int getRefreshState() {
        return refreshState;
    }

    public int getValue() {
        return value;
    }

    public boolean getHasEffect() {
        return hasEffect;
    }
}
