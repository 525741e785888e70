/*
 * Plugin entry point that writes default config values to disk and registers the freeze command
 * and its event handlers.
 */
package freeze.Main;

import freeze.Commands.Freeze;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

//Main Class
public class Main extends JavaPlugin{
	
	public static Main plugin;
	FileConfiguration config = getConfig();
	
	public void onEnable(){
		getConfig().options().copyDefaults(true);
		saveConfig();
		// This must be set before any command or event runs, because Freeze and MessageAPI read
		// the config through it.
		plugin = this;
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Freeze(), this);
		getCommand("freeze").setExecutor(new Freeze());
	}
	public void onDisable(){
		
	}
	
}
