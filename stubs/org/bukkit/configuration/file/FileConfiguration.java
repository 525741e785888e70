// Stands in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	final Map<String, Object> values = new LinkedHashMap<>(), defaults;

	public FileConfiguration(File file, InputStream defaults) {
		try {
			if(file.exists()){
				values.putAll(new Yaml().load(Files.readString(file.toPath())));
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
		this.defaults = new Yaml().load(defaults);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if(copy){
			defaults.forEach(values::putIfAbsent);
		}
	}

	/**
	 * Unlike Bukkit, this reads only top-level keys, with no dotted paths, and falls back to
	 * defaults only after copyDefaults(true) ran.
	 */
	public String getString(String path) {
		return (String) values.get(path);
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		return (List<String>) values.get(path);
	}

	public void save(File file) {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dump(values));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

}
