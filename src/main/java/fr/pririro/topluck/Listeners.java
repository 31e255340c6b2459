/*
 * Counts how many blocks, and which ores, each non-creative player breaks, keeping the counters in
 * the custom config under players.<display name>.Blocks, and runs the clickable TopLuck menus. A
 * join creates zeroed counters once, and each break adds to them and saves the file. The menu
 * handler reads the clicked item's material and name to act on the player named there. Chat
 * messages are resent to everyone with & colour codes turned into section signs.
 */
package fr.pririro.topluck;

import fr.pririro.topluck.commands.TopLuckCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Listeners implements Listener {
	
	private Main main;
	/**
	 * The menu in which a skull was last clicked, kept so the barrier button can reload it at page
	 * zero and reopen it. It is one field shared by every clicking player and stays null until a
	 * skull is clicked.
	 */
	private Inventory TopLuckInv;
	
	public Listeners(Main main) {
		this.main = main;
	}
	
	/**
	 * Menus are recognised by title: either the configured topluck.name with & turned into §, or
	 * any title starting with §c§c. Every click inside such a menu is cancelled so items cannot be
	 * taken out, then the clicked item's material chooses the action. Items without meta or a
	 * display name do nothing.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onMenuClick(InventoryClickEvent e) {
		Inventory inv = e.getClickedInventory();
		Player player = (Player) e.getWhoClicked();
		ItemStack it = e.getCurrentItem();
		// Clicks outside any inventory have no clicked inventory
		if(inv != null && (inv.getName().equals(main.getConfig().getString("topluck.name").replace("&", "§")) || inv.getName().startsWith("§c§c"))){
			e.setCancelled(true);
			if(it == null) return;
			if(it.hasItemMeta() && it.getItemMeta().hasDisplayName() && it.getType() == Material.SKULL_ITEM){
				TopLuckInv = inv;
				TopLuckCommand.openTopLuckPlayerMenu(main, player, it.getItemMeta().getDisplayName());
			}else if(it.hasItemMeta() && it.getItemMeta().hasDisplayName() && it.getType() == Material.ENDER_PEARL){
				// Ender pearl names need at least three space-separated words; the third, with
				// colours stripped, is the target's name, so "Teleport to §aSteve" gives Steve. A
				// target who is not online is ignored.
				String pseudo = ChatColor.stripColor(it.getItemMeta().getDisplayName().split(" ")[2]);
				Player p = Bukkit.getPlayer(pseudo);
				if(p != null) player.teleport(p);
			}else if(it.hasItemMeta() && it.getItemMeta().hasDisplayName() && it.getType() == Material.PAPER){
				// For paper, stick, eye of ender, chest and ender chest, the target's name is the
				// second word of the item name.
				String pseudo = ChatColor.stripColor(it.getItemMeta().getDisplayName().split(" ")[1]);
				Player p = Bukkit.getPlayer(pseudo);
				if(p == null) return;
				// 60 ticks is three seconds, and passing true as the second argument replaces any
				// existing effect of the same type.
				p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 255), true);
				p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 255), true);
				p.getWorld().spawnParticle(Particle.FIREWORKS_SPARK, p.getLocation(), 1000);
				// The title fades in over 1 tick, stays for 20 and fades out over 1.
				p.sendTitle(main.getConfig().getString("topluck.spotted.title").replace("&", "§"), main.getConfig().getString("topluck.spotted.subtitle").replace("&", "§"), 1, 20, 1);
			}else if(it.hasItemMeta() && it.getItemMeta().hasDisplayName() && it.getType() == Material.STICK){
				String pseudo = ChatColor.stripColor(it.getItemMeta().getDisplayName().split(" ")[1]);
				Player p = Bukkit.getPlayer(pseudo);
				if(p != null) p.setHealth(0.0);
			}else if(it.hasItemMeta() && it.getItemMeta().hasDisplayName() && it.getType() == Material.EYE_OF_ENDER){
				String pseudo = ChatColor.stripColor(it.getItemMeta().getDisplayName().split(" ")[1]);
				Player p = Bukkit.getPlayer(pseudo);
				if(p != null) p.kickPlayer("§cYou have been kicked by "+player.getDisplayName());
			}else if(it.hasItemMeta() && it.getItemMeta().hasDisplayName() && it.getType() == Material.ARROW){
				// Arrow names carry a one-based page number in their second word, so "Page 3"
				// loads page index 2 into the same inventory, and then the buttons are redrawn.
				int page = Integer.parseInt(it.getItemMeta().getDisplayName().split(" ")[1]);
				main.register.loadPage(page-1, inv);
				main.register.loadButtons(inv);
			}else if(it.hasItemMeta() && it.getItemMeta().hasDisplayName() && it.getType() == Material.BARRIER){
				// This relies on an earlier skull click having set TopLuckInv.
				main.register.loadPage(0, TopLuckInv);
				main.register.loadButtons(TopLuckInv);
				player.openInventory(TopLuckInv);
			}else if(it.hasItemMeta() && it.getItemMeta().hasDisplayName() && it.getType() == Material.CHEST){
				String pseudo = ChatColor.stripColor(it.getItemMeta().getDisplayName().split(" ")[1]);
				Player p = Bukkit.getPlayer(pseudo);
				// Opens the target's own inventory rather than a copy, so changes made here apply
				// to that player.
				if(p != null) player.openInventory(p.getInventory());
			}else if(it.hasItemMeta() && it.getItemMeta().hasDisplayName() && it.getType() == Material.ENDER_CHEST){
				String pseudo = ChatColor.stripColor(it.getItemMeta().getDisplayName().split(" ")[1]);
				Player p = Bukkit.getPlayer(pseudo);
				if(p != null) player.openInventory(p.getEnderChest());
			}
		}
	}
	
	/**
	 * Every chat message is cancelled and resent to all players in a fixed format, so & codes
	 * typed by any player become colours.
	 */
	@EventHandler
	public void onMessage(PlayerChatEvent e) {
		e.setCancelled(true);
		Bukkit.broadcastMessage("§6[" + e.getPlayer().getDisplayName() + "]: §c" + e.getMessage().replace("&", "§"));
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Counters are created only when the Blocks section is missing, so returning players keep
		// their counts. Keys use the display name, which must match the one used when blocks are
		// broken.
		if(main.getCustomConfig().getConfigurationSection("players." + e.getPlayer().getDisplayName() + ".Blocks") == null) {
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.blocks", 0);
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.stone", 0);
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.diamond", 0);
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.gold", 0);
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.emerald", 0);
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.iron", 0);
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.lapis", 0);
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.coal", 0);
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.nether", 0);
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.redstone", 0);
			main.saveCustomConfig();
		}
	}
	
	@EventHandler
	public void onBlockBreaked(BlockBreakEvent e) {
		// Creative breaks are not counted. Every other break raises the total by one, then at most
		// one ore counter. getInt returns 0 for a missing key, so a player who was never set up
		// still counts from zero.
		if (e.getPlayer().getGameMode() != GameMode.CREATIVE) {
			main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.blocks",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.blocks") + 1);
			switch (e.getBlock().getType()) {
			case STONE:
				main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.stone",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.stone") + 1);
				break;
			case GOLD_ORE:
				main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.gold",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.gold") + 1);
				break;
			case IRON_ORE:
				main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.iron",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.iron") + 1);
				break;
			case COAL_ORE:
				main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.coal",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.coal") + 1);
				break;
			case LAPIS_ORE:
				main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.lapis",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.lapis") + 1);
				break;
			case DIAMOND_ORE:
				main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.diamond",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.diamond") + 1);
				break;
			case REDSTONE_ORE:
			// Both redstone ore states add to the same counter.
			case GLOWING_REDSTONE_ORE:
				main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.redstone",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.redstone") + 1);
				break;
			case EMERALD_ORE:
				main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.emerald",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.emerald") + 1);
				break;
			case QUARTZ_ORE:
				main.getCustomConfig().set("players." + e.getPlayer().getDisplayName() + ".Blocks.nether",main.getCustomConfig().getInt("players." + e.getPlayer().getDisplayName() + ".Blocks.nether") + 1);
				break;
			// Any other material adds only to the total.
			default:
				break;
			}
			// The file is written after every counted break.
			main.saveCustomConfig();
		}
	}
}
