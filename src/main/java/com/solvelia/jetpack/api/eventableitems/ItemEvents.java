/*
 * Callbacks that EventableItemManager calls when a held item matching an EventableItem is clicked
 * or placed.
 */
package com.solvelia.jetpack.api.eventableitems;

import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public interface ItemEvents
{
	void RightClick(PlayerInteractEvent event);
	
	void LeftClick(PlayerInteractEvent event);
	
	void PlaceBlock(BlockPlaceEvent event);
}
