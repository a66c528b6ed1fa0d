/*
 * Routes Bukkit block-place and interact events to registered EventableItems. The constructor
 * registers the instance as a listener, so events arrive as soon as it is built. Each interact
 * event first goes to every raw Consumer in registration order, whatever is held. Then, if a
 * non-air item is held, each EventableItem whose template matches under its Ignore mode gets
 * RightClick or LeftClick. Place events go to PlaceBlock on each item similar to the placed stack.
 * Several registered items can match one event, and each of them fires.
 */
package com.solvelia.jetpack.api.eventableitems;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;

public class EventableItemManager implements Listener
{
	/**
	 * Hooks that run for every PlayerInteractEvent, before item matching and even when the hand is
	 * empty.
	 */
	private List<Consumer<PlayerInteractEvent>> events = new ArrayList<>();
	
	public EventableItemManager(Plugin p)
	{
		Bukkit.getPluginManager().registerEvents(this, p);
	}
	
	/**
	 * List order sets callback order, and an item added twice fires twice. EventableItem does not
	 * override equals, so removeItem must be given the same instance that was added.
	 */
	List<EventableItem> eventableItems = new ArrayList<EventableItem>();
	
	public void addItem(EventableItem item)
	{
		this.eventableItems.add(item);
	}
	
	public void removeItem(EventableItem item)
	{
		this.eventableItems.remove(item);
	}
	
	public void addPlayerInteractEvent(Consumer<PlayerInteractEvent> e)
	{
		this.events.add(e);
	}
	
	@EventHandler
	public void blockPlaced(BlockPlaceEvent event)
	{
		// Placement uses ItemStack equality apart from the amount, so the item's Ignore setting plays
		// no part here.
		if(event.getItemInHand() != null && !event.getItemInHand().getType().equals(Material.AIR))
		{
			for(EventableItem item : this.eventableItems)
			{
				if(event.getItemInHand().isSimilar(item.getItem()))
				{
					item.getItemEvents().PlaceBlock(event);
				}
			}
		}
	}
	
	@EventHandler
	public void itemInteract(PlayerInteractEvent event)
	{
		for(Consumer<PlayerInteractEvent> e : this.events)
		{
			e.accept(event);
		}
		if(event.getItem() != null && !event.getItem().getType().equals(Material.AIR))
		{
			// Each item is matched on type, plus name and/or lore unless its Ignore setting skips them
			for(EventableItem item : this.eventableItems)
			{
				// The Ignore branches are separate ifs, but check() returns one value, so at most
				// one branch runs per item. No branch compares amounts.
				if(item.check().equals(Ignore.NONE))
				{
					if(item.getItem().getType().equals(event.getItem().getType()))
					{
						// Objects.equals lets a missing name on both stacks count as a match, so
						// two unnamed, lore-less STICKs match under NONE.
						if(Objects.equals(item.getItem().getItemMeta().getDisplayName(), event.getItem().getItemMeta().getDisplayName()))
						{
							if(Objects.equals(item.getItem().getItemMeta().getLore(), event.getItem().getItemMeta().getLore()))
							{
								// Only the four click actions dispatch; a PHYSICAL action can
								// match every field but fires no callback.
								if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
								{
									item.getItemEvents().RightClick(event);
								}
								else if(event.getAction().equals(Action.LEFT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_BLOCK))
								{
									item.getItemEvents().LeftClick(event);
								}
							}
						}
					}
				}	
				// The name is skipped, so a renamed copy with the same type and lore still fires.
				if(item.check().equals(Ignore.NAME))
				{
					if(item.getItem().getType().equals(event.getItem().getType()))
					{
						if(Objects.equals(item.getItem().getItemMeta().getLore(), event.getItem().getItemMeta().getLore()))
						{
							if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
							{
								item.getItemEvents().RightClick(event);
							}
							else if(event.getAction().equals(Action.LEFT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_BLOCK))
							{
								item.getItemEvents().LeftClick(event);
							}
						}
					}
				}
				// The lore is skipped, so the match uses only the type and the display name.
				if(item.check().equals(Ignore.LORE))
				{
					if(item.getItem().getType().equals(event.getItem().getType()))
					{
						if(Objects.equals(item.getItem().getItemMeta().getDisplayName(), event.getItem().getItemMeta().getDisplayName()))
						{
							if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
							{
								item.getItemEvents().RightClick(event);
							}
							else if(event.getAction().equals(Action.LEFT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_BLOCK))
							{
								item.getItemEvents().LeftClick(event);
							}
						}
					}
				}
				// The type alone decides, so any stack of that material fires; for example, every
				// DIAMOND_HOE fires when the template is a DIAMOND_HOE.
				if(item.check().equals(Ignore.ALL))
				{
					if(item.getItem().getType().equals(event.getItem().getType()))
					{
						if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
						{
							item.getItemEvents().RightClick(event);
						}
						else if(event.getAction().equals(Action.LEFT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_BLOCK))
						{
							item.getItemEvents().LeftClick(event);
						}
					}
				}
			}
		}
	}
}
