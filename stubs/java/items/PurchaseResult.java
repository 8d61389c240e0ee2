package items;

/**
 * Stand-in for the billing library's result of a payment.
 */
public final class PurchaseResult {

	public final String purchaseId;
	public final String purchaseDate;
	public final Boolean valid;

	public PurchaseResult(String purchaseId, String purchaseDate, Boolean valid) {
		this.purchaseId = purchaseId;
		this.purchaseDate = purchaseDate;
		this.valid = valid;
	}
}
