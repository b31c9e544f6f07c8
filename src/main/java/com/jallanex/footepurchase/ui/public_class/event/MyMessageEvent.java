/*
 * Carries one boolean flag, which is false unless setEliminate changes it after construction.
 */
package com.jallanex.footepurchase.ui.public_class.event;

public class MyMessageEvent {

    public boolean isEliminate() {
        return isEliminate;
    }

    public void setEliminate(boolean eliminate) {
        isEliminate = eliminate;
    }

    private boolean isEliminate = false;
}
