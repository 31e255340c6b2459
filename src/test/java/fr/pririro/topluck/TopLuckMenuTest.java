/*
 * Checks the /topluck list and what its clicks open. The list is a 54-slot menu with one skull per
 * online player and their counts in the lore. Each page holds 45 skulls, with arrows in slots 45
 * and 53. A skull opens that player's detail menu. The reset subcommand zeroes every online
 * player's counters and also works from the console.
 */
package fr.pririro.topluck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class TopLuckMenuTest extends PluginTest {

	private String name(Inventory inv, int slot) {
		return inv.getItem(slot).getItemMeta().getDisplayName();
	}

	@Test
	void listsEveryOnlinePlayerWithTheirCounts() throws Exception {
		run("Alice join", "Bob join", "Carol join", "Alice break diamond_ore", "Alice break stone", "Carol break coal_ore");
		String seen = run("Bob /topluck");
		Inventory menu = Bukkit.getPlayer("Bob").getOpenInventory();

		assertEquals("§cTopLuck", menu.getName());
		assertEquals(54, menu.getSize());
		// Alice's first lore value is 50.0% from 1 diamond in 2 blocks. Carol's single coal block
		// leaves hers at 0.0%.
		assertTrue(seen.contains("\n  0: SKULL_ITEM \"§cAlice\" [50.0%, Blocks: 2, §8Stone: 1, §bDiamonds: 1, §aEmeralds: 0, §eGold: 0, §7Iron: 0, "
				+ "§8Coal: 0, §4Redstone: 0, §9Lapis: 0, §fNether Quartz: 0] head of Alice\n"), seen);
		assertTrue(seen.contains("\n  1: SKULL_ITEM \"§cBob\" [0.0%, Blocks: 0, "), seen);
		assertTrue(seen.contains("\n  2: SKULL_ITEM \"§cCarol\" [0.0%, Blocks: 1, §8Stone: 0, §bDiamonds: 0, §aEmeralds: 0, §eGold: 0, §7Iron: 0, §8Coal: 1, "), seen);
		assertNull(menu.getItem(3));
	}

	@Test
	void pagesHoldFortyFivePlayersWithArrowsBetween() throws Exception {
		// The 46 players fill page 1's skull slots 0 to 44 and leave P45 alone on page 2.
		for (int i = 0; i < 46; i++) {
			run("P" + i + " join");
		}
		run("P0 /topluck");
		Inventory menu = Bukkit.getPlayer("P0").getOpenInventory();
		assertEquals("§cP44", name(menu, 44));
		// Slot 45 holds the back arrow, so it stays empty on page 1.
		assertNull(menu.getItem(45));
		assertEquals("Page 2", name(menu, 53));

		run("P0 click 53");
		// menu still holds the same Inventory object after the click, so page 2 must be written
		// into it in place.
		assertEquals("§cP45", name(menu, 0));
		assertNull(menu.getItem(1));
		assertEquals(Material.ARROW, menu.getItem(45).getType());
		assertEquals("Page 1", name(menu, 45));
		assertNull(menu.getItem(53));
	}

	@Test
	void aClickOnASkullShowsThatPlayersCounts() throws Exception {
		run("Alice join", "Bob join", "Alice break diamond_ore", "Alice break stone", "Bob break stone");
		run("Bob /topluck", "Bob click 0");
		Inventory menu = Bukkit.getPlayer("Bob").getOpenInventory();

		// The detail title puts §c before the skull's name, which already starts with one.
		assertEquals("§c§cAlice", menu.getName());
		// Alice's 2 blocks are 1 diamond and 1 stone, so each line shows 50.0%.
		assertEquals("§b1 diamond mined (50.0%)", name(menu, 18));
		assertEquals("§81 stone mined (50.0%)", name(menu, 26));
	}

	@Test
	void resetZeroesTheCountersOfEveryOnlinePlayer() throws Exception {
		run("Alice join", "Bob join", "Alice break diamond_ore", "Bob break stone");

		assertEquals("[Bob] §6TopLuck counts reset\n", run("Bob /topluck reset"));
		for (String player : new String[] {"Alice", "Bob"}) {
			assertEquals(0, data().getInt("players." + player + ".Blocks.blocks"));
			assertEquals(0, data().getInt("players." + player + ".Blocks.diamond"));
			// Reset keeps every counter key, stone among them, and adds none such as cobble.
			assertTrue(data().getConfigurationSection("players." + player + ".Blocks").getKeys(false).contains("stone"));
			assertFalse(data().getConfigurationSection("players." + player + ".Blocks").getKeys(false).contains("cobble"));
		}
	}

	@Test
	void theConsoleCanResetButHasNoMenuToOpen() throws Exception {
		run("Alice join", "Alice break diamond_ore");

		// A bare /topluck from the console opens nothing and sends no message.
		assertEquals("", run("console /topluck"));
		assertEquals("[console] §6TopLuck counts reset\n", run("console /topluck reset"));
		assertEquals(0, data().getInt("players.Alice.Blocks.diamond"));
	}
}
