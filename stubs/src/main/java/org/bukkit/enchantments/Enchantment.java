package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

// Stand-in for Bukkit's Enchantment: a handful of real enchantments with their keys and maximum levels
public enum Enchantment {
    PROTECTION("protection", 4), SHARPNESS("sharpness", 5), FIRE_ASPECT("fire_aspect", 2),
    UNBREAKING("unbreaking", 3), SILK_TOUCH("silk_touch", 1), MENDING("mending", 1);

    private final NamespacedKey key;
    private final int maxLevel;

    Enchantment(String key, int maxLevel) {
        this.key = NamespacedKey.minecraft(key);
        this.maxLevel = maxLevel;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
