package app.consent;

/** Billing module paired with an int code. */
public final class PendingAction {
    /**
     * Both fields are fixed at construction.
     */
    public final BillingModule owner;
    public final int code;

    public PendingAction(BillingModule owner, int code) {
        this.owner = owner;
        this.code = code;
    }
}
