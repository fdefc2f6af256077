// Stand-in for Bukkit's YAML configuration: a file's top-level values over defaults; it is its own options.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults;
	private Map<String, Object> values;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try(Reader in = file.exists() ? new FileReader(file) : new StringReader("{}")) {
			values = new Yaml().load(in);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	/**
	 * Only top-level keys are looked up; Bukkit also follows dotted paths into nested sections.
	 */
	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	/**
	 * A key missing from both maps throws here, where Bukkit returns 0.
	 */
	public double getDouble(String path) {
		return ((Number) get(path)).doubleValue();
	}

	public int getInt(String path) {
		return ((Number) get(path)).intValue();
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	// With copyDefaults, the defaults that the file lacks are written too.
	public void save() {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Collections.emptyMap());
		saved.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)) {
			new Yaml(options).dump(saved, out);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
