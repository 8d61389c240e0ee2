/*
 * Listener set on a consume request; reset clears the store's paymentInProgress flag.
 */
package com.lanrano.inapp;

public final class ResetTask {
    public final InAppSamsung owner;

    public ResetTask(InAppSamsung owner) {
        this.owner = owner;
    }

    public final void reset() {
        this.owner.paymentInProgress = false;
    }
}
