package support;

/**
 * Stand-in for the ads SDK's banner size, in dp.
 */
public final class BannerSize {

	public static final BannerSize DEFAULT = new BannerSize(320, 50);

	public final int width;
	public final int height;
	public boolean adaptive;

	public BannerSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
