/*
 * Shows online players' mining statistics in a paged inventory menu. Update loads each player's
 * block counts from the "players" section of the custom config into a map keyed by name. initMenu
 * splits the online players into pages of up to 45. loadPage then fills a page with player heads
 * whose lore comes from configMeta, looked up by display name, and records the selected page.
 * loadButtons reads that selection to place arrows for the neighbouring pages, so initMenu must
 * run before either of them.
 */
package fr.pririro.topluck;

import fr.pririro.topluck.enums.TopLuckItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.enchantments.EnchantmentWrapper;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class TopLuckRegister {
    /**
     * Each inner list holds at most 45 players, matching slots 0 to 44; slots 45 and 53 are left
     * for the arrows.
     */
    private ArrayList<ArrayList<Player>> pages = new ArrayList<>();

    private Map<String,TopLuckPlayer> players=new HashMap<>();

    private Main main;

    /**
     * Zero-based index of the page last loaded, read by loadButtons.
     */
    private int selectedPage=0;

    public TopLuckRegister(Main main){

        this.main=main;
        Update();
    }
    public void Update(){
        // Clearing first drops names no longer in the config. If the "players" section is absent,
        // the null section makes getKeys throw; the catch below leaves the map empty.
        players.clear();
        try {
            Set<String> cPlayers = main.getCustomConfig().getConfigurationSection("players").getKeys(false);

            for(String name : cPlayers){
                TopLuckPlayer player = new TopLuckPlayer(name);
                player.setData(TopLuckItem.BLOCKS,getCount("players."+name+".Blocks.blocks"));
                player.setData(TopLuckItem.COAL,getCount("players."+name+".Blocks.coal"));
                player.setData(TopLuckItem.COBBLE,getCount("players."+name+".Blocks.stone"));
                player.setData(TopLuckItem.DIAMOND,getCount("players."+name+".Blocks.diamond"));
                player.setData(TopLuckItem.EMERALD,getCount("players."+name+".Blocks.emerald"));
                player.setData(TopLuckItem.GOLD,getCount("players."+name+".Blocks.gold"));
                player.setData(TopLuckItem.IRON,getCount("players."+name+".Blocks.iron"));
                player.setData(TopLuckItem.LAPIS,getCount("players."+name+".Blocks.lapis"));
                player.setData(TopLuckItem.NETHER,getCount("players."+name+".Blocks.nether"));
                player.setData(TopLuckItem.REDSTONE,getCount("players."+name+".Blocks.redstone"));
                players.put(name,player);
            }
        }
        catch (Exception ignored){}
    }

    public void loadPage(int page, Inventory inv){
        inv.clear();
        selectedPage=page;
        // Slot i mirrors the player's position in the page list.
        for(int i=0;i<pages.get(page).size();i++){
            Player player = pages.get(page).get(i);
            inv.setItem(i,getPlayerItem(player.getDisplayName()));
        }
    }
    public void loadButtons(Inventory inv){

        try{
            // With selectedPage 0 the index is -1, so get throws and no back arrow appears. The
            // label is the one-based number of the previous page: from index 2 it reads "Page 2".
            if(pages.get(selectedPage-1)!=null){
                inv.setItem(45, generateItem("Page " + (selectedPage),Material.ARROW,false));

            }
        }
        catch(IndexOutOfBoundsException ignored){
        }
        try{
            // With two pages and index 0, the arrow reads "Page 2"; on the last page get throws
            // and no arrow appears.
            if(pages.get(selectedPage+1)!=null){
                inv.setItem(53, generateItem("Page " + (selectedPage+2),Material.ARROW,false));
            }
        }
        catch(IndexOutOfBoundsException ignored){
        }
    }
    public void initMenu(){
        pages.clear();
        int i =0;
        ArrayList<Player> page = new ArrayList<>();
        for(Player player : Bukkit.getOnlinePlayers()){
            // With 46 players, the 46th finds i at 45, so the full page is stored and a new one
            // starts with that player and i set to 1.
            if(i<45){
                page.add(player);
                i++;
            }
            else{
                i=0;
                pages.add(page);
                page=new ArrayList<>();
                page.add(player);
                i++;
            }

        }
        // The last page is always added, so with nobody online there is one empty page.
        pages.add(page);
    }
    private ItemStack getPlayerItem(String pseudo){
        // The damage value from SkullType.PLAYER selects the player-head variant.
        ItemStack skull = new ItemStack(Material.SKULL_ITEM,1,(short) SkullType.PLAYER.ordinal());
        SkullMeta meta = (SkullMeta)skull.getItemMeta();
        meta.setOwningPlayer(Bukkit.getPlayer(pseudo));
        meta.setDisplayName("§c"+pseudo);
        skull.setItemMeta(meta);
        // Meta is fetched again after the owner and name are applied, so the lore is added on top
        // of them.
        skull.setItemMeta(configMeta(skull.getItemMeta(),pseudo));
        return skull;
    }
    private ItemStack generateItem(String name, Material material,boolean enchanted){
        ItemStack it = new ItemStack(material);
        ItemMeta meta = it.getItemMeta();
        meta.setDisplayName(name);
        if(enchanted){
            // Level 0 with the level restriction ignored and enchants hidden only makes the item
            // glow.
            meta.addEnchant(EnchantmentWrapper.DIG_SPEED,0,true);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        it.setItemMeta(meta);

        return it;
    }

    public ItemMeta configMeta(ItemMeta meta, String pseudo){
        int blocks = players.get(pseudo).getData(TopLuckItem.BLOCKS);
        int cobble = players.get(pseudo).getData(TopLuckItem.COBBLE);
        int diamond = players.get(pseudo).getData(TopLuckItem.DIAMOND);
        int emerald = players.get(pseudo).getData(TopLuckItem.EMERALD);
        int gold = players.get(pseudo).getData(TopLuckItem.GOLD);
        int iron = players.get(pseudo).getData(TopLuckItem.IRON);
        int coal = players.get(pseudo).getData(TopLuckItem.COAL);
        int lapis = players.get(pseudo).getData(TopLuckItem.LAPIS);
        int redstone = players.get(pseudo).getData(TopLuckItem.REDSTONE);
        int nether = players.get(pseudo).getData(TopLuckItem.NETHER);

        float percent=0;
        if(blocks>0){
            // Diamonds as a share of all blocks: 5 diamonds in 2000 blocks gives 100*5/2000 =
            // 0.25%. Zero blocks keeps 0 and avoids dividing by zero.
            percent=100.0F*diamond/blocks;
        }
        meta.setLore(Arrays.asList(percent +"%", "Blocks: "+blocks,"§8Stone: "+cobble,"§bDiamonds: "+diamond,"§aEmeralds: "+emerald,"§eGold: "+gold,"§7Iron: "+iron,"§8Coal: "+coal,"§4Redstone: "+redstone, "§9Lapis: "+lapis,"§fNether Quartz: "+nether));
        return meta;
    }

    private int getCount(String path){
        // Bukkit's getInt returns 0 for a missing path, so absent counts read as zero.
        return main.getCustomConfig().getInt(path);
    }

}
