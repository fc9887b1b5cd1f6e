/* Stand-in for the Bukkit API: a YAML file as nested sections reached by dotted paths, read and written by SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<Object, Object> root;

	private YamlConfiguration(Map<Object, Object> root) {
		this.root = root;
	}

	/** A missing or unreadable file loads empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		Map<Object, Object> root = null;
		try (InputStream in = new FileInputStream(file)) {
			// Malformed YAML is not caught here and escapes as SnakeYAML's exception, whereas
			// Bukkit logs it and returns an empty configuration.
			root = new Yaml().load(in);
		} catch (IOException e) {
			// stays empty
		}
		return new YamlConfiguration(root == null ? new LinkedHashMap<>() : root);
	}

	public Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) {
			if (!(o instanceof Map)) {
				return null;
			}
			o = ((Map<?, ?>) o).get(key);
		}
		return o;
	}

	/** The text of any value present, a section included. */
	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public double getDouble(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<Object, Object> m = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object o = m.get(keys[i]);
			if (!(o instanceof Map)) {
				o = new LinkedHashMap<>();
				m.put(keys[i], o);
			}
			m = (Map<Object, Object>) o;
		}
		// A null value is stored as a null entry here, whereas Bukkit's set removes the key.
		m.put(keys[keys.length - 1], value);
	}

	@SuppressWarnings("unchecked")
	public YamlConfiguration getConfigurationSection(String path) {
		Object o = get(path);
		return o instanceof Map ? new YamlConfiguration((Map<Object, Object>) o) : null;
	}

	/** With deep, the nested paths too: "a1", "a1.spawn", "a1.spawn.x". */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<Object, Object> e : root.entrySet()) {
			keys.add(e.getKey().toString());
			if (deep && e.getValue() instanceof Map) {
				for (String k : getConfigurationSection(e.getKey().toString()).getKeys(true)) {
					keys.add(e.getKey() + "." + k);
				}
			}
		}
		return keys;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Missing parent folders are not created here, unlike Bukkit's save.
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(root, out);
		}
	}
}
