/*
 * Holds the id of one ad unit, fixed at construction.
 */
package core;

/**
 * One ad unit.
 */
public final class AdUnitConfig {

	public final String unitId;

	public AdUnitConfig(String unitId) {
		this.unitId = unitId;
	}
}
