package app.analytics;

public final class LevelFormatter {

	// For example, format(3, "lvl_") is "lvl_3".
	public static String format(int level, String prefix) {
		return prefix + level;
	}
}
