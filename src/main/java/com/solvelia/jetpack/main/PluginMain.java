/*
 * Registers three custom items (harness, thruster and jetpack) with their crafting recipes, and
 * runs a task every tick that lets players fly while wearing a jetpack that still has fuel. Fuel
 * is not held in a field: it lives in the second lore line of each jetpack item stack as "Fuel:
 * current/max". Both the sneak-right-click refuel handler and the flight task parse that line,
 * change the number and write it back. The harness and thruster handlers block placing and cancel
 * right-clicks on grass.
 */
package com.solvelia.jetpack.main;

import com.solvelia.jetpack.api.eventableitems.EventableItem;
import com.solvelia.jetpack.api.eventableitems.EventableItemManager;
import com.solvelia.jetpack.api.eventableitems.Ignore;
import com.solvelia.jetpack.api.eventableitems.ItemEvents;
import com.solvelia.jetpack.api.events.ItemCraftEvents;
import com.solvelia.jetpack.api.item.ItemManager;
import com.solvelia.jetpack.main.items.ItemHarness;
import com.solvelia.jetpack.main.items.ItemThruster;
import com.solvelia.jetpack.main.items.JetPack;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginMain extends JavaPlugin {

	public static Plugin plugin;
	ItemHarness harness;
	ItemThruster thruster;
	JetPack jetpack;
	EventableItemManager eveItems;
	ItemCraftEvents icevents;

	@Override
	public void onEnable() {
		// Assigned before anything else because the item constructors read PluginMain.plugin to
		// build their recipe keys.
		plugin = this;

		harness = new ItemHarness();
		thruster = new ItemThruster();
		jetpack = new JetPack(UUID.fromString("56f13a78-7261-43c5-b165-aceb01976268"));

		eveItems = new EventableItemManager(plugin);
		// The harness is a hoe-based item, so right-clicks on grass or a grass path are cancelled
		// and it does not act like a hoe there. Placing with it is always cancelled.
		eveItems.addItem(new EventableItem(harness.getItem(), Ignore.NONE, new ItemEvents() {
			@Override
			public void RightClick(PlayerInteractEvent e) {
				if (e.getClickedBlock() != null && e.getClickedBlock().getType() != null) {
					Material b = e.getClickedBlock().getType();
					if (b.equals(Material.GRASS) || b.equals(Material.GRASS_PATH)) {
						e.setCancelled(true);
					}
				}
			}

			public void LeftClick(PlayerInteractEvent e) {
			}

			public void PlaceBlock(BlockPlaceEvent e) {
				e.setCancelled(true);
			}
		}));
		// Same handlers as the harness.
		eveItems.addItem(new EventableItem(thruster.getItem(), Ignore.NONE, new ItemEvents() {
			@Override
			public void RightClick(PlayerInteractEvent e) {
				if (e.getClickedBlock() != null && e.getClickedBlock().getType() != null) {
					Material b = e.getClickedBlock().getType();
					if (b.equals(Material.GRASS) || b.equals(Material.GRASS_PATH)) {
						e.setCancelled(true);
					}
				}
			}

			public void LeftClick(PlayerInteractEvent e) {
			}

			public void PlaceBlock(BlockPlaceEvent e) {
				e.setCancelled(true);
			}
		}));
		icevents = new ItemCraftEvents(plugin);
		// Registered with Ignore.LORE, unlike the two parts whose lore never changes. The
		// jetpack's fuel line is rewritten on every refuel and on every flight tick.
		eveItems.addItem(new EventableItem(jetpack.getItem(), Ignore.LORE, new ItemEvents() {

			@Override
			public void RightClick(PlayerInteractEvent e) {
				// Refuelling happens only while sneaking, and the click itself is always cancelled
				// then.
				if (e.getPlayer().isSneaking()) {
					e.setCancelled(true);
					if (e.getPlayer().getInventory().contains(Material.LAVA_BUCKET)) {
						List<String> lore = e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLore();
						// A rendered line "§7Fuel: 1200/64000" becomes ["1200", "64000"], and f[0]
						// is the current fuel.
						String[] f = lore.get(1).replace("§7Fuel: ", "").split("/");
						int fuel = Integer.valueOf(f[0]);
						// Consumes only the first lava bucket found, swapping it for an empty
						// bucket and adding 1000 capped at the max, so 63500 becomes 64000, not
						// 64500.
						for (int i = 0; i < e.getPlayer().getInventory().getContents().length; i++) {
							ItemStack item = e.getPlayer().getInventory().getContents()[i];
							if (!(item == null || item.getType() == null)) {
								if (item.getType().equals(Material.LAVA_BUCKET)) {
									fuel += 1000;
									if (fuel > jetpack.getMaxFuel()) {
										fuel = jetpack.getMaxFuel();
									}
									e.getPlayer().getInventory().setItem(i, new ItemStack(Material.BUCKET));
									break;
								}
							}
						}
						// Re-renders every lore line from the templates so the description and max
						// stay consistent with the new fuel value.
						List<String> finalLore = new ArrayList<>();
						for (String l : jetpack.getLore()) {
							finalLore.add(l.replace("&", "§").replace("<FUEL-LEFT>", "" + fuel).replace("<FUEL-MAX>",
									"" + jetpack.getMaxFuel()));
						}
						ItemMeta meta = e.getPlayer().getInventory().getItemInMainHand().getItemMeta();
						meta.setLore(finalLore);
						ItemStack hand = e.getPlayer().getInventory().getItemInMainHand();
						hand.setItemMeta(meta);
						e.getPlayer().getInventory().setItemInMainHand(hand);
					}
				}
			}

			@Override
			public void PlaceBlock(BlockPlaceEvent e) {
			}

			@Override
			public void LeftClick(PlayerInteractEvent e) {
			}
		}));
		Bukkit.addRecipe(harness.getRecipe());
		Bukkit.addRecipe(thruster.getRecipe());
		Bukkit.addRecipe(jetpack.getRecipe());

		// Delay 0 and period 1 run this every tick, so a flying player burns 1 fuel per tick.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
			for (Player player : Bukkit.getOnlinePlayers()) {

				// Armor slot 2 is the chestplate. An empty slot removes flight in survival and
				// adventure.
				if(player.getInventory().getArmorContents()[2] == null) {
					if(player.getGameMode().equals(GameMode.ADVENTURE) || player.getGameMode().equals(GameMode.SURVIVAL)) {
						player.setAllowFlight(false);
					}
					continue;
				}

				if (ItemManager.isEqual(player.getInventory().getArmorContents()[2], jetpack.getItem())) {
					List<String> lore = player.getInventory().getArmorContents()[2].getItemMeta().getLore();
					String[] f = lore.get(1).replace("§7Fuel: ", "").split("/");
					int fuel = Integer.valueOf(f[0]);
					if (fuel > 0) {
						player.setAllowFlight(true);
						if (player.isFlying()) {
							// Five flame particles a quarter block above the feet, spread
							// vertically.
							player.spawnParticle(Particle.FLAME, player.getLocation().add(0, 0.25, 0), 5, 0, 0.25, 0, 0.01);
							fuel--;
							// The threshold is 10% of max, 6400 for 64000, and the warning repeats
							// on each tick while flying at or below it.
							if(fuel <= jetpack.getMaxFuel() * 0.10) {
								player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText("§cWarning! Jetpack fuel running low!"));
							}
							if(fuel < 0) {
								fuel = 0;
								player.setFlying(false);
							}
							List<String> finalLore = new ArrayList<>();
							for (String l : jetpack.getLore()) {
								finalLore.add(l.replace("&", "§").replace("<FUEL-LEFT>", "" + fuel).replace("<FUEL-MAX>",
										"" + jetpack.getMaxFuel()));
							}
							ItemMeta meta = player.getInventory().getArmorContents()[2].getItemMeta();
							meta.setLore(finalLore);
							// Written back onto the worn stack so the next tick parses the
							// decremented value. Fuel 1 becomes 0 here, the next tick's fuel > 0
							// test fails, and flight is disabled.
							player.getInventory().getArmorContents()[2].setItemMeta(meta);
						}
					} else {
						// An empty jetpack removes flight in every game mode, not only survival
						// and adventure.
						player.setAllowFlight(false);
					}
				} else {
					// Any other chestplate removes flight only in survival and adventure, so
					// creative and spectator players keep theirs.
					if(player.getGameMode().equals(GameMode.ADVENTURE) || player.getGameMode().equals(GameMode.SURVIVAL)) {
						player.setAllowFlight(false);
					}
				}
			}
		}, 0, 1);
	}
}
