package org.bukkit.inventory;

// Stand-in for Bukkit's ItemFlag: parts of an item's tooltip to hide
public enum ItemFlag {
    HIDE_ENCHANTS, HIDE_ATTRIBUTES
}
