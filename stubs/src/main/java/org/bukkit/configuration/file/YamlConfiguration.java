// Stand-in for Bukkit's YamlConfiguration: a FileConfiguration read with snakeyaml; a missing file is empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(Map<?, ?> root) {
		super(root);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return new YamlConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			// Bukkit logs this error; the stub stays silent.
			return new YamlConfiguration(null);
		}
	}
}
