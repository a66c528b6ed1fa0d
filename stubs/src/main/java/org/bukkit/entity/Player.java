// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player with no client: what it is sent and shown is kept in the public lists, so that a run
 * can show it.
 */
public class Player {

	public final List<String> messages = new ArrayList<>();
	public final List<String> actionBar = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private Inventory open = inventory;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean sneaking;
	private boolean flying;
	private boolean allowFlight;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Stand-in only: grants a permission.
	 */
	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	// As on the server, taking flight away also ends flying.
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		if (!allowFlight) {
			flying = false;
		}
	}

	// With no worlds, every player stands at the origin.
	public Location getLocation() {
		return new Location(0, 0, 0);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
			double offsetZ, double extra) {
		particles.add(particle);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public void openInventory(Inventory inventory) {
		open.getViewers().remove(this);
		inventory.getViewers().add(this);
		open = inventory;
	}

	public InventoryView getOpenInventory() {
		return new InventoryView(open);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			(type == ChatMessageType.ACTION_BAR ? actionBar : messages).add(BaseComponent.toLegacyText(components));
		}
	}
}
