/*
 * Enables the plugin on a freshly reset server and checks its behaviour end to end. It covers the
 * three shaped recipes the plugin registers and how its crafted items are built. It checks that
 * the two crafting parts cannot till or be placed, and that sneaking right-clicks move lava
 * buckets into a held jetpack's fuel. It also checks that a worn jetpack lets its wearer fly while
 * burning fuel each tick. Fuel lives in the second lore line as "§7Fuel: n/64000", which withFuel
 * writes and fuelLine reads.
 */
package com.solvelia.jetpack.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvelia.jetpack.api.item.ItemManager;
import com.solvelia.jetpack.main.items.JetPack;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PluginMainTest {

	private final Map<String, ShapedRecipe> recipes = new HashMap<>();
	private final Player player = new Player("Steve");

	@BeforeEach
	void enable() {
		Bukkit.reset();
		new PluginMain().onEnable();
		// Recipes are keyed by their result's display name, which the tests use to fetch them;
		// each is cast to ShapedRecipe, so a recipe of any other kind would fail setup.
		Bukkit.recipeIterator().forEachRemaining(r -> recipes.put(r.getResult().getItemMeta().getDisplayName(), (ShapedRecipe) r));
		Bukkit.join(player);
	}

	// What a player takes out of the crafting grid.
	private ItemStack crafted(String name) {
		return recipes.get(name).getResult();
	}

	private PlayerInteractEvent rightClick(ItemStack item, Material block) {
		// A right-click on a block of the given type, returned so the test can see whether the
		// plugin cancelled it.
		PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, item, new Block(block));
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	private static String fuelLine(ItemStack jetpack) {
		return jetpack.getItemMeta().getLore().get(1);
	}

	/**
	 * Changes the stack's meta in place and returns the same stack, so calling it on the worn
	 * chestplate changes what the next tick reads.
	 */
	private static ItemStack withFuel(ItemStack jetpack, int fuel) {
		ItemMeta meta = jetpack.getItemMeta();
		meta.setLore(Arrays.asList(meta.getLore().get(0), "§7Fuel: " + fuel + "/64000"));
		jetpack.setItemMeta(meta);
		return jetpack;
	}

	@Test
	void enablingRegistersTheThreeShapedRecipes() {
		assertEquals(3, recipes.size());
		assertArrayEquals(new String[] {"l l", "isi", "l l"}, recipes.get("§fJetpack Harness").getShape());
		assertArrayEquals(new String[] {" i ", "idi", "b b"}, recipes.get("§fJetpack Thruster").getShape());
		ShapedRecipe jetpack = recipes.get("§aJetpack");
		assertArrayEquals(new String[] {"i i", "bhb", "t t"}, jetpack.getShape());
		// The parts' durabilities are the data values that the jetpack recipe asks for.
		assertEquals(new ItemStack(Material.WOOD_HOE, 1, (short) 2), jetpack.getIngredientMap().get('h'));
		assertEquals(new ItemStack(Material.WOOD_HOE, 1, (short) 1), jetpack.getIngredientMap().get('t'));
		assertEquals(2, crafted("§fJetpack Harness").getDurability());
		assertEquals(1, crafted("§fJetpack Thruster").getDurability());
	}

	@Test
	void itemsAreBuiltThroughItemManager() {
		ItemMeta harness = crafted("§fJetpack Harness").getItemMeta();
		// The harness gets all three ItemManager treatments: unbreakable, every ItemFlag hidden
		// and a one-line lore.
		assertTrue(harness.isUnbreakable());
		assertEquals(EnumSet.allOf(ItemFlag.class), harness.getItemFlags());
		assertEquals(Collections.singletonList("§7Used for crafting the Jetpack."), harness.getLore());

		ItemStack jetpack = crafted("§aJetpack");
		// isEqual ignores lore, so a jetpack holding 500 fuel still equals a new one. The harness
		// and thruster share the wooden hoe material but differ in name, and a diamond chestplate
		// named like the jetpack differs in material.
		assertTrue(ItemManager.isEqual(withFuel(crafted("§aJetpack"), 500), jetpack));
		assertFalse(ItemManager.isEqual(crafted("§fJetpack Harness"), crafted("§fJetpack Thruster")));
		assertFalse(ItemManager.isEqual(ItemManager.setNameAndLore(new ItemStack(Material.DIAMOND_CHESTPLATE), "§aJetpack", "x"), jetpack));
	}

	@Test
	void craftingPartsTillNothingAndAreNeverPlaced() {
		for (String name : new String[] {"§fJetpack Harness", "§fJetpack Thruster"}) {
			ItemStack part = crafted(name);
			// Both parts are wooden hoes, so right-clicking grass or grass path is cancelled while
			// stone is left alone; placing them is cancelled too.
			assertTrue(rightClick(part, Material.GRASS).isCancelled());
			assertTrue(rightClick(part, Material.GRASS_PATH).isCancelled());
			assertFalse(rightClick(part, Material.STONE).isCancelled());
			BlockPlaceEvent place = new BlockPlaceEvent(player, part);
			Bukkit.getPluginManager().callEvent(place);
			assertTrue(place.isCancelled());
		}
	}

	@Test
	void sneakRightClickRefuelsFromALavaBucket() {
		PlayerInventory inventory = player.getInventory();
		inventory.setItemInMainHand(crafted("§aJetpack"));
		inventory.setItem(5, new ItemStack(Material.LAVA_BUCKET));

		// Without sneaking the click is ignored: fuel stays 0 and the bucket is kept.
		assertFalse(rightClick(inventory.getItemInMainHand(), Material.STONE).isCancelled());
		assertEquals("§7Fuel: 0/64000", fuelLine(inventory.getItemInMainHand()));
		assertEquals(Material.LAVA_BUCKET, inventory.getItem(5).getType());

		player.setSneaking(true);
		assertTrue(rightClick(inventory.getItemInMainHand(), Material.STONE).isCancelled());
		// Sneaking adds 1000 fuel and empties the lava bucket found in slot 5, away from the hand.
		assertEquals("§7Fuel: 1000/64000", fuelLine(inventory.getItemInMainHand()));
		assertEquals(new ItemStack(Material.BUCKET), inventory.getItem(5));

		withFuel(inventory.getItemInMainHand(), 63500);
		inventory.setItem(7, new ItemStack(Material.LAVA_BUCKET));
		rightClick(inventory.getItemInMainHand(), Material.STONE);
		// 63500 plus 1000 would give 64500, but the fuel stops at the 64000 maximum while the
		// bucket is still emptied.
		assertEquals("§7Fuel: 64000/64000", fuelLine(inventory.getItemInMainHand()));
		assertEquals(Material.BUCKET, inventory.getItem(7).getType());
	}

	@Test
	void flightBurnsTheWornJetpacksFuelTickByTick() {
		PlayerInventory inventory = player.getInventory();
		ItemStack jetpack = withFuel(crafted("§aJetpack"), 6402);
		inventory.setChestplate(jetpack);
		Bukkit.getScheduler().tick();
		// Wearing a fuelled jetpack grants flight on the next tick, but no fuel burns until the
		// player actually flies.
		assertTrue(player.getAllowFlight());
		assertEquals("§7Fuel: 6402/64000", fuelLine(jetpack));

		player.setFlying(true);
		Bukkit.getScheduler().tick();
		// Each flying tick burns one fuel and spawns one flame particle.
		assertEquals("§7Fuel: 6401/64000", fuelLine(jetpack));
		assertEquals(Collections.singletonList(Particle.FLAME), player.particles);
		assertTrue(player.actionBar.isEmpty());
		Bukkit.getScheduler().tick();
		assertEquals("§7Fuel: 6400/64000", fuelLine(jetpack));
		// The low-fuel warning reaches the action bar at 6400, a tenth of 64000, and not yet at
		// 6401.
		assertEquals(Collections.singletonList("§cWarning! Jetpack fuel running low!"), player.actionBar);

		withFuel(jetpack, 0);
		Bukkit.getScheduler().tick();
		// At zero fuel flight is taken away, which also ends flying.
		assertFalse(player.getAllowFlight());
		assertFalse(player.isFlying());

		inventory.setChestplate(null);
		player.setAllowFlight(true);
		Bukkit.getScheduler().tick();
		// Without a jetpack, or with another chestplate, a survival player's flight is revoked on
		// the next tick.
		assertFalse(player.getAllowFlight());

		inventory.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		player.setAllowFlight(true);
		Bukkit.getScheduler().tick();
		assertFalse(player.getAllowFlight());
		player.setGameMode(GameMode.CREATIVE);
		player.setAllowFlight(true);
		Bukkit.getScheduler().tick();
		// In creative mode flight is left alone, with or without a chestplate.
		assertTrue(player.getAllowFlight());
		inventory.setChestplate(null);
		Bukkit.getScheduler().tick();
		assertTrue(player.getAllowFlight());
	}

	@Test
	void jetPacksFuelCounterStopsAtMaximumAndZero() {
		JetPack jetpack = new JetPack(UUID.randomUUID());
		assertFalse(jetpack.removeFuel(1));
		jetpack.addFuel(70000);
		// A new JetPack has no fuel to remove. Adding 70000 stops at 64000, so removing 63999
		// leaves 1, too little for 5.
		assertTrue(jetpack.removeFuel(63999));
		assertFalse(jetpack.removeFuel(5));
	}
}
