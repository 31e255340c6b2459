// Stand-in for the Bukkit server, the host's part: it loads the plug-in that plugin.yml names,
// then carries out one action a line for a named player or the console and prints what they see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	public static final String USAGE = "<player> join | chat <message> | break <material> | mode <game mode> | click <slot> | /<command> [args], or console /<command> [args]";

	private final JavaPlugin plugin;
	private int joins;

	public Console(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.online.clear();
		Bukkit.server = new Server();
		YamlConfiguration description = YamlConfiguration.loadConfiguration(
				new InputStreamReader(Console.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
		System.out.println("[server] " + description.getString("name") + " enabled");
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +", 3);
		String action = words.length > 1 ? words[1] : "";
		String rest = words.length > 2 ? words[2] : "";
		Player player = Bukkit.getPlayer(words[0]);
		CommandSender sender = words[0].equals("console") ? message -> System.out.println("[console] " + message) : player;
		if (action.equals("join") && player == null) {
			player = new Player(words[0], new Location(16 * joins++, 64, 0));
			Bukkit.online.add(player);
			// A real server then broadcasts the event's join message; this console prints nothing
			// for the join.
			Bukkit.server.getPluginManager().callEvent(new PlayerJoinEvent(player));
		} else if (sender != null && action.startsWith("/")) {
			Command command = plugin.getCommand(action.substring(1));
			if (command == null) {
				sender.sendMessage("Unknown command " + action);
			} else {
				command.execute(sender, action.substring(1), rest.isEmpty() ? new String[0] : rest.split(" +"));
			}
		} else if (player == null) {
			System.out.println("[server] " + words[0] + " is not online");
		} else if (action.equals("chat")) {
			PlayerChatEvent event = new PlayerChatEvent(player, rest);
			Bukkit.server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				Bukkit.broadcastMessage("<" + player.getDisplayName() + "> " + rest);
			}
		} else if (action.equals("break")) {
			Block block = new Block(Material.valueOf(rest.toUpperCase()));
			// The event's result is not read, so the block neither breaks nor drops, where a real
			// server breaks it unless the event was cancelled.
			Bukkit.server.getPluginManager().callEvent(new BlockBreakEvent(block, player));
		} else if (action.equals("mode")) {
			player.setGameMode(GameMode.valueOf(rest.toUpperCase()));
		} else if (action.equals("click")) {
			Inventory open = player.getOpenInventory();
			String before = String.valueOf(open);
			// Nothing moves afterwards and cancellation is not checked, unlike a real server; only
			// a change in the open inventory's text is printed.
			Bukkit.server.getPluginManager().callEvent(new InventoryClickEvent(player, open, Integer.parseInt(rest)));
			if (open != null && open == player.getOpenInventory() && !before.equals(open.toString())) {
				System.out.println("[" + player.getDisplayName() + "] sees " + open);
			}
		} else {
			System.out.println("[server] " + USAGE);
		}
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("plugins"));
		System.out.println("[server] " + USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				console.run(line);
			} catch (Exception e) {
				System.out.println("[server] error: " + e);
			}
		}
	}
}
