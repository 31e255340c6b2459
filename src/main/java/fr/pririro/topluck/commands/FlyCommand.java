/*
 * Handles the fly command by switching a player's permission to fly. With no arguments it flips
 * the sender's own setting, with on or off it sets the sender, and with on or off plus a name it
 * sets that online player. Each reply message comes from the plugin config under utils.fly, with
 * %player% filled in and & turned into §. Senders that are not players get no reply.
 */
package fr.pririro.topluck.commands;

import fr.pririro.topluck.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {
    private Main main;
    /**
     * The plugin instance is kept only so the handler can read reply messages through getConfig.
     */
    public FlyCommand(Main main){this.main=main;}

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        // A console or command-block sender fails this check and the method ends without sending
        // any message.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(args.length==0){
                // Flips the current value, then reads it back to choose the reply: a player who
                // could not fly gets true and the enabled message.
                player.setAllowFlight(!player.getAllowFlight());
                if(player.getAllowFlight()) {
                    // %player% is replaced before & is converted, so an & in the display name is
                    // also turned into §.
                    player.sendMessage(main.getConfig().getString("utils.fly.enabled").replace("%player%",player.getDisplayName()).replace("&", "§"));
                }
                else{
                    player.sendMessage(main.getConfig().getString("utils.fly.disabled").replace("%player%",player.getDisplayName()).replace("&", "§"));
                }
            }
            else if(args.length==1) {
                // The match ignores case, so ON and Off work as well.
                if(args[0].equalsIgnoreCase("on")) {
                    player.setAllowFlight(true);
                    player.sendMessage(main.getConfig().getString("utils.fly.enabled").replace("%player%",player.getDisplayName()).replace("&", "§"));
                }
                else if(args[0].equalsIgnoreCase("off")) {
                    player.setAllowFlight(false);
                    player.sendMessage(main.getConfig().getString("utils.fly.disabled").replace("%player%",player.getDisplayName()).replace("&", "§"));
                }
                else {
                    player.sendMessage("§cError args: §6/fly [on/off]");
                }

            }
            else if(args.length==2) {
                // In the two-argument form args[0] is the state and args[1] is the target's name;
                // the target is looked up once for this check and again on the next line.
                if(Bukkit.getPlayer(args[1])!=null) {
                    Player targetPlayer = Bukkit.getPlayer(args[1]);
                    if(args[0].equalsIgnoreCase("on")) {
                        targetPlayer.setAllowFlight(true);
                        // The confirmation goes to the sender, not the target, and %player% is
                        // filled in with the target's display name.
                        player.sendMessage(main.getConfig().getString("utils.fly.enabled").replace("%player%",targetPlayer.getDisplayName()).replace("&", "§"));
                    }
                    else if(args[0].equalsIgnoreCase("off")) {
                        targetPlayer.setAllowFlight(false);
                        player.sendMessage(main.getConfig().getString("utils.fly.disabled").replace("%player%",targetPlayer.getDisplayName()).replace("&", "§"));
                    }
                    else {
                        player.sendMessage("§cError args: §6/fly [on/off]");
                    }
                }
                else {
                    // Reached when no online player is found for the given name.
                    player.sendMessage("§c"+args[1]+" is not connected");
                }
            }
            else {
                // Three or more arguments fall through to the usage message.
                player.sendMessage("§cError args: §6/fly [on/off]");
            }
        }
        // Every path returns false, whatever the outcome.
        return false;
    }
}
