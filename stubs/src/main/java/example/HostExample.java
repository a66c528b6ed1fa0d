// Stand-in host (see the README): does a server's part of starting the plugin, then plays as a player would.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class HostExample {

	public static void main(String[] args) throws Exception {
		// As a server does: plugin.yml names the class to enable.
		String main = null;
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(HostExample.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				// Unlike a server, which reads plugin.yml as YAML, this keeps the text after the
				// last line starting with main:, so quotes or a trailing comment stay in the class
				// name.
				if (line.startsWith("main:")) {
					main = line.substring(5).trim();
				}
			}
		}
		((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();

		ItemStack jetpack = null;
		for (Iterator<Recipe> recipes = Bukkit.recipeIterator(); recipes.hasNext();) {
			ShapedRecipe recipe = (ShapedRecipe) recipes.next();
			System.out.println("recipe " + recipe.getKey() + ": " + String.join(" / ", recipe.getShape()) + " -> "
					+ recipe.getResult().getItemMeta().getDisplayName());
			if (recipe.getKey().toString().equals("jetpack")) {
				jetpack = recipe.getResult();
			}
		}

		Player player = new Player("Steve");
		Bukkit.join(player);
		PlayerInventory inventory = player.getInventory();
		inventory.setItemInMainHand(jetpack);
		inventory.addItem(new ItemStack(Material.LAVA_BUCKET), new ItemStack(Material.LAVA_BUCKET));
		player.setSneaking(true);
		for (int i = 0; i < 2; i++) {
			Bukkit.getPluginManager().callEvent(
					new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, inventory.getItemInMainHand(), null));
		}
		System.out.println("after two refuels: " + inventory.getItemInMainHand().getItemMeta().getLore().get(1));

		player.setSneaking(false);
		inventory.setChestplate(inventory.getItemInMainHand());
		inventory.setItemInMainHand(null);
		Bukkit.getScheduler().tick();
		player.setFlying(true);
		for (int i = 0; i < 100; i++) {
			Bukkit.getScheduler().tick();
		}
		System.out.println("after 100 ticks of flight: " + inventory.getArmorContents()[2].getItemMeta().getLore().get(1));
		System.out.println("allowFlight " + player.getAllowFlight() + ", flying " + player.isFlying());
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				System.out.println("inventory holds " + item.getType());
			}
		}
	}
}
