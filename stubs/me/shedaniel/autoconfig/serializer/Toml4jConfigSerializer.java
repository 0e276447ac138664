// Replacement for AutoConfig's TOML serializer, which holds the config: config/<name>.toml.
package me.shedaniel.autoconfig.serializer;

import java.io.*;

import com.moandjiezana.toml.Toml;
import com.moandjiezana.toml.TomlWriter;

import me.shedaniel.autoconfig.annotation.Config;

public class Toml4jConfigSerializer<T> {
    private final File file;
    private final T config;

    public Toml4jConfigSerializer(Config definition, Class<T> configClass) {
        file = new File("config", definition.name() + ".toml");
        // Reads and rewrites the file at once; AutoConfig's serializer waits for its holder.
        config = (file.exists() ? new Toml().read(file) : new Toml()).to(configClass);
        save();
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        file.getParentFile().mkdirs();
        try {
            new TomlWriter().write(config, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
