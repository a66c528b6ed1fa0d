/*
 * Registers itself as a Bukkit listener and hands inventory click and drag events to a matching
 * Menu. Menus join the list through addMenu, which each Menu constructor calls. A menu matches
 * when its inventory has equal viewers and an equal title. Because the list is static, every
 * MenuManager instance shares it and sees the same menus.
 */
package com.solvelia.jetpack.api.menu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.plugin.Plugin;

public class MenuManager implements Listener {
    private static List<Menu> menus = new ArrayList<>();

    public MenuManager(Plugin plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Clears all menus.
     */

    public void clear() {
        // Empties the shared list for every manager, so no menu receives events afterwards.
        menus.clear();
    }

    public void addMenu(Menu menu) {
        menus.add(menu);
    }

    public void remove(Menu menu) {
        menus.remove(menu);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Clicks with no current item are ignored; drags have no such check.
        if (event.getCurrentItem() == null) {
            return;
        }
        for (Menu menu : menus) {
            // Matches by equal viewer lists and title, not by identity. When two menus match, the
            // one added first handles the event and the break stops the search.
            if (event.getInventory().getViewers().equals(menu.inv.getViewers()) &&
                    event.getInventory().getName().equals(menu.inv.getName())) {
                menu.onClick(event);
                break;
            }
        }
    }

    @EventHandler
    public void onDrag(InventoryDragEvent event) {
        for (Menu menu : menus) {
            if (event.getInventory().getViewers().equals(menu.inv.getViewers()) &&
                    event.getInventory().getName().equals(menu.inv.getName())) {
                menu.onDrag(event);
                break;
            }
        }
    }
}
