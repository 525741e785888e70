// Stands in for the Bukkit API's Bukkit and Server, and for a server (see README).
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	static Bukkit server;
	final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	final PluginManager pluginManager = new PluginManager();

	public static Bukkit getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit has no main; this one enables the plugin named in plugin.yml and replays each stdin
	 * line as a join, command, move, break, damage or quit.
	 */
	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		JavaPlugin plugin = (JavaPlugin) Class.forName(new Yaml().<Map<String, String>>load(Bukkit.class.getResourceAsStream("/plugin.yml")).get("main")).getConstructor().newInstance();
		plugin.onEnable();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();){
			String[] w = in.nextLine().split(" ");
			String[] rest = Arrays.copyOfRange(w, 2, w.length);
			String at = String.join(" ", rest);
			Player p = server.getPlayer(w[0]);
			if(w[0].equals("join")){
				server.players.put(w[1], new Player(w[1], List.of(rest)));
			}else if(w[1].startsWith("/")){
				// Senders with no joined player, such as console, just print.
				plugin.getCommand(w[1].substring(1)).execute(p != null ? p : System.out::println, rest);
			}else if(w[1].equals("move")){
				PlayerMoveEvent e = new PlayerMoveEvent(p, at);
				if(call(e)){
					p.location = e.getTo();
				}
				System.out.println(w[0] + " is at " + p.location);
			}else if(w[1].equals("break")){
				System.out.println("The block at " + at + (call(new BlockBreakEvent(p)) ? " broke" : " was kept"));
			}else if(w[1].equals("damage")){
				System.out.println(w[0] + " took " + (call(new EntityDamageEvent(p)) ? at : "no") + " damage");
			}else if(w[1].equals("quit")){
				call(new PlayerQuitEvent(p));
				server.players.remove(w[0]);
			}
		}
		plugin.onDisable();
	}

	static boolean call(Event e) throws ReflectiveOperationException {
		server.pluginManager.callEvent(e);
		return !e.isCancelled();
	}

}
