package com.solvelia.jetpack.api.events;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.plugin.Plugin;

/**
 * Please refer to {@link #ItemCraftEvents(Plugin)} for an explanation on how to use.
 */
public class ItemCraftEvents implements Listener {

    /**
     * Listeners are called in the order they were added.
     */
    private final List<Consumer<CraftItemEvent>> listeners = new ArrayList<>();

    /**
     * Initializes the main listener for the {@link CraftItemEvent}.
     *
     * To initialize this constructor you only need to provide a Bukkit {@link Plugin} object for bukkit to properly
     * register the events to your listeners.
     *
     * @param plugin The initialized bukkit plugin
     */
    public ItemCraftEvents(Plugin plugin) {
        // Registering this object is what makes Bukkit call itemCraft.
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Adds a listener to the listeners list to run when an item is crafted.
     *
     * @param listener The listener to access the {@link CraftItemEvent}.
     *
     * @return Whether or not the listener was successfully added.
     */
    public boolean onItemCraftClose(Consumer<CraftItemEvent> listener) {
        return listeners.add(listener);
    }

    /**
     * Returns the complete list of item craft listeners.
     *
     * @return A {@link List} that has all of the added listeners.
     */
    public List<Consumer<CraftItemEvent>> getItemCraftListeners() {
        // Returns the live list, so changes to it affect later dispatches.
        return listeners;
    }

    /**
     * Every listener receives the same event object, so a cancellation by one is visible to the
     * listeners after it. An exception stops the remaining listeners.
     */
    @EventHandler
    public void itemCraft(CraftItemEvent event) {
        for (Consumer<CraftItemEvent> listener : listeners) {
            listener.accept(event);
        }
    }
}
