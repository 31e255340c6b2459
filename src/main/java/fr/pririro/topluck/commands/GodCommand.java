/*
 * Handles the god command by switching whether a player can take damage, using setInvulnerable.
 * With no arguments it flips the sender's own state, one argument of on or off sets it for the
 * sender, and on or off plus a name sets it for that online player. Replies are read from
 * utils.god.enabled or utils.god.disabled in the plugin config, with %player% filled in and &
 * changed to §. Senders that are not players get nothing.
 */
package fr.pririro.topluck.commands;

import fr.pririro.topluck.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCommand implements CommandExecutor {
    private Main main;
    /**
     * Keeps the plugin instance so getConfig can supply the reply texts.
     */
    public GodCommand(Main main){this.main=main;}

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        // Any sender that is not a player skips every branch and gets no feedback.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if(args.length==0){
                // Inverts the current flag, then checks the new value to choose the message: a
                // vulnerable player becomes invulnerable and receives the enabled text.
                player.setInvulnerable(!player.isInvulnerable());
                if(player.isInvulnerable()) {
                    // %player% is replaced first, so any & in the display name is also turned into
                    // § by the second replace.
                    player.sendMessage(main.getConfig().getString("utils.god.enabled").replace("%player%",player.getDisplayName()).replace("&", "§"));
                }
                else{
                    player.sendMessage(main.getConfig().getString("utils.god.disabled").replace("%player%",player.getDisplayName()).replace("&", "§"));
                }
            }
            else if(args.length==1) {
                // The comparison ignores case, so OFF and on are both accepted.
                if(args[0].equalsIgnoreCase("on")) {
                    player.setInvulnerable(true);
                    player.sendMessage(main.getConfig().getString("utils.god.enabled").replace("%player%",player.getDisplayName()).replace("&", "§"));
                }
                else if(args[0].equalsIgnoreCase("off")) {
                    player.setInvulnerable(false);
                    player.sendMessage(main.getConfig().getString("utils.god.disabled").replace("%player%",player.getDisplayName()).replace("&", "§"));
                }
                else {
                    player.sendMessage("§cError args: §6/god [on/off]");
                }

            }
            else if(args.length==2) {
                // args[1] names the target and args[0] gives the state; getPlayer is called here
                // for the null check and again to fetch the player.
                if(Bukkit.getPlayer(args[1])!=null) {
                    Player targetPlayer = Bukkit.getPlayer(args[1]);
                    if(args[0].equalsIgnoreCase("on")) {
                        targetPlayer.setInvulnerable(true);
                        // The sender is told of the change, with the target's display name in
                        // place of %player%.
                        player.sendMessage(main.getConfig().getString("utils.god.enabled").replace("%player%",targetPlayer.getDisplayName()).replace("&", "§"));
                    }
                    else if(args[0].equalsIgnoreCase("off")) {
                        targetPlayer.setInvulnerable(false);
                        player.sendMessage(main.getConfig().getString("utils.god.disabled").replace("%player%",targetPlayer.getDisplayName()).replace("&", "§"));
                    }
                    else {
                        player.sendMessage("§cError args: §6/god [on/off]");
                    }
                }
                else {
                    // Shown when no online player is found for the given name.
                    player.sendMessage("§c"+args[1]+" is not connected");
                }
            }
            else {
                // Covers three or more arguments.
                player.sendMessage("§cError args: §6/god [on/off]");
            }
        }
        // Returns false whether or not the change succeeded.
        return false;
    }
}
