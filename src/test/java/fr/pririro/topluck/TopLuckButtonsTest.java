/*
 * Drives the buttons of the detail menu that Bob opens by clicking Alice's skull. Each test starts
 * with that menu already open and reads the result from printed lines or from the players' state.
 * Clicks on empty or out-of-range slots must print nothing, and so must buttons for a player who
 * has left. A click in an inventory the plugin did not build must stay uncancelled.
 */
package fr.pririro.topluck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The buttons of Alice's detail menu, opened by Bob. */
class TopLuckButtonsTest extends PluginTest {
	private Player alice;
	private Player bob;

	@BeforeEach
	void openAlicesMenu() throws Exception {
		// Alice joins first, so her skull sits in slot 0 of the list and Bob's click opens her
		// detail menu.
		run("Alice join", "Bob join", "Bob /topluck", "Bob click 0");
		alice = Bukkit.getPlayer("Alice");
		bob = Bukkit.getPlayer("Bob");
	}

	@Test
	void teleportMovesTheViewerToThePlayer() throws Exception {
		assertNotSame(alice.getLocation(), bob.getLocation());
		run("Bob click 0");
		// assertSame passes only if Bob now returns the very location object that Alice does.
		assertSame(alice.getLocation(), bob.getLocation());
	}

	@Test
	void alertBlindsSlowsAndWarnsThePlayer() throws Exception {
		assertEquals("[Alice] effect BLINDNESS 255 for 60 ticks\n[Alice] effect SLOW 255 for 60 ticks\n"
				+ "[world] 1000 FIREWORKS_SPARK particles at (0.0, 64.0, 0.0)\n[Alice] title §cSpotted! / §6Staff is watching you\n", run("Bob click 1"));
	}

	@Test
	void killKillsThePlayer() throws Exception {
		assertEquals("[Alice] died\n", run("Bob click 2"));
	}

	@Test
	void kickTakesThePlayerOffline() throws Exception {
		assertEquals("[Alice] kicked: §cYou have been kicked by Bob\n", run("Bob click 3"));
		assertNull(Bukkit.getPlayer("Alice"));
	}

	@Test
	void inventoryAndEnderChestOpenThePlayers() throws Exception {
		run("Bob click 4");
		assertSame(alice.getInventory(), bob.getOpenInventory());
		// Opening Alice's inventory replaced the detail menu, so it is reopened before slot 5, the
		// ender chest button.
		run("Bob /topluck", "Bob click 0", "Bob click 5");
		assertSame(alice.getEnderChest(), bob.getOpenInventory());
	}

	@Test
	void returnOpensTheListAtPageOne() throws Exception {
		// The 44 players, plus Alice and Bob, make 46, one more than a page holds, so page 1 gets
		// an arrow to page 2 in slot 53.
		for (int i = 1; i <= 44; i++) {
			run("P" + i + " join");
		}
		// From page 2, Bob opens its first player's detail menu and clicks Return in slot 8, which
		// must bring back page 1 with Alice in slot 0.
		run("Bob /topluck", "Bob click 53", "Bob click 0", "Bob click 8");
		assertEquals("§cTopLuck", bob.getOpenInventory().getName());
		assertEquals("§cAlice", bob.getOpenInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals("Page 2", bob.getOpenInventory().getItem(53).getItemMeta().getDisplayName());
	}

	@Test
	void clicksOnNothingDoNothing() throws Exception {
		assertEquals("", run("Bob click 7", "Bob click 99"));
	}

	@Test
	void buttonsForAPlayerWhoLeftDoNothing() throws Exception {
		run("Bob click 3");
		// After the kick, each button prints nothing and the detail menu stays open under its old
		// title.
		assertEquals("", run("Bob click 0", "Bob click 1", "Bob click 2", "Bob click 3", "Bob click 4", "Bob click 5"));
		assertEquals("§c§cAlice", bob.getOpenInventory().getName());
	}

	@Test
	void clicksInOtherInventoriesAreLeftAlone() throws Exception {
		Inventory shop = Bukkit.createInventory(null, 9, "§cShop");
		shop.setItem(0, new ItemStack(Material.STICK));
		InventoryClickEvent click = new InventoryClickEvent(bob, shop, 0);
		Bukkit.getServer().getPluginManager().callEvent(click);
		assertFalse(click.isCancelled());
	}
}
