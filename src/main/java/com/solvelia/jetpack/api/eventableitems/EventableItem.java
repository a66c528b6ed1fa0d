/*
 * Pairs a template ItemStack with its ItemEvents callbacks and the Ignore setting that
 * EventableItemManager uses to match clicks; none of the three is reassigned after construction.
 */
package com.solvelia.jetpack.api.eventableitems;

import org.bukkit.inventory.ItemStack;

public class EventableItem
{
	private ItemStack item;
	private ItemEvents itemEvents;
	private Ignore check;
	
	public EventableItem(ItemStack item, Ignore check, ItemEvents itemEvents)
	{
		this.item = item;
		this.itemEvents = itemEvents;
		this.check = check;
	}
		
	public ItemStack getItem()
	{
		return this.item;
	}
	
	public ItemEvents getItemEvents()
	{
		return this.itemEvents;
	}
	
	public Ignore check()
	{
		return this.check;
	}
}
