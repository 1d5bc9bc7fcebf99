package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's NamespacedKey: a key under a plugin's (or minecraft's) namespace
public record NamespacedKey(String namespace, String key) {

    public NamespacedKey(JavaPlugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key);
    }

    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey("minecraft", key);
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
