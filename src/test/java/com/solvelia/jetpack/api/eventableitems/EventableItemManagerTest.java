/*
 * Tests, through events fired on the Bukkit plugin manager, how an EventableItemManager routes a
 * player's clicks and block places to the handlers of registered items. Each test registers wooden
 * hoes named "name" with lore "lore", whose handlers append a tag to the shared calls list. It
 * then fires events whose held items differ in material, name or lore and compares the recorded
 * tags, in order. The Ignore mode an item was added with decides which of those differences still
 * let an event through.
 */
package com.solvelia.jetpack.api.eventableitems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvelia.jetpack.api.item.ItemManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventableItemManagerTest
{
	private final Player player = new Player("Steve");
	private final List<String> calls = new ArrayList<>();
	/**
	 * Rebuilt in start after Bukkit.reset, which replaces the plugin manager, so nothing an
	 * earlier test's manager registered can hear this test's events.
	 */
	private EventableItemManager manager;
	
	@BeforeEach
	void start()
	{
		Bukkit.reset();
		manager = new EventableItemManager(new JavaPlugin() {});
	}
	
	private static ItemStack item(Material type, String name, String lore)
	{
		return ItemManager.setNameAndLore(new ItemStack(type), name, lore);
	}
	
	private EventableItem add(Ignore check)
	{
		// Each handler tags its call with the item's Ignore mode, so one list shows which of
		// several registered items fired.
		EventableItem item = new EventableItem(item(Material.WOOD_HOE, "name", "lore"), check, new ItemEvents()
		{
			public void RightClick(PlayerInteractEvent event)
			{
				calls.add(check + " right");
			}
			
			public void LeftClick(PlayerInteractEvent event)
			{
				calls.add(check + " left");
			}
			
			public void PlaceBlock(BlockPlaceEvent event)
			{
				calls.add(check + " place");
			}
		});
		manager.addItem(item);
		return item;
	}
	
	private List<String> interact(Action action, ItemStack held)
	{
		// Cleared per event so each assertion sees only the tags from that one interact; the place
		// test fires events directly, so there the tags pile up.
		calls.clear();
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, action, held, null));
		return calls;
	}
	
	@Test
	void clicksReachTheItemsThatMatchAsTheirIgnoreModeSays()
	{
		for(Ignore check : Ignore.values())
		{
			add(check);
		}
		ItemStack same = item(Material.WOOD_HOE, "name", "lore");
		assertEquals(Arrays.asList("NONE right", "NAME right", "LORE right", "ALL right"), interact(Action.RIGHT_CLICK_AIR, same));
		assertEquals(Arrays.asList("NONE right", "NAME right", "LORE right", "ALL right"), interact(Action.RIGHT_CLICK_BLOCK, same));
		assertEquals(Arrays.asList("NONE left", "NAME left", "LORE left", "ALL left"), interact(Action.LEFT_CLICK_AIR, same));
		assertEquals(Arrays.asList("NONE left", "NAME left", "LORE left", "ALL left"), interact(Action.LEFT_CLICK_BLOCK, same));
		assertEquals(Collections.emptyList(), interact(Action.PHYSICAL, same));
		// Only the display name differs: NAME and ALL still fire while NONE and LORE do not, so
		// NAME mode skips the name check and ALL skips both name and lore.
		assertEquals(Arrays.asList("NAME right", "ALL right"), interact(Action.RIGHT_CLICK_AIR, item(Material.WOOD_HOE, "other", "lore")));
		assertEquals(Arrays.asList("LORE right", "ALL right"), interact(Action.RIGHT_CLICK_AIR, item(Material.WOOD_HOE, "name", "other")));
		// A different material reaches no mode, not even ALL.
		assertEquals(Collections.emptyList(), interact(Action.RIGHT_CLICK_AIR, item(Material.STONE, "name", "lore")));
	}
	
	@Test
	void rawHooksRunForEveryInteractAndRemovedItemsGetNothing()
	{
		EventableItem item = add(Ignore.ALL);
		manager.addPlayerInteractEvent(event -> calls.add("hook"));
		// The raw hook runs even when nothing is held; with the null item no item handler is
		// reached.
		assertEquals(Collections.singletonList("hook"), interact(Action.RIGHT_CLICK_AIR, null));
		// A bare wooden hoe, with neither name nor lore set, still reaches the Ignore.ALL item.
		assertEquals(Arrays.asList("hook", "ALL right"), interact(Action.RIGHT_CLICK_AIR, new ItemStack(Material.WOOD_HOE)));
		manager.removeItem(item);
		assertEquals(Collections.singletonList("hook"), interact(Action.RIGHT_CLICK_AIR, new ItemStack(Material.WOOD_HOE)));
	}
	
	@Test
	void placingAnEqualItemReachesPlaceBlock()
	{
		add(Ignore.ALL);
		// Though added with Ignore.ALL, the item gets no place call for a differing lore, so the
		// test expects placing to be matched on name and lore whatever the mode.
		Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(player, item(Material.WOOD_HOE, "name", "other")));
		assertEquals(Collections.emptyList(), calls);
		Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(player, item(Material.WOOD_HOE, "name", "lore")));
		assertEquals(Collections.singletonList("ALL place"), calls);
		// A stack of five with the same name and lore still matches, so the amount is not
		// compared; calls was not cleared, hence two entries.
		Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(player, ItemManager.setNameAndLore(new ItemStack(Material.WOOD_HOE, 5, (short) 0), "name", "lore")));
		assertEquals(Arrays.asList("ALL place", "ALL place"), calls);
	}
}
