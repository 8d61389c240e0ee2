package items;

/**
 * Stand-in for the billing library's product details.
 */
public final class ProductDetails {

	public final String id;
	public final String title;
	public final String description;
	public final Double price;
	public final String currency;
	public final String priceText;

	public ProductDetails(String id, String title, String description, Double price, String currency, String priceText) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.price = price;
		this.currency = currency;
		this.priceText = priceText;
	}
}
