/*
 * Checks that /fly and /god toggle, switch on or off, and act on another player in the same way.
 * The two differ only in the player flag they change and the word in their replies.
 */
package fr.pririro.topluck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Predicate;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** /fly and /god, each through its own command class. */
class CommandsTest extends PluginTest {

	@ParameterizedTest
	@CsvSource({"fly, Fly", "god, God mode"})
	void togglesSetsAndRefuses(String command, String what) throws Exception {
		// /fly is read through the allowed-flight flag and /god through invulnerability, so one
		// body serves both CSV rows.
		Predicate<Player> enabled = command.equals("fly") ? Player::getAllowFlight : Player::isInvulnerable;
		run("Alice join", "Bob join");
		Player alice = Bukkit.getPlayer("Alice");
		Player bob = Bukkit.getPlayer("Bob");

		assertEquals("[Alice] §6" + what + " enabled for Alice\n", run("Alice /" + command));
		assertTrue(enabled.test(alice));
		assertEquals("[Alice] §6" + what + " disabled for Alice\n", run("Alice /" + command));
		run("Alice /" + command + " on");
		assertTrue(enabled.test(alice));
		run("Alice /" + command + " off");
		assertFalse(enabled.test(alice));
		assertEquals("[Alice] §6" + what + " enabled for Bob\n", run("Alice /" + command + " on Bob"));
		assertTrue(enabled.test(bob));
		assertEquals("[Alice] §6" + what + " disabled for Bob\n", run("Alice /" + command + " off Bob"));
		assertFalse(enabled.test(bob));
		String error = "[Alice] §cError args: §6/" + command + " [on/off]\n";
		// An unknown word, a bad word with a target, and a third argument each print the usage
		// error once, so three lines print it three times.
		assertEquals(error + error + error, run("Alice /" + command + " up", "Alice /" + command + " up Bob", "Alice /" + command + " on Bob now"));
		// A well-formed target who is not online gets a separate error instead of the usage line.
		assertEquals("[Alice] §cCarol is not connected\n", run("Alice /" + command + " on Carol"));
	}
}
