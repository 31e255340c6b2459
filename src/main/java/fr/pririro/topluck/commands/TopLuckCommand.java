/*
 * Handles the topluck command. With no arguments, a player gets a six-row chest menu filled
 * through the plugin's register. With the single argument reset, the per-player mining counters in
 * the custom config are cleared and zeroed for online players. A static helper builds a 27-slot
 * menu for one chosen player, with action buttons in the top row and ore counts with their share
 * of all mined blocks in the bottom row. Both menus build their icons through generateItem and
 * setItemName and read counters under the players.<name>.Blocks path.
 */
package fr.pririro.topluck.commands;

import fr.pririro.topluck.Main;
import fr.pririro.topluck.enums.TopLuckItem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.EnchantmentWrapper;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TopLuckCommand implements CommandExecutor {
     
    //Appel à la classe principal
    private Main main;
 
    /**
     * Keeps the plugin instance so command handling can reach both config files and the register.
     */
    public TopLuckCommand(Main main) {
        this.main = main;
    }
 
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
    	// The menu branch needs a Player sender because it opens an inventory; a console sender
    	// with no arguments falls through to the final return.
    	if(args.length == 0 && sender instanceof Player) {
    		// Update runs before the inventory exists, then initMenu, loadPage for page 0 and
    		// loadButtons fill it, so the register is refreshed before the first page is drawn.
    		main.register.Update();
            Player player = (Player) sender;
        	// 9*6 gives 54 slots; the title comes from topluck.name with each & turned into the
        	// section sign so colour codes in the config take effect.
        	Inventory inv = Bukkit.createInventory(null, 9*6, main.getConfig().getString("topluck.name").replace("&", "§"));
                 	
        	main.register.initMenu();
        	main.register.loadPage(0, inv);
        	main.register.loadButtons(inv);
            player.openInventory(inv);
    	}else if(args.length == 1) {
    		if (args[0].equalsIgnoreCase("reset")) {
    			// Setting players to an empty string replaces the whole section, dropping the
    			// counters of offline players too, before online players get fresh zero entries
    			// below.
    			main.getCustomConfig().set("players", "");
    			for(Player player : Bukkit.getOnlinePlayers()) {
    				// Keys here are built from each online player's display name.
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks.blocks", 0);
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks.stone", 0);
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks." + TopLuckItem.DIAMOND.toString().toLowerCase(), 0);
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks." + TopLuckItem.GOLD.toString().toLowerCase(), 0);
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks." + TopLuckItem.EMERALD.toString().toLowerCase(), 0);
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks." + TopLuckItem.IRON.toString().toLowerCase(), 0);
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks." + TopLuckItem.LAPIS.toString().toLowerCase(), 0);
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks." + TopLuckItem.COAL.toString().toLowerCase(), 0);
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks." + TopLuckItem.NETHER.toString().toLowerCase(), 0);
    				main.getCustomConfig().set("players." + player.getDisplayName() + ".Blocks." + TopLuckItem.REDSTONE.toString().toLowerCase(), 0);				
    				// Saving inside the loop writes the file once per online player; with nobody
    				// online the emptied section is not saved here.
    				main.saveCustomConfig();
    			}
    			// The confirmation text comes from topluck.reset, with colour codes converted like
    			// the menu title.
    			sender.sendMessage(main.getConfig().getString("topluck.reset").replace("&", "§"));
    		return false;
    		}
    	}
    	return false;
    	}
    
	/**
	 * Builds and opens, for player, the detail menu of the player named playerClicked, with a red
	 * prefix on the title.
	 */
	public static void openTopLuckPlayerMenu(Main main, Player player, String playerClicked) {

		Inventory inv = Bukkit.createInventory(null, 3*9, "§c" + playerClicked);

		// Top-row slots 0 to 5 hold action icons named after the target; the chest and ender chest
		// icons are the only ones without a glint.
		inv.setItem(0, generateItem("§cTeleport To " + playerClicked, Material.ENDER_PEARL, true));
		inv.setItem(1, generateItem("§cAlert " + playerClicked, Material.PAPER, true));
		inv.setItem(2, generateItem("§cKill " + playerClicked, Material.STICK, true));
		inv.setItem(3, generateItem("§cKick " + playerClicked, Material.EYE_OF_ENDER, true));
		inv.setItem(4, generateItem("§cOpen " + playerClicked + " Inventory", Material.CHEST, false));
		inv.setItem(5, generateItem("§cOpen " + playerClicked + " Ender Chest", Material.ENDER_CHEST, false));

		// Slot 8 is the last slot of the top row.
		inv.setItem(8, generateItem("§cReturn To TopLuck List", Material.BARRIER, true));
		
		// Colour codes are stripped from the clicked name so the lookup uses the plain name as
		// key; a missing key reads as 0.
		int blocks = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks.blocks");
    	int cobble = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks.stone");
    	int diamond = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks." +  TopLuckItem.DIAMOND.toString().toLowerCase());
    	int emerald = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks." +  TopLuckItem.EMERALD.toString().toLowerCase());
    	int gold = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks." +  TopLuckItem.GOLD.toString().toLowerCase());
    	int iron = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks." +  TopLuckItem.IRON.toString().toLowerCase());
    	int coal = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks." +  TopLuckItem.COAL.toString().toLowerCase());
    	int lapis = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks." +  TopLuckItem.LAPIS.toString().toLowerCase());
    	int redstone = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks." +  TopLuckItem.REDSTONE.toString().toLowerCase());
    	int nether = main.getCustomConfig().getInt("players." + ChatColor.stripColor(playerClicked) + ".Blocks." +  TopLuckItem.NETHER.toString().toLowerCase());

    	float percentCobble = 0;
    	float percentDiamond = 0;
    	float percentEmerald = 0;
    	float percentGold = 0;
    	float percentIron = 0;
    	float percentCoal = 0;
    	float percentLapis = 0;
    	float percentRedstone = 0;
    	float percentNether = 0;
    	
    	// Each share is computed only when its count is positive, otherwise it stays 0.
    	// Multiplying by 100.0F first makes the division float: with 200 blocks and 3 diamonds,
    	// 300.0F / 200 gives 1.5, shown as (1.5%).
    	if(cobble > 0) percentCobble = 100.0F * cobble / blocks;
    	if(diamond > 0) percentDiamond = 100.0F * diamond / blocks;
    	if(emerald > 0) percentEmerald = 100.0F * emerald / blocks;
    	if(gold > 0) percentGold = 100.0F * gold / blocks;
    	if(iron > 0) percentIron = 100.0F * iron / blocks;
    	if(coal > 0) percentCoal = 100.0F * coal / blocks;
    	if(lapis > 0) percentLapis = 100.0F * lapis / blocks;
    	if(redstone > 0) percentRedstone = 100.0F * redstone / blocks;
    	if(nether > 0) percentNether = 100.0F * nether / blocks;
    
    	//Append blocks info
		inv.setItem(18, setItemName(generateItem("", Material.DIAMOND_ORE, true), "§b" + diamond + " diamond mined (" + percentDiamond + "%)"));		
		// Slots 18 to 26 are the bottom row of the 27-slot inventory, one ore per slot with stone
		// last; generateItem sets an empty name that setItemName then overwrites.
		inv.setItem(19, setItemName(generateItem("", Material.EMERALD_ORE, true), "§a" + emerald + " emerald mined (" + percentEmerald + "%)"));
		inv.setItem(20, setItemName(generateItem("", Material.GOLD_ORE, true), "§e" + gold + " gold mined (" + percentGold + "%)"));
		inv.setItem(21, setItemName(generateItem("", Material.IRON_ORE, true), "§7" + iron + " iron mined (" + percentIron + "%)"));
		inv.setItem(22, setItemName(generateItem("", Material.COAL_ORE, true), "§8" + coal + " coal mined (" + percentCoal + "%)"));
		inv.setItem(23, setItemName(generateItem("", Material.LAPIS_ORE, true), "§9" + lapis + " lapis mined (" + percentLapis + "%)"));
		inv.setItem(24, setItemName(generateItem("", Material.REDSTONE_ORE, true), "§4" + redstone + " redstone mined (" + percentRedstone + "%)"));
		inv.setItem(25, setItemName(generateItem("", Material.QUARTZ_ORE, true), "§f" + nether + " nether quartz mined (" + percentNether + "%)"));
		inv.setItem(26, setItemName(generateItem("", Material.STONE, true), "§8" + cobble + " stone mined (" + percentCobble + "%)"));
		
		
		player.openInventory(inv);
	}
	
	/**
	 * Replaces the display name and writes the meta back, returning the same ItemStack so calls
	 * can be nested.
	 */
	private static ItemStack setItemName(ItemStack item, String text) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(text);
		
		// getItemMeta hands out a copy, so the change only reaches the item once the meta is set
		// back.
		item.setItemMeta(meta);
		
		return item;
	}
	
	/**
	 * Creates a one-item stack of material with the given display name. When enchanted is true, it
	 * adds a dig speed enchantment, passing true to allow an otherwise invalid level, and hides
	 * the enchantment list, so the icon shows only the glint.
	 */
	@SuppressWarnings("deprecation")
	private static ItemStack generateItem(String name, Material material, boolean enchanted) {
		ItemStack item = new ItemStack(material);
		
		//Get item meta
		ItemMeta meta = item.getItemMeta();

		//Set item name
		meta.setDisplayName(name);
		
		if(enchanted) {
			meta.addEnchant(EnchantmentWrapper.DIG_SPEED, 0, true);		
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		
		//Apply item meta
		item.setItemMeta(meta);
		
		return item;
	}
    
}
