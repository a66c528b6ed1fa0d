/*
 * Exercises Menu and MenuManager through the Bukkit plugin manager. A menu shown to a player gets
 * that player's inventory clicks and drags. A click goes to the clicked item's handler, or else to
 * the menu's default click handler, and is cancelled when neither exists. Edits to a shown menu
 * must appear in the inventory the player is viewing, and a deleted or removed menu must stop
 * running handlers.
 */
package com.solvelia.jetpack.api.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvelia.jetpack.api.logger.LogLevel;
import com.solvelia.jetpack.api.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {

    /**
     * At INFO, so the ERROR that an out-of-range setItem logs reaches the captured output.
     */
    private final Logger logger = new Logger(LogLevel.INFO);
    private final Player player = new Player("Steve");
    private final List<String> ran = new ArrayList<>();
    private final ItemStack diamond = new ItemStack(Material.DIAMOND);
    private final ItemStack stone = new ItemStack(Material.STONE);
    private MenuManager manager;
    private Menu menu;

    @BeforeEach
    void start() {
        Bukkit.reset();
        manager = new MenuManager(new JavaPlugin() {});
        manager.clear();
        // Three rows give the 27 slots checked below.
        menu = new Menu(logger, "Shop", 3, manager);
    }

    /**
     * Clicks whatever the player currently has open, and returns the event so its cancelled state
     * can be checked.
     */
    private InventoryClickEvent click(Player who, ItemStack item) {
        InventoryClickEvent event = new InventoryClickEvent(who.getOpenInventory(), item);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void clicksAndDragsReachTheShownMenusHandlers() {
        Player other = new Player("Alex");
        Menu hopper = new Menu(logger, "Hopper", InventoryType.HOPPER, manager);
        hopper.setClickEvent(event -> ran.add("hopper"));
        hopper.show(other);
        assertEquals(5, hopper.inv.getSize());
        // Handled by the hopper's default click handler because the other player is viewing it;
        // the Shop menu's handlers never see this click.
        click(other, stone);

        assertEquals(27, menu.inv.getSize());
        menu.setItem(0, diamond, event -> ran.add("diamond"));
        menu.setItem(1, stone);
        menu.show(player);
        assertFalse(click(player, diamond).isCancelled());
        // The stone has no handler of its own and the menu has no default yet, so the click is
        // cancelled.
        assertTrue(click(player, stone).isCancelled());
        menu.setClickEvent(event -> ran.add("default"));
        // With a default handler set, the same click goes through and runs it.
        assertFalse(click(player, stone).isCancelled());
        menu.setDragEvent(event -> ran.add("drag"));
        Bukkit.getPluginManager().callEvent(new InventoryDragEvent(player.getOpenInventory()));
        assertEquals(Arrays.asList("hopper", "diamond", "default", "drag"), ran);
    }

    @Test
    void changesShowAtOnceToThePlayerLooking() throws Exception {
        menu.show(player);
        Inventory view = player.getOpenInventory().getTopInventory();
        menu.setItem(4, diamond, event -> {});
        assertEquals(diamond, view.getItem(4));
        menu.addItem(stone, event -> {});
        // addItem fills the first empty slot, 0 here, since only slot 4 was taken.
        assertEquals(stone, view.getItem(0));
        menu.removeItem(diamond);
        assertNull(view.getItem(4));
        Inventory chest = Bukkit.createInventory(null, 27, "Chest");
        player.openInventory(chest);
        // After the player opens another chest, menu edits no longer reach what they see: the
        // chest's slot 0, where the menu holds the stone, stays empty.
        menu.setItem(5, diamond);
        assertNull(chest.getItem(0));

        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            // Slot 27 is one past the last of 27 slots; the test expects an ERROR log line, not an
            // exception.
            menu.setItem(27, diamond);
        } finally {
            System.setOut(console);
        }
        assertTrue(out.toString("UTF-8").contains("[ERROR]: \u001B[0mTried setting an item to an inv but the inv wasn't big enough."));
    }

    @Test
    void deleteClearAndRemove() {
        menu.setItem(0, diamond, event -> ran.add("diamond"));
        menu.setClickEvent(event -> ran.add("default"));
        menu.show(player);
        menu.delete();
        assertNull(menu.inv.getItem(0));
        // After delete the slot is empty and a click is still cancelled, yet neither old handler
        // runs, as the empty ran list at the end shows.
        assertTrue(click(player, diamond).isCancelled());
        Bukkit.getPluginManager().callEvent(new InventoryDragEvent(player.getOpenInventory()));

        menu.setClickEvent(event -> ran.add("default"));
        manager.remove(menu);
        // Once the manager no longer holds the menu, its clicks are neither cancelled nor handled,
        // both after remove and after clear.
        assertFalse(click(player, diamond).isCancelled());
        manager.addMenu(menu);
        manager.clear();
        assertFalse(click(player, diamond).isCancelled());
        assertTrue(ran.isEmpty());
    }
}
