/*
 * Checks two listener helpers. ArmorEquipEvents is driven by ticking the scheduler and reports a
 * newly worn chestplate to every callback added with onArmorEqip. ItemCraftEvents hands each
 * CraftItemEvent to its callbacks in the order they were added.
 */
package com.solvelia.jetpack.api.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApiEventsTest {

    private final Plugin plugin = new JavaPlugin() {};
    private final List<Object> got = new ArrayList<>();

    @BeforeEach
    void start() {
        Bukkit.reset();
    }

    private static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            Bukkit.getScheduler().tick();
        }
    }

    @Test
    void armorPutOnAfterFirstSeenIsReportedOnTheNextPoll() {
        ArmorEquipEvents events = new ArmorEquipEvents(plugin);
        // Two callbacks, one recording the item and one the player, so the expected list shows
        // that both ran and in which order.
        events.onArmorEqip((player, item) -> got.add(item));
        events.onArmorEqip((player, item) -> got.add(player));
        Player player = new Player("Steve");
        Bukkit.join(player);
        player.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
        // The chestplate worn when the player is first seen is not reported.
        ticks(1);
        assertTrue(got.isEmpty());

        ItemStack jetpack = new ItemStack(Material.GOLD_CHESTPLATE);
        player.getInventory().setChestplate(jetpack);
        ticks(3);
        assertTrue(got.isEmpty());
        // The change shows only on the fifth tick overall, four after the first, so the test
        // expects armor to be checked less often than every tick.
        ticks(1);
        assertEquals(Arrays.asList(jetpack, player), got);

        player.getInventory().setChestplate(null);
        // Taking the chestplate off reports nothing; putting the same item back after later polls
        // reports it again.
        ticks(4);
        player.getInventory().setChestplate(jetpack);
        ticks(4);
        assertEquals(Arrays.asList(jetpack, player, jetpack, player), got);
    }

    @Test
    void craftListenersGetEachCraftInTheOrderAdded() {
        ItemCraftEvents events = new ItemCraftEvents(plugin);
        events.onItemCraftClose(event -> got.add("first"));
        events.onItemCraftClose(event -> got.add(event.getRecipe()));
        Recipe stone = new ShapedRecipe(new NamespacedKey(plugin, "stone"), new ItemStack(Material.STONE));
        Recipe bucket = new ShapedRecipe(new NamespacedKey(plugin, "bucket"), new ItemStack(Material.BUCKET));
        Bukkit.getPluginManager().callEvent(new CraftItemEvent(stone));
        Bukkit.getPluginManager().callEvent(new CraftItemEvent(bucket));
        assertEquals(Arrays.asList("first", stone, "first", bucket), got);
    }
}
