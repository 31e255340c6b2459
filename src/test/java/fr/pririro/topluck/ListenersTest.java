/*
 * Checks the listeners. A join creates a player's block counters in players.yml only when none
 * exist. A break adds to the total and to the matching ore, except in creative mode. Chat comes
 * back to every online player with & codes turned into colours.
 */
package fr.pririro.topluck;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.bukkit.Console;
import org.junit.jupiter.api.Test;

class ListenersTest extends PluginTest {

	@Test
	void joinMakesANewPlayersCountersAndLeavesAnExistingOnesAlone() throws Exception {
		run("Alice join", "Alice break diamond_ore");
		// A fresh console reloads the plugin from the same folder, so Alice's second join meets
		// her saved counters and must leave her diamond count at 1.
		console = new Console(plugins);
		run("Alice join", "Bob join");

		assertEquals(new LinkedHashSet<>(Arrays.asList("blocks", "stone", "diamond", "gold", "emerald", "iron", "lapis", "coal", "nether", "redstone")),
				data().getConfigurationSection("players.Bob.Blocks").getKeys(false));
		assertEquals(0, data().getInt("players.Bob.Blocks.blocks"));
		assertEquals(1, data().getInt("players.Alice.Blocks.diamond"));
	}

	@Test
	void blockBreakCountsEachOreAndEveryBlockButNotInCreative() throws Exception {
		// Glowing redstone counts as redstone, giving 2. The chest adds only to the total, and the
		// creative break adds nothing, so the total is 4.
		run("Alice join", "Alice break diamond_ore", "Alice break redstone_ore", "Alice break glowing_redstone_ore", "Alice break chest",
				"Alice mode creative", "Alice break diamond_ore");

		assertEquals(4, data().getInt("players.Alice.Blocks.blocks"));
		assertEquals(1, data().getInt("players.Alice.Blocks.diamond"));
		assertEquals(2, data().getInt("players.Alice.Blocks.redstone"));
		assertEquals(0, data().getInt("players.Alice.Blocks.stone"));
	}

	@Test
	void chatIsCancelledAndRebroadcastInColour() throws Exception {
		run("Alice join", "Bob join");

		assertEquals("[Alice] §6[Alice]: §chi §aall\n[Bob] §6[Alice]: §chi §aall\n", run("Alice chat hi &aall"));
	}
}
