// Stands in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	final File configFile = new File("plugins/" + description.get("name") + "/config.yml");
	final Map<String, Command> commands = new HashMap<>();
	final FileConfiguration config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save(configFile);
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	/**
	 * A command not listed in plugin.yml throws here, where Bukkit returns null.
	 */
	public Command getCommand(String name) {
		Map<?, ?> listed = (Map<?, ?>) ((Map<?, ?>) description.get("commands")).get(name);
		return commands.computeIfAbsent(name, n -> new Command(n, (String) listed.get("usage")));
	}

}
