/*
 * On enable, writes the default config.yml if missing, loads players.yml from the data folder as a
 * second configuration, creates the TopLuckRegister, and binds the topluck, fly and god commands
 * and the Listeners to this plug-in. getCustomConfig exposes that players.yml configuration, and
 * saveCustomConfig writes it back to the same file.
 */
package fr.pririro.topluck;

import fr.pririro.topluck.commands.FlyCommand;
import fr.pririro.topluck.commands.GodCommand;
import fr.pririro.topluck.commands.TopLuckCommand;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public TopLuckRegister register;
	private File customConfigFile;
	private FileConfiguration customConfig;
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		customConfigFile = new File(getDataFolder(), "players.yml");
		customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
		register = new TopLuckRegister(this);
		getCommand("topluck").setExecutor(new TopLuckCommand(this));
		getCommand("fly").setExecutor(new FlyCommand(this));
		getCommand("god").setExecutor(new GodCommand(this));
		getServer().getPluginManager().registerEvents(new Listeners(this), this);
	}
	
	public FileConfiguration getCustomConfig() {
		return customConfig;
	}
	
	public void saveCustomConfig() {
		try {
			customConfig.save(customConfigFile);
		} catch (IOException e) {
			// A failed write is only printed, so callers are not told.
			e.printStackTrace();
		}
	}
}
