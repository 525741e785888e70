/*
 * Static helpers that fetch config strings by key and translate '&' colour codes; each relies on
 * Main.plugin being set in onEnable.
 */
package freeze.Utilities;

import freeze.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageAPI {

	public static String getPrefix() {
		return ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Prefix"));
	}
	
	public static String Colorize(String key){
		return ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString(key));
	}
	
	public static void insufficientRank(Player p){
		p.sendMessage(getPrefix() + Colorize("NoPermission"));
	}
	
}
