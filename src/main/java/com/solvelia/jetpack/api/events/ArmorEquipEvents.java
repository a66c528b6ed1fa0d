/*
 * Polls every online player's armor every 4 server ticks and tells registered listeners when it
 * changes. The task runs on the main server thread and compares each player's current armor array
 * with the snapshot held in playerInvs. When they differ, it passes each listener the player and
 * the first changed, non-null slot's item, then stores the new snapshot. Listeners added through
 * onArmorEqip are called in the order they were added, on every later poll.
 */
package com.solvelia.jetpack.api.events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ArmorEquipEvents {

    /**
     * Keyed by Player object; entries of players no longer online are removed on each poll.
     */
    HashMap<Player, ItemStack[]> playerInvs;

    /**
     * Read by the polling task on each change. Registering the same listener twice makes it run
     * twice per change.
     */
    List<BiConsumer<Player, ItemStack>> listeners = new ArrayList<>();

    public ArmorEquipEvents(Plugin plugin) {
        playerInvs = new HashMap<>();

        // A delay of 0 makes the first poll run on the next tick. After that it repeats every 4
        // ticks for as long as the plugin is enabled.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
            // Drops snapshots of players who went offline, so the map only holds players who are
            // online now.
            playerInvs.keySet().retainAll(Bukkit.getOnlinePlayers());
            for (Player player : Bukkit.getOnlinePlayers()) {
                // A player seen for the first time gets their current armor as the baseline, so
                // armor they already wear does not fire an event.
                if (!playerInvs.containsKey(player)) {
                    playerInvs.put(player, player.getInventory().getArmorContents());
                }

                // Players with all four slots empty get an empty snapshot and no event.
                if (player.getInventory().getArmorContents()[0] == null &&
                        player.getInventory().getArmorContents()[1] == null &&
                        player.getInventory().getArmorContents()[2] == null &&
                        player.getInventory().getArmorContents()[3] == null) {
                    playerInvs.put(player, player.getInventory().getArmorContents());
                    continue;
                }

                // Arrays.equals compares slot by slot with ItemStack.equals and treats two nulls
                // as equal.
                if (!Arrays.equals(player.getInventory().getArmorContents(), playerInvs.get(player))) {
                    for (BiConsumer<Player, ItemStack> listener : listeners) {
                        // Stays AIR when no slot holds a new non-null item. For example, taking
                        // off boots while other armor is still worn leaves slot 0 null, so
                        // listeners receive AIR.
                        ItemStack changed = new ItemStack(Material.AIR);
                        // Slots are checked from index 0 up and the first difference wins. If a
                        // snapshot of [null, null, chest, null] becomes [boots, null, chest,
                        // null], slot 0 is non-null and not equal to null, so changed is the
                        // boots.
                        if (player.getInventory().getArmorContents()[0] != null && !player.getInventory().getArmorContents()[0].equals(playerInvs.get(player)[0])) {
                            changed = player.getInventory().getArmorContents()[0];
                        } else if (player.getInventory().getArmorContents()[1] != null && !player.getInventory().getArmorContents()[1].equals(playerInvs.get(player)[1])) {
                            changed = player.getInventory().getArmorContents()[1];
                        } else if (player.getInventory().getArmorContents()[2] != null && !player.getInventory().getArmorContents()[2].equals(playerInvs.get(player)[2])) {
                            changed = player.getInventory().getArmorContents()[2];
                        } else if (player.getInventory().getArmorContents()[3] != null && !player.getInventory().getArmorContents()[3].equals(playerInvs.get(player)[3])) {
                            changed = player.getInventory().getArmorContents()[3];
                        }
                        listener.accept(player, changed);
                    }
                    // Updates the player inventories.
                    playerInvs.put(player, player.getInventory().getArmorContents());
                }
            }
        }, 0l, 4l);
    }

    /**
     * Appends without checking for duplicates.
     */
    public void onArmorEqip(BiConsumer<Player, ItemStack> listener) {
        listeners.add(listener);
    }

    /**
     * Returns the live list, so a caller's changes to it change which listeners the task calls.
     */
    public List<BiConsumer<Player, ItemStack>> getListener() {
        return listeners;
    }
}
