package items;

/**
 * Stand-in for the billing library's owned item.
 */
public final class OwnedProduct {

	public final String productId;
	public final String purchaseId;
	public final String purchaseDate;
	public final Boolean valid;

	public OwnedProduct(String productId, String purchaseId, String purchaseDate, Boolean valid) {
		this.productId = productId;
		this.purchaseId = purchaseId;
		this.purchaseDate = purchaseDate;
		this.valid = valid;
	}
}
