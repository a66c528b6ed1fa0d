package com.solvelia.jetpack.api.menu;

import com.solvelia.jetpack.api.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Wraps one inventory. Click handlers are keyed by ItemStack equality, so equal stacks share one
 * handler and the last one put replaces earlier ones.
 */
public class Menu {
    private Logger logger;

    public Inventory inv;

    protected HashMap<ItemStack, Consumer<InventoryClickEvent>> events = new HashMap<>();
    private Consumer<InventoryClickEvent> clickEvent;
    private Consumer<InventoryDragEvent> dragEvent;
    private List<Player> looking = new ArrayList<>();

    /*
    Constructor
     */

    public Menu(Logger logger, String name, InventoryType type, MenuManager man) {
        this.logger = logger;

        this.inv = Bukkit.createInventory(null, type, name);

        man.addMenu(this);
    }
    public Menu(Logger logger, String name, int rows, MenuManager man) {
        this.logger = logger;

        // Each row is 9 slots, so 3 rows give 27 slots.
        this.inv = Bukkit.createInventory(null, 9 * rows, name);
        man.addMenu(this);
    }

    /**
     * Set the click event for the menu.
     *
     * @param event The event
     */

    public void setClickEvent(Consumer<InventoryClickEvent> event) {
        clickEvent = event;
    }

    /**
     * Set the on drag event.
     *
     * @param event The event
     */

    public void setDragEvent(Consumer<InventoryDragEvent> event) {
        this.dragEvent = event;
    }

    /**
     * Sets an item to a specific slot in the inventory.
     *
     * @param slot The slot of the item.
     * @param item The item to be set
     * @param event The event to run when clicked
     */

    public void setItem(int slot, ItemStack item, Consumer<InventoryClickEvent> event) {
        if (slot < this.inv.getSize()) {
            this.inv.setItem(slot, item);
            events.put(item, event);
            // Copies every slot into the open view of each player in looking who still has this
            // menu open.
            this.looking.stream().filter(player -> this.inv.equals(player.getOpenInventory().getTopInventory())).forEach(player -> {
                for (int i = 0; i < this.inv.getSize(); i++) {
                    player.getOpenInventory().setItem(i, this.inv.getItem(i));
                }
            });
        } else {
            logger.error("Tried setting an item to an inv but the inv wasn't big enough.");
        }
    }

    /**
     * Sets an item to a specific slot in the inventory.
     *
     * @param slot The slot of the item
     * @param item The item to be set
     */

    public void setItem(int slot, ItemStack item) {
        // Leaves any handler stored for the slot's previous item in events.
        if (slot < this.inv.getSize()) {
            this.inv.setItem(slot, item);
            this.looking.stream().filter(player -> this.inv.equals(player.getOpenInventory().getTopInventory())).forEach(player -> {
                for (int i = 0; i < this.inv.getSize(); i++) {
                    player.getOpenInventory().setItem(i, this.inv.getItem(i));
                }
            });
        } else {
            logger.error("Tried setting an item to an inv but the inv wasn't big enough.");
        }
    }

    /**
     * Adds an item to the first available slot in the inventory.
     *
     * @param item The item to be added
     * @param event The event to run when the item is clicked
     */

    public void addItem(ItemStack item, Consumer<InventoryClickEvent> event) {
        this.inv.addItem(item);
        // The handler is stored whether or not the inventory had room for the item.
        events.put(item, event);

        this.looking.stream().filter(player -> this.inv.equals(player.getOpenInventory().getTopInventory())).forEach(player -> {
            for (int i = 0; i < this.inv.getSize(); i++) {
                player.getOpenInventory().setItem(i, this.inv.getItem(i));
            }
        });
    }

    /**
     * Removes a specified item from the inventory.
     *
     * @param item The item to be removed.
     */

    public void removeItem(ItemStack item) {
        this.events.remove(item);
        // Removes every stack equal to item, not just one slot.
        this.inv.remove(item);

        this.looking.stream().filter(player -> this.inv.equals(player.getOpenInventory().getTopInventory())).forEach(player -> {
            for (int i = 0; i < this.inv.getSize(); i++) {
                player.getOpenInventory().setItem(i, this.inv.getItem(i));
            }
        });
    }

    /**
     * Displays the menu to a player.
     *
     * @param player The player to show the menu to
     */

    public void show(Player player) {
        player.openInventory(inv);
        // A player shown the menu twice is listed twice.
        this.looking.add(player);
    }

    /**
     * Deletes all saved data about this inventory.
     */

    public void delete() {
        // Does not unregister the menu from MenuManager, so it can still receive events.
        this.inv.clear();
        this.events = new HashMap<>();
        this.clickEvent = null;
        this.dragEvent = null;
        this.looking = new ArrayList<>();
    }

    public void onDrag(InventoryDragEvent event) {
        if (dragEvent != null) {
            dragEvent.accept(event);
        }
    }

    /**
     *  Runs the clicked item's event.
     *
     * @param event The event to access the inventory
     */

    public void onClick(InventoryClickEvent event) {
        logger.spam("Events: " + events);
        logger.spam("Event:  " + event);
        boolean ran = false;

        // An item handler takes precedence over clickEvent and does not cancel the click itself.
        // With neither handler present, the click is cancelled.
        if (event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.AIR
                && events.containsKey(event.getCurrentItem())) {
            events.get(event.getCurrentItem()).accept(event);
            ran = true;
        }

        if (!ran) {
            if (clickEvent != null) {
                clickEvent.accept(event);
            } else {
                event.setCancelled(true);
            }
        }
    }
}
