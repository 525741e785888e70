/*
 * Freezes players by name: the /freeze command toggles a name in a static list, and the event
 * handlers check that list to undo movement, cancel block breaks and damage, and alert staff when
 * a frozen player quits. Main registers one instance as the listener and a separate one as the
 * command executor, so they share state only through the static list.
 */
package freeze.Commands;

import freeze.Main.Main;
import freeze.Utilities.MessageAPI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

//This Class will Contain The Main Freeze Command Functions
public class Freeze implements CommandExecutor, Listener{

	//More or less Cancels any attempted movement by the Player
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		final Player p = e.getPlayer();
		if(frozen.contains(p.getName())){
			// Setting the destination back to the start location undoes the move, and the
			// configured message is resent on every move event the frozen player triggers.
			e.setTo(e.getFrom());
			List<String> Lines = Main.plugin.getConfig().getStringList("FreezeMessage");
			for(String s : Lines){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
			}
		}
	}
	
	//Prevents breaking blocks for a frozen player
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(frozen.contains(p.getName())){
			e.setCancelled(true);
		}
	}
	
	//When a player quits while having an active freeze, the server gets notified
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// The name is not removed from the list here, so the player is still frozen if they rejoin
		// under the same name.
		if(frozen.contains(p.getName())){
			for(Player player : Bukkit.getOnlinePlayers()){
				if(player.hasPermission("freeze.alerts")){
					List<String> Lines = Main.plugin.getConfig().getStringList("LogOutOnFrozenAlert");
					for(String s : Lines){
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', s).replace("%player%", p.getName()));
					}
				}
			}
		}else{
			return;
		}
	}
	
	//Prevents a frozen player from taking damage (Makes them invincible)
	@EventHandler
	public void onDamageTake(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Entity p = e.getEntity();
			if(frozen.contains(p.getName())){
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * Holds names rather than Player objects and is shared by every Freeze instance; only the
	 * command adds or removes entries.
	 */
	public static ArrayList<String> frozen = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders get no reply, and returning true stops Bukkit from printing the usage
		// text.
		if(!(sender instanceof Player)){
			return true;
		}else{
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("freeze")){
				if(!p.hasPermission("freeze.use")){
					MessageAPI.insufficientRank(p);
					return true;
				}else{
					// With two or more arguments no branch matches, so control reaches return
					// false and Bukkit shows the command's usage.
					if(args.length == 0){
						p.sendMessage(MessageAPI.getPrefix() + "\u00a7cWrong Format! Usage: /freeze [Player]");
						return true;
					}else if(args.length == 1){
						Player target = Bukkit.getServer().getPlayer(args[0]);
						if(target == null){
							p.sendMessage(MessageAPI.getPrefix() + MessageAPI.Colorize("PlayerOffline"));
							return true;
						}else{
							// A name not in the list is frozen; a name already in it is unfrozen.
							if(!frozen.contains(target.getName())){
								p.sendMessage(MessageAPI.getPrefix() + MessageAPI.Colorize("FreezePlayer").replace("%player%", target.getName()));
								List<String> Lines = Main.plugin.getConfig().getStringList("FreezeMessage");
								for(String s : Lines){
									target.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
								}
								frozen.add(target.getName());
								return true;
							}else{
								//The Player has been unfrozen
								target.sendMessage(MessageAPI.getPrefix() + MessageAPI.Colorize("UnfreezePlayer").replace("%player%", p.getName()));
								// The target's message fills %player% with the staff member's
								// name, while this staff message uses the target's name.
								p.sendMessage(MessageAPI.getPrefix() + MessageAPI.Colorize("UnfreezePlayerStaff").replace("%player%", target.getName()));
								frozen.remove(target.getName());
								return true;
							}
						}
					}
				}
			}
		}return false;
	}
	
}
