/*
 * Picks which item-meta fields click matching skips; the type is always compared.
 */
package com.solvelia.jetpack.api.eventableitems;

public enum Ignore
{
	NONE,
	NAME,
	LORE,
	ALL;
}
